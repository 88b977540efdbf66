/*
 * Supplies the Activity hosting the fragment passed in; Fragment.getActivity returns null while
 * the fragment is not attached.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belvelia.global_phone_call.free2022.appData.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment=fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity(){
        return mFragment.getActivity();
    }
}
