package com.belvelia.global_phone_call.free2022.appData.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.di.component.DaggerFragmentComponent;
import com.belvelia.global_phone_call.free2022.appData.di.component.FragmentComponent;
import com.belvelia.global_phone_call.free2022.appData.di.module.FragmentModule;

/**
 * MVP fragment base. Subclasses inflate getLayoutId in their own onCreateView; once the view
 * exists the presenter is injected and attached, then initEventAndData runs. The presenter is
 * detached with the view, and a new one comes with the next view.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    public abstract int getLayoutId();

    public abstract void initInject();

    public abstract void initEventAndData();
}
