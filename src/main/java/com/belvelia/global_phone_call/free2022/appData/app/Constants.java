/*
 * Holds the string keys and fixed values shared across the app: names for locally stored values,
 * request and response fields, ad switches and counters, and account and device fields, plus two
 * nested sets of integer codes for notices and response results. As interface fields they are all
 * implicitly public static final, and every field except PATH_SDCARD is a compile-time constant.
 * Many keys pair a daily counter with its daily maximum, such as DAILY_WHEELS with
 * MAX_DAILY_WHEELS.
 */
package com.belvelia.global_phone_call.free2022.appData.app;

import android.os.Environment;

import java.io.File;

public interface Constants {

    /**
     * File name of the country-code data, which is in JSON format.
     */
    String COUNTRY_CODE_JSON = "code.json";

    String MISSED = "Missed";
    String CHECKED = "Checked";
    String CURRENT = "Current";

    /**
     * Keys from here to SHOW_CHECK_IN track check-in points and freezing times. The stored string
     * does not always follow the constant name; FIRST_LOGIN_TIME, for one, holds a different word.
     * So each value must be copied exactly rather than derived from the name.
     */
    String FIRST_LOGIN_TIME = "newUserBenefitsTime";//新用户赠送积分弹框提示标志
    String FREEZING_TIME = "freezing_time";//(每天的积分冻结时间)
    String PICK_POINTS_TIME = "pick_points_time";//返回应用更新签到积分时，从服务器拿到的冻结时间
    String CALL_FAILURE_TIME = "call_failure_time";//通话失败后延长冻结时间后，记录此次的冻结时间
    String SIGN = "sign";//签到积分记录
    String CREDITS = "credits";//服务器返回的今日签到可领取的积分（包括额外奖励）
    String WITHHOLDING_CREDITS = "withholding_credits";//服务器返回的今日签到可领取的积分（不包括额外奖励）
    String TOTAL_POINTS = "totalPoints";//总积分和(已领取)
    String POINTS = "points";//积分
    String DATE_CACHE = "date_cache";//记录当前的哪一天，用于每次重新登录时刷新签到积分状态
    String NOT_YET = "Not_yet";//尚未签到
    String SIGN_LIST = "sign_list";//本地缓存服务器每日签到成功返回的day和credits
    String TODAY_CREDITS = "today_credits";
    String TOTAL_CREDITS = "total_credits";// 签到获取的初始积分
    String EXTRA_CREDITS_TYPE = "extra_credits_type";//当前签到可获得额外积分的类型
    String EXTRA_CREDITS = "extra_credits";//额外积分个数
    String SHOW_DISTRI_GUIDE = "show_distri_guide";//显示分销指引
    String HASSHOWDISTRIBUTIONPLAN = "HasShowDistributionPlan";//显示广告预估收益(true或false)
    String ISDISTRIBUTIONPLAN = "isDistributionPlan";//是否显示广告预估收益(true或false)
    String ISDISPLAYNUMBER = "isDisplayNumber";//是否显示角标 小数点
    String ISCONNECTED = "isConnected";//是否与服务器是连接的

    String MAX_RATE = "maxRate";
    String RATE = "rate";
    String LAST_TIME = "lastTime";

    String ISSHOWSCORE = "isShowScore";//是否显示积分（true或false）
    String SHOWSCORETIME = "showScoreTime";//显示积分初始的时间值
    String SHOW_CHECK_IN = "showCheckIn";//签到是否有红点提示

    String DAY = "day";//用户签到天数
    String CHECK_IN_POINTS = "checkInPoints";
    String CHECK_IN_DAY = "checkInDay";
    String DATA = "data";
    String REFERRER = "referrer";
    String TYPE = "type";

    String MIN_VERSION = "minVersion";//审核版本
    String VERSIONCODE = "versionCode";//用于判断是否要更新
    String INVITE_CODE = "inviteCode";//服务器获取的邀请码
    String MY_INVITE_CODE = "myInviteCode";//本地缓存服务器中邀请码，用于监听界面和主界面交互

    String FROM_INVITE_CODE = "fromInviteCode";//本地缓存用户自己填写的邀请码（提交给服务器）

