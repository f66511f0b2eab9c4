// Stand-in for the Agora RTC SDK (io.agora.rtc): a voice engine with no device behind it; it keeps the channel, role and audio switches and answers each call with 0 (done), its events on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.models.ClientRoleOptions;

/**
 * Unlike Agora's engine, nothing here touches audio or the network.
 */
public class RtcEngine {
    private static RtcEngine engine;

    private IRtcEngineEventHandler handler;
    private String channel;
    private int role = 2;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are needed");
        }
        if (engine == null) {
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    private void post(Runnable event) {
        IRtcEngineEventHandler current = handler;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        if (this.handler == handler) {
            this.handler = null;
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        int old = this.role;
        this.role = role;
        if (channel != null && old != role) {
            IRtcEngineEventHandler current = handler;
            post(() -> current.onClientRoleChanged(old, role));
        }
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return setClientRole(role);
    }

    /**
     * An optionalUid of 0 is passed on as 0, whereas Agora assigns a uid and reports that one.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        channel = channelName;
        IRtcEngineEventHandler current = handler;
        post(() -> current.onJoinChannelSuccess(channelName, optionalUid, 0));
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int leaveChannel() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        // Users is 1 after any channel, not Agora's real count.
        stats.users = channel == null ? 0 : 1;
        channel = null;
        IRtcEngineEventHandler current = handler;
        post(() -> current.onLeaveChannel(stats));
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }
}
