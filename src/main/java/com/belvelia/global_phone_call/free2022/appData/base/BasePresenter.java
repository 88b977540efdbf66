/*
 * Contract for presenters that take and release a view typed as a BaseView subtype.
 */
package com.belvelia.global_phone_call.free2022.appData.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
