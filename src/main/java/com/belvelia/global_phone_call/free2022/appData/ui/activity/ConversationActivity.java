/*
 * Runs the in-call screen for a phone call bridged through WebRtc2SipInterface. It shows the
 * destination, rate and credit balance from the launch intent, loops a ringback for outgoing
 * calls, and reacts to SIP status messages that match its room id. A sip_connected message starts
 * a one-second call timer, stops the ringback and asks the presenter to check the record-audio
 * permission; a granted result creates the Agora RtcEngine and joins the channel named by the room
 * id. Closing messages or the hang-up button update the phone record through the presenter and
 * close the screen, usually opening EndCallActivity. onDestroy undoes the screen, keyguard, sound
 * and engine setup and clears the shared room id.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.Glob;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.conversation.ConversationContract;
import com.belvelia.global_phone_call.free2022.appData.eyes.Eyes;
import com.belvelia.global_phone_call.free2022.appData.presenter.conversation.ConversationPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.DateTimeUtil;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.highsip.webrtc2sip.common.EnumKey;
import com.highsip.webrtc2sip.common.WebRtc2SipInterface;
import com.highsip.webrtc2sip.listener.OnReceiveMessageListener;
import com.highsip.webrtc2sip.util.JSONUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationActivity extends BaseActivity<ConversationPresenter>
        implements View.OnClickListener, OnReceiveMessageListener, ConversationContract.View {
    private static final String LOG_TAG = "ConversationActivity";

    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    private static final String CONNECT_CODE = "183";
    /**
     * Time of the last accepted hang-up click. It starts at 2000 so that the first click passes
     * the two-second check in onClick.
     */
    private long delay = 2000;

    /**
     * Set true by the first sip_connected message only. It is passed to EndCallActivity and to
     * updateCallFailData, and onDestroy resets it only when an engine existed.
     */
    public boolean isConnected = false;
    public Handler mHandler = new Handler();
    public TimeRunnable mTimeRunnable;

    @BindView(R.id.iv_country)
    ImageView mIvCountry;
    @BindView(R.id.tv_call_state)
    TextView mTvCallState;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_credits)
    TextView mTvCredits;
    @BindView(R.id.tv_min)
    TextView mTvMin;
    @BindView(R.id.tv_phoneNum)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_handsfree)
    ImageView mIvHandsFree;
    @BindView(R.id.iv_hangup)
    ImageView mIvHangup;
    @BindView(R.id.iv_mute)
    ImageView mIvMute;
    /**
     * These five intent extras are kept only to be handed back unchanged to sipDisconnect when the
     * user hangs up.
     */
    private String mCaller;
    private String mCallee;
    private String mCallType;
    private String mIsSip;
    private String mDirection;

    private RtcEngine mRtcEngine;
    /**
     * 消息中的 code
     */
    public String mConnectCode;
    /**
     * Copy of the sensor preference, read once in onCreate. It decides whether the screen-on,
     * keyguard and proximity handling are set up at all.
     */
    private boolean mSensor;

    /**
     * Window brightness saved before the proximity listener starts dimming, restored when the
     * sensor reports the phone is away.
     */
    public float defaultScreenBrightness;
    public boolean isProximity;
    private SensorManager mSensorManager;
    private Sensor mProximitySensor;
    private PowerManager.WakeLock mWakeLock;
    private SensorEventListener mSensorEventListener;
    private boolean isHandsFree; // 是否开启扬声器
    private boolean mMuted; // 当用户让麦克风静音,程序里会判断
    /**
     * Maps a local index to the SoundPool sample id. initMusic fills only key 1.
     */
    public Map<Integer, Integer> soundmap = new HashMap<>();
    private SoundPool soundpool;
    public String mRoomID;
    /**
     * Identifier for this call's phone record, shared by savePhoneRecord and every later
     * updatePhoneRecord call so they refer to the same entry.
     */
    public String mId = Util.getId();
    private int mRate;
    /**
     * Elapsed call time in milliseconds. The timer adds 1000 per tick.
     */
    public long timeMillis = 0;
    private KeyguardManager.KeyguardLock mKeyguardLock = null;
    /** The stream that play returned for the ringback; pause takes a stream id, not a sample id. */
    private int mRingbackStreamId;
    private KeyguardManager mKeyguardManager = null;
    private PowerManager mPowerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mIvCountry = findViewById(R.id.iv_country);
        mIvHandsFree = findViewById(R.id.iv_handsfree);
        mIvHangup = findViewById(R.id.iv_hangup);
        mIvMute = findViewById(R.id.iv_mute);
        mTvCallState = findViewById(R.id.tv_call_state);
        mTvCountryName = findViewById(R.id.tv_country_name);
        mTvCredits = findViewById(R.id.tv_credits);
        mTvMin = findViewById(R.id.tv_min);
        mTvPhoneNum = findViewById(R.id.tv_phoneNum);
        mTvRate = findViewById(R.id.tv_rate);
        mTvTime = findViewById(R.id.tv_time);
        // Everything in this block depends on the preference: the keep-screen-on flag, the
        // keyguard and the proximity handling. mPowerManager must be set before openKeyguardLock
        // and preventTouch, which both use it.
        mSensor = App.getAppComponent().preferenceHelper().isSensor();
        if (mSensor) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            openKeyguardLock();
            preventTouch();
        }
        initMusic();
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        WebRtc2SipInterface.setOnReceiveMessageListener(this);
        Intent intent = getIntent();
        mRoomID = intent.getStringExtra("roomID");
        mCaller = intent.getStringExtra("caller");
        mCallee = intent.getStringExtra("callee");
        mCallType = intent.getStringExtra("callType");
        mIsSip = intent.getStringExtra("isSip");
        mDirection = intent.getStringExtra("direction");
        mPresenter.createCdr(mRoomID);
        String countryName = getIntent().getStringExtra("countryName");
        String countryCode = getIntent().getStringExtra("countryCode");
        String iso = getIntent().getStringExtra("iso");
        String phone = getIntent().getStringExtra("phone");
        mIvHangup.setOnClickListener(this);
        mIvHandsFree.setOnClickListener(this);
        mIvMute.setOnClickListener(this);
        // The static Glob fields get the destination here and the call duration text at hang-up,
        // so EndCallActivity is started after they are filled.
        Glob.countryNameIso = iso;
        Glob.countryName = countryName;
        Glob.phoneNumber = "+" + countryCode + " " + phone;
        mRate = getIntent().getIntExtra("rate", 0);
        mIvCountry.setImageResource(Util.getResIdByName(iso, this));
        mTvCountryName.setText(countryName);
        mTvPhoneNum.setText("+" + countryCode + " " + phone);
        mTvRate.setText(mRate + " credits / min");
        String msTime = DateTimeUtil.getHMSTime(System.currentTimeMillis());
        mTvTime.setText("" + msTime);
        int totalCredits = App.getAppComponent().preferenceHelper().getTotalCredits();
        mTvCredits.setText(String.valueOf(totalCredits));

        // Whole minutes the balance covers, using integer division. For example, 250 credits at 20
        // per minute shows 12. A zero or negative balance or rate shows 0.
        int minute = 0;
        if (totalCredits > 0 && mRate > 0) {
            minute =totalCredits/mRate;
        }
        mTvMin.setText(String.valueOf(minute));

        // 设置roomid
        WebRtc2SipInterface.setSipRoomID(mRoomID);

        /**
         * in 他们并没有在主动呼叫，也就是别人打给它，而它却作为被叫方进行接听这个电话，这就是呼进。
         * out则相反
         */
        if ("out".equals(mDirection)) {
            // Only outgoing calls save a phone record and get a ringback. Incoming calls play
            // nothing, so pausing later has no stream of its own to stop.
            mPresenter.savePhoneRecord(mId, countryCode, countryName, iso, phone, mRoomID);
            // SoundPool loads asynchronously, so playback waits for the load started in initMusic
            // to complete instead of playing at once.
            soundpool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // A loop count of -1 repeats the sample until paused. The returned stream id
                    // is kept because pause needs it rather than the sample id.
                    mRingbackStreamId = soundPool.play(sampleId, 1, 1, 1, -1, 1);
                }
            });
        }
    }

    /**
     * Called on every sip_connected message. startCountTime ignores repeats, so the timer is never
     * doubled, and the ringback stream is paused each time.
     */
    public void connnectedCall() {
        // 开始计时
        startCountTime();
        // 暂停音乐
        if (soundpool != null) {
            soundpool.pause(mRingbackStreamId);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    private void initMusic() {
        // Builder-based SoundPool with up to five streams on newer SDKs, and the legacy one-stream
        // constructor otherwise. Both use the system stream type.
        if (Build.VERSION.SDK_INT > 21) {
            // 安卓SDK版本大于21的系统有效
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(5);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // 设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);

            builder.setAudioAttributes(attrBuilder.build());
            soundpool = builder.build();
        } else {
            // 已经废弃
            // 第一个参数代表最大同时播放数，第二个参数代表流的音频类型，现在使用的是 STREAM_SYSTEM，
            // 第三个参数是音频样本质量，传入 0 即可
            soundpool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        }
        // load returns the sample id at once and starts loading in the background; the listener
        // set in onCreate fires when it finishes.
        soundmap.put(1, soundpool.load(this, R.raw.ringtone28, 1));
    }

    private void startMusic(int index) {
        // Loops the sample stored under index. Only index 1 exists, and unlike the ringback path
        // this does not keep the stream id.
        soundpool.play(soundmap.get(index), 1, 1, 0, -1, 1);
    }


    /**
     * The wake lock only turns the screen on long enough to disable the keyguard. It is released
     * at the end of this method, while the keyguard stays disabled until onDestroy re-enables it.
     */
    private void openKeyguardLock() {
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, so the keyguard is
        // disabled while the screen is lit.
        PowerManager.WakeLock wakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "wakeLock");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        mKeyguardManager =
                (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        mKeyguardLock = mKeyguardManager.newKeyguardLock("");
        mKeyguardLock.disableKeyguard(); //解锁
        wakeLock.release();
    }

    private void preventTouch() {
        // Where the platform supports it, the proximity wake lock lets the system turn the screen
        // off near the ear. It stays held until onDestroy releases it.
        if (Build.VERSION.SDK_INT >= 21 &&
                mPowerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "CALL_ACTIVITY#" + getClass().getName());
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
        } else {
            // Fallback for devices without that wake lock: a sensor listener changes the window
            // brightness itself. Only this path sets mSensorEventListener, which onResume and
            // onPause check.
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            defaultScreenBrightness = attributes.screenBrightness;
            mSensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                        if (event.values.length > 0) {
                            // A reading of 0 means near, so brightness goes to 0. Any other
                            // distance restores the saved value, and the new attributes are
                            // applied to the window each time.
                            if (event.values[0] == 0) {
                                LogUtils.d("", "Close to the phone");
                                attributes.screenBrightness = 0;
                                isProximity = true;
                            } else {
                                LogUtils.d("", "Stay away from the phone");
                                attributes.screenBrightness = defaultScreenBrightness;
                                isProximity = false;
                            }
                            getWindow().setAttributes(attributes);
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
            // The first proximity sensor is used. With none, mProximitySensor stays null.
            if (sensorList.size() > 0) {
                mProximitySensor = sensorList.get(0);
            }
        }
    }

    /**
     * The engine must exist before joining; if initialization returns early, joinChannel sees a
     * null engine and does nothing.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        joinChannel();
    }

    private void initializeAgoraEngine() {
        LogUtils.d("", "initialization");
        try {
            String agoraAppId = WebRtc2SipInterface.getAgoraAppId();
            // Logs only whether an id exists, masking its value.
            LogUtils.d(LOG_TAG, "agora_app_id  = " + (TextUtils.isEmpty(agoraAppId) ? "" : "***"));
            // Without an app id no engine is created. The hands-free and mute toggles then do
            // nothing, because both require mRtcEngine.
            if (TextUtils.isEmpty(agoraAppId)) {
                LogUtils.d(LOG_TAG, "agora_app_id is null");
                return;
            }
            mRtcEngine = RtcEngine.create(getBaseContext(), agoraAppId, mRtcEventHandler);
            if (mRtcEngine != null) {
                // Starting on the earpiece matches the initial false value of isHandsFree, so the
                // first hands-free click switches to the speaker.
                mRtcEngine.setEnableSpeakerphone(false); // Sets the sdk audio route to Earpiece
                mRtcEngine.setAudioProfile(2, 0);
                mRtcEngine.setLogFilter(io.agora.rtc.Constants.LOG_FILTER_OFF);//关闭SDK日志
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            // A failure in engine creation is rethrown as a RuntimeException, ending the activity
            // rather than continuing without audio.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinChannel() {
        if (!TextUtils.isEmpty(mRoomID) && mRtcEngine != null) {
            LogUtils.d("", "Join the channel");
            // The Agora channel name is the SIP room id, so both sides of the bridge meet in the
            // same channel.
            mRtcEngine.joinChannel(null, mRoomID, "Extra Optional Data", 0); // if you do not specify the uid, Agora will assign one.
        }
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            LogUtils.d("", "Leave channel");
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts a system request
     * and returns false without waiting for the answer.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册传感器（Register a listener for the sensor）
        if (mSensorEventListener != null) {
            // Registered on resume and removed on pause, so brightness changes only while the
            // screen is in the foreground.
            mSensorManager.registerListener(mSensorEventListener, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSensorEventListener != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_handsfree:
                onHandsFreeClicked();

                break;
            case R.id.iv_hangup:
                // Ignores clicks within two seconds of the last accepted one. For example, a click
                // at 10,000 ms is accepted, and one at 11,500 ms gives 1,500, which is not over
                // 2,000, so it is skipped.
                if (System.currentTimeMillis() - delay > 2000) {
                    delay = System.currentTimeMillis();
                    // Failures in disconnecting or updating the record are only printed, so the
                    // user still reaches the end screen.
                    try {
                        WebRtc2SipInterface.sipDisconnect(mCaller, mCallee, mCallType, mIsSip, mRoomID, mDirection);
                        //  点击挂断，更新通话记录
                        mPresenter.updatePhoneRecord(mId, timeMillis, mRoomID, mRate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Takes the timer's current text as the duration; if the call never connected,
                    // this is whatever the view showed before any tick.
                    Glob.callDuration = mTvCallState.getText().toString();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ConversationActivity.this, EndCallActivity.class);
                            intent.putExtra("isConnected", isConnected);
                            intent.putExtra("roomId", mRoomID);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                break;
            case R.id.iv_mute:
                onLocalAudioMuteClicked();
                break;
            default:
                break;
        }
    }

    public void onHandsFreeClicked() {
        if (mRtcEngine != null) {
            // The flag flips only when an engine exists, so the icon and the audio route always
            // agree.
            isHandsFree = !isHandsFree;
            mRtcEngine.setEnableSpeakerphone(isHandsFree);
            mIvHandsFree.setImageResource(isHandsFree ? R.mipmap.speakeron : R.mipmap.speaker);
        }
    }

    public void onLocalAudioMuteClicked() {
        if (mRtcEngine != null) {
            // Mutes only the local microphone stream; the icon follows mMuted.
            mMuted = !mMuted;
            mRtcEngine.muteLocalAudioStream(mMuted);
            mIvMute.setImageResource(mMuted ? R.mipmap.muteon : R.mipmap.mute);
        }
    }


    @Override
    public void onReceiveMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                String msgTag = JSONUtil.getString(jsonObject, "msgtag", "");
                String roomID = JSONUtil.getString(jsonObject, "roomID", "");
                // The code is stored before filtering, so messages for other rooms and ringing
                // messages also overwrite it.
                mConnectCode = JSONUtil.getString(jsonObject, "code", "");

                // Drops messages for another room, but only once this screen has a room id, and
                // drops all ringing updates.
                if ((!TextUtils.isEmpty(mRoomID) && !mRoomID.equals(roomID))
                        || EnumKey.MsgTag.sip_ringing.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_ringing_res.toString().equals(msgTag)) {
                    return;
                }
                if (EnumKey.MsgTag.sip_connected.toString().equals(msgTag)) {
                    // The permission check and the engine start happen once per call, even if
                    // sip_connected arrives again.
                    if (!isConnected) {
                        LogUtils.d("", "--------Call connection------------");
                        isConnected = true;

                        // 接通后请求录音权限
                        LogUtils.d("", "Check permissions");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // If the activity is already gone when this runs, the
                                    // exception is caught and only logged.
                                    mPresenter.checkPermission(new RxPermissions(ConversationActivity.this));
                                } catch (Exception e) {
                                    LogUtils.d("", " Activity has been destroyed");
                                    LogUtils.d("", "'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference");
                                }
                            }
                        });
                    }
                    connnectedCall();
                } else if (EnumKey.MsgTag.sip_connected_res.toString().equals(msgTag)) {

                } else if (EnumKey.MsgTag.sip_cancel.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_cancel_res.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_rejected.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_rejected_res.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_disconnected.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_disconnected_res.toString().equals(msgTag)
                        || EnumKey.MsgTag.sip_no_response.toString().equals(msgTag)) {

                    //更新通话列表
                    runOnUiThread(() -> mPresenter.updatePhoneRecord(mId, timeMillis, mRoomID, mRate));

                    // Every closing tag updates the record and finishes. Only the plain tags, not
                    // their _res replies, open EndCallActivity with the duration text.
                    if (EnumKey.MsgTag.sip_cancel.toString().equals(msgTag)
                            || EnumKey.MsgTag.sip_rejected.toString().equals(msgTag)
                            || EnumKey.MsgTag.sip_disconnected.toString().equals(msgTag)
                            || EnumKey.MsgTag.sip_no_response.toString().equals(msgTag)) {
                        Glob.callDuration = mTvCallState.getText().toString();
                        Intent intent = new Intent(this, EndCallActivity.class);
                        intent.putExtra("isConnected", isConnected);
                        intent.putExtra("roomId", mRoomID);
                        startActivity(intent);
                    }
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void startCountTime() {
        // A non-null runnable means the timer is already running, which keeps a second connect
        // message from starting a second chain.
        if (mTimeRunnable == null) {
            mTimeRunnable = new TimeRunnable();
            mHandler.postDelayed(mTimeRunnable, 0L);
        }
    }

    /**
     * 系统标准通话时间计时
     */
    public class TimeRunnable implements Runnable {

        private TimeRunnable() {
        }

        @Override
        public void run() {
            // The first run is posted with no delay, so the display reads one second at
            // connection. Each run reposts itself after 1000 ms until onDestroy removes it.
            timeMillis += 1000;
            if (mTvCallState != null) {
                mTvCallState.setText(DateTimeUtil.getMSTime(timeMillis));
            }
            //每隔一秒更新通话时长
            mHandler.postDelayed(mTimeRunnable, 1000);
        }
    }

    @Override
    public void agreePermission(boolean result) {
        // The only path that creates the audio engine. A refusal shows a toast and closes the
        // screen.
        if (result) {
            // 已获得权限，初始化agora引擎
            initAgoraEngineAndJoinChannel();
        } else {
            ToastUtil.shortShow("No permission for RECORD_AUDIO");
            finish();
        }
    }

    /**
     * Both callbacks only log, and runOnUiThread moves that work onto the UI thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserOffline(final int uid, final int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft(uid, reason);
                }
            });
        }

        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVoiceMuted(uid, muted);
                }
            });
        }
    };

    public void onRemoteUserLeft(int uid, int reason) {
        // Masking with 0xFFFFFFFFL prints the uid as unsigned, so -1 shows as 4294967295.
        LogUtils.d("", String.format(java.util.Locale.US, "user %d left %d", (uid & 0xFFFFFFFFL), reason));
    }

    public void onRemoteUserVoiceMuted(int uid, boolean muted) {
        LogUtils.d("", String.format(java.util.Locale.US, "user %d muted or unmuted %b", (uid & 0xFFFFFFFFL), muted));
    }

    @Override
    public void onDestroy() {


        // Stopping the timer first keeps it from touching views during teardown. The sensor
        // listener and wake lock are released before the keyguard is re-enabled.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeRunnable);
        }
        //取消传感器监听
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            mWakeLock = null;
        }
        if (mPowerManager != null) {
            mPowerManager = null;
        }
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
        }
        if (soundpool != null) {
            // The pool is paused and released after the call ends, whether or not the ringback
            // ever played.
            soundpool.pause(mRingbackStreamId);
            soundpool.release();
        }
        // Reported before isConnected is reset below, so the presenter sees whether this call
        // connected.
        mPresenter.updateCallFailData(isConnected);
        // 置空roomid
        WebRtc2SipInterface.setSipRoomID("");
        // Leaves the channel before the engine is destroyed.
        leaveChannel();
        if (mRtcEngine != null) {
            LogUtils.d("", "Call page closed");
            io.agora.rtc.RtcEngine.destroy();
            mRtcEngine = null;
            isConnected = false;
        }
        AppCache.getInstance().setSyncMenuTime(0);
        super.onDestroy();
    }
}
