/*
 * Declares the voice-room operations. Calls that finish later, such as login, entering or leaving
 * a room, and sending a custom message, report back through ActionCallback; audio and push
 * controls return nothing.
 */
package com.obvadex.imsdk.trtc.model;

/**
 * 网页游戏房的实时语音：进出房间、麦克风与扬声器、旁路推流、房间自定义消息
 */
public interface TRTCVoiceRoom {

    /**
     * In TRTCVoiceRoomImpl this only stores credentials that enterRoom reads, so it has to come
     * before enterRoom.
     */
    void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * roomId names the voice room; groupId is the IM group that sendRoomCustomMsg later targets.
     */
    void enterRoom(long roomId, long groupId, String streamId, TRTCVoiceRoomCallback.ActionCallback callback);

    void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    void startMicrophone();

    void stopMicrophone();

    void enableAudioEarMonitoring(boolean enable);

    void muteLocalAudio(boolean mute);

    void muteRemoteAudio(String userId, boolean mute);

    void muteAllRemoteAudio(boolean mute);

    void setAudioCaptureVolume(int volume);

    void setAudioPlayoutVolume(int volume);

    void startPush(String streamId);

    void stopPush();

    void sendRoomCustomMsg(String cmd, String message, TRTCVoiceRoomCallback.ActionCallback callback);
}
