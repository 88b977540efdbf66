/*
 * Base activity for screens. onCreate inflates the layout from getLayout and binds views with
 * ButterKnife, then calls onViewCreated and initEventAndData in that order; onDestroy releases the
 * binding. setToolBar makes a toolbar the action bar, with a back arrow routed to
 * onBackPressedSupport.
 */
package com.belvelia.global_phone_call.free2022.appData.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类
 */

public abstract class SimpleActivity extends SupportActivity {
    public abstract int getLayout();

    public abstract void initEventAndData();

    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips inflation and binding and leaves mUnBinder null, which is why
        // onDestroy checks it.
        if (getLayout() != 0) {
            setContentView(getLayout());
            mUnBinder = ButterKnife.bind(this);
        }
        // Set before the hooks run, so initEventAndData can already use mContext.
        mContext = this;
        onViewCreated();
        initEventAndData();
    }

    public void onViewCreated() {

    }

    public void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
