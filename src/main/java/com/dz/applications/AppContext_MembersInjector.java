package com.dz.applications;

import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of AppContext; DaggerAppComponent calls it with its providers' instances.
 */
public final class AppContext_MembersInjector {
  private AppContext_MembersInjector() {}

  public static void injectRxBus(AppContext instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }
}
