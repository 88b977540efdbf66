/*
 * Runs the invite-rewards screen. initEventAndData asks the presenter for reward levels and
 * distribution data, and the replies come back through getRateResult and getDistriDataResult.
 * Those fill two RecyclerView adapters and the six digit views of the reward pool. A claim tap
 * calls getDistriCredits behind a loading dialog, and getCreditsResult shows the drawn points in a
 * CreditsDialog whose confirm action zeroes the pool. While the pool is above zero, a MyTimeTask
 * posts TIMER messages to mHandler, which shakes the claim button. onDestroy stops the timer,
 * closes the dialog and clears pending messages.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.distribuition.DistributionContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriDataBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriPageBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateLevelResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.distribution.DistributionPresenter;
import com.belvelia.global_phone_call.free2022.appData.task.MyTimeTask;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.InviteCreditsAdapter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.LevelAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Description : 邀請有獎
 */
public class DistributionActivity extends BaseActivity<DistributionPresenter> implements View.OnClickListener,
        DistributionContract.View {
    /**
     * Message code that mHandler matches on; only messages with this what value trigger the shake.
     */
    private static final int TIMER = 9999;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_detail)
    ImageView mIvDetail;
    @BindView(R.id.ll_click)
    LinearLayout mLlClick;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.rv_level)
    RecyclerView mRvLevel;
    @BindView(R.id.rv_my_invite)
    RecyclerView mRvMyInvite;
    @BindView(R.id.tv_credits_b)
    TextView mTvCreditsB;
    @BindView(R.id.tv_credits_g)
    TextView mTvCreditsG;
    @BindView(R.id.tv_credits_q)
    TextView mTvCreditsQ;
    @BindView(R.id.tv_credits_s)
    TextView mTvCreditsS;
    @BindView(R.id.tv_credits_sw)
    TextView mTvCreditsSw;
    @BindView(R.id.tv_credits_w)
    TextView mTvCreditsW;
    @BindView(R.id.tv_detail_txt)
    TextView mTvDetailTxt;
    @BindView(R.id.tv_get_rewards)
    TextView mTvGetRewards;
    @BindView(R.id.tv_invite_friends)
    TextView mTvInviteFriends;
    @BindView(R.id.tv_invite_more)
    TextView mTvInviteMore;
    private LevelAdapter mLevelAdapter;
    private CreditsDialog mCreditsDialog;
    private InviteCreditsAdapter mInviteCreditsAdapter;
    /**
     * Time in ms of the last accepted claim tap; starting at 0 makes the first tap always pass the
     * one-second check.
     */
    private long delay = 0;
    /**
     * Pool points from the last data result; it stays 0 until that arrives, so earlier claim taps
     * only show the no-reward toast.
     */
    private int mTotalPoolPoints;
    /**
     * Loading dialog shown while a claim request is pending; getCreditsResult or stateError closes
     * it.
     */
    private LoadingDialog mDialog;
    /**
     * Latest timer; setTimer replaces it and stopTimer stops whichever one was stored last.
     */
    private MyTimeTask task;
    /**
     * Bound to the looper of the thread that constructs the activity, so the shake runs on that
     * looper rather than on whatever thread runs the TimerTask.
     */
    public Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other code are ignored.
            if (msg.what == TIMER) {
                // Scale dips to 0.9, swells to 1.1, and the button rocks by 10 degrees each way
                // over 1500 ms.
                startShakeByPropertyAnim(mTvGetRewards, 0.9f, 1.1f, 10, 1500);
            }
        }
    };

    /**
     * Builds a MyTimeTask from 1800 and a TimerTask that only posts TIMER to mHandler, so all view
     * work stays in handleMessage; the task starts at once.
     */
    private void setTimer() {
        task = new MyTimeTask(1800, new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    private void stopTimer() {
        // Null until the first positive pool result, so an earlier call does nothing.
        if (task != null) {
            task.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mIvBack = findViewById(R.id.iv_back);
        mIvDetail = findViewById(R.id.iv_detail);
        mLlClick = findViewById(R.id.ll_click);
        mLlDetail = findViewById(R.id.ll_detail);
        mRvLevel = findViewById(R.id.rv_level);
        mRvMyInvite = findViewById(R.id.rv_my_invite);
        mTvCreditsB = findViewById(R.id.tv_credits_b);
        mTvCreditsG = findViewById(R.id.tv_credits_g);
        mTvCreditsQ = findViewById(R.id.tv_credits_q);
        mTvCreditsS = findViewById(R.id.tv_credits_s);
        mTvCreditsSw = findViewById(R.id.tv_credits_sw);
        mTvCreditsW = findViewById(R.id.tv_credits_w);
        mTvDetailTxt = findViewById(R.id.tv_detail_txt);
        mTvGetRewards = findViewById(R.id.tv_get_rewards);
        mTvInviteMore = findViewById(R.id.tv_invite_more);

        // Every listener here is this activity, and onClick switches on the view id.
        mIvBack.setOnClickListener(this);
        mLlClick.setOnClickListener(this);
        mTvInviteMore.setOnClickListener(this);
        mTvGetRewards.setOnClickListener(this);
        mTvInviteFriends.setOnClickListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps it from posting more TIMER messages after the screen is gone.
        stopTimer();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (mCreditsDialog != null) {
            mCreditsDialog.dismiss();
        }
        // Passing null clears every queued message and callback, so a TIMER already in the queue
        // cannot shake a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // The replies to these two requests arrive through getRateResult and getDistriDataResult.
        mPresenter.getDistriRate();
        mPresenter.getDistriData();
        mRvLevel.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty mRateDatas list; getRateResult hands it the rows later.
        mLevelAdapter = new LevelAdapter(mRateDatas, this);
        mRvLevel.setAdapter(mLevelAdapter);

        mRvMyInvite.setHasFixedSize(true);
        // With nested scrolling off, the invite list moves with its parent instead of scrolling on
        // its own.
        mRvMyInvite.setNestedScrollingEnabled(false);
        mRvMyInvite.setLayoutManager(new LinearLayoutManager(this));
        mInviteCreditsAdapter = new InviteCreditsAdapter(mInviteCreditsDatas, this);
        mRvMyInvite.setAdapter(mInviteCreditsAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_distribution;
    }

    /**
     * Empty list the invite adapter is built on; getDistriDataResult gives page lists to the
     * adapter, not to this list.
     */
    private List<DistriBean> mInviteCreditsDatas = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_click:
                // mIsHide starts true, so the first tap shows the detail section, hides the short
                // text and flips the arrow to up.
                mIsHide = !mIsHide;
                mLlDetail.setVisibility(mIsHide ? View.GONE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps the short text's space in the layout while the
                // detail is open.
                mTvDetailTxt.setVisibility(mIsHide ? View.VISIBLE : View.INVISIBLE);
                mIvDetail.setImageResource(mIsHide ? R.mipmap.down : R.mipmap.up);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_more:
                startActivity(new Intent(this, DistriCreditsActivity.class));
                break;
            case R.id.tv_get_rewards:
                // With a zero pool there is nothing to claim, so only the toast is shown and no
                // request goes out.
                if (mTotalPoolPoints == 0) {
                    ToastUtil.shortShow("You don't have a reward at present. You can get it by inviting friends");
                    break;
                }
                // One-second debounce: after an accepted tap at 0 ms, a tap at 600 ms is ignored
                // and a tap at 1200 ms sends another request.
                if (System.currentTimeMillis() - delay > 1000) {
                    delay = System.currentTimeMillis();
                    // The loading dialog stays up until getCreditsResult or stateError dismisses
                    // it.
                    mDialog = new LoadingDialog(this, "");
                    mDialog.show();
                    mPresenter.getDistriCredits();
                }
                break;
            case R.id.tv_invite_friends:
                // Shares a plain-text invite through the system chooser; the link carries the
                // stored invite code and this app's package name as query parameters.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain"); // 纯文本
                intent.putExtra(Intent.EXTRA_TEXT, "Call anywhere in the world, the key is not to have money, please enter the invitation code for download. https://invite.example/download?inviteCode=" + App.getAppComponent().preferenceHelper().getInviteCode()+"&pk="+Util.getPackageName(this));
                startActivity(Intent.createChooser(intent, ""));

                break;
        }
    }

    /**
     * Starts true, so the detail section counts as collapsed until the first tap on ll_click.
     */
    private boolean mIsHide = true;

    @Override
    public void getRateResult(RateLevelResBean result) {
        // A null result or an empty list leaves the current level rows as they are; the message is
        // logged whenever the result is not null.
        if (result != null) {
            List<RateBean> rateDatas = result.getData();
            if (!Util.listIsEmpty(rateDatas)) {
                mLevelAdapter.setDatas(rateDatas);
            }
            LogUtils.d("", "" + result.getMsg());
        }
    }

    /**
     * Empty list the level adapter is built on before any rate data arrives.
     */
    private List<RateBean> mRateDatas = new ArrayList<>();

    @Override
    public void getDistriDataResult(DistriResBean result) {
        if (result != null) {
            DistriDataBean data = result.getData();
            if (data != null) {
                mTotalPoolPoints = data.getTotalPoolPoints();
                // The digits and the shake timer are set only when the pool is above zero; a zero
                // pool leaves the digit views untouched.
                if (mTotalPoolPoints > 0) {
                    showCredits(mTotalPoolPoints + "");
                    setTimer();
                }
                DistriPageBean pageData = data.getPageData();
                if (pageData != null) {
                    List<DistriBean> pageList = pageData.getList();
                    // The page list goes to the adapter as it is, empty or not.
                    mInviteCreditsAdapter.setDatas(pageList);
                }
            }
        }
    }

    @Override
    public void getCreditsResult(PointsResBean result) {
        // Dismissed before the null checks, so the loading dialog closes even when the reply
        // carries no data.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (result != null) {
            PointsBean data = result.getData();
            if (data != null) {
                // A new CreditsDialog is made for each reply with data and kept in mCreditsDialog,
                // so onDestroy can dismiss the latest one.
                mCreditsDialog = new CreditsDialog(this);
                mCreditsDialog.setDatas(data.getDrawPoints());
                mCreditsDialog.setOnClickListener(() -> {
                    // Runs when the user confirms. A zero pool makes the next claim tap show the
                    // toast, the empty string resets all six digits to "0", and the timer stops.
                    // PLAY_SOUND_COIN goes out on RxBus for other subscribers.
                    mTotalPoolPoints = 0;
                    showCredits("");
                    RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN);
                    stopTimer();
                });
                mCreditsDialog.show();
            }
        }
    }

    /**
     * Writes the number right to left into six views, one char each: G gets the last char, then S,
     * B, Q, W and Sw. For "1234", G="4", S="3", B="2" and Q="1", while W and Sw keep their current
     * text. A null or empty text sets all six to "0".
     */
    private void showCredits(String text) {
        if (!TextUtils.isEmpty(text)) {
            int length = text.length();
            if (length > 0) {
                mTvCreditsG.setText(text.substring(text.length() - 1));
            }
            if (length > 1) {
                mTvCreditsS.setText(text.substring(text.length() - 2, text.length() - 1));
            }
            if (length > 2) {
                mTvCreditsB.setText(text.substring(text.length() - 3, text.length() - 2));
            }
            if (length > 3) {
                mTvCreditsQ.setText(text.substring(text.length() - 4, text.length() - 3));
            }
            if (length > 4) {
                mTvCreditsW.setText(text.substring(text.length() - 5, text.length() - 4));
            }
            if (length > 5) {
                // Sw takes the first char; for a six-char text such as "123456" that is "1", the
                // sixth from the right.
                mTvCreditsSw.setText(text.substring(0, 1));
            }
        } else {
            mTvCreditsG.setText("0");
            mTvCreditsS.setText("0");
            mTvCreditsB.setText("0");
            mTvCreditsQ.setText("0");
            mTvCreditsW.setText("0");
            mTvCreditsSw.setText("0");
        }
    }

    /**
     * Runs one animation of the given duration that drives scale X, scale Y and rotation together;
     * a null view does nothing.
     */
    public void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        if (null != view) {
            // Scale is 1 at the start, scaleSmall at a quarter, scaleLarge from half to three
            // quarters, and 1 again at the end, so the view ends at its normal size.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 1f),
                    Keyframe.ofFloat(.25f, scaleSmall), Keyframe.ofFloat(.5f, scaleLarge),
                    Keyframe.ofFloat(.75f, scaleLarge), Keyframe.ofFloat(1, 1f));
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 1f),
                    Keyframe.ofFloat(.25f, scaleSmall), Keyframe.ofFloat(.5f, scaleLarge),
                    Keyframe.ofFloat(.75f, scaleLarge), Keyframe.ofFloat(1, 1f));
            // Rotation flips between -shakeDegrees and +shakeDegrees every tenth of the run and
            // ends at 0; with 1500 ms that is a swing every 150 ms.
            PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0, 0f),
                    Keyframe.ofFloat(.1f, -shakeDegrees), Keyframe.ofFloat(.2f, shakeDegrees),
                    Keyframe.ofFloat(.3f, -shakeDegrees), Keyframe.ofFloat(.4f, shakeDegrees),
                    Keyframe.ofFloat(.5f, -shakeDegrees), Keyframe.ofFloat(.6f, shakeDegrees),
                    Keyframe.ofFloat(.7f, -shakeDegrees), Keyframe.ofFloat(.8f, shakeDegrees),
                    Keyframe.ofFloat(.9f, -shakeDegrees), Keyframe.ofFloat(1, 0));
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRotate);
            objectAnimator.setDuration(duration);
            objectAnimator.start();
        }
    }

    @Override
    public void stateError() {
        // Also closes a pending loading dialog, so a failed claim does not leave it on screen.
        super.stateError();
        if (mDialog != null) {
            mDialog.dismiss();
        }

    }
}
