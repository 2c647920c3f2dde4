/*
 * Holds the bus, the three services and the database module that presenters reach. The constructor
 * asks the AppContext for its component and has it fill the @Inject fields. getApiService() then
 * hands out the API service.
 */
package com.dz.di;

import com.dz.applications.AppContext;
import com.dz.interactors.IDataModule;
import com.dz.interactors.databases.IDbModule;
import com.dz.interactors.services.IApiService;
import com.dz.interactors.services.IFileApiService;
import com.dz.interactors.services.ILongApiService;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

import javax.inject.Inject;

/**
 * Gathers the services; its fields are injected from the app's component on construction.
 */
public class DataModule implements IDataModule {
  /**
   * Public so DataModule_MembersInjector can assign it from outside the class.
   */
  @Inject public RxBus<IEvent> rxBus;

  @Inject public IApiService apiService;

  @Inject public ILongApiService longApiService;

  @Inject public IFileApiService fileApiService;

  @Inject public IDbModule dbModule;

  public DataModule(AppContext appContext) {
    // Every injected field stays null until this call returns.
    appContext.getAppComponent().inject(this);
  }

  @Override
  public IApiService getApiService() {
    return apiService;
  }
}
