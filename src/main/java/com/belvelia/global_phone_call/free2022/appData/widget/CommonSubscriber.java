/*
 * Base RxJava subscriber tied to a BaseView; subclasses supply onNext. The constructors choose an
 * optional fixed error message and whether failures switch the view to its error state, which is
 * on by default. onError reports through the view, and onComplete does nothing.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.text.TextUtils;
import android.util.Log;

import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.http.exception.ApiException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 通用的Subscriber封装
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private boolean isShowErrorState = true;
    private BaseView mView;
    private String mErrorMsg;

    protected CommonSubscriber(BaseView view) {
        super();
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // With no view, an error is neither shown nor logged, and the state does not change.
        if (mView == null) {
            return;
        }
        // A non-empty fixed message replaces any text from the exception. Without one, only
        // ApiException text reaches the user; other throwables are just logged.
        if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
            mView.showErrorMsg(mErrorMsg);
        } else {
            if (e instanceof ApiException) {
                mView.showErrorMsg(e.toString());
            } else if (e instanceof Exception) {
                Log.e("", "Data loading failed，Please check your internet connection");
            } else {
                Log.e("", "Network connection error");
            }
        }
        // The error state is set after any message, whatever the error type.
        if (isShowErrorState) {
            mView.stateError();
        }
    }

}
