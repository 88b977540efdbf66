package com.belvelia.global_phone_call.free2022.appData.base;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.di.component.ActivityComponent;
import com.belvelia.global_phone_call.free2022.appData.di.component.DaggerActivityComponent;
import com.belvelia.global_phone_call.free2022.appData.di.module.ActivityModule;

/**
 * MVP activity base. The presenter is injected and attached in onViewCreated, which SimpleActivity
 * runs inside onCreate before initEventAndData, so initEventAndData can use it. A subclass whose
 * initInject injects nothing keeps a null presenter.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    protected T mPresenter;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public abstract void initInject();
}
