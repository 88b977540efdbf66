/*
 * Daily check-in screen. The day is split into five hour windows, each worth credits taken from
 * the cached CheckInBean, and the user can check in only during the window that contains the
 * current hour. getData rebuilds the five SignInBean rows from the hour of day and the cached list
 * of windows already checked. The button sends the open window's start hour to the presenter, and
 * getCheckInResult adds it to that list, saves the list, shows the credits won and rebuilds the
 * rows. The back icon goes through an interstitial ad, and OnAdClose finishes the activity once
 * FLAG has been set to 1.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.checkin.CheckInContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CheckInBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.SignInBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.checkin.CheckInPresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.SignInAdapter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.SignStatusAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.LoadingDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.NumberRunningTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckInActivity extends BaseActivity<CheckInPresenter> implements View.OnClickListener, CheckInContract.View, GoogleAdListener {

    @BindView(R.id.btn_check_in)
    Button mBtnCheckIn;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_checkIn)
    RecyclerView mRvCheckIn;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.tv_total_credits)
    NumberRunningTextView mTvTotalCredits;
    /**
     * Replaced with a fresh instance in each getData call, so the hour is read at the time of the
     * call.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Start hour of the open window as text, for example "12". Set when the button is pressed and
     * added to mSignList when the check-in succeeds.
     */
    private String mVal;
    private boolean mIsCanCheck;
    private List<SignInBean> mDatas = new ArrayList<>();
    private SignInAdapter mSignInAdapter;
    private LoadingDialog mLoadingDialog;
    private CreditsDialog mCreditsDialog;
    /**
     * Start hours, as strings, of the windows already checked; a row whose start hour is listed
     * shows as Checked.
     */
    private ArrayList<String> mSignList;
    /**
     * Window i runs from times[i] to times_limit[i] inclusive: 0–3, 4–11, 12–15, 16–19 and 20–23.
     * These cover all 24 hours with no overlap, so exactly one window matches any hour, and the
     * two arrays must stay paired and of equal length.
     */
    private int[] times = new int[]{0, 4, 12, 16, 20};
    private int[] times_limit = new int[]{3, 11, 15, 19, 23};

    /**
     * Stays true until a check-in is sent; after that, the back branch in onClick finishes right
     * away without counting.
     */
    private boolean mIsAddCheckTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        lin_banner = findViewById(R.id.lin_banner);
        // The banner is loaded into lin_banner, which must be looked up before this call.
        AdManager.loadBanner(this, Utilss.getAdmobBannerId2(this), lin_banner);
        mBtnCheckIn = findViewById(R.id.btn_check_in);
        mIvBack = findViewById(R.id.iv_back);
        mRvCheckIn = findViewById(R.id.rv_checkIn);
        mRvType = findViewById(R.id.rv_type);
        mTvTotalCredits = findViewById(R.id.tv_total_credits);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG set to 1 tells OnAdClose that this ad was shown on the way out, so closing
                // it finishes the activity.
                FLAG = 1;
                AdManager.backShowInterstitialAd(CheckInActivity.this, Utilss.getBackInterstial(CheckInActivity.this));
            }
        });
        mBtnCheckIn.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvType.setLayoutManager(manager);
        mRvType.setAdapter(new SignStatusAdapter());

        mRvCheckIn.setLayoutManager(new GridLayoutManager(this, 2));
        mSignInAdapter = new SignInAdapter(mDatas);
        mRvCheckIn.setAdapter(mSignInAdapter);
        // The adapter was created above, so getData can push the rows to it straight away; the
        // total credits come from AppCache.
        getData();
        updateTotalCredits();

        //是否按返回键显示操作页广告
        AppCache.getInstance().getLeaveCheckInAds2();
    }

    @Override
    public void initInject() {
        // Injection supplies mPresenter, which the check-in button uses.
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        initRvType();
    }

    private void getData() {
        // Cleared first because getData runs again on each button press and after each check-in.
        mDatas.clear();
        mSignList = AppCache.getInstance().getSignList();
        // mCalendar is refreshed on each getData call, so the slots follow the current hour.
        mCalendar = Calendar.getInstance();
        for (int i = 0; i < times.length; i++) {
            String sign_status = "Not_yet";
            // Hour of day, 0 to 23.
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);

            // Later tests override earlier ones, so Checked beats Current, which beats Missed,
            // which beats Not_yet. At 13:00 the windows 0–3 and 4–11 are Missed, 12–15 is Current,
            // and 16–19 and 20–23 are Not_yet; if "12" is in mSignList, that window becomes
            // Checked.
            if (times_limit[i] < hour) {
                sign_status = "Missed";
            }
            if (times_limit[i] >= hour && hour >= times[i]) {
                sign_status = "Current";
            }
            if (!Util.listIsEmpty(mSignList) && mSignList.contains(String.valueOf(times[i]))) {
                sign_status = "Checked";
            }
            int credits = 0;
            // Each window's credits come from the matching getter on the cached bean; when no bean
            // is cached, every row shows "0".
            CheckInBean checkInBean = AppCache.getInstance().getmCheckInBean();
            if (checkInBean != null) {
                if (times[i] == 0) {
                    credits = checkInBean.get_$0();
                } else if (times[i] == 4) {
                    credits = checkInBean.get_$4();
                } else if (times[i] == 12) {
                    credits = checkInBean.get_$12();
                } else if (times[i] == 16) {
                    credits = checkInBean.get_$16();
                } else if (times[i] == 20) {
                    credits = checkInBean.get_$20();
                }
                // The row holds the window label, the credits as text, the status, and the
                // window's start and end hours.
                mDatas.add(new SignInBean(String.valueOf(times[i]), "" + credits, sign_status, times[i], times_limit[i]));
            } else {
                mDatas.add(new SignInBean(String.valueOf(times[i]), "0", sign_status, times[i], times_limit[i]));
            }
        }
        if (mSignInAdapter != null) {
            mSignInAdapter.setDatas(mDatas);
        }
    }

    private void initRvType() {

    }

    public void updateTotalCredits() {
        String totalCredits = AppCache.getInstance().getTotalCredits();
        mTvTotalCredits.setContent(totalCredits + "");
    }


    @Override
    public int getLayout() {
        return R.layout.activity_check_in;
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_check_in) {
            // The slots are worked out again for the current hour, and only a Current one can be
            // checked in, so a slot checked in already or ended since is not sent.
            getData();
            // Reset first, so that a true value left from an earlier press cannot send a check-in
            // now.
            mIsCanCheck = false;
            if (!Util.listIsEmpty(mDatas)) {
                for (int i = 0; i < mDatas.size(); i++) {
                    // The loop keeps the last Current row, and the windows allow at most one; a
                    // window that is already Checked is never Current.
                    if ("Current".equals(mDatas.get(i).getSignStatus())) {
                        mVal = mDatas.get(i).getTime();
                        mIsCanCheck = true;
                    }
                }
            }
            if (mIsCanCheck) {

                // From here on the back branch finishes right away, as a check-in has been
                // attempted.
                mIsAddCheckTime = false;

                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this,"");
                }
                mLoadingDialog.show();
                // The presenter answers through getCheckInResult or stateError, and both dismiss
                // this loading dialog.
                mPresenter.checkIn(mVal);
            } else {
                ToastUtil.shortShow("Current time cannot be checked in");
            }
        } else if (id == R.id.iv_back) {
            //返回键的统计逻辑
            if (mIsAddCheckTime) {
                //平时没有签到直接退出逻辑
                int leaveCheckInTime = AppCache.getInstance().getLeaveCheckInTime() + 1;
                AppCache.getInstance().setLeaveCheckInTime(leaveCheckInTime);
                int serverLeaveCheckInTime = AppCache.getInstance().getServerLeaveCheckInTime();
                LogUtils.d("", "leaveCheckInTime=" + leaveCheckInTime);
                LogUtils.d("", "serverLeaveCheckInTime=" + serverLeaveCheckInTime);
                // The activity finishes unless the count is a multiple of the server value. For
                // example, with a server value of 3, the first and second leaves finish and the
                // third stays on the screen.
                if (leaveCheckInTime <= 0 || leaveCheckInTime % serverLeaveCheckInTime != 0) {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void getCheckInResult(PointsResBean pointsResBean) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Any non-success code only shows the server's message; no window is marked.
        int code = pointsResBean.getCode();
        if (code == Constants.ResponseCode.SUCCESS) {
            // Adding the start hour to mSignList and saving the list as JSON in preferences marks
            // the window Checked.
            mSignList.add(mVal);
            App.getAppComponent().preferenceHelper()
                    .setSignList(new Gson().toJson(mSignList));

            PointsBean data = pointsResBean.getData();
            if (data != null) {
                int points = data.getPoints();
                // The returned total is read but not shown; the screen total comes from AppCache
                // in updateTotalCredits.
                data.getTotalPoints();
                mCreditsDialog = new CreditsDialog(this);
                mCreditsDialog.setDatas(points);
                mCreditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The shown total is refreshed only when the user taps the credits dialog.
                        updateTotalCredits();
                    }
                });
                mCreditsDialog.show();
            }

            // The rows are rebuilt so the window just checked changes from Current to Checked.
            getData();
        } else {
            ToastUtil.shortShow(pointsResBean.getMsg());
        }
    }

    @Override
    public void toFinishThis() {
        finish();
    }

    @Override
    public void stateError() {
        // A failed request also dismisses the loading dialog, so the screen does not stay blocked.
        super.stateError();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so their windows do not outlive the activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mCreditsDialog != null) {
            mCreditsDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back interstitial is loaded again on each resume, so one can be ready when the back
        // icon is tapped.
        AdManager.backLoadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialBackId5(this), Utilss.getInterstitialAdBanner(this), Utilss.getBackInterstial(this));
    }

    @Override
    public void OnAdClose() {
        // Ads closed while FLAG is still 0 do not end the screen; only the ad shown from the back
        // icon does.
        if (FLAG == 1) {
            finish();
        }
    }

    @Override
    public void OnNativeAdClick() {

        // Each ad click opens the matching callback URL in a Chrome custom tab.
        Utilss.openChromeCustomTabUrl(this, Utilss.getNativeAdBannerCallback(this));

    }

    @Override
    public void OnUserReward() {

    }

    @Override
    public void OnInterstitialAdClick() {

        Utilss.openChromeCustomTabUrl(this, Utilss.getInterstitialAdBannerCallback(this));

    }

    @Override
    public void OnOpenAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getOpenAdBannerCallback(this));
    }
    /*Google 相关*/

    LinearLayout lin_banner;
    /**
     * 0 until the back icon is tapped; read in OnAdClose.
     */
    int FLAG = 0;

    @Override
    public void OnBannerAdClick() {

    }
}
