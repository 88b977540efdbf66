/*
 * Runs the credits wheel screen: spin the wheel, watch a rewarded video, check in or invite, with
 * Google Mobile Ads shown around these actions. A tap on the pointer goes through rotation(),
 * which checks the cooldown and the daily wheel limit and then posts WHEEL_PLAY on RxBus. The
 * server answer comes back through the TurnTableContract.View callbacks; getPlayWheelResult turns
 * the awarded points into a wheel slot and spins LuckPanLayout. When the spin ends, endAnimation
 * shows a CreditsDialog, whose button starts the cooldown timer and flies a coin image to the
 * total-credits icon. mSpfs is set in initEventAndData, and rotation and endAnimation read it.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseFragment;
import com.belvelia.global_phone_call.free2022.appData.base.contract.turntable.TurnTableContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriDataBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.MarqueeBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.MarqueeDataBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.MarqueeResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.turntable.TurnTablePresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CheckInActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistributionActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.InviteActivity;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.GuideDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.LuckPanLayout;
import com.belvelia.global_phone_call.free2022.appData.widget.NumberRunningTextView;
import com.belvelia.global_phone_call.free2022.appData.widget.RemindGetCreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.RotatePan;
import com.belvelia.global_phone_call.free2022.appData.widget.VerticalMarqueeLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as LuckPanLayout's spin-end listener, as the click handler for every tappable view, and as
 * the presenter's view, so all results and taps meet in this one object.
 */
