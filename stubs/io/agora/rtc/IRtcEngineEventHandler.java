// Stand-in for the Agora RTC SDK (io.agora.rtc): the engine's events; every one is a no-op until overridden.
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

/**
 * Callbacks are empty defaults as in Agora's SDK, but the nested info and stats classes hold
 * little or none of Agora's data.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * Agora's carries each speaker's uid and volume; this has no fields.
     */
    public static class AudioVolumeInfo {
    }

    public static class LastmileProbeResult {
    }

    public static class LocalAudioStats {
    }

    public static class RemoteAudioStats {
    }

    /**
     * Only users is kept; Agora's also reports duration, bytes, bitrates and CPU use.
     */
    public static class RtcStats {
        /** Users in the channel. */
        public int users;
    }


    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onApiCallExecuted(int err, String api, String result) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onChannelMediaRelayEvent(int code) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstLocalAudioFramePublished(int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLastmileProbeResult(LastmileProbeResult result) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
    }

    public void onLocalUserRegistered(int uid, String userAccount) {
    }

    public void onMediaEngineLoadSuccess() {
    }

    public void onMediaEngineStartCallSuccess() {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
    }

    public void onRequestToken() {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onRtmpStreamingEvent(String url, int errCode) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onStreamInjectedStatus(String url, int uid, int status) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onTranscodingUpdated() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onWarning(int warn) {
    }

    public void onUserSuperResolutionEnabled(int uid, boolean enabled, int reason) {
    }

    public void onActiveSpeaker(int uid) {
    }
}
