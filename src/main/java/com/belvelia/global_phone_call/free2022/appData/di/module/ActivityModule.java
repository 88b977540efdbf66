/*
 * Binds the Activity given to the constructor. BaseActivity builds this module with itself, so the
 * binding is that screen.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import android.app.Activity;

import com.belvelia.global_phone_call.free2022.appData.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private Activity mActivity;

    /**
     * Keeps the reference as given and does no check at this point.
     */
    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
