/*
 * Keeps one process-wide instance built on the application context. login stores credentials, and
 * enterRoom puts them into the engine's parameters together with the room id, the stream id and
 * the anchor role. A listener set once in the constructor hands each enter or exit report to the
 * callback saved by the most recent enterRoom or exitRoom. Microphone, volume, mute and publishing
 * calls go straight to the engine. Custom messages are sent as JSON over IM to the group
 * remembered from enterRoom.
 */
package com.obvadex.imsdk.trtc.model.impl;

import android.content.Context;

import com.obvadex.imsdk.trtc.model.TRTCVoiceRoom;
import com.obvadex.imsdk.trtc.model.TRTCVoiceRoomCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TRTCVoiceRoom over the TRTC engine: the voice goes through TRTCCloud, the room's custom
 * messages through the room's IM group. enterRoom and exitRoom answer when the engine reports.
 */
public class TRTCVoiceRoomImpl implements TRTCVoiceRoom {

    /**
     * Built from the application context, so it does not hold on to the activity that first asked
     * for it.
     */
    private static TRTCVoiceRoomImpl instance;

    private final TRTCCloud trtcCloud;
    private int sdkAppId;
    private String userId;
    private String userSig;
    private String groupId;
    private TRTCVoiceRoomCallback.ActionCallback enterCallback;
    private TRTCVoiceRoomCallback.ActionCallback exitCallback;

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoomImpl(context.getApplicationContext());
        }
        return instance;
    }

    private TRTCVoiceRoomImpl(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        // The only listener on the shared engine. Another setListener call on the same TRTCCloud
        // would replace it, and enter and exit callbacks would then never fire.
        trtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // The callback is taken and cleared before it is called, so each saved callback
                // runs at most once, even if the engine reports again.
                TRTCVoiceRoomCallback.ActionCallback callback = enterCallback;
                enterCallback = null;
                if (callback != null) {
                    // A positive result counts as success and is reported as code 0; otherwise the
                    // result itself becomes the code. For example, 250 gives (0, "enter room
                    // success"), and -100 gives (-100, "enter room fail").
                    callback.onCallback(result > 0 ? 0 : (int) result, result > 0 ? "enter room success" : "enter room fail");
                }
            }

            @Override
            public void onExitRoom(int reason) {
                TRTCVoiceRoomCallback.ActionCallback callback = exitCallback;
                exitCallback = null;
                if (callback != null) {
                    // The exit reason is ignored; every exit is reported as code 0.
                    callback.onCallback(0, "exit room success");
                }
            }
        });
    }

    /**
     * TRTC itself has no login: the credentials are kept for enterRoom.
     */
    @Override
    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        // Nothing is checked here, and success is reported at once; bad credentials only show up
        // as an enter-room failure.
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        if (callback != null) {
            callback.onCallback(0, "login success");
        }
    }

    @Override
    public void enterRoom(long roomId, long groupId, String streamId, TRTCVoiceRoomCallback.ActionCallback callback) {
        // Kept as text because the IM send below takes the group id as a String.
        this.groupId = String.valueOf(groupId);
        // This replaces any earlier callback that has not been answered yet, so only the latest
        // enterRoom call hears the result.
        enterCallback = callback;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        // Narrowed to int, so roomId must fit in the int range.
        params.roomId = (int) roomId;
        params.streamId = streamId;
        // Every user enters as an anchor, which is the role that can send audio once
        // startMicrophone is called.
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    @Override
    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        exitCallback = callback;
        // Microphone capture is stopped before leaving the room.
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
    }

    @Override
    public void startMicrophone() {
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    @Override
    public void stopMicrophone() {
        trtcCloud.stopLocalAudio();
    }

    @Override
    public void enableAudioEarMonitoring(boolean enable) {
        trtcCloud.enableAudioEarMonitoring(enable);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        trtcCloud.muteRemoteAudio(userId, mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        trtcCloud.muteAllRemoteAudio(mute);
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        trtcCloud.setAudioCaptureVolume(volume);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        trtcCloud.setAudioPlayoutVolume(volume);
    }

    @Override
    public void startPush(String streamId) {
        // The stream id is passed to the engine together with the big-stream type.
        trtcCloud.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    @Override
    public void stopPush() {
        trtcCloud.stopPublishing();
    }

    /**
     * Sent as {"cmd":cmd,"message":message} to the IM group given at enterRoom.
     */
    @Override
    public void sendRoomCustomMsg(String cmd, String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("message", message);
        } catch (JSONException e) {
            // Building the JSON failed, so code -1 and the exception message are reported and
            // nothing is sent.
            callback.onCallback(-1, e.getMessage());
            return;
        }
        // The JSON text is turned into bytes with the platform default charset, which is UTF-8 on
        // Android, and sent to the group from the most recent enterRoom.
        V2TIMManager.getInstance().sendGroupCustomMessage(json.toString().getBytes(), groupId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        callback.onCallback(0, "send room custom msg success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The IM error code and description are passed on unchanged.
                        callback.onCallback(code, desc);
                    }
                });
    }
}
