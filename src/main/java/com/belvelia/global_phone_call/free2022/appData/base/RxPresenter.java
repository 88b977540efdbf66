package com.belvelia.global_phone_call.free2022.appData.base;

import com.belvelia.global_phone_call.free2022.appData.component.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter base that holds the view and every subscription made for it. detachView drops the
 * view and disposes the subscriptions, the RxBus ones included.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * Events of eventType posted on the RxBus reach act on the main thread until detachView.
     */
    protected <U> void addRxBusSubscribe(Class<U> eventType, Consumer<U> act) {
        addSubscribe(RxBus.getDefault().toDefaultFlowable(eventType, act));
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
