/*
 * Account tab fragment: binds the account screen's views, shows the stored SIP account, invite
 * code and cached credit total, and routes taps to settings, country rates, privacy policy,
 * sharing, store rating and a more-apps page. Credits are redrawn on resume and whenever the tab
 * is shown again, and showing it also posts a throttled bus event. Feedback goes through the
 * injected presenter: sendFeedback shows a loading dialog and calls mPresenter.feedback, and
 * getFeedbackResult or stateError then closes it.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseFragment;
import com.belvelia.global_phone_call.free2022.appData.base.contract.account.AccountContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.account.AccountPresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CountryRateActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SettingActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.WebViewActivity;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.FeedbackDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NonConstantResourceId")
public class AccountFragment extends BaseFragment<AccountPresenter> implements
        View.OnClickListener, AccountContract.View {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.tv_about)
    LinearLayout mTvAbout;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_credits)
    TextView mTvCredits;
    @BindView(R.id.tv_feeback)
    TextView mTvFeeback;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_rate_us)
    TextView mTvRateUs;

    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    private LoadingDialog mLoadingDialog;
    private FeedbackDialog mFeedbackDialog;
    /**
     * Time in ms of the last accepted sendFeedback; starting at 0 lets the first call through.
     */
    private long delay = 0;
    public PreferenceHelperImpl mSpfs;
    SharedPreferences.Editor editor;

    @Override
    public int getLayoutId() {
        return R.layout.frag_account;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent; ButterKnife and the findViewById calls below then fill the
        // same fields from this view.
        View v = inflater.inflate(getLayoutId(), null);

        ButterKnife.bind(this, v);

        mIvHead = v.findViewById(R.id.iv_head);
        mIvSetting = v.findViewById(R.id.iv_setting);
        mTvAbout = v.findViewById(R.id.tv_about);
        mTvAccount = v.findViewById(R.id.tv_account);
        mTvCredits = v.findViewById(R.id.tv_credits);
        mTvFeeback = v.findViewById(R.id.tv_feeback);
        mTvInviteCode = v.findViewById(R.id.tv_invite_code);
        mTvPrice = v.findViewById(R.id.tv_price);
        mTvRateUs = v.findViewById(R.id.tv_rate_us);
        privacy_policy = v.findViewById(R.id.privacy_policy);

        // Each registered view sends taps to onClick, which switches on the view id; the account,
        // credits and invite-code texts get no listener.
        mTvFeeback.setOnClickListener(this);
        mTvAbout.setOnClickListener(this);
        mTvRateUs.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
        return v;
    }


    @Override
    public void initEventAndData() {
        // The preference helper comes from the app-wide component and supplies the account and
        // invite code, each shown after a fixed label such as "Account:".
        mSpfs = App.getAppComponent().preferenceHelper();
        String sipAccount = mSpfs.getSipAccount();
        mTvAccount.setText("Account:" + sipAccount);
        showCredits();
        mTvInviteCode.setText("InviteCode:" + mSpfs.getMyInviteCode());
    }

    /**
     * Reads the cached total on every call so the text follows changes made elsewhere; the null
     * check skips the update while the view is not bound.
     */
    private void showCredits() {
        if (mTvCredits != null) {
                Log.e("LLL_total_cre1--> ", AppCache.getInstance().getTotalCredits());
            mTvCredits.setText(AppCache.getInstance().getTotalCredits()+"");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here covers returning from another activity.
        showCredits();
    }

    /**
     * Starts at construction time, so showing the tab within two minutes of creating the fragment
     * posts nothing.
     */
    private long mRefreshAdTime = System.currentTimeMillis();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the showing path refreshes; hiding the fragment does nothing extra.
        if (!hidden) {
            showCredits();
            // Posts SWITH_TAB_3_AD at most once per 120000 ms (two minutes) of showing the tab.
            // Subscribers decide what the code means.
            if (System.currentTimeMillis() - mRefreshAdTime > 1000 * 120) {
                mRefreshAdTime = System.currentTimeMillis();
                RxBus.getDefault().post(Constants.NoticeCode.SWITH_TAB_3_AD);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One action per id: tv_feeback runs ShareApp, tv_about runs moreApps, tv_rate_us runs
        // RateApp, and the rest start activities.
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_about:
                moreApps();
                break;
            case R.id.tv_feeback:
                ShareApp();
                break;
            case R.id.tv_rate_us:
                RateApp();
                break;
            case R.id.tv_price:
                startActivity(new Intent(getContext(), CountryRateActivity.class));
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(getContext(), WebViewActivity.class));
                break;
        }
    }


    public void ShareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Android Studio Pro");

        // The store link is built from this app's package name, so it points at whichever package
        // is running.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Create Social Media Post With" + " https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private File saveImageExternal(Bitmap image) {
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "to-share.png");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
        }
        return file;
    }


    public void RateApp() {
        // The market: scheme needs a store app; with none, startActivity throws
        // ActivityNotFoundException, caught below and shown as a toast.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    private void moreApps() {
        Utilss.openChromeCustomTabUrl(getContext(), Utilss.getMoreAppsUrl(getContext()));
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    public void sendFeedback(String message) {
        // Calls within 1000 ms of the last accepted one are dropped, so a quick double tap sends
        // one request.
        if (System.currentTimeMillis() - delay > 1000) {
            // Created on first use and reused for later sends.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getContext(), "");
            }
            // The dialog is not shown on a finishing activity, but the request is still sent.
            if (!getActivity().isFinishing()) {
                mLoadingDialog.show();
            }
            mPresenter.feedback(message);
            // Timestamp taken after the call, so the 1000 ms window starts when the request is
            // issued.
            delay = System.currentTimeMillis();
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then there is no
        // keyboard to hide.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void getFeedbackResult(ResponseBean responseBean) {
        // Keyboard hidden and both dialogs closed before the outcome is shown.
        hideInput();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mFeedbackDialog != null) {
            mFeedbackDialog.dismiss();
        }
        // On success the toast shows the response data, otherwise the response message.
        if (responseBean.getCode() == Constants.ResponseCode.SUCCESS) {
            ToastUtil.shortShow(responseBean.getData());
        } else {
            ToastUtil.shortShow(responseBean.getMsg());
        }
    }

    @Override
    public void stateError() {
        // Only the loading dialog is closed here; the feedback dialog, if any, stays open.
        super.stateError();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        // Both dialogs are dismissed so neither stays on screen after the fragment is destroyed.
        super.onDestroy();
        if (mFeedbackDialog != null) {
            mFeedbackDialog.dismiss();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
