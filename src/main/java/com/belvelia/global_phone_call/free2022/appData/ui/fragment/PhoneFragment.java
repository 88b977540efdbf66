/*
 * Drives a dial-pad screen: key presses build a number in mPhoneNum and mirror it into the
 * EditText, while the country code is kept apart in mCountryCode, mIso and mCountryName and saved
 * through the presenter. The country code comes from a picker, the phone book, call history, or a
 * typed "+code" or "00code". Pressing call asks the presenter for the rate of country code plus
 * number. getCallRateResult then shows a rate dialog whose call button either places a SIP call at
 * once or first connects to the IM server, after which onLoginStatus places it. The SIP result
 * arrives in the callback set in disableShowInput, which closes the dialogs and opens the
 * conversation screen.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseFragment;
import com.belvelia.global_phone_call.free2022.appData.base.contract.phone.PhoneContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateResBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.phone.PhonePresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CallHistoryActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.ConversationActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CountryCodeActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.PhoneBookActivity;
import com.belvelia.global_phone_call.free2022.appData.util.CodeUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CallRateDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.LoadingDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.NumberRunningTextView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.highsip.webrtc2sip.callback.ConnectIMCallBack;
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack;
import com.highsip.webrtc2sip.callback.SipCallCallBack;
import com.highsip.webrtc2sip.common.WebRtc2SipInterface;
import com.highsip.webrtc2sip.model.SipBean;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for every key and button, as the presenter's view for rate and
 * credit results, and as the IM connect and login callback registered in initEventAndData.
 */
public class PhoneFragment extends BaseFragment<PhonePresenter>  implements View.OnClickListener, PhoneContract.View, ConnectIMCallBack , OnLoginStatusCallBack {

    private static final String PLUS = "+";

