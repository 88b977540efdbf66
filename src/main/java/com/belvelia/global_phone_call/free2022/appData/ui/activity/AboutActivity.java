/*
 * Shows the installed version name and lets the user leave or ask the presenter whether a newer
 * version exists. The version name read in initEventAndData is kept in a field and sent with the
 * update check. The presenter answers through getResult, which opens a store page when the server
 * reports a new version and shows a toast otherwise. Both click targets route to one onClick.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.about.AboutContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.VersionBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.VersionResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.about.AboutPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

public class AboutActivity extends BaseActivity<AboutPresenter> implements View.OnClickListener, AboutContract.View {
    /**
     * Set in initEventAndData and passed unchanged to checkUpdate, so the server compares against
     * the version name of the installed package.
     */
    private String mVersionName;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_check_update)
    TextView mTvCheckUpdate;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mIvBack = findViewById(R.id.iv_back);
        mTvCheckUpdate = findViewById(R.id.tv_check_update);
        mTvVersion = findViewById(R.id.tv_version);
        mIvBack.setOnClickListener(this);
        mTvCheckUpdate.setOnClickListener(this);
    }

    @Override
    public void initInject() {
        // Injection supplies mPresenter, which onClick uses for the update check.
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        mVersionName = Util.getVersionName(this);
        // Shown with a prefix, for example "Version 2.1.0" when the version name is "2.1.0".
        mTvVersion.setText("Version " + mVersionName);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_check_update) {
            // The result does not come back here; the presenter later calls getResult on this
            // view.
            mPresenter.checkUpdate(mVersionName);
        }
    }

    @Override
    public void getResult(VersionResBean versionResBean) {
        // A null response or a response without data ends the check silently, with neither a toast
        // nor a store page.
        if (versionResBean == null) {
            return;
        }
        VersionBean data = versionResBean.getData();
        if (data == null) {
            return;
        }
        boolean hasNewVersion = data.isHasNewVersion();
        if (hasNewVersion) {
            Intent intent = new Intent();
            // ACTION_VIEW with an https Uri lets the system choose the app that handles the store
            // page.
            intent.setAction("android.intent.action.VIEW");
            Uri url = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
            intent.setData(url);
            startActivity(intent);
        } else {
            ToastUtil.shortShow("The current version is the latest version");
        }

    }
}
