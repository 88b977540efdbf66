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
                connectIMCallBack.onConnectStatus(0);
                loginStatusCallBack.onLoginStatus("0", "login success");
            });
        } else {
            // A refusal comes back after a server round trip. The app reconnects at once on a
            // failed login, so an immediate answer would keep the main thread busy.
            main.postDelayed(() -> {
                connected = false;
                connectIMCallBack.onConnectStatus(-1);
                loginStatusCallBack.onLoginStatus("-1", "account or password not set");
            }, 1000);
        }
    }

    public static void sipCall(String number, boolean isSip, String mediaType) {
        ringingRoomId = UUID.randomUUID().toString();
        SipBean bean = new SipBean(ringingRoomId, account, number, mediaType, String.valueOf(isSip));
        new Handler(Looper.getMainLooper()).post(() -> sipCallCallBack.onSipCall(bean));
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
        return appId;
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
        new Handler(Looper.getMainLooper()).post(() -> receiveMessageListener.onReceiveMessage(message));
    }
}
