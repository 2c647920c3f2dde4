package com.dz.commons.fragments;

import com.dz.interactors.IDataModule;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of BaseMvpFragment; DaggerAppComponent calls it with its providers' instances.
 */
public final class BaseMvpFragment_MembersInjector {
  private BaseMvpFragment_MembersInjector() {}

  public static void injectRxBus(BaseMvpFragment<?, ?> instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectDataModule(BaseMvpFragment<?, ?> instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }
}
