// Stand-in for Agora RTC's IRtcEngineEventHandler, whose real SDK is native-only. Every event is a
// no-op until overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }
}
