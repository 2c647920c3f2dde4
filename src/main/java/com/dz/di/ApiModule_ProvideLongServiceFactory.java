/*
 * Dagger factory for the long-timeout service, built from the interceptors supplied by their
 * providers.
 */
package com.dz.di;

import com.dz.interactors.services.ILongApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideLongServiceFactory implements Factory<ILongApiService> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<AccessInterceptor> accessProvider;

  public ApiModule_ProvideLongServiceFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingProvider, Provider<AccessInterceptor> accessProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public ILongApiService get() {
    // Every get makes provideLongService build a new Retrofit and client, so any sharing comes
    // only from the scope around this factory.
    return Preconditions.checkNotNullFromProvides(module.provideLongService(loggingProvider.get(), accessProvider.get()));
  }

  public static ApiModule_ProvideLongServiceFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingProvider, Provider<AccessInterceptor> accessProvider) {
    return new ApiModule_ProvideLongServiceFactory(module, loggingProvider, accessProvider);
  }
}
