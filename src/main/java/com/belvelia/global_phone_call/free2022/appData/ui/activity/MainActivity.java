/*
 * Runs the app's main screen: a fragment container that starts on PhoneFragment and switches to
 * AccountFragment from the menu image, plus reward, notice, update, check-in and feedback dialogs.
 * initEventAndData does the startup work: it shows dialogs, posts notifications, sends the FCM
 * token and requests notices and feedback replies through the presenter. The presenter answers
 * through the MainContract.View methods, and each one builds or reuses a dialog; credit dialogs
 * post coin-sound and credit-update codes on RxBus when clicked. MyTimeTask posts TIMER messages
 * to mHandler, which call synchronousMenu. onDestroy releases the sound pool, stops both timers,
 * dismisses each dialog field and clears mHandler's queue.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.Splash.StartPage;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.main.MainContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.NoticeBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.NoticeDataBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.NoticeResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ReplyBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ReplyResBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.main.MainPresenter;
import com.belvelia.global_phone_call.free2022.appData.task.MyTimeTask;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.AccountFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.TurnTableFragment;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.NotificationUtils;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.ContinuousSignInDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.DistriDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.FeedbackReplyDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.NoticeDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.ScoreDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.UpdateDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * mHandler is an anonymous Handler subclass that implicitly holds this activity; the lint warning
 * about that is silenced here, and onDestroy clears the handler's pending messages.
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {

    @BindView(R.id.iv_menu_gif)
    ImageView ivMenuGif;
    @BindView(R.id.fl_phone)
    FrameLayout mFlPhone;
    @BindView(R.id.main_content)
    RelativeLayout mRlMainContent;
    private PreferenceHelperImpl mSpfs;
    /**
     * tabNames, normalResId and pressedResId are parallel arrays indexed by tab position 0 to 2;
     * getView reads the label and both icons at the same index, and showAndHideAds compares
     * against the labels.
     */
    private final String[] tabNames = new String[]{"Call", "Wheel", "Account"};
    private final Class[] cls = {PhoneFragment.class, TurnTableFragment.class, AccountFragment.class};
    private final int[] normalResId = new int[]{R.mipmap.call, R.mipmap.call, R.mipmap.account};
    private final int[] pressedResId = new int[]{R.mipmap.callon, R.mipmap.call, R.mipmap.accounton};
    /**
     * Maps key 1 to the gold_coin sample id and key 2 to coin_new (both set in initMusic);
     * startMusic unboxes the looked-up value, so it needs one of these two keys.
     */
    private final Map<Integer, Integer> soundmap = new HashMap<Integer, Integer>();
    private CreditsDialog mPickCreditsDialog;//收集金币弹窗
    private CreditsDialog mGetCreditsDialog;//提交签到信息成功弹框
    private CreditsDialog mScoreCreditsDialog;//评价奖励弹窗
    private CreditsDialog mCreditsDialog;
    private ScoreDialog mScoreDialog;
    private SoundPool soundpool;
    private UpdateDialog mUpdateDialog;
    private ContinuousSignInDialog mContinuousSignInDialog;
    private FeedbackReplyDialog mFeedbackReplyDialog;//用户反馈的回复弹窗
    private NoticeDialog mNoticeDialog;
    private DistriDialog mDistriDialog;
    /**
     * Message code that mHandler matches to run synchronousMenu.
     */
    private static final int TIMER = 999;
    private MyTimeTask task;
    /**
     * Two minutes, 2 * 60 * 1000 = 120000 ms, handed to MyTimeTask in setTimer.
     */
    private static final long DELAY = 2 * 60 * 1000L;
    private NotificationUtils mNotificationUtils;
    private final long firstTime = 1000;
    /**
     * Captured once when the activity is constructed, so the hour read in initEventAndData is the
     * construction time, not a live clock.
     */
    private final Calendar mCalendar = Calendar.getInstance();


    /**
     * The activity is constructed on the main thread, so this handler runs on the main looper.
     * TIMER messages posted from the timer task therefore reach the presenter on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER:
                    //轮询菜单接口
                    mPresenter.synchronousMenu();
                    break;
            }
        }
    };

    /**
     * True while no pick cooldown is running; pickTimer sets it false on each tick and true on
     * finish. It is public, so other code can read whether picking is allowed again.
     */
    public boolean mIsPickCountDownComplete = true;
    private final int mLeaveWheelTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Looks up the same ids that the @BindView annotations name, so the fields end up holding
        // the same views.
        ivMenuGif = findViewById(R.id.iv_menu_gif);
        mFlPhone = findViewById(R.id.fl_phone);
        mRlMainContent = findViewById(R.id.main_content);

        // Only the menu image routes clicks to onClick; no other view registers this listener
        // here.
        ivMenuGif.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main1;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        PreferenceHelperImpl preferenceHelperImpl = App.getAppComponent().preferenceHelper();

        //接收到消息积分弹框
        mPoints = getIntent().getStringExtra("points");
        // A non-empty "points" extra opens a credits dialog; clicking it asks the presenter for
        // extra credits and plays the coin sound through RxBus.
        if(!TextUtils.isEmpty(mPoints)){
            //积分弹框
            mCreditsDialog = new CreditsDialog(this);
            mCreditsDialog.setDatas(mPoints);
            mCreditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                @Override
                public void onClick() {
                    //获取额外的积分
                    mPresenter.getExtraCredits();
                    RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN);
                }
            });
            mCreditsDialog.show();
        }

        setTimer();
        //设置通知栏显示
        if (mNotificationUtils == null) {
            mNotificationUtils = new NotificationUtils(this);
        }
        //当前时间的时间，按24小时计算
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        ArrayList<String> list = AppCache.getInstance().getSignList();

        if(Util.listIsEmpty(list)){
            showNotification();
        }else if(!list.contains(String.valueOf(hour))){
            //没签到
            showNotification();
        }

        // Uses the two-argument overload, unlike showNotification's id-100 call, and reports the
        // max daily wheels from preferences.
        mNotificationUtils.sendNotification(getString(R.string.app_name),"Can play today="+ preferenceHelperImpl.getMaxDailyWheels());

        // Fetches the FCM instance id asynchronously. A failed task is only logged; a successful
        // non-null result passes its token to the presenter for upload.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            LogUtils.d("", "fcm get instance id failed: " + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        InstanceIdResult result = task.getResult();
                        if (result != null) {
                            String token = result.getToken();

                            // Log and upload
                            LogUtils.d("", "fcm token: " + token);
                            mPresenter.updateToken(token);
                        }
                    }
                });

        // Shown only when the preference is exactly "1" (a null value also skips it). It is reset
        // to "0" right after show, so the dialog appears once until something sets "1" again.
        if ("1".equals(App.getAppComponent().preferenceHelper().getShowCheckIn())) {
            mContinuousSignInDialog = new ContinuousSignInDialog(this);
            mContinuousSignInDialog.setOnClickListener(new ContinuousSignInDialog.OnClickListener() {
                @Override
                public void onClick() {
                    mPresenter.getNewUserCheckIn();
                }
            });
            mContinuousSignInDialog.show();
            App.getAppComponent().preferenceHelper().setShowCheckIn("0");
        }
        // Must be assigned before getNotice is requested, because getNoticeResult writes the
        // notice time through mSpfs.
        mSpfs = App.getAppComponent().preferenceHelper();
        initMusic();
        mPresenter.getNotice();
        mPresenter.getFeedbackReply();
        showUpdateDialog();
        // This becomes the first back-stack entry; onKeyDown treats a count of 1 as "only the
        // start fragment left".
        loadFragment(new PhoneFragment());
    }

    private void initMusic() {
        // API 22 and above use SoundPool.Builder, while 21 and below use the legacy constructor.
        // Both allow 5 simultaneous streams on STREAM_SYSTEM.
        if (Build.VERSION.SDK_INT > 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(5);
            //AudioAttributes是一个封装音频各种属性的类
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            builder.setAudioAttributes(attrBuilder.build());
            soundpool = builder.build();
        } else {
            soundpool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        }
        // load returns sample ids asynchronously; a play issued before loading finishes may
        // produce no sound.
        soundmap.put(1, soundpool.load(this, R.raw.gold_coin, 1));
        soundmap.put(2, soundpool.load(this, R.raw.coin_new, 1));
    }

    private void startMusic(int position) {
        // Full left and right volume, priority 0, loop 0 (play once) and normal rate 1.
        soundpool.play(soundmap.get(position), 1, 1, 0, 0, 1);
    }

    private void showUpdateDialog() {
        // The dialog is created only when the installed version code is below the stored minimum.
        // show is skipped if the activity is already finishing, but onDestroy still dismisses the
        // instance.
        if (Util.getAppVersionCode(this) < App.getAppComponent().preferenceHelper().getMinVersion()) {
            mUpdateDialog = new UpdateDialog(this);
            if (!isFinishing()) {
                mUpdateDialog.show();
            }
        }
    }

    private void showNotification(){
        mNotificationUtils.sendNotification(100,getString(R.string.app_name),"Current time can be checked in");
    }

    private void showAndHideAds(String tab) {
        if (tabNames[1].equals(tab)) {

        } else if (tabNames[2].equals(tab)) {

        } else {

        }
    }

    /**
     * Builds one tab view. Index 1 returns the inflated layout with no label or icon set; every
     * other index gets its label and a state-dependent icon.
     */
    private View getView(int i) {
        View v = View.inflate(this, R.layout.tab_content, null);

        ImageView iv_tab = v.findViewById(R.id.iv_tab);
        TextView tv_tab =  v.findViewById(R.id.tv_tab);

        if (i == 1) {
        } else {
            tv_tab.setText(tabNames[i]);
            StateListDrawable sld = new StateListDrawable();
            // StateListDrawable picks the first matching state, so the selected state must be
            // added before the empty set, which matches any state.
            sld.addState(new int[]{android.R.attr.state_selected},getResources().getDrawable(pressedResId[i]));
            sld.addState(new int[]{},getResources().getDrawable(normalResId[i]));
            iv_tab.setBackground(sld);
        }
        return v;
    }
    //定时同步菜单数据
    private void setTimer(){
        // Whatever thread MyTimeTask runs this TimerTask on, the work is handed to mHandler, so
        // synchronousMenu is invoked on the handler's looper.
        task = new MyTimeTask(DELAY, new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });

        task.start();
    }
    private void stopTimer(){
        // Null-safe because onDestroy calls this even if setTimer never ran.
        if(task != null){
            task.stop();
        }
    }
    @Override
    public void getSwitchTabResult(int position) {
    }
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_menu_gif) {
            // A new AccountFragment is created on every tap, but loadFragment discards it when one
            // is already on the back stack.
            loadFragment(new AccountFragment());
        }
    }
    /**
     * The duration is getPickInterval() seconds, converted to ms, with a tick each second; the
     * interval is read once when the activity is constructed. For example, an interval of 30 gives
     * 30000 ms and about 30 ticks. Started from the pick credits dialog's click.
     */
    CountDownTimer pickTimer = new CountDownTimer(AppCache.getInstance().getPickInterval() * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mIsPickCountDownComplete = false;
            LogUtils.d("", "-----------Earn points---------------" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mIsPickCountDownComplete = true;
        }
    };

    @Override
    public void onDestroy() {
        //释放声音资源
        if (soundpool != null) {
            // Releases the native sound resources; startMusic must not be called after this.
            soundpool.release();
        }
        if (pickTimer != null) {
            pickTimer.cancel();
        }
        if (mGetCreditsDialog != null) {
            mGetCreditsDialog.dismiss();
        }
        if (mDistriDialog != null) {
            mDistriDialog.dismiss();
        }

        stopTimer();

        if (mCreditsDialog != null) {
            mCreditsDialog.dismiss();
        }

        if (mScoreDialog != null) {
            mScoreDialog.dismiss();
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
        if (mContinuousSignInDialog != null) {
            mContinuousSignInDialog.dismiss();
        }
        if (mScoreCreditsDialog != null) {
            mScoreCreditsDialog.dismiss();
        }
        if (mFeedbackReplyDialog != null) {
            mFeedbackReplyDialog.dismiss();
        }
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
        }
        if (mPickCreditsDialog != null) {
            mPickCreditsDialog.dismiss();
        }
        //移除所有消息
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    //访问网页
   public void go2Browser(String url) {
        // Any exception from starting the view intent, such as no app handling the URL, is caught
        // and printed, so the user stays on this screen.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void toExtraCreditAct(String type) {
        Intent intent = new Intent(this, ExtraCreditsActivity.class);
        // The type string is passed through unchanged for ExtraCreditsActivity to read.
        intent.putExtra("type", type);
        startActivity(intent);
    }
    @Override
    public void getCheckInResult(PointsResBean bean) {//签到
        int code = bean.getCode();
        String errDesc = bean.getMsg();
        // On success with data, the single mGetCreditsDialog is reused and its listener replaced
        // each time. Success with null data does nothing; any other code shows the server message
        // as a toast.
        if (code == Constants.ResponseCode.SUCCESS) {
            PointsBean pointsBean = bean.getData();
            if (pointsBean != null) {
               if (mGetCreditsDialog == null) {
                    mGetCreditsDialog = new CreditsDialog(this);
                }
                mGetCreditsDialog.setDatas(pointsBean.getPoints());
                mGetCreditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN);
                        RxBus.getDefault().post(Constants.NoticeCode.UPDATE_CREDITS_CODE);
                    }
                });
                mGetCreditsDialog.show();

            }
        } else {
            ToastUtil.shortShow(errDesc);
        }
    }
    @Override
    public void toScore() {//评分
        // The current preference is passed in, then stored as false. Because showScoreDialog
        // reuses one ScoreDialog, only the value from its first creation takes effect.
        showScoreDialog(App.getAppComponent().preferenceHelper().isShowScore());
        App.getAppComponent().preferenceHelper().setIsShowScore(false);
    }
    private String mPoints;

    //评分
    @Override
    public void getScoringResult(PointsResBean bean) {
        PointsBean pointsBean = bean.getData();
        // The response code is not checked here; the dialog appears whenever data is non-null, and
        // a new CreditsDialog replaces the field on each call.
        if (pointsBean != null) {

            mScoreCreditsDialog = new CreditsDialog(this);
            mScoreCreditsDialog.setDatas(pointsBean.getPoints());
            mScoreCreditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                @Override
                public void onClick() {
                    RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN);
                    RxBus.getDefault().post(Constants.NoticeCode.UPDATE_CREDITS_CODE);
                }
            });
            mScoreCreditsDialog.show();
        }
    }
    @Override
    public void playSound(int code) {
        // Only the two coin-sound codes play a sound; any other value is ignored.
        if(Constants.NoticeCode.PLAY_SOUND_COIN == code ){
            // Key 1 was mapped to the gold_coin sample in initMusic.
            startMusic(1);
        }else if(Constants.NoticeCode.PLAY_SOUND_COIN_EXTRA == code){
            // Key 2 was mapped to the coin_new sample.
            startMusic(2);
        }
    }

    @Override
    public void getFeedbackReplyResult(ReplyResBean bean) {
        // This callback, unlike the others, tolerates a null bean; the dialog needs a successful
        // code and a non-empty reply list.
        if (bean != null && bean.getCode() == Constants.ResponseCode.SUCCESS) {
            List<ReplyBean> list = bean.getData();
            if (!Util.listIsEmpty(list)) {
                mFeedbackReplyDialog = new FeedbackReplyDialog(this, list);
                mFeedbackReplyDialog.show();
            }
        }
    }

    @Override
    public void getNoticeResult(NoticeResBean bean) {
        // bean must be non-null, because getData is called before any check.
        NoticeDataBean dataBean = bean.getData();
        if (dataBean != null && bean.getCode() == Constants.ResponseCode.SUCCESS) {
            // The last-seen time is saved before the list is checked, so it updates even when
            // there are no notices to show.
            mSpfs.setNoticeLastTime(dataBean.getLastTime());
            List<NoticeBean> list = dataBean.getNoticeList();
            if (!Util.listIsEmpty(list)) {
                mNoticeDialog = new NoticeDialog(this, list, list.size());
                mNoticeDialog.show();
            }
        }
    }

    @Override
    public void getPointsResult(PointsResBean bean) {
        int code = bean.getCode();
        String errDesc = bean.getMsg();
        if (code == Constants.ResponseCode.SUCCESS) {
            PointsBean pointsBean = bean.getData();
            if (pointsBean != null) {
                // The exceed flag is cached before the dialog is shown. Clicking the dialog starts
                // the pickTimer cooldown, which clears mIsPickCountDownComplete until it finishes.
                AppCache.getInstance().setPickExceed(pointsBean.isPickExceed());
                if (mPickCreditsDialog == null) {
                    mPickCreditsDialog = new CreditsDialog(this);
                }
                mPickCreditsDialog.setDatas(pointsBean.getPoints());
                mPickCreditsDialog.setOnClickListener(new CreditsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        pickTimer.start();
                        RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN);
                        RxBus.getDefault().post(Constants.NoticeCode.UPDATE_CREDITS_CODE);
                    }
                });
                mPickCreditsDialog.show();
            }
        } else {
            ToastUtil.shortShow(errDesc);
        }
    }

    private void showScoreDialog(boolean isShowScore) {
            // Created once and then reused, so later calls keep the isShowScore value from the
            // first call.
            if (mScoreDialog == null) {
                mScoreDialog = new ScoreDialog(this, isShowScore);
            }
            mScoreDialog.show();
    }
    public void loadFragment(Fragment fragment) {
        // The class name serves as both the fragment tag and the back-stack name.
        String fragmentName = fragment.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        // Flag 0 pops the entries above the newest one with this name, leaving it on top. With a
        // stack of [Phone, Account], loading a new PhoneFragment pops Account and the new instance
        // is discarded.
        boolean isPop = fm.popBackStackImmediate(fragmentName, 0);
        // A new transaction happens only when neither the pop nor the tag lookup finds an existing
        // instance.
        if (!isPop && fm.findFragmentByTag(fragmentName) == null) {
            final FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main_content, fragment, fragmentName);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack(fragmentName);
            ft.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With more or fewer than one entry, normal back handling runs. With exactly one
                // entry (the start PhoneFragment), StartPage is opened and this activity finishes
                // instead of leaving an empty container.
                if (getSupportFragmentManager().getBackStackEntryCount() != 1) {
                   super.onBackPressed();
                } else {
                    Intent intent = new Intent(this, StartPage.class);
                    startActivity(intent);
                    finish();
                }
                // The back key is always consumed here.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
