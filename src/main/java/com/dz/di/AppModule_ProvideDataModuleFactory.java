/*
 * Gives Dagger the IDataModule. Each get() calls AppModule.provideDataModule and fails on a null
 * result, and create() wraps the module.
 */
package com.dz.di;

import com.dz.interactors.IDataModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataModuleFactory implements Factory<IDataModule> {
  private final AppModule module;

  public AppModule_ProvideDataModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IDataModule get() {
    // Each call builds a new DataModule, which fills its own fields through the app component.
    return Preconditions.checkNotNullFromProvides(module.provideDataModule());
  }

  public static AppModule_ProvideDataModuleFactory create(AppModule module) {
    return new AppModule_ProvideDataModuleFactory(module);
  }
}