public class TurnTableFragment extends BaseFragment<TurnTablePresenter> implements LuckPanLayout.AnimationEndListener, View.OnClickListener, TurnTableContract.View {
    private final int mAdsVideoPosition = 1;
    private final int mAdsWheelPosition = 1;
    private static final long _50min = 1000 * 60 * 50;
    @BindView(R.id.iv_go)
    ImageView mIvGo;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.iv_total_points)
    ImageView mIvTotalPoints;
    @BindView(R.id.luckpan_layout)
    LuckPanLayout mLuckPanLayout;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.rotatePan)
    RotatePan mRotatePan;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_watch_video)
    TextView mTvWatchVideo;
    @BindView(R.id.tv_check_in)
    TextView mTvCheckIn;
    @BindView(R.id.tv_today_credits)
    TextView mTvTodayCredits;
    @BindView(R.id.tv_total_credits)
    NumberRunningTextView mTvTotalCredits;
    @BindView(R.id.tv_wheel_time)
    TextView mTvWheelTime;
    @BindView(R.id.marquee_root)
    VerticalMarqueeLayout marqueeRoot;
    @BindView(R.id.tv_count_time)
    TextView mTvCountTime;
    @BindView(R.id.iv_reward)
    ImageView mIvReward;
    @BindView(R.id.adies)
    RelativeLayout adies;
    @BindView(R.id.btn_ply)
    Button btn_ply;
    @BindView(R.id.cad)
    CardView cad;
    @BindView(R.id.tiny_ad)
    ImageView tiny_ad;

    @BindView(R.id.lin_banner)
    LinearLayout lin_banner;


    /**
     * Holds one loaded rewarded ad. It is set only by the load in onCreateView and cleared on
     * dismissal, so a second video needs a new view creation.
     */
    private RewardedAd mRewardedAd;
    /**
     * Points from the last wheel result; endAnimation passes them to the credits dialog.
     */
    private int mPoints;
    public int mTotalPoints;
    /**
     * Scratch buffer that PathMeasure.getPosTan fills on every animation frame of addCart, so no
     * array is allocated per frame.
     */
    private final float[] mCurrentPosition = new float[2];
    private PathMeasure mPathMeasure;
    private CreditsDialog mCreditsDialog;
    private RemindGetCreditsDialog mRemindGetCreditsDialog;
    private final boolean mIsVideoClickable = false;
    /**
     * Time of the last direct CheckInActivity launch, used to ignore check-in taps that come
     * within 2000 ms of it.
     */
    private long delay = 0;
    private long mChangeAdsTime = System.currentTimeMillis();
    /**
     * True from a permitted spin until the wheel cooldown finishes. While true,
     * getWheelAdsLoadStatus leaves the pointer image alone.
     */
    private boolean mHasClicked = false;
    /**
     * Set to false by a spin so the next hide of this tab is not counted as leaving the wheel;
     * onHiddenChanged sets it back to true.
     */
    private boolean mIsAddTabTime = true;
    /**
     * False while the wheel cooldown is running; rotation refuses to spin until onFinish sets it
     * to true again.
     */
    private boolean mIsCountDownComplete = true;
    private boolean mIsVideoCountDownComplete = true;
    private long mRefreshAdTime = System.currentTimeMillis();
    private int mShowAdType = 0;
    /**
     * Both intervals are read from preferences when the fragment is created, so the timers below
     * use the values stored at that moment, in seconds.
     */
    private final int mVideoInterval = App.getAppComponent().preferenceHelper().getVideoInterval();
    private final int mWhellInterval = App.getAppComponent().preferenceHelper().getWhellInterval();
    private String mFirstVideoAdPlaceID;
    private String mSecondVideoAdPlaceID;
    private String mThirdVideoAdPlaceID;
    private int mMaxDailyAdmobClicks;
    private int mRewardAdStatus;
    /**
     * Wheel slots in order: the index of a value is the position passed to LuckPanLayout.rotate.
     * For example, 50 points is index 3 and 2 points is index 5.
     */
    private final int[] pointsArr = {5, 10, 20, 50, 100, 2, 200, 500};
    private PreferenceHelperImpl mSpfs;
    /**
     * Interstitial loaded on each onResume and used by the invite and check-in taps; it is set to
     * null after one show so it is never shown twice.
     */
    public AdManagerInterstitialAd interstitialAd1;

    /**
     * Wheel cooldown, ticking once per second for mWhellInterval seconds. It starts from the
     * credits dialog in endAnimation and is cancelled in onDestroy.
     */
    CountDownTimer timer = new CountDownTimer(mWhellInterval * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mIsCountDownComplete = false;
            if (mTvCountTime != null) {
                // Integer division cuts off the remainder, so 29,600 ms left shows as 29.
                mTvCountTime.setText(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            // Ends the cooldown: spins are allowed again, the pending-spin flag clears and the
            // pointer gets its active image back.
            mIsCountDownComplete = true;
            mHasClicked = false;
            if (mTvCountTime != null) {
                mTvCountTime.setText("");
                if (mIvGo != null) {
                    mIvGo.setImageResource(R.mipmap.pointer);
                }
            }
        }
    };

    /**
     * Video cooldown, started when a rewarded video grants its reward. When it finishes, the
     * watch-video button's normal background is restored.
     */
    CountDownTimer videoTimer = new CountDownTimer(mVideoInterval * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mIsVideoCountDownComplete = false;
            LogUtils.d("", "-----------观看视频间隔---------------" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mIsVideoCountDownComplete = true;
            mTvWatchVideo.setBackgroundResource(R.drawable.gradient_shape_btn);
        }
    };

    public TurnTableFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without a parent, so the layout's root layout params are not applied from a
        // container.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);

        mTvInvite = view.findViewById(R.id.tv_invite);
        mTvWatchVideo = view.findViewById(R.id.tv_watch_video);
        mTvCheckIn = view.findViewById(R.id.tv_check_in);
        mIvGo = view.findViewById(R.id.iv_go);
        mIvStart = view.findViewById(R.id.iv_start);
        mIvTotalPoints = view.findViewById(R.id.iv_total_points);
        mLuckPanLayout = view.findViewById(R.id.luckpan_layout);
        mRl = view.findViewById(R.id.rl);
        mRotatePan = view.findViewById(R.id.rotatePan);
        mTvTodayCredits = view.findViewById(R.id.tv_today_credits);
        mTvTotalCredits = view.findViewById(R.id.tv_total_credits);
        mTvWheelTime = view.findViewById(R.id.tv_wheel_time);
        marqueeRoot = view.findViewById(R.id.marquee_root);
        mTvCountTime = view.findViewById(R.id.tv_count_time);
        mIvReward = view.findViewById(R.id.iv_reward);

        adies = view.findViewById(R.id.adies);
        tiny_ad = view.findViewById(R.id.tiny_ad);
        btn_ply = view.findViewById(R.id.btn_ply);
        cad = view.findViewById(R.id.cad);

        lin_banner=view.findViewById(R.id.lin_banner);
        // Each of these taps goes to onClick below, which switches on the view id.
        mTvInvite.setOnClickListener(this);
        mTvWatchVideo.setOnClickListener(this);
        mTvCheckIn.setOnClickListener(this);
        mIvGo.setOnClickListener(this);
        mIvReward.setOnClickListener(this);
        btn_ply.setOnClickListener(this);

        // Falls back to the label "Play" when the configured button text is empty.
        if (Utilss.getButtonText(getContext()).equals("")) {
            btn_ply.setText("Play");

        } else {
            btn_ply.setText(Utilss.getButtonText(getContext()));

        }


        AdRequest adRequest = new AdRequest.Builder().build();
        // The rewarded ad is requested only when the stored setting allows it, and only here. If
        // loading fails, mRewardedAd stays null and a video tap shows a retry toast.
        if (Utilss.getRewardad(getContext())) {
            RewardedAd.load(getContext(), Utilss.getAdmobRewardId1(getContext()), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("kkk", loadAdError.getMessage());
                    mRewardedAd = null;
                    Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    Log.d("kkk", "Ad was loaded.");

                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d("kkk", "Ad was shown.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.d("kkk", "Ad failed to show.");
                            Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            Log.d("kkk", "Ad was dismissed.");
                            // Dropping the reference makes the next video tap take the "not ready"
                            // branch in onClick.
                            mRewardedAd = null;
                        }
                    });
                }
            });
        }
        return view;
    }
    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }
    @Override
    public void initEventAndData() {
        // Later reads of daily limits and counters go through mSpfs, so rotation and endAnimation
        // need this call to have run first.
        mSpfs = App.getAppComponent().preferenceHelper();
        AdManager.loadBanner(getActivity(), Utilss.getAdmobBannerId2(getContext()), lin_banner);
        showCredits();
        showWheelTime();
        if (mSpfs.getIsDistributionPlan() == 1) {
            mIvReward.setVisibility(View.GONE);
        }
        mMaxDailyAdmobClicks = mSpfs.getMaxDailyAdmobClicks();
        // Routes the end of each wheel spin to endAnimation.
        mLuckPanLayout.setAnimationEndListener(this);
        // Both requests return asynchronously, through getMarqueeResult and getDistriDataResult.
        mPresenter.getMarquee();
        mPresenter.getDistriData();
    }

    /**
     * @param name 用户名
     * @param desc 描述
     * @return 实例化的View
     */
    private View inflateView(LayoutInflater inflater, VerticalMarqueeLayout marqueeRoot, String name, String desc) {


        // Callers may pass null; the activity's inflater is then used.
        if (inflater == null) {
            inflater = LayoutInflater.from(getActivity());
        }

        // attachToRoot is false, so the row is only built here, and getMarqueeResult hands the
        // whole list to the marquee at once.
        View view = inflater.inflate(R.layout.marquee_item, marqueeRoot, false);
        TextView tvName = view.findViewById(R.id.marquee_name);
        TextView tvDesc = view.findViewById(R.id.marquee_desc);
        tvName.setText(name);
        tvDesc.setText(desc);

        return view;
    }


    /**
     * Copies today's and total credits from AppCache into the two text views. It is called at
     * start, on every resume and after each coin animation, so the numbers follow the cache.
     */
    private void showCredits() {
        if (mTvTodayCredits != null) {
            Log.e("LLL_total_cre33--> ", AppCache.getInstance().getTotalCredits());
            mTvTotalCredits.setContent(AppCache.getInstance().getTotalCredits() + "");

        }

        if (mTvTodayCredits != null) {


            mTvTodayCredits.setText(AppCache.getInstance().getTodayCredits() + "");
        }

    }

    /**
     * Shows the remaining spin count held in AppCache.
     */
    private void showWheelTime() {
        if (mTvWheelTime != null) {
            mTvWheelTime.setText(AppCache.getInstance().getLeftWheelTime() + "");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh interstitial is requested on every resume. The result lands in interstitialAd1,
        // or null on failure, which the invite and check-in taps check.
        AdManager.loadGoogleAdInters(getContext(), Utilss.getAdmobInterstitialId7(getContext()), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                super.onAdLoaded(adManagerInterstitialAd);
                Log.e("LLL_ad_laod-->", "true");
                interstitialAd1 = adManagerInterstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("LLL_ad_not_laod-->", "false");
                interstitialAd1 = null;

            }


        });
        // The views are looked up through the activity's view tree, so they must be attached to it
        // by the time onResume runs.
        if (Utilss.getCustomTab(getContext())) {
            getActivity().findViewById(R.id.btn_ply).setVisibility(View.VISIBLE);
            if (Utilss.getSmallAdButton(getContext())) {
                getActivity().findViewById(R.id.tiny_ad).setVisibility(View.VISIBLE);

            } else {
                getActivity().findViewById(R.id.tiny_ad).setVisibility(View.GONE);
            }
        } else {
            getActivity().findViewById(R.id.cad).setVisibility(View.GONE);

        }
        showCredits();

    }

    public int clickCount = 0;
    public void rotation() {

            // A spin during the cooldown only shows a hint toast and leaves every counter
            // unchanged.
            if (!mIsCountDownComplete) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ToastUtil.shortShow(activity.getString(R.string.tips_play_wheel));
                }

                return;
            }


            mShowAdType = 0;

            // Worked case: with a maximum of 10 and 9 spins used, the spin is allowed and the
            // count becomes 10. The next tap sees 10 > 10 as false and gets the used-up toast.
            int maxDailyWheels = mSpfs.getMaxDailyWheels();
            int dailyWheels = mSpfs.getDailyWheels();

            // A spin also needs AppCache to report that the ad-click limit is not exceeded.
            if (maxDailyWheels > dailyWheels && !AppCache.getInstance().isAdClickExceed()) {

                // The daily counter goes up before any server result arrives, so a spin is counted
                // even if the request then fails.
                mIsAddTabTime = false;
                mSpfs.setDailyWheels(dailyWheels + 1);
                mHasClicked = true;
                if (mIvGo != null) {
                    mIvGo.setImageResource(R.mipmap.pointer_gray);


                }
                // The spin is only requested here; the wheel turns later, in getPlayWheelResult.
                RxBus.getDefault().post(Constants.NoticeCode.WHEEL_PLAY);

            } else {
                ToastUtil.shortShow("All the times of the day have been used up");
            }


    }


    @Override
    public void endAnimation(int position) {
        // The dialog is only built while the fragment has an activity. When getActivity() is null,
        // nothing is shown.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // One CreditsDialog is created lazily and reused for every spin, so onDestroy can
            // dismiss it.
            if (mCreditsDialog == null) {
                mCreditsDialog = new CreditsDialog(activity);
            }

            if (mCreditsDialog != null) {
                mCreditsDialog.setDatas(mPoints);
                mCreditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // While today's ad clicks are under the stored maximum, the button starts
                        // the cooldown and plays the coin animation. Otherwise it only changes the
                        // pointer image.
                        if (mMaxDailyAdmobClicks > mSpfs.getDailyAdmobClicks()) {
                            timer.start();
                            if (mIvGo != null) {
                                mIvGo.setImageResource(R.mipmap.pointer_black);
                            }


                            // The coin copies mIvStart's drawable; when it lands, the credit texts
                            // are refreshed.
                            addCart(mIvStart);
                        } else {

                            if (mIvGo != null) {
                                mIvGo.setImageResource(R.mipmap.pointer_black);

                            }


                        }
                    }
                });
                // Showing a dialog for a finishing activity would fail, so it is skipped then.
                if (!activity.isFinishing()) {
                    mCreditsDialog.show();
                }
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("", "--------hidden-------------" + hidden);
        // Each hide counts as one wheel leave in AppCache, except the first hide after a spin,
        // which mIsAddTabTime suppresses.
        if (hidden) {
            if (mIsAddTabTime) {
                //累计离开轮盘的次数;
                int leaveWheelTime = AppCache.getInstance().getLeaveWheelTime();
                leaveWheelTime++;
                AppCache.getInstance().setLeaveWheelTime(leaveWheelTime);
                LogUtils.d("", "-----------leaveWheelTime------------" + leaveWheelTime);
                LogUtils.d("", "-----------leaveWheelTime%3------------" + leaveWheelTime % 3);


            }
            // Resetting here means only one hide after each spin is skipped.
            mIsAddTabTime = true;
        } else {
            // When the tab is shown again, SWITH_TAB_2_AD is posted at most once every 2 * 60 *
            // 1000 = 120,000 ms.
            if (System.currentTimeMillis() - mRefreshAdTime > 2 * 60 * 1000) {
                mRefreshAdTime = System.currentTimeMillis();
                RxBus.getDefault().post(Constants.NoticeCode.SWITH_TAB_2_AD);
            }


        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ply:
                Log.e("jdoe", "onClick: ");

                Utilss.openChromeCustomTabUrl(getContext(),Utilss.getCustomTabUrl(getContext()));
                break;
            case R.id.iv_go:
                // Each pointer tap is counted in clickCount and handed to rotation, which applies
                // the cooldown and daily checks.
                clickCount++;

                if (clickCount % 4 == 0) {
                    rotation();
                } else {
                    rotation();
                }



                break;
            case R.id.iv_reward:
                getContext().startActivity(new Intent(getContext(), DistributionActivity.class));
                break;

            case R.id.tv_invite:

                // With a loaded interstitial, InviteActivity opens when the ad is dismissed or fails
                // to show, and the ad is used up. Without one, it opens at once.
                if (interstitialAd1 != null) {
                    interstitialAd1.show(getActivity());
                    interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            startActivity(new Intent(getContext(), InviteActivity.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }

                    });
                    interstitialAd1 = null;



                } else {
                    startActivity(new Intent(getContext(), InviteActivity.class));
                }
                break;
            case R.id.tv_watch_video:
                // With no loaded rewarded ad, the tap only shows a retry toast.
                if ( mRewardedAd != null) {
                    mRewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            videoTimer.start();

                            // The video cooldown starts and the presenter is told only after the
                            // user has earned the reward, not when the ad merely opens.
                            mPresenter.finishdVideo();
                        }
                    });
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    Toast.makeText(getContext(), "Please try again later.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_check_in:

                // With a loaded interstitial, CheckInActivity opens when the ad is dismissed or fails
                // to show, and the ad is used up.
                if (interstitialAd1 != null) {
                    interstitialAd1.show(getActivity());
                    interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            startActivity(new Intent(getContext(), CheckInActivity.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                    interstitialAd1 = null;

                } else {
                    // Without an interstitial, taps within 2000 ms of the last launch are ignored.
                    // delay starts at 0, so the first tap always opens CheckInActivity.
                    if (System.currentTimeMillis() - delay > 2000) {
                        delay = System.currentTimeMillis();

                        startActivity(new Intent(getContext(), CheckInActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getPlayWheelResult(PointsResBean playWheelResBean) {
        // Any code other than SUCCESS shows the server message and leaves the wheel still.
        if (playWheelResBean.getCode() == Constants.ResponseCode.SUCCESS) {
            PointsBean data = playWheelResBean.getData();
            if (data != null) {
                mPoints = data.getPoints();
                mTotalPoints = App.getAppComponent().preferenceHelper().getTotalCredits();
                int position = 0;


                // Linear search for the awarded points in pointsArr. Points not in the table keep
                // position 0, the 5-point slot; for example, 7 points spins to index 0.
                for (int i = 0; i < pointsArr.length; i++) {
                    if (pointsArr[i] == mPoints) {
                        position = i;
                        break;
                    }
                }


                mChangeAdsTime = System.currentTimeMillis();


                // Starts the spin; when it ends, LuckPanLayout calls endAnimation with the slot.
                mLuckPanLayout.rotate(position, 100);

                showWheelTime();
            }

        } else {
            //提示错误原因;
            ToastUtil.shortShow(playWheelResBean.getMsg());
        }
    }

    @Override
    public void getVideoResult(PointsResBean videoResBean) {
        if (videoResBean.getCode() == Constants.ResponseCode.SUCCESS) {
            PointsBean data = videoResBean.getData();
            if (data != null) {

                data.getPoints();
                data.getTotalPoints();

                //服务器控制视频是否可以继续观看;
                AppCache.getInstance().setVideoExceed(data.isVideoExceed());

                // A new dialog is made for each video result; unlike mCreditsDialog, it is not
                // kept in a field.
                FragmentActivity activity = getActivity();

                if (activity != null) {
                    // setDatasWithStoredTotal is given only the awarded points, and its button
                    // plays the coin animation.
                    CreditsDialog creditsDialog = new CreditsDialog(activity);
                    creditsDialog.setDatasWithStoredTotal(data.getPoints());
                    creditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            addCart(mIvStart);
                        }
                    });
                    if (!activity.isFinishing()) {
                        creditsDialog.show();
                    }
                }
            }

        }
    }

    @Override
    public void getMarqueeResult(MarqueeResBean marqueeResBean) {
        if (marqueeResBean != null) {
            MarqueeDataBean data = marqueeResBean.getData();
            if (data != null) {
                List<MarqueeBean> list = data.getList();
                // An empty or missing list leaves the marquee as it was.
                if (!Util.listIsEmpty(list)) {
                    List<View> viewList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {

                        MarqueeBean marqueeBean = list.get(i);
                        if (marqueeBean != null) {

                            LayoutInflater inflater = LayoutInflater.from(getActivity());


                                String friendSip = marqueeBean.getFriendSip();
                                int points = marqueeBean.getPoints();
                                // Each row has an empty name and a description such as "1001 earns
                                // 20 credits for you" for friendSip "1001" and 20 points. Null
                                // entries are skipped.
                                viewList.add(inflateView(inflater, marqueeRoot, "", friendSip + " earns " + points + " credits for you"));


                        }
                    }
                    // The whole row list is handed over at once, and the marquee is then made
                    // visible.
                    marqueeRoot.setViewList(viewList);

                    if (marqueeRoot != null) {
                        marqueeRoot.setVisibility(View.VISIBLE);
                    }
                }

            }

            LogUtils.d("", "" + marqueeResBean.getMsg());
        }
    }

    @Override
    public void getWheelAdsLoadStatus() {
        // A loaded wheel ad re-enables the pointer image only when no spin is pending; during a
        // spin and its cooldown, the image set by rotation and endAnimation stays.
        if (!mHasClicked) {
            if (mIvGo != null) {
                mIvGo.setImageResource(R.mipmap.pointer);
            }
        }
        LogUtils.d("", "----------广告加载成功----------------onAdLoaded--------------------------");
    }

    @Override
    public void getDistriDataResult(DistriResBean distriResBean) {
        if (distriResBean != null) {
            DistriDataBean data = distriResBean.getData();
            if (data != null) {
                int totalPoolPoints = data.getTotalPoolPoints();
                // The reminder appears only when the pool holds more than 0 points.
                if (totalPoolPoints > 0) {
                    if (mContext != null) {
                        mRemindGetCreditsDialog = new RemindGetCreditsDialog(mContext, totalPoolPoints);
                        mRemindGetCreditsDialog.setOnClickListener(new RemindGetCreditsDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Tapping the reminder shows the guide dialog while the guide
                                // preference is set, and otherwise opens DistributionActivity.
                                if (App.getAppComponent().preferenceHelper().isShowDistriGuide()) {
                                    mGuideDialog = new GuideDialog(getContext());
                                    mGuideDialog.show();
                                } else {
                                    getContext().startActivity(new Intent(getContext(), DistributionActivity.class));
                                }
                            }
                        });
                        mRemindGetCreditsDialog.show();
                    }
                }

            }
        }
    }

    /**
     * Kept in a field so onDestroy can dismiss a guide opened from the reminder.
     */
    private GuideDialog mGuideDialog;

    @Override
    public int getLayoutId() {
        return R.layout.frag_turn_table;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks once the fragment is gone, and dismissing
        // the kept dialogs stops them from outliving their window.
        if (timer != null) {
            timer.cancel();
        }
        if (videoTimer != null) {
            videoTimer.cancel();
        }
        if (mCreditsDialog != null) {
            mCreditsDialog.dismiss();
        }
        if (mRemindGetCreditsDialog != null) {
            mRemindGetCreditsDialog.dismiss();
        }

        if (mGuideDialog != null) {
            mGuideDialog.dismiss();
        }


    }

    /**
     * 小球飞向总积分图标的运动轨迹
     *
     * @param imageView 小球
     */
    private void addCart(ImageView imageView) {
        // The flying coin is a temporary 100 by 100 pixel view added to mRl, and it is removed
        // again when the animation ends.
        final ImageView addImage = new ImageView(getContext());
        addImage.setScaleType(ImageView.ScaleType.CENTER);
        addImage.setImageDrawable(imageView.getDrawable());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100,
                100);
        mRl.addView(addImage, layoutParams);
        int[] parentLocation = new int[2];
        mRl.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        imageView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        mIvTotalPoints.getLocationInWindow(endLoc);
        // Window coordinates minus mRl's own position give coordinates inside mRl. Worked case:
        // mRl at (0,150) and a 40-pixel-wide view at (180,900) give startX = 180 + 20 = 200. The
        // target point is a fifth of the icon's width in from its left edge, at its top.
        float startX = startLoc[0] - parentLocation[0] + imageView.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + imageView.getHeight() / 2;
        float toX = endLoc[0] - parentLocation[0] + mIvTotalPoints.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point shares the start's Y and lies halfway across in X, so the coin moves
        // sideways first and then curves toward the icon.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);

        // Animates distance along the curve from 0 to its full length over 1000 ms at constant
        // speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Converts the current distance to an (x, y) point and moves the coin there with
                // translations, which offset it from its place at mRl's top-left corner.
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                addImage.setTranslationX(mCurrentPosition[0]);
                addImage.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.d("", "-----------------onAnimationEnd-------------------");
                // mRl may already be gone if the view was torn down during the second-long
                // animation.
                if (mRl != null) {
                    mRl.removeView(addImage);
                }
                // After the coin lands, a coin sound is requested on RxBus and the credit texts
                // are reloaded from AppCache.
                RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN);
                showCredits();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
