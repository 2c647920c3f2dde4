/*
 * Dagger factory for ApiModule's access interceptor. Each get calls the module again; nothing is
 * cached here.
 */
package com.dz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAccessInterceptorFactory implements Factory<AccessInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideAccessInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AccessInterceptor get() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAccessInterceptor());
  }

  public static ApiModule_ProvideAccessInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideAccessInterceptorFactory(module);
  }
}
