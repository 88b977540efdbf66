/*
 * Dagger injector that fills a fragment's presenter field. Create wraps a provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static
 * injectMPresenter.
 */
package com.belvelia.global_phone_call.free2022.appData.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(Provider<T> presenterProvider) {
        return new BaseFragment_MembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        // Provider.get runs on every injection, so whether fragments share a presenter depends on
        // the provider's scope.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
