/*
 * Sets a BaseActivity's presenter field. injectMembers takes one value from the provider on each
 * call and stores it through the static injectMPresenter.
 */
package com.belvelia.global_phone_call.free2022.appData.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field of a BaseActivity from a provider.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(Provider<T> presenterProvider) {
        return new BaseActivity_MembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        // The provider is asked again on every call. BaseActivity.onViewCreated attaches whatever
        // ends up here only when it is non-null.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    /**
     * Writes the protected field directly, which works only because this class is in
     * BaseActivity's package.
     */
    public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
