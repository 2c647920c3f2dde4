/*
 * Gives Dagger the RxBus of IEvent. Each get() calls AppModule.provideEvenBus and fails on null,
 * and create() wraps the module.
 */
package com.dz.di;

import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEvenBusFactory implements Factory<RxBus<IEvent>> {
  private final AppModule module;

  public AppModule_ProvideEvenBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus<IEvent> get() {
    // This class keeps no bus of its own, so every call returns whatever provideEvenBus creates.
    return Preconditions.checkNotNullFromProvides(module.provideEvenBus());
  }

  public static AppModule_ProvideEvenBusFactory create(AppModule module) {
    return new AppModule_ProvideEvenBusFactory(module);
  }
}