    String ACCOUNTADS = "accountAds";//账户的广告开关
    String AD_PLACE = "adPlace";//广告位置描述
	String AD_FORMAT_TYPE = "adFormatType";//广告类型
    String QUALITYCODE = "qualityCode";//通话质量代码
    String QUALITYTEXT = "qualityText";//通话质量文本
    String WHEELADS = "wheelAds";//轮盘广告开关
    String WHEELADS_2 = "wheelAds2";//第二轮盘广告开关
    String CLOSEWHEELPOINTADS = "closeWheelPointAds";//轮盘点击后广告是否展示
    String WHEELINTERVAL="wheelInterval";//轮盘广告间隔时间(点一次轮盘后，要点多少次轮盘再次展示广告)
    String DAILY_WHEELS = "dailyWheels";//每日转盘次数
    String MAX_DAILY_WHEELS = "maxDailyWheels";//每日最大转盘次数
    String DAILY_ADMOB_CLICKS = "dailyAdmobClicks";//每日admob有效点击量
    String MAX_DAILY_ADMOB_CLICKS = "maxDailyAdmobClicks";//每日admob最大有效点击量
    String DAILY_FB_CLICKS = "dailyAdmobClicks";//每日fb有效点击量
    String MAX_DAILY_FB_CLICKS = "maxDailyAdmobClicks";//每日fb最大有效点击量
    String VOICEQUALTITYADS = "voiceQualtityAds";//通话质量广告开关
    String CLOSEVOICEQUALTITYADS = "closeVoiceQualtityAds";//通话质量广告是否显示(用于保存当前广告状态，只保存通话过程的状态)
    String KEYBOARDADS2="keyboardAds2";//键盘广告2
    String KEYBOARDADS="keyboardAds";//键盘广告
    String VIDEOADS = "videoAds";//激励视频广告开关
    String ADPLACEID = "adPlaceId";//服务器广告表的ID
    /**
     * Four keys that the comments all describe as ad medium IDs, told apart only by placement: end
     * of call, start, video and wheel.
     */
    String ADS_END_CALL_POSITION="adsEndCallPosition";//广告介质ID
    String ADS_START_POSITION="adsStartPosition";//广告介质ID
    String ADS_VIDEO_POSITION="adsVideoPosition";//广告介质ID
    String ADS_WHEEL_POSITION="adsWheelPosition";//广告介质ID
    String LEAVECHECKINADS2="leaveCheckInAds2";//签到页中2广告
    String LEAVECHECKINADS="leaveCheckInAds2";//签到页广告
    String LEAVECHECKINADSFREQUENCY="leaveCheckInAdsFrequency";
    String LEAVEWHEELADS2="leaveWheelAds2";//转盘页中2广告
    String LEAVEWHEELADS="leaveWheelAds2";//转盘页广告
    String LEAVEWHEELADSFREQUENCY="leaveWheelAdsFrequency";
    String DAILY_VIDEOS="daily_videos";//每日播放的激励视频次数	
    String MAX_DAILY_VIDEOS="maxDailyVideos";//每日播放激励视频的最大次数
    String VIDEO_INTERVAL="videoInterval";//激励视频间隔时间
    String CLOSEADS="closeAds";//结束广告
    String STARTADS="startAds";//开始广告

    String COUNTRY_CODE ="countryCode";//手机号码前缀，如+353
    String COUNTRY_NAME ="countryName";//国家名称
    String PHONE ="phone";//手机号码
    String PASSWORD ="password";//密码

    String ACCOUNT = "account";//账号
    String SIP = "sip";
    String COUNTRY ="country";
    String PLATFORM ="platform";//固定值android
    String VERSION ="version";//版本
    String DEVICE_ID ="deviceId";//设备id
    String AREA_CODE ="area_code";//区号，例如+353
    String KEYPAD_TONE ="keypad_tone";//默认keypad_tone
    String SENSOR = "sensor";
    String FAVOURITES = "favourites";

    String SKIP="skip";//跳过广告时间
    /**
     * FileProvider.getUriForFile only accepts an authority that matches a provider declared in the
     * manifest, so this string and that declaration must change together.
     */
    String KEY_FILE_PROVIDER_AUTHORITY="com.fsgui.happycall.fileprovider";//FileProvider权限声明
    /**
     * Evaluated once, when the interface is first initialized, by joining the external storage
     * root and a fixed subfolder name with the platform separator. Because it is not a
     * compile-time constant, callers read it at run time instead of having it inlined.
     */
    String PATH_SDCARD  = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "happyCall";

