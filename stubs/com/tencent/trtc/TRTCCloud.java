// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): the shared room engine, with no audio device behind it; it reports entering and leaving the room on the main thread, and its audio switches change nothing.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TRTCCloud {
    private static TRTCCloud instance;

    private TRTCCloudListener listener;

    /**
     * The context is ignored here, whereas TRTC uses it to set up its engine.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void post(Runnable event) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        TRTCCloudListener current = listener;
        if (params == null || params.userId == null || params.userId.isEmpty()) {
            post(() -> current.onEnterRoom(-3316));
            return;
        }
        long start = System.currentTimeMillis();
        post(() -> current.onEnterRoom(Math.max(1, System.currentTimeMillis() - start)));
    }

    public void exitRoom() {
        TRTCCloudListener current = listener;
        post(() -> current.onExitRoom(0));
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void enableAudioEarMonitoring(boolean enable) {
    }

    /**
     * Empty here; in TRTC this starts relaying the room's local stream to a CDN under streamId, so
     * nothing is relayed.
     */
    public void startPublishing(String streamId, int streamType) {
    }

    public void stopPublishing() {
    }
}
