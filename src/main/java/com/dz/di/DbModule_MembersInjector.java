package com.dz.di;

import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of DbModule; DaggerAppComponent calls it with its providers' instances.
 */
public final class DbModule_MembersInjector {
  private DbModule_MembersInjector() {}

  public static void injectRxBus(DbModule instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }
}
