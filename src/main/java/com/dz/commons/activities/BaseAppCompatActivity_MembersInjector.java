package com.dz.commons.activities;

import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of BaseAppCompatActivity; DaggerAppComponent calls it with its providers' instances.
 */
public final class BaseAppCompatActivity_MembersInjector {
  private BaseAppCompatActivity_MembersInjector() {}

  public static void injectRxBus(BaseAppCompatActivity<?, ?> instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }
}
