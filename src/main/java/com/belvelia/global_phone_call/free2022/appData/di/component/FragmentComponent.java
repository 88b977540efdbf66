/*
 * Declares a fragment-scoped graph that depends on AppComponent and FragmentModule, exposes the
 * host Activity, and injects the three fragment types; DaggerFragmentComponent implements it.
 */
package com.belvelia.global_phone_call.free2022.appData.di.component;

import android.app.Activity;

import com.belvelia.global_phone_call.free2022.appData.di.module.FragmentModule;
import com.belvelia.global_phone_call.free2022.appData.di.scope.FragmentScope;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.AccountFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.TurnTableFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Activity getActivity();

    /**
     * The overload is chosen at compile time from the argument's declared type.
     */
    void inject (PhoneFragment fragment);

    void inject (AccountFragment fragment);

    void inject (TurnTableFragment fragment);
}
