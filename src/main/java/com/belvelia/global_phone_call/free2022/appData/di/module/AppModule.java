/*
 * Supplies app-wide singletons. It holds the App instance given to its constructor and binds each
 * helper interface to one concrete class: RetrofitHelper, DBHelperImpl and PreferenceHelperImpl.
 * It then assembles DataManager from those three helpers. With @Singleton, each binding is created
 * once per singleton-scoped component that uses this module.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelper;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.http.HttpHelper;
import com.belvelia.global_phone_call.free2022.appData.model.http.RetrofitHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private App mApplication;

    public AppModule(App application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public App provideApplicationContext(){
        return  mApplication;
    }

    @Provides
    @Singleton
    public HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper){
        return retrofitHelper;
    }

    @Provides
    @Singleton
    public DBHelper provideDBHelper(DBHelperImpl dbHelper){
        return dbHelper;
    }

    @Provides
    @Singleton
    public PreferenceHelper providePreferencesHelper(
            PreferenceHelperImpl preferenceHelper){
        return preferenceHelper;
    }

    @Provides
    @Singleton
    public DataManager provideDataManager(HttpHelper httpHelper,DBHelper dbHelper,PreferenceHelper preferenceHelper){
        // The constructor argument order is HTTP, database, then preferences helper.
        return new DataManager(httpHelper,dbHelper,preferenceHelper);
    }
}
