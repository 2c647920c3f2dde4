/*
 * Assigns DataModule's five @Inject fields, with one static method for each field. The constructor
 * is private because the class only groups these setters. Each setter writes its argument straight
 * into the public field without a null check.
 */
package com.dz.di;

import com.dz.interactors.databases.IDbModule;
import com.dz.interactors.services.IApiService;
import com.dz.interactors.services.IFileApiService;
import com.dz.interactors.services.ILongApiService;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of DataModule; DaggerAppComponent calls it with its providers' instances.
 */
public final class DataModule_MembersInjector {
  private DataModule_MembersInjector() {}

  public static void injectRxBus(DataModule instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * This is the field getApiService() returns, so the presenters' server access depends on this
   * call.
   */
  public static void injectApiService(DataModule instance, IApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLongApiService(DataModule instance, ILongApiService longApiService) {
    instance.longApiService = longApiService;
  }

  public static void injectFileApiService(DataModule instance, IFileApiService fileApiService) {
    instance.fileApiService = fileApiService;
  }

  public static void injectDbModule(DataModule instance, IDbModule dbModule) {
    instance.dbModule = dbModule;
  }
}
