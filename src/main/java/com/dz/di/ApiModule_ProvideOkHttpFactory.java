/*
 * Dagger factory for the main OkHttpClient, combining the logging and access interceptors from
 * their providers.
 */
package com.dz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<AccessInterceptor> accessProvider;

  public ApiModule_ProvideOkHttpFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingProvider, Provider<AccessInterceptor> accessProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider order, logging and then access, matches provideOkHttp's parameters and so sets
    // the order the interceptors run in.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttp(loggingProvider.get(), accessProvider.get()));
  }

  public static ApiModule_ProvideOkHttpFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingProvider, Provider<AccessInterceptor> accessProvider) {
    return new ApiModule_ProvideOkHttpFactory(module, loggingProvider, accessProvider);
  }
}
