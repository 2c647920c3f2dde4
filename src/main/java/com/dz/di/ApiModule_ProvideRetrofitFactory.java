/*
 * Supplies Dagger's graph with a Retrofit. get() takes a GsonConverterFactory and an OkHttpClient
 * from their providers, passes both to ApiModule.provideRetrofit and rejects a null result through
 * checkNotNullFromProvides. The static create() builds the factory from the module and both
 * providers.
 */
package com.dz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<GsonConverterFactory> converterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<GsonConverterFactory> converterProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Every get() calls provideRetrofit again, and this class keeps no instance. The converter is
    // fetched before the client.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(converterProvider.get(), clientProvider.get()));
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module, Provider<GsonConverterFactory> converterProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, converterProvider, clientProvider);
  }
}
