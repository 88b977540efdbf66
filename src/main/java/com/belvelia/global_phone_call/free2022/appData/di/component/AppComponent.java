/*
 * Declares the application-wide component whose objects come from AppModule and HttpModule;
 * dependent components such as ActivityComponent can reach those objects only through these
 * provision methods.
 */
package com.belvelia.global_phone_call.free2022.appData.di.component;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.http.RetrofitHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;

import dagger.Component;

import javax.inject.Singleton;

/**
 * AppComponent    全局Component,由AppModule和HttpModule提供对象
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    /**
     * 向依赖此Component的Component暴露以下对象
     */
    App getContext();

    // In DaggerAppComponent these three return a new object on each call. getContext and
    // getDataManager, by contrast, return cached ones.
    DBHelperImpl dbHelper();
    PreferenceHelperImpl preferenceHelper();
    RetrofitHelper retrofitHelper();
    DataManager getDataManager();

}
