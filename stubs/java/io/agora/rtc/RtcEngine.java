// Stand-in for Agora RTC's RtcEngine, whose real SDK is native-only. No audio flows and no event is
// reported: the engine accepts the calls the app makes, each returning 0 (success).
package io.agora.rtc;

import android.content.Context;

public class RtcEngine {

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine();
    }

    public static void destroy() {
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

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }
}