    String PREFIX = "prefix";
    String TITLE = "title";
    String URL = "url";
    /**
     * Differs from ADPLACEID only in the case of its last letters, so the two are distinct keys
     * and not interchangeable.
     */
    String AD_PLACE_ID = "adPlaceID";//接口返回广告位置ID
	String AD_SOURCE_NAME = "adSourceName";//广告位置源名
    String HOUR = "hour";
    String CN_NAME = "cn_name";
    /**
     * Snake-case counterpart of COUNTRY_CODE; the two constants hold different strings and address
     * different fields.
     */
    String COUNTRY_CODE_ = "country_code";

    //http连接的一些参数
    String SECRET_KEY = "SECRET_KEY_PLACEHOLDER";
    String VECTOR = "VECTOR_PLACEHOLDER";

    //public key
    String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuNuqX4DOGUf3jn7Gff_X0EoTJ5yEkrPclzhrg4xK6epRXxcA9tzDdG-yLD1KVh17-K29KzhSllq9yowzWF8AhRd-RRNj63FypW7YUVCuS-qadyLkrN5uThjlFKbH9g74Boy7wZmlLqi79cuuFbLkvT71k1XCtEFn-qPSShnIgPQIDAQAB";

    //分页请求参数
    String PAGENUMBER = "pageNumber";
    String PAGESIZE = "pageSize";
    /**
     * Holds the string android, which the PLATFORM comment names as that field's fixed value.
     */
    String ANDROID = "android";

    String UUID = "uuid";
    /**
     * The digits 0 to 9 as one-character strings, so comparisons with String values need no
     * conversion.
     */
    String NINE = "9";
    String EIGHT = "8";
    String SEVEN = "7";
    String SIX = "6";
    String FIVE = "5";
    String FOUR = "4";
    String THREE = "3";
    String TWO = "2";
    String ONE = "1";
    String ZERO = "0";
    String CONTENT = "content";
    String _ID = "id";
    String _PK = "pk";
    String ISCLICKAD = "isClickAd";//点击广告的位置，0底部广告，1轮盘广告
    String GOOGLE_AD = "googleAd";
    String FB_AD = "fbAd";
    String INTERNALAD = "internalAd";
    String APP_ID = "appId";
    String ROOMID = "roomId";
    String DRAWTYPE = "drawType";
    String PRICE = "price";
    String CLICK_10 = "click10";
    String CLICK_5 = "click5";

    String RETURNTIME = "returnTime";

    /**
     * Pound and star symbols as one-character strings.
     */
    String JING = "#";
    String STAR = "*";

    String ISO ="iso";

    String FCMTOKEN = "fcmToken";//FirebaseInstanceID

    /**
     * Integer notice codes, each one distinct and running from 1 to 14; as compile-time constants
     * they can serve as switch case labels.
     */
    interface NoticeCode {
        int SHOW_SCORE_CODE = 1;//显示签到积分源
        int UPDATE_CREDITS_CODE = 2;//更新积分显示源
        int PLAY_SOUND_COIN = 3;//播放金币声音
        int PLAY_SOUND_COIN_EXTRA = 4;//播放金币声音(额外增加积分)
        int CLOSE_SPLASH = 5;//关闭广告
        int CLOSE_END_CALL = 6;//关闭通话结束广告
        int WHEELADS_LOADED_SUCCESS = 7;//轮盘广告加载成功

        int WHEEL_PLAY = 8;//开始旋转幸运轮盘
        int WHEEL_ADS_CLICK = 9;//点击轮盘广告
        int CHECK_IN_CLOSE = 10;//关闭签到
        int GET_SCORE_CREDITS = 11;//获取签到积分

        int SWITH_TAB_1_AD = 12;//切换标签页1
        int SWITH_TAB_2_AD = 13;//切换标签页2
        int SWITH_TAB_3_AD = 14;//切换标签页3
    }

    /**
     * Result codes: zero marks success, and both failure codes are negative.
     */
    interface ResponseCode {
        //正常
        int SUCCESS = 0;
        //未存在
        int USER_NOT_EXISTS = -10002;
        //token验证失败
        int ILLEGAL_USER = -10003;
    }
}
