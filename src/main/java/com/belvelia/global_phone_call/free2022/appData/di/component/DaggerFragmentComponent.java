/*
 * Builds the fragment-level dependency graph on top of an AppComponent. The Builder collects a
 * FragmentModule and an AppComponent, build checks that both are set, and the constructor stores
 * them through initialize. The host Activity is memoized for the component's lifetime. Each inject
 * call creates a new presenter from the DataManager of appComponent and stores it in the fragment
 * through BaseFragment_MembersInjector. Presenters are never cached, so injecting the same
 * fragment twice replaces its presenter with a different instance.
 */
package com.belvelia.global_phone_call.free2022.appData.di.component;

import android.app.Activity;

import com.belvelia.global_phone_call.free2022.appData.base.BaseFragment_MembersInjector;
import com.belvelia.global_phone_call.free2022.appData.di.module.FragmentModule;
import com.belvelia.global_phone_call.free2022.appData.di.module.FragmentModule_ProvideActivityFactory;
import com.belvelia.global_phone_call.free2022.appData.presenter.account.AccountPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.phone.PhonePresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.turntable.TurnTablePresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.AccountFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.TurnTableFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Wrapped in DoubleCheck, so FragmentModule.provideActivity runs only on the first get() and
     * the same Activity is returned afterwards.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Parent graph that supplies the DataManager. It is queried again on every presenter creation
     * rather than captured once.
     */
    private AppComponent appComponent;

    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * If getDataManager returns null, checkNotNull throws a NullPointerException carrying the
     * message. The two presenter getters below follow the same pattern.
     */
    private PhonePresenter getPhonePresenter() {
        return new PhonePresenter(Preconditions.checkNotNull(appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private AccountPresenter getAccountPresenter() {
        return new AccountPresenter(Preconditions.checkNotNull(appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private TurnTablePresenter getTurnTablePresenter() {
        return new TurnTablePresenter(Preconditions.checkNotNull(appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        // Lazy: the Activity is whatever mFragment.getActivity() returns at the first
        // getActivity() call, and that value is then kept.
        provideActivityProvider =
                DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

        this.appComponent = builder.appComponent;
    }

    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    @Override
    public void inject(PhoneFragment fragment) {
        injectPhoneFragment(fragment);
    }

    @Override
    public void inject(AccountFragment fragment) {
        injectAccountFragment(fragment);
    }

    @Override
    public void inject(TurnTableFragment fragment) {
        injectTurnTableFragment(fragment);
    }

    /**
     * Writes a newly built presenter into the fragment's presenter field. The returned instance is
     * the same object that was passed in.
     */
    private PhoneFragment injectPhoneFragment(PhoneFragment instance) {
        BaseFragment_MembersInjector.<PhonePresenter>injectMPresenter(instance, getPhonePresenter());
        return instance;
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
        BaseFragment_MembersInjector.<AccountPresenter>injectMPresenter(instance, getAccountPresenter());
        return instance;
    }

    private TurnTableFragment injectTurnTableFragment(TurnTableFragment instance) {
        BaseFragment_MembersInjector.<TurnTablePresenter>injectMPresenter(instance, getTurnTablePresenter());
        return instance;
    }

    public static final class Builder {
        public FragmentModule fragmentModule;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must run before build, or an IllegalStateException names the missing type.
         * The fields are public and can be assigned directly, so build checks them again even
         * though the setters reject null.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * Throws a NullPointerException right away on null instead of waiting for build.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
