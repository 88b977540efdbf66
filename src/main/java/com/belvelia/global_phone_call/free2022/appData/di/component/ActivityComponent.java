/*
 * Declares the activity-scoped injector, built from AppComponent plus ActivityModule, through
 * which each listed screen receives its presenter and the scope's Activity can be read.
 * DaggerActivityComponent implements it, and a caller needs both an AppComponent and an
 * ActivityModule before it can obtain one.
 */
package com.belvelia.global_phone_call.free2022.appData.di.component;

import android.app.Activity;

import com.belvelia.global_phone_call.free2022.appData.di.module.ActivityModule;
import com.belvelia.global_phone_call.free2022.appData.di.scope.ActivityScope;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.AboutActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CheckInActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.ConversationActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CountryRateActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistriCreditsActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistributionActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.EndCallActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.ExtraCreditsActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.InviteActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.PhoneBookActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SetPhoneActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SettingActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;

import dagger.Component;

/**
 * ActivityComponent  接口,依赖{@link AppComponent},为各个Activity注入Presenter
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity supplied by ActivityModule. The implementation caches it, so every call
     * on one component instance gives back the same object.
     */
    Activity getActivity();

    /**
     * 专属注入
     */
    void inject(SplashActivity activity);
    /**
     * Java picks an overload at compile time from the argument's declared type, so callers must
     * pass the concrete activity class. A screen with no overload here gets no presenter, and any
     * new overload must also be implemented in DaggerActivityComponent.
     */
    void inject(PhoneBookActivity activity);
    void inject(CountryRateActivity activity);

    void inject(SetPhoneActivity activity);
    void inject(MainActivity activity);
    void inject(ConversationActivity activity);
    void inject(CheckInActivity activity);
    void inject(InviteActivity activity);
    void inject(ExtraCreditsActivity activity);

    void inject(EndCallActivity activity);
    void inject(AboutActivity activity);
    void inject(DistributionActivity activity);
    void inject(DistriCreditsActivity activity);
    void inject(SettingActivity activity);

}
