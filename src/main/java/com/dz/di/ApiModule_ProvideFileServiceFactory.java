/*
 * Dagger factory for the file service. It passes the logging and access interceptors from their
 * providers into provideFileService, which builds its own Retrofit and client.
 */
package com.dz.di;

import com.dz.interactors.services.IFileApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideFileServiceFactory implements Factory<IFileApiService> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<AccessInterceptor> accessProvider;

  public ApiModule_ProvideFileServiceFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingProvider, Provider<AccessInterceptor> accessProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public IFileApiService get() {
    // Both interceptors are fetched anew on each get, and each call builds a new client; a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(module.provideFileService(loggingProvider.get(), accessProvider.get()));
  }

  public static ApiModule_ProvideFileServiceFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingProvider, Provider<AccessInterceptor> accessProvider) {
    return new ApiModule_ProvideFileServiceFactory(module, loggingProvider, accessProvider);
  }
}
