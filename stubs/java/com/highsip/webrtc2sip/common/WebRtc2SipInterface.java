// Stand-in for the SIP calling SDK's WebRtc2SipInterface (com.highsip.webrtc2sip), which no
// reachable registry serves. No SIP server is reached: connect and login succeed when an account and
// password were set; a call is answered with a new room, reported connected once the app opens that
// room; a hang-up is echoed with sip_disconnected_res. Every callback is posted to the main thread.
package com.highsip.webrtc2sip.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.highsip.webrtc2sip.callback.ConnectIMCallBack;
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack;
import com.highsip.webrtc2sip.callback.SipCallCallBack;
import com.highsip.webrtc2sip.listener.OnReceiveMessageListener;
import com.highsip.webrtc2sip.model.SipBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class WebRtc2SipInterface {

    private static String appId;
    private static String account;
    private static String password;
    private static boolean connected;
    /** The room of the call just placed, until the app opens it. */
    private static String ringingRoomId;

    private static ConnectIMCallBack connectIMCallBack;
    private static OnLoginStatusCallBack loginStatusCallBack;
    private static SipCallCallBack sipCallCallBack;
    private static OnReceiveMessageListener receiveMessageListener;

    /** Nothing to set up: no connection is opened until connectIMServers. */
    public static void init(Context context) {
    }

    public static void setAppID(String id) {
        appId = id;
    }

    public static void setUUidAndPassword(String sipAccount, String pwd) {
        account = sipAccount;
        password = pwd;
    }

    public static void setOnConnectIMCallBack(ConnectIMCallBack callBack) {
        connectIMCallBack = callBack;
    }

    public static void setOnLoginStatusCallBack(OnLoginStatusCallBack callBack) {
        loginStatusCallBack = callBack;
    }

    public static void setOnSipCallCallBack(SipCallCallBack callBack) {
        sipCallCallBack = callBack;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static boolean getConnectStatus() {
        return connected;
    }

    public static void connectIMServers() {
        Handler main = new Handler(Looper.getMainLooper());
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            main.post(() -> {
                connected = true;
                if (connectIMCallBack != null) connectIMCallBack.onConnectStatus(0);
                if (loginStatusCallBack != null) loginStatusCallBack.onLoginStatus("0", "login success");
            });
        } else {
            // A refusal comes back after a server round trip. The app reconnects at once on a
            // failed login, so an immediate answer would keep the main thread busy.
            main.postDelayed(() -> {
                connected = false;
                if (connectIMCallBack != null) connectIMCallBack.onConnectStatus(-1);
                if (loginStatusCallBack != null) loginStatusCallBack.onLoginStatus("-1", "account or password not set");
            }, 1000);
        }
    }

    public static void sipCall(String number, boolean isSip, String mediaType) {
        final SipBean bean = new SipBean();
        bean.setErrcode("0");
        bean.setErrmsg("");
        bean.setCode("0");
        bean.setMsg("success");
        bean.setRoomID(UUID.randomUUID().toString());
        bean.setCaller(account);
        bean.setCallee(number);
        bean.setCallType(mediaType);
        bean.setIsSip(String.valueOf(isSip));
        bean.setDirection("out");
        ringingRoomId = bean.getRoomID();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sipCallCallBack != null) sipCallCallBack.onSipCall(bean);
        });
    }

    /** Opening the room of the call just placed means the callee answers; "" leaves the room. */
    public static void setSipRoomID(String roomId) {
        if (!TextUtils.isEmpty(roomId) && roomId.equals(ringingRoomId)) {
            ringingRoomId = null;
            sendMessage(EnumKey.MsgTag.sip_connected, roomId, "200");
        }
    }

    /** The voice channel runs under the app id of the account. */
    public static String getAgoraAppId() {
        return appId == null ? "" : appId;
    }

    public static void sipDisconnect(String caller, String callee, String callType, String isSip, String roomID,
                                     String direction) {
        sendMessage(EnumKey.MsgTag.sip_disconnected_res, roomID, "0");
    }

    private static void sendMessage(EnumKey.MsgTag tag, String roomId, String code) {
        final String message;
        try {
            message = new JSONObject().put("msgtag", tag.toString()).put("roomID", roomId).put("code", code).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (receiveMessageListener != null) receiveMessageListener.onReceiveMessage(message);
        });
    }
}
