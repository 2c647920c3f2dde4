package com.dz.commons.fragments;

import com.dz.interactors.IDataModule;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of BaseMvpDialogFragment; DaggerAppComponent calls it with its providers' instances.
 */
public final class BaseMvpDialogFragment_MembersInjector {
  private BaseMvpDialogFragment_MembersInjector() {}

  public static void injectRxBus(BaseMvpDialogFragment<?, ?> instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectDataModule(BaseMvpDialogFragment<?, ?> instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }
}
