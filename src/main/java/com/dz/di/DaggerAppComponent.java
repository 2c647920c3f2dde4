/*
 * Builds the app's shared object graph and injects it into the app's classes. The Builder requires
 * an AppModule and creates a default ApiModule if none is given. initialize() wraps each module
 * factory in DoubleCheck, which runs a provision on its first get() and returns the same instance
 * afterwards. The inject methods hand those shared instances to data modules, the application
 * context, base activities, fragments, dialog fragments and presenters. The network providers form
 * a chain: logging and access interceptors feed the OkHttp client, which together with the Gson
 * converter feeds Retrofit, which feeds the API service.
 */
package com.dz.di;

import com.dz.applications.AppContext;
import com.dz.applications.AppContext_MembersInjector;
import com.dz.commons.activities.BaseAppCompatActivity;
import com.dz.commons.activities.BaseAppCompatActivity_MembersInjector;
import com.dz.commons.fragments.BaseMvpDialogFragment;
import com.dz.commons.fragments.BaseMvpDialogFragment_MembersInjector;
import com.dz.commons.fragments.BaseMvpFragment;
import com.dz.commons.fragments.BaseMvpFragment_MembersInjector;
import com.dz.commons.presenters.BaseMvpPresenter;
import com.dz.commons.presenters.BaseMvpPresenter_MembersInjector;
import com.dz.commons.presenters.IBaseActivityMvpPresenter;
import com.dz.commons.presenters.IBaseFragmentMvpPresenter;
import com.dz.commons.views.IBaseActivityMvpView;
import com.dz.commons.views.IBaseFragmentMvpView;
import com.dz.commons.views.IBaseMvpView;
import com.dz.interactors.IDataModule;
import com.dz.interactors.databases.IDbModule;
import com.dz.interactors.services.IApiService;
import com.dz.interactors.services.IFileApiService;
import com.dz.interactors.services.ILongApiService;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one memoized provider per binding, so every object injected by one component instance
 * receives the same bus, services and modules.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every private inject helper reads this provider, so all injected classes share one event bus
   * per component.
   */
  private Provider<RxBus<IEvent>> provideEvenBusProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<AccessInterceptor> provideAccessInterceptorProvider;

  /**
   * Only Retrofit consumes this client; the long and file services get the two interceptors
   * directly instead.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IApiService> provideApiServiceProvider;

  private Provider<ILongApiService> provideLongServiceProvider;

  private Provider<IFileApiService> provideFileServiceProvider;

  private Provider<IDbModule> provideDbModuleProvider;

  private Provider<IDataModule> provideDataModuleProvider;

  /**
   * Reachable only through Builder.build(), which has already ensured appModule is non-null and
   * apiModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideEvenBusProvider =
        DoubleCheck.provider(AppModule_ProvideEvenBusFactory.create(builder.appModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonConverterFactoryFactory.create(builder.apiModule));
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(builder.apiModule));
    this.provideAccessInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideAccessInterceptorFactory.create(builder.apiModule));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpFactory.create(
                builder.apiModule,
                provideLoggingInterceptorProvider,
                provideAccessInterceptorProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideGsonConverterFactoryProvider, provideOkHttpProvider));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));
    // Built from the interceptors rather than from provideRetrofitProvider, so this service and
    // the file service below do not share the Retrofit instance used by IApiService.
    this.provideLongServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLongServiceFactory.create(
                builder.apiModule,
                provideLoggingInterceptorProvider,
                provideAccessInterceptorProvider));
    this.provideFileServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideFileServiceFactory.create(
                builder.apiModule,
                provideLoggingInterceptorProvider,
                provideAccessInterceptorProvider));
    // These factories take only the app module, so no other provider from this graph is passed
    // into creating the db or data module here.
    this.provideDbModuleProvider =
        DoubleCheck.provider(AppModule_ProvideDbModuleFactory.create(builder.appModule));
    this.provideDataModuleProvider =
        DoubleCheck.provider(AppModule_ProvideDataModuleFactory.create(builder.appModule));
  }

  /**
   * Each public inject overload forwards to a private helper that writes provider values into the
   * given instance's members.
   */
  @Override
  public void inject(DataModule dataModule) {
    injectDataModule(dataModule);
  }

  @Override
  public void inject(DbModule dbModule) {
    injectDbModule(dbModule);
  }

  @Override
  public void inject(AppContext appContext) {
    injectAppContext(appContext);
  }

  @Override
  public void inject(
      BaseAppCompatActivity<IBaseActivityMvpView, IBaseActivityMvpPresenter<IBaseActivityMvpView>>
          baseAppCompatActivity) {
    injectBaseAppCompatActivity(baseAppCompatActivity);
  }

  @Override
  public void inject(BaseMvpPresenter<IBaseMvpView> baseMvpPresenter) {
    injectBaseMvpPresenter(baseMvpPresenter);
  }

  @Override
  public void inject(
      BaseMvpFragment<
              IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>
          baseMvpFragment) {
    injectBaseMvpFragment(baseMvpFragment);
  }

  @Override
  public void inject(
      BaseMvpDialogFragment<
              IBaseFragmentMvpView,
              IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>
          baseMvpDialogFragment) {
    injectBaseMvpDialogFragment(baseMvpDialogFragment);
  }

  /**
   * Fills five members in turn; because every provider is memoized, two DataModule instances
   * injected by the same component receive identical bus, service and IDbModule objects.
   */
  private DataModule injectDataModule(DataModule instance) {
    DataModule_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    DataModule_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    DataModule_MembersInjector.injectLongApiService(instance, provideLongServiceProvider.get());
    DataModule_MembersInjector.injectFileApiService(instance, provideFileServiceProvider.get());
    DataModule_MembersInjector.injectDbModule(instance, provideDbModuleProvider.get());
    return instance;
  }

  /**
   * A DbModule injected here receives only the event bus.
   */
  private DbModule injectDbModule(DbModule instance) {
    DbModule_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    return instance;
  }

  private AppContext injectAppContext(AppContext instance) {
    AppContext_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    return instance;
  }

  private BaseAppCompatActivity<IBaseActivityMvpView, IBaseActivityMvpPresenter<IBaseActivityMvpView>>
      injectBaseAppCompatActivity(
          BaseAppCompatActivity<IBaseActivityMvpView, IBaseActivityMvpPresenter<IBaseActivityMvpView>>
              instance) {
    BaseAppCompatActivity_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    return instance;
  }

  private BaseMvpPresenter<IBaseMvpView> injectBaseMvpPresenter(
      BaseMvpPresenter<IBaseMvpView> instance) {
    // Presenters get the data module as well as the bus, so presenter code reaches the network and
    // database through IDataModule.
    BaseMvpPresenter_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
    BaseMvpPresenter_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    return instance;
  }

  private BaseMvpFragment<
          IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>
      injectBaseMvpFragment(
          BaseMvpFragment<
                  IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>
              instance) {
    // Fragments and dialog fragments get the same pair as presenters, only assigned in the
    // opposite order.
    BaseMvpFragment_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    BaseMvpFragment_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
    return instance;
  }

  private BaseMvpDialogFragment<
          IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>
      injectBaseMvpDialogFragment(
          BaseMvpDialogFragment<
                  IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>
              instance) {
    BaseMvpDialogFragment_MembersInjector.injectRxBus(instance, provideEvenBusProvider.get());
    BaseMvpDialogFragment_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component is built; each setter rejects null with a
   * NullPointerException.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Throws an IllegalStateException if appModule() was never called; a missing ApiModule is
     * instead replaced with a new default one.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * The argument is checked for null and then discarded, so passing a DbModule or DataModule
     * here has no effect on the graph.
     */
    @Deprecated
    public Builder dbModule(DbModule dbModule) {
      Preconditions.checkNotNull(dbModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
