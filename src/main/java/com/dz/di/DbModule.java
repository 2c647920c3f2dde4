/*
 * A database module that, while constructing, asks the app component to inject its RxBus field. It
 * keeps no other state.
 */
package com.dz.di;

import com.dz.applications.AppContext;
import com.dz.interactors.databases.IDbModule;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

import javax.inject.Inject;

public class DbModule implements IDbModule {
  @Inject public RxBus<IEvent> rxBus;

  public DbModule(AppContext appContext) {
    appContext.getAppComponent().inject(this);
  }
}