    /**
     * Each view field below is filled by ButterKnife.bind in onCreateView and filled again by
     * initView from the same inflated view, by the same id.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.custom_call)
    ImageView custom_call;

    @BindView(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.iv_call_history)
    ImageView mIvCallHistory;
    @BindView(R.id.iv_contact)
    ImageView mIvContact;
    @BindView(R.id.iv_country)
    ImageView mIvCountry;
    @BindView(R.id.ll_credits)
    LinearLayout mLlCredits;
    @BindView(R.id.ll_eight)
    LinearLayout mLlEight;
    @BindView(R.id.ll_five)
    LinearLayout mLlFive;
    @BindView(R.id.ll_four)
    LinearLayout mLlFour;
    @BindView(R.id.ll_nine)
    LinearLayout mLlNine;
    @BindView(R.id.ll_seven)
    LinearLayout mLlSeven;
    @BindView(R.id.ll_six)
    LinearLayout mLlSix;
    @BindView(R.id.ll_three)
    LinearLayout mLlThree;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.tv_jing)
    TextView mTvJing;
    @BindView(R.id.tv_star)
    TextView mTvStar;
    /**
     * Shows the total credits read from AppCache; showCredits rewrites it on resume, on becoming
     * visible and when the presenter reports new credits.
     */
    @BindView(R.id.tv_total_credits)
    NumberRunningTextView mTvTotalCredits;
    @BindView(R.id.tv_zero)
    TextView mTvZero;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.lin_banner)
    LinearLayout lin_banner;

    /**
     * Time of the last call press that actually sent a rate request; call presses within 1000 ms
     * of it are ignored, and starting at 0 lets the first press through.
     */
    private long callDelay=0;
    /**
     * Fallback country code: processNumber copies it back into mCountryCode when that becomes
     * empty, and it is updated whenever a new code is typed or returned from another screen.
     */
    private String mLastCountryCode;
    public PreferenceHelperImpl mSpfs;
    /**
     * Rate dialog built anew for each successful rate result; the SIP result callback and
     * onDestroy dismiss it.
     */
    private CallRateDialog mCallRateDialog;
    /**
     * "Calling..." dialog; while it is showing, a successful IM login places the pending call, so
     * its visibility also marks a call in progress.
     */
    private LoadingDialog mCallDialog;
    /**
     * Shown while the rate request runs and dismissed by getCallRateResult or stateError.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Put in front of the country code and number in call(): with "91", code "44" and number
     * "2071234567" the dialed string is "91442071234567".
     */
    public String mCallPrefix="91";
    /**
     * The number without its country code. The EditText only mirrors it, and every key press,
     * delete and returned phone number rewrites this field first.
     */
    private String mPhoneNum="";
    /**
     * Cursor index restored by afterTextChanged after each text change; set by the delete key and
     * reset by clearPhone.
     */
    private int cursorPosition;
    private String mCountryName;
    private String mCountryCode;
    private String mIso;
    /**
     * Call rate from the last successful rate result, cast to int and passed to the rate dialog
     * and the conversation screen.
     */
    private int mRate;
    /**
     * Time of the last SWITH_TAB_1_AD post. It starts at construction.
     */
    private long mRefreshAdTime=System.currentTimeMillis();
    Uri uri=Uri.parse("https://assets.example/json/ads/telephonecall.png");

    @Override
    public int getLayoutId() {
        return R.layout.frag_phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // against the container.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView(View view) {
        ll_one = view.findViewById(R.id.ll_one);
        mEtPhoneNum = view.findViewById(R.id.et_phoneNum);
        mIvCall = view.findViewById(R.id.iv_call);
        mIvCallHistory = view.findViewById(R.id.iv_call_history);
        mIvContact = view.findViewById(R.id.iv_contact);
        mIvCountry = view.findViewById(R.id.iv_country);
        mLlCredits = view.findViewById(R.id.ll_credits);
        mLlEight = view.findViewById(R.id.ll_eight);
        mLlFive = view.findViewById(R.id.ll_five);
        mLlFour = view.findViewById(R.id.ll_four);
        mLlNine = view.findViewById(R.id.ll_nine);
        mLlSeven = view.findViewById(R.id.ll_seven);
        mLlSix = view.findViewById(R.id.ll_six);
        mLlThree = view.findViewById(R.id.ll_three);
        mLlTwo = view.findViewById(R.id.ll_two);
        mTvCountryCode = view.findViewById(R.id.tv_country_code);
        mTvJing = view.findViewById(R.id.tv_jing);
        mTvStar = view.findViewById(R.id.tv_star);
        mTvTotalCredits = view.findViewById(R.id.tv_total_credits);
        mTvZero = view.findViewById(R.id.tv_zero);
        mIvDelete = view.findViewById(R.id.iv_delete);

        custom_call = view.findViewById(R.id.custom_call);
        lin_banner = view.findViewById(R.id.lin_banner);

        custom_call.setOnClickListener(this);
        // Starts an asynchronous Glide load into custom_call without using the memory cache, so
        // each new view loads the image again.
        Glide.with(getContext()).load(Utilss.getTelephoneCall(getContext())).skipMemoryCache(true).into(custom_call);


        ll_one.setOnClickListener(this);
        mLlTwo.setOnClickListener(this);
        mLlThree.setOnClickListener(this);
        mLlFour.setOnClickListener(this);
        mLlFive.setOnClickListener(this);
        mLlSix.setOnClickListener(this);
        mLlSeven.setOnClickListener(this);
        mLlEight.setOnClickListener(this);
        mLlNine.setOnClickListener(this);
        mTvZero.setOnClickListener(this);
        mTvStar.setOnClickListener(this);
        mTvJing.setOnClickListener(this);
        mIvCall.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mIvCallHistory.setOnClickListener(this);
        mIvCountry.setOnClickListener(this);
        mLlCredits.setOnClickListener(this);
        mIvContact.setOnClickListener(this);

        // Sets an image from uri at once; the Glide request started above targets the same view.
        custom_call.setImageURI(uri);
    }

    @Override
    public void initEventAndData() {
        // Loads the banner ad into lin_banner when the screen's data is set up.
        AdManager.loadBanner(getActivity(), Utilss.getAdmobBannerId2(getContext()), lin_banner);

        PreferenceHelperImpl spfs = App.getAppComponent().preferenceHelper();
        // Runs before the listeners are added; besides blocking the soft keyboard, it registers
        // the SIP call result callback that every call relies on.
        disableShowInput();
        initListener();
        mSpfs = spfs;

        // mLastCountryCode and mCountryCode both start from the stored code, so the fallback in
        // processNumber has a value from the start.
        mLastCountryCode = spfs.getCountryCode();
        mCountryCode = mSpfs.getCountryCode();
        mCountryName = mSpfs.getCountryName();
        mIso = mSpfs.getIso();
        // Flag image is looked up by the ISO name; the code label is prefixed with "+" as
        // everywhere else in this class.
        mIvCountry.setImageResource(Util.getResIdByName(mIso, getContext()));
        mTvCountryCode.setText("+" + mCountryCode);

        // App ID, SIP account and password must be set before onCallClick calls connectIMServers
        // or sipCall. The two callbacks route connect and login events back to this fragment.
        WebRtc2SipInterface.setAppID(mSpfs.getAppId());
        WebRtc2SipInterface.setUUidAndPassword(mSpfs.getSipAccount(),mSpfs.getPassword());
        WebRtc2SipInterface.setOnConnectIMCallBack(this);
        WebRtc2SipInterface.setOnLoginStatusCallBack(this);

        showCredits();
        // Loads the keypad tones last; startMusic needs soundpool and soundmap filled before the
        // first key press.
        initMusic();
    }

    private SoundPool soundpool = null;
    /**
     * Maps a sound_id from onClick to the sample ID returned by SoundPool.load.
     */
    public Map<Integer, Integer> soundmap = new HashMap<Integer, Integer>();

    private void initMusic() {
        // On SDK levels above 21 the pool is built with audio attributes on the system stream;
        // otherwise the legacy constructor is used with the same stream and five voices.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            SoundPool.Builder builder = new SoundPool.Builder();//播放音频的属性
            // Up to five tones can play at once, so quick key presses overlap rather than cut each
            // other off.
            builder.setMaxStreams(5);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            builder.setAudioAttributes(attrBuilder.build());
            soundpool = builder.build();
        } else {
            soundpool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        }
        // Keys 2 to 13 are the sound_id values that onClick passes to processNumber; key 1 is not
        // passed. They are not the digits themselves: 1 to 9 play keys 2 to 10, and 0 plays 11.
        soundmap.put(1, soundpool.load(getContext(), R.raw.dtmf_0, 1));
        soundmap.put(2, soundpool.load(getContext(), R.raw.dtmf_1, 1));
        soundmap.put(3, soundpool.load(getContext(), R.raw.dtmf_2, 1));
        soundmap.put(4, soundpool.load(getContext(), R.raw.dtmf_3, 1));
        soundmap.put(5, soundpool.load(getContext(), R.raw.dtmf_4, 1));
        soundmap.put(6, soundpool.load(getContext(), R.raw.dtmf_5, 1));
        soundmap.put(7, soundpool.load(getContext(), R.raw.dtmf_6, 1));
        soundmap.put(8, soundpool.load(getContext(), R.raw.dtmf_7, 1));
        soundmap.put(9, soundpool.load(getContext(), R.raw.dtmf_8, 1));
        soundmap.put(10, soundpool.load(getContext(), R.raw.dtmf_9, 1));
        soundmap.put(11, soundpool.load(getContext(), R.raw.dtmf_0, 1));
        soundmap.put(12, soundpool.load(getContext(), R.raw.dtmf_star, 1));
        soundmap.put(13, soundpool.load(getContext(), R.raw.dtmf_pound, 1));
    }

    private void startMusic(int val) {
        // Plays the sample once at full volume on both channels, at priority 0, with no loop and
        // at normal speed. val must be a key in soundmap, because the map value is unboxed for
        // play.
        soundpool.play(soundmap.get(val), 1, 1, 0, 0, 1);
    }

    /**
     * Copies the total credits from AppCache into the running-number view; the null check covers
     * calls made while no view is bound.
     */
    private void showCredits() {
        NumberRunningTextView creditsTextView = mTvTotalCredits;
        if (creditsTextView != null){
            Log.e("LLL_total_cre22--> ", AppCache.getInstance().getTotalCredits());
            creditsTextView.setContent(AppCache.getInstance().getTotalCredits() + "");
        }
    }


    /**
     * Interstitial loaded in onResume: set when loading succeeds, and set to null when loading
     * fails or right after the ad is shown, so each ad is shown at most once.
     */
    public AdManagerInterstitialAd interstitialAd1;

    @Override
    public void onResume() {
        super.onResume();

        // Requests a new interstitial on every resume; the result replaces interstitialAd1
        // whenever it arrives.
        AdManager.loadGoogleAdInters(getContext(), Utilss.getAdmobInterstitialId7(getContext()), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                super.onAdLoaded(ad);
                Log.e("LLL_ad_laod-->", "true");
                interstitialAd1 = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("LLL_ad_not_laod-->", "false");
                interstitialAd1 = null;
            }
        });

        // Shows or hides custom_call according to Utilss.getCustomTab, finding the view through
        // the host activity.
        if (Utilss.getCustomTab(getContext())){
            ImageView custom = getActivity().findViewById(R.id.custom_call);
            custom.setVisibility(View.VISIBLE);
        }else {
            ImageView custom = getActivity().findViewById(R.id.custom_call);
            custom.setVisibility(View.GONE);
        }
        showCredits();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes credits on each return to view; on hiding, nothing changes.
        if (!hidden) {
            showCredits();
            // On becoming visible, SWITH_TAB_1_AD is posted at most once every 120000 ms (2
            // minutes). The timer starts when the fragment is constructed.
            if (System.currentTimeMillis() - mRefreshAdTime > 120000) {
                mRefreshAdTime = System.currentTimeMillis();
                RxBus.getDefault().post(Constants.NoticeCode.SWITH_TAB_1_AD);
            }
        }
    }

    private void initListener() {
        // Long-pressing 0 on an empty number enters "+", so a country code can be typed next.
        // Returning true in both branches consumes the long press, and with a number already
        // present nothing is entered.
        mTvZero.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(mPhoneNum)) {
                return true;
            }
            mPhoneNum = "+";
            mEtPhoneNum.setText("+");
            mEtPhoneNum.setSelection(mEtPhoneNum.getText().toString().length());
            return true;
        });

        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every setText on the field, moving the cursor back to cursorPosition
                // if it fits the new text. processNumber then sets the selection again, to the
                // end.
                if (mEtPhoneNum.getText().toString().length() > 0 && cursorPosition <= mEtPhoneNum.length()) {
                    mEtPhoneNum.setSelection(cursorPosition);
                }
            }
        });

        // Long-pressing delete empties the whole number; returning false leaves the long press
        // unconsumed.
        mIvDelete.setOnLongClickListener(v -> {
            clearPhone();
            return false;
        });

    }

    /**
     * Resets the number, the field and the cursor together and refreshes the country display; any
     * exception is printed and dropped. It runs after a call starts and on a long press of delete.
     */
    private void clearPhone() {
        try {
            mEtPhoneNum.setText("");
            mPhoneNum = "";
            cursorPosition = 0;
            showAndHideUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // hide the keyboard
    @SuppressLint("NewApi")
    public void disableShowInput() {
        // On SDK 10 or lower the field takes no input type. On newer ones the soft keyboard is
        // turned off by reflection, each method name in its own try so that one missing method
        // does not stop the other.
        if (Build.VERSION.SDK_INT <= 10) {
            mEtPhoneNum.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEtPhoneNum, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEtPhoneNum, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Registers the callback that receives every SIP call result, so sipCall results arrive
        // here only after this method has run.
        WebRtc2SipInterface.setOnSipCallCallBack(new SipCallCallBack() {
            @Override
            public void onSipCall(final SipBean bean) {
                // The result can arrive after the screen is gone or off the UI thread, so it is
                // dropped without a live activity and otherwise handled on the UI thread.
                FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both dialogs are closed before the bean is checked, so every result,
                        // even a null or failed one, ends the waiting state.
                        if (mCallDialog != null) {
                            mCallDialog.dismiss();
                        }

                        if (mCallRateDialog != null) {
                            mCallRateDialog.dismiss();
                        }

                        if (bean == null) {
                            return;
                        }
                        String code = bean.getCode();
                        String msg = bean.getMsg();
                        String errcode = bean.getErrcode();
                        String errmsg = bean.getErrmsg();
                        // A non-"0" errcode shows errmsg and stops; a result whose code is
                        // "000172" does the same even when errcode is "0".
                        if (!"0".equals(errcode)) {
                            ToastUtil.shortShow(errmsg);
                            return;
                        }
                        if ("000172".equals(code)) {
                            ToastUtil.shortShow(errmsg);
                            return;
                        }
                        // Extras carry the SIP details and this screen's country, rate and number;
                        // type is always 1.
                        Intent intent = new Intent(getActivity(), ConversationActivity.class);
                        intent.putExtra("roomID", bean.getRoomID());
                        intent.putExtra("caller", bean.getCaller());
                        intent.putExtra("callee", bean.getCallee());
                        intent.putExtra("callType", bean.getCallType());
                        intent.putExtra("isSip", bean.getIsSip());
                        intent.putExtra("direction", bean.getDirection());
                        intent.putExtra("type" , 1);
                        intent.putExtra("countryName" , mCountryName);
                        intent.putExtra("countryCode" , mCountryCode);
                        intent.putExtra("iso" , mIso);
                        intent.putExtra("rate" , mRate);
                        // The number is read here before clearPhone below empties it, so this
                        // order must stay.
                        intent.putExtra("phone" , mPhoneNum);
                        getActivity().startActivity(intent);
                        clearPhone();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each key passes its character and a sound_id: digits 1 to 9 use 2 to 10, 0 uses 11, *
        // uses 12 and # uses 13.
        switch (v.getId()) {
            case R.id.ll_one:
                processNumber("1", 2);
                break;
            case R.id.ll_two:
                processNumber("2", 3);
                break;
            case R.id.ll_three:
                processNumber("3", 4);
                break;
            case R.id.ll_four:
                processNumber("4", 5);
                break;
            case R.id.ll_five:
                processNumber("5", 6);
                break;
            case R.id.ll_six:
                processNumber("6", 7);
                break;
            case R.id.ll_seven:
                processNumber("7", 8);
                break;
            case R.id.ll_eight:
                processNumber("8", 9);
                break;
            case R.id.ll_nine:
                processNumber("9", 10);
                break;
            case R.id.tv_zero:
                processNumber("0", 11);
                break;
            case R.id.tv_star:
                processNumber("*", 12);
                break;
            case R.id.tv_jing:
                processNumber("#", 13);
                break;
            case R.id.ll_credits:
                // If an interstitial is ready, it is shown and the TurnTableFragment is loaded
                // once the ad closes or fails to show. Otherwise the fragment loads after 500 ms.
                // The host activity must be a MainActivity for the cast.
                if (interstitialAd1 != null){
                    interstitialAd1.show(getActivity());
                    // With an ad, the next screen opens after the ad is dismissed or fails to show,
                    // and the ad is used up.
                    interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            ((MainActivity) getActivity()).loadFragment(new TurnTableFragment());
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                    // Drops the shown ad so the next tap does not reuse it; a new one comes with
                    // the next onResume.
                    interstitialAd1 = null;
                }else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity) getActivity()).loadFragment(new TurnTableFragment());
                        }
                    }, 500);
                }

                break;
            case R.id.iv_contact:
                // Same ad-then-navigate pattern: the phone book opens with request code 0x11 after
                // the ad, or at once when no ad is ready.
                if (interstitialAd1 != null){
                    interstitialAd1.show(getActivity());

                    interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent intent = new Intent(getContext(), PhoneBookActivity.class);
                            startActivityForResult(intent, 0x11);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                    interstitialAd1 = null;
                }else {
                    Intent intent = new Intent(getContext(), PhoneBookActivity.class);
                    startActivityForResult(intent, 0x11);
                }

                break;
            case R.id.iv_call_history:
                // Call history opens with no ad, using the same 0x11 request code, so its result
                // is handled by onActivityResult like the phone book's.
                Intent intent = new Intent(getContext(), CallHistoryActivity.class);
                startActivityForResult(intent, 0x11);
                break;
            case R.id.iv_country:
                // Country picker, opened after an ad if one is ready, with title "country" and
                // request code 0x11.
                if (interstitialAd1 != null){
                    interstitialAd1.show(getActivity());
                    interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent intent1 = new Intent(getContext(), CountryCodeActivity.class);
                            intent1.putExtra("title", "country");
                            startActivityForResult(intent1, 0x11);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                    interstitialAd1 = null;
                }else {
                    Intent intent1 = new Intent(getContext(), CountryCodeActivity.class);
                    intent1.putExtra("title", "country");
                    startActivityForResult(intent1, 0x11);
                }
                break;
            case R.id.iv_call:
                long lastPopTimeCall = AppCache.getInstance().getCallFailureTime();
                long freezingTime = AppCache.getInstance().getFreezingTime();
                // The 1000 ms window starts only when a request is actually sent, so empty or "+"
                // presses do not block the next press.
                if (System.currentTimeMillis() - callDelay > 1000) {
                    if (TextUtils.isEmpty(mPhoneNum)) {
                        ToastUtil.shortShow(getString(R.string.enter_your_phone_number));
                    } else {
                        // A number still starting with "+" holds an unmatched country code, so no
                        // rate is requested.
                        if (mPhoneNum.startsWith("+")) {
                            ToastUtil.shortShow("The number you entered is in the wrong format.");
                        } else {
                            // Drops one leading zero if the number is longer than two characters.
                            // For example, "02071234567" becomes "2071234567" and, with code "44",
                            // the rate is asked for "442071234567". The trimmed number is kept for
                            // the dialog and the call.
                            if (mPhoneNum.startsWith("0") && mPhoneNum.length() > 2) {
                                mPhoneNum = mPhoneNum.substring(1);
                            }
                            if (mLoadingDialog == null) {
                                mLoadingDialog = new LoadingDialog(getContext(), "");
                            }
                            mLoadingDialog.show();
                            mPresenter.getCallRate(mCountryCode + mPhoneNum);
                            callDelay = System.currentTimeMillis();
                        }
                    }
                }
                break;
            case R.id.iv_delete:
                // With the cursor at 0, the last character is removed and the cursor moves to the
                // end. Otherwise the character before the cursor is removed: "12345" with the
                // cursor at 3 becomes "1245" with the cursor at 2.
                if (!TextUtils.isEmpty(mPhoneNum)) {
                    int startPos = mEtPhoneNum.getSelectionEnd();
                    if (!TextUtils.isEmpty(mPhoneNum) && startPos == 0) {
                        mPhoneNum = mPhoneNum.substring(0, mPhoneNum.length() - 1);
                        mEtPhoneNum.setText(mPhoneNum);
                        cursorPosition = mPhoneNum.length();
                    } else if (startPos > 0) {
                        Editable editable = mEtPhoneNum.getEditableText();
                        cursorPosition = startPos - 1;
                        // Keeps cursorPosition within 0 to the current text length before
                        // afterTextChanged uses it.
                        if (cursorPosition < 0) {
                            cursorPosition = 0;
                        } else if (cursorPosition > mEtPhoneNum.length()) {
                            cursorPosition = mEtPhoneNum.length();
                        }
                        editable.delete(startPos - 1, startPos);
                        mPhoneNum = editable.toString();
                    }
                }
                // Rewrites the field from mPhoneNum; afterTextChanged then moves the cursor to
                // cursorPosition.
                mEtPhoneNum.setText(mPhoneNum);
                showAndHideUI();
                break;
            case R.id.custom_call:
                // Opens the URL from Utilss.getCustomTabUrl in a Chrome custom tab.
                Utilss.openChromeCustomTabUrl(getContext(), Utilss.getCustomTabUrl(getContext()));
                break;
            default:
                break;
        }
    }

    /**
     * Plays the tone if keypad tones are on, then appends the key. A leading "00" becomes "+". A
     * "+" with one to three digits that CodeUtils accepts as a country code moves into
     * mCountryCode and clears the number. For example, keys 0, 0, 4, 4 give "+", "+4", then "+44",
     * and if "+44" is accepted, the code becomes "44".
     */
    private void processNumber(String num, int sound_id) {

        if (App.getAppComponent().preferenceHelper().isKeypadTone()){
            startMusic(sound_id);
        }


        mPhoneNum += num;
        // Runs before any code change, so a newly typed code is shown by the direct updates
        // further down instead.
        showAndHideUI();
        if (mPhoneNum.startsWith("00")) {
            mPhoneNum = "+" + mPhoneNum.substring(2);
        }
        if (mPhoneNum.startsWith("+") && (mPhoneNum.length() == 4 || mPhoneNum.length() == 3 || mPhoneNum.length() == 2)) {
            if (CodeUtils.isHasCountryCode(mPhoneNum,getContext())) {
                mCountryCode = mPhoneNum;
                if (mCountryCode.contains("+")) {
                    mCountryCode = mCountryCode.replace("+", "");
                }
                mLastCountryCode = mCountryCode;
                mTvCountryCode.setText("+" + mCountryCode);
                mPhoneNum = "";
                mIso = CodeUtils.getIsoByCode(mCountryCode,getContext());
                mCountryName = CodeUtils.getNameByIso(mIso,getContext());
                mIvCountry.setImageResource(Util.getResIdByName(mIso, getContext()));
            }
        }
        // Numbers longer than 18 characters still grow in mPhoneNum but are neither shown in the
        // field nor saved.
        int length = mPhoneNum.length();
        if (length <= 18) {
            mEtPhoneNum.setText(mPhoneNum);
            mEtPhoneNum.setSelection(length);
            // Restores the last known code whenever mCountryCode is empty, so the label never
            // reads a bare "+".
            if (TextUtils.isEmpty(mCountryCode)) {
                mCountryCode = mLastCountryCode;
                mTvCountryCode.setText("+" + mCountryCode);
            }
            // Saves the current country through the presenter; the instanceof check is false while
            // mPresenter is null.
            if (mPresenter instanceof PhonePresenter){
                mPresenter.savePhoneCache(mCountryCode,mCountryName,mIso);
            }
        }
    }

    /**
     * Redraws the flag and code label from mIso and mCountryCode; it does not touch the number.
     */
    private void showAndHideUI() {
            mIvCountry.setImageResource(Util.getResIdByName(mIso, getContext()));
            mTvCountryCode.setText("+" + mCountryCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the screens started with request code 0x11 and returned with
        // RES_PHONE_DATA_CODE are applied. This path reads extras from data, so data must not
        // be null.
        if (requestCode == 0x11 && resultCode == PhoneBookActivity.RES_PHONE_DATA_CODE) {
            // Each extra replaces its field only when non-empty, so a result carrying just a phone
            // number keeps the current country. A returned phone number does not move
            // cursorPosition.
            String code = data.getStringExtra("countryCode");
            if (!TextUtils.isEmpty(code)) {
                mCountryCode = code;
                mLastCountryCode = code;
            }
            String name = data.getStringExtra("countryName");
            if (!TextUtils.isEmpty(name)) {
                mCountryName = name;
            }
            String iso = data.getStringExtra("iso");
            if (!TextUtils.isEmpty(iso)) {
                mIso = iso;
            }
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                mPhoneNum = phone;
                mEtPhoneNum.setText(phone);
            }
            showAndHideUI();
            // Saves the possibly changed country so it stays stored for later visits.
            mPresenter.savePhoneCache(mCountryCode,mCountryName,mIso);
        }
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Result of getCallRate. The loading dialog closes first. On success with data, a new rate
     * dialog is built from the current number and country; otherwise the server message is shown.
     */
    @Override//获取通话费率
    public void getCallRateResult(RateResBean result) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (result.getCode() == Constants.ResponseCode.SUCCESS) {
            RateBean rate = result.getData();
            if (null == rate) {
                return;
            }
            mRate = (int) rate.getRate();
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Built with the number as trimmed in onClick, the same value call() later dials.
            mCallRateDialog = new CallRateDialog(activity, mCountryCode, mPhoneNum, mIso, mCountryName, mRate);
            mCallRateDialog.setOnClickListener(new CallRateDialog.OnClickListener() {
                @Override
                public void onCallClick() {
                    // Repeated taps that Util.isFastDoubleClick reports as fast are ignored, so
                    // one call is not placed twice.
                    if (Util.isFastDoubleClick()){
                        return;
                    }
                    if (mCallDialog == null) {
                        mCallDialog = new LoadingDialog(activity, "Calling...");
                    }
                    // The calling dialog is shown only while the activity is alive; if it is not
                    // shown, onLoginStatus will not place the call after a login.
                    if (!activity.isFinishing()) {
                        mCallDialog.show();
                    }
                    // When already connected, the call goes out now; otherwise connectIMServers is
                    // called and onLoginStatus places the call after a successful login.
                    if (WebRtc2SipInterface.getConnectStatus()) {
                        call();
                    } else {
                        WebRtc2SipInterface.connectIMServers();
                    }
                }
            });
            if (!activity.isFinishing()) {
                mCallRateDialog.show();
            }
        } else {
            ToastUtil.shortShow(result.getMsg());
        }
    }

    @Override
    public void updateCredits() {//更新余额
        showCredits();
    }

    /**
     * Rejects an empty number, one starting with "+" and one shorter than 6 characters, then dials
     * prefix, country code and number as one string for an audio call.
     */
    private void call() {
        if (TextUtils.isEmpty(mPhoneNum)) {
            ToastUtil.shortShow("Phone number cannot be empty!");
        } else if (mPhoneNum.startsWith("+")) {
            ToastUtil.shortShow("The number you entered is in the wrong format.");
        } else if (mPhoneNum.length() < 6) {
            ToastUtil.shortShow("he phone number you entered is too short.");
        } else {
            WebRtc2SipInterface.sipCall(mCallPrefix + mCountryCode + mPhoneNum, true, "AUDIO");
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        if (mCallDialog != null) {
            mCallDialog.dismiss();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onConnectStatus(int stateCode) {
        LogUtils.d("MainActivity", "连接IM服务器----------stateCode=" + stateCode);
    }

    @Override
    public void onLoginStatus(final String errCode, final String errMsg) {
        LogUtils.d("MainActivity", "登录IM服务器----------errCode=" + errCode + " ,errMsg=" + errMsg);
        // Without an attached activity the login result is ignored; otherwise it is handled on the
        // UI thread, because it touches dialogs and toasts.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a call that waits for this login (its calling dialog is up) is acted on:
                // success places it; failure retries the connection once and closes the calling
                // dialog, and the rate dialog stays open. Other logins and the retry's own
                // failure do nothing.
                boolean callWaiting = mCallDialog != null && mCallDialog.isShowing();
                if ("0".equals(errCode)) {
                    if (callWaiting) {
                        call();
                    }
                } else if (callWaiting) {
                    ToastUtil.shortShow("Fail to connect im server. Please try again later.");
                    WebRtc2SipInterface.connectIMServers();
                    if (mCallDialog != null) {
                        mCallDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundpool != null) {
            soundpool.release();
        }

        if (mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
        if (mCallRateDialog!=null){
            mCallRateDialog.dismiss();
        }
        if (mCallDialog!=null){
            mCallDialog.dismiss();
        }
    }
}
