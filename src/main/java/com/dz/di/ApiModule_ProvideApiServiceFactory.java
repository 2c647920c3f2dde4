/*
 * Dagger factory that turns the Retrofit from its provider into the IApiService implementation.
 */
package com.dz.di;

import com.dz.interactors.services.IApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<IApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IApiService get() {
    // Retrofit is fetched on every get, so whether callers share one service depends on the
    // provider and scope that wrap this factory.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofitProvider.get()));
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
