package com.dz.commons.presenters;

import com.dz.interactors.IDataModule;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

/**
 * Sets the @Inject fields of BaseMvpPresenter; DaggerAppComponent calls it with its providers' instances.
 */
public final class BaseMvpPresenter_MembersInjector {
  private BaseMvpPresenter_MembersInjector() {}

  public static void injectDataModule(BaseMvpPresenter<?> instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }

  public static void injectRxBus(BaseMvpPresenter<?> instance, RxBus<IEvent> rxBus) {
    instance.rxBus = rxBus;
  }
}
