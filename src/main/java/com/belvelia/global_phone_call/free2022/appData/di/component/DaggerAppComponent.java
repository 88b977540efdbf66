/*
 * Builds the application-wide object graph: networking objects from HttpModule, and the App,
 * DataManager and its helpers from AppModule. initialize creates caching providers in dependency
 * order. The OkHttp client and the Retrofit builder feed a Retrofit instance, which yields
 * CommonApis, which yields the HTTP helper. That helper, the database helper and the preferences
 * helper are then combined into the DataManager. Module methods run only on a provider's first
 * get, and later calls return the cached value.
 */
package com.belvelia.global_phone_call.free2022.appData.di.component;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelper;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelperImpl_Factory;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule_ProvideApplicationContextFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule_ProvideDBHelperFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule_ProvideDataManagerFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule_ProvideHttpHelperFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule_ProvideClientFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule_ProvideCommonRetrofiFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule_ProvideCommonServiceFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.http.HttpHelper;
import com.belvelia.global_phone_call.free2022.appData.model.http.RetrofitHelper;
import com.belvelia.global_phone_call.free2022.appData.model.http.RetrofitHelper_Factory;
import com.belvelia.global_phone_call.free2022.appData.model.http.api.CommonApis;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  public Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  public Provider<OkHttpClient> provideClientProvider;

  public Provider<Retrofit> provideCommonRetrofiProvider;

  public Provider<CommonApis> provideCommonServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new RetrofitHelper. Only the caching on
   * provideHttpHelperProvider keeps the DataManager chain down to one.
   */
  public RetrofitHelper_Factory retrofitHelperProvider;

  public Provider<HttpHelper> provideHttpHelperProvider;

  public Provider<DBHelper> provideDBHelperProvider;

  public Provider<PreferenceHelper> providePreferencesHelperProvider;

  public Provider<DataManager> provideDataManagerProvider;

  public Provider<App> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each factory receives the current field values of its inputs at this
   * point; moving a line above one of its inputs would pass null. For example,
   * provideClientProvider must follow provideOkHttpBuilderProvider, and
   * provideCommonRetrofiProvider must follow both builder providers and the client provider.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    this.provideClientProvider = DoubleCheck.provider(HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
    this.provideCommonRetrofiProvider = DoubleCheck.provider(HttpModule_ProvideCommonRetrofiFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideCommonServiceProvider = DoubleCheck.provider(HttpModule_ProvideCommonServiceFactory.create(builder.httpModule, provideCommonRetrofiProvider));
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideCommonServiceProvider);
    this.provideHttpHelperProvider = DoubleCheck.provider(AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    // DBHelperImpl_Factory and PreferenceHelperImpl_Factory are handed to AppModule, and
    // DoubleCheck caches whatever the module returns as the single DBHelper and PreferenceHelper
    // given to the DataManager.
    this.provideDBHelperProvider = DoubleCheck.provider(AppModule_ProvideDBHelperFactory.create(builder.appModule, DBHelperImpl_Factory.create()));
    this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(builder.appModule, PreferenceHelperImpl_Factory.create()));
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, provideHttpHelperProvider, provideDBHelperProvider, providePreferencesHelperProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  /**
   * Returns a new DBHelperImpl on every call, a different object from the one cached in
   * provideDBHelperProvider and used by the DataManager. preferenceHelper below does the same with
   * PreferenceHelperImpl.
   */
  @Override
  public DBHelperImpl dbHelper() {
    return new DBHelperImpl();
  }

  @Override
  public PreferenceHelperImpl preferenceHelper() {
    return new PreferenceHelperImpl();
  }

  /**
   * Builds a new RetrofitHelper on every call, but each one shares the single cached CommonApis
   * and so the same Retrofit and OkHttp client.
   */
  @Override
  public RetrofitHelper retrofitHelper() {
    return new RetrofitHelper(provideCommonServiceProvider.get());
  }

  /**
   * Returns the same cached DataManager on every call. Presenters built by DaggerActivityComponent
   * get their DataManager through this method.
   */
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    public AppModule appModule;

    public HttpModule httpModule;

    private Builder() {
    }

    /**
     * AppModule is required, but a missing HttpModule is replaced by new HttpModule(). So
     * builder().appModule(m).build() succeeds with the default networking setup.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
