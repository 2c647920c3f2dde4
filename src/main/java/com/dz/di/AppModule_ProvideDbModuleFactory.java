/*
 * Gives Dagger the IDbModule. Each get() calls AppModule.provideDbModule and fails on null, and
 * create() wraps the module.
 */
package com.dz.di;

import com.dz.interactors.databases.IDbModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDbModuleFactory implements Factory<IDbModule> {
  private final AppModule module;

  public AppModule_ProvideDbModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IDbModule get() {
    // Each call makes a new DbModule, which injects its RxBus field from the app component while
    // constructing.
    return Preconditions.checkNotNullFromProvides(module.provideDbModule());
  }

  public static AppModule_ProvideDbModuleFactory create(AppModule module) {
    return new AppModule_ProvideDbModuleFactory(module);
  }
}
