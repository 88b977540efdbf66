// Stand-in for Agora RTC's RtcEngine, whose real SDK is native-only. No audio flows: the engine
// accepts the calls the app makes (each returns 0, success) and reports joining a channel on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        return new RtcEngine(handler);
    }

    public static synchronized void destroy() {
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    /** A uid of 0 lets the engine pick one. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        final int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        new Handler(Looper.getMainLooper()).post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }
}
