/*
 * Builds the network stack as singletons: one Gson converter, one logging interceptor, one access
 * interceptor, and OkHttp clients that differ only in timeout. The main Retrofit and IApiService
 * are wired through Dagger. The long and file services call the provider methods directly, so each
 * gets its own converter, Retrofit and client, while sharing the injected interceptors.
 */
package com.dz.di

import com.dz.interactors.services.IApiService
import com.dz.interactors.services.IFileApiService
import com.dz.interactors.services.ILongApiService
import com.dz.libraries.utilities.GsonUtility
import com.dz.ui.BuildConfig
import com.dz.utilities.ServiceConfig
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The server's address is the system property "api.baseUrl" when it is set, else
 * ServiceConfig.BASE_URL.
 */
@Module
class ApiModule {
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create(GsonUtility.getGsonBuilder())

    @Provides
    @Singleton
    fun provideLoggingInterceptor() = HttpLoggingInterceptor().setLevel(
        if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    )

    @Provides
    @Singleton
    fun provideAccessInterceptor() = AccessInterceptor()

    @Provides
    @Singleton
    fun provideOkHttp(logging: HttpLoggingInterceptor, access: AccessInterceptor): OkHttpClient =
        client(ServiceConfig.REQUEST_TIMEOUT, logging, access)

    @Provides
    @Singleton
    fun provideRetrofit(converter: GsonConverterFactory, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.baseUrl") ?: ServiceConfig.BASE_URL)
            .addConverterFactory(converter)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): IApiService = retrofit.create(IApiService::class.java)

    @Provides
    @Singleton
    fun provideLongService(logging: HttpLoggingInterceptor, access: AccessInterceptor): ILongApiService =
        provideRetrofit(provideGsonConverterFactory(), client(ServiceConfig.REQUEST_TIMEOUT_LONG, logging, access))
            .create(ILongApiService::class.java)

    @Provides
    @Singleton
    fun provideFileService(logging: HttpLoggingInterceptor, access: AccessInterceptor): IFileApiService =
        provideRetrofit(provideGsonConverterFactory(), client(ServiceConfig.REQUEST_FILE_TIMEOUT, logging, access))
            .create(IFileApiService::class.java)

    /**
     * One timeout covers connect, read and write separately; with 30, for example, each of the
     * three steps may take up to 30 seconds.
     */
    private fun client(timeoutSeconds: Int, vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(ServiceConfig.RETRY_POLICY)
        // Interceptors run in the order given, so the logging interceptor sees a request before
        // the access interceptor handles it.
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }
}
