/*
 * Wraps one Agora RtcEngine as a process-wide singleton and reports each engine call's return code
 * to a single AgoraListener. getInstance creates the engine on first use; later calls return the
 * same instance and ignore the context and listener they pass. The control methods call the
 * engine, then the matching listener method, and several chain into each other: enterRoom sets the
 * audience role, joins, then enables capture and ear monitoring. The inner IRtcEngineEventHandler
 * forwards some engine events to the same listener. destory detaches that handler, destroys the
 * engine and clears the singleton, so the next getInstance builds a fresh one.
 */
package com.obvadex.imsdk.trtc.agora;

import android.content.Context;
import android.util.Log;

import com.obvadex.imsdk.util.ThirdConstant;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.models.UserInfo;

/**
 * 声网sdk
 */
public class AgoraImpl {

    private static String TAG="AgoraImpl";

    private final Context mContext;
    private AgoraListener listener;
    private RtcEngine rtcEngine;
    /**
     * Holds the listener given at first creation until destory sets this back to null.
     */
    private static AgoraImpl instance;
    /**
     * synchronized so two threads cannot both see null and create two engines; the listener
     * argument is used only by the call that creates the instance.
     */
    public static synchronized AgoraImpl getInstance(Context context, AgoraListener listener){
        if(instance == null){
            // The application context is kept rather than the caller's, so the long-lived
            // singleton does not hold on to an Activity.
            instance=new AgoraImpl(context.getApplicationContext(),listener);
        }
        return instance;
    }

    private AgoraImpl(Context context,AgoraListener l){
        mContext=context;
        this.listener=l;

        try {
            // handler is a field initializer, which Java runs before the constructor body, so it
            // is already assigned when passed to create. If create throws, rtcEngine keeps its
            // null default.
            rtcEngine=RtcEngine.create(mContext, ThirdConstant.AGORA_APPID,handler);
            rtcEngine.setChannelProfile(1);
            // onInit gets "ok" only when both engine calls return without throwing; on an
            // exception it gets the exception message instead, which can be null.
            this.listener.onInit("ok");
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onInit(e.getMessage());
            Log.i(TAG, "AgoraImpl: 初始化失败 "+e.getMessage());
        }

    }

    //------------------------------------------------------------
    //   角色管理
    //------------------------------------------------------------

    /**
     * 角色切换，20为主播，其他为观众
     * @param role 角色
     */
    public void swichRole(int role){
        int load_code;
        // Role 20 maps to engine client role 1; every other value maps to client role 2 with
        // audienceLatencyLevel 1, so an unknown role is treated as audience, not as an error.
        if(role == 20){
            load_code = rtcEngine.setClientRole(1);
        }else {
            ClientRoleOptions clientRoleOptions=new ClientRoleOptions();
            clientRoleOptions.audienceLatencyLevel=1;
            load_code = rtcEngine.setClientRole(2,clientRoleOptions);
        }
        // The listener gets the caller's role value, not the engine role: swichRole(21) reports
        // onSwichRole(21, code).
        listener.onSwichRole(role,load_code);
    }

    /**
     * 进入房间
     */
    public void enterRoom(long roomId,int uid,String token){
        //角色切换为游客
        swichRole(21);

        // The audience role is already set here, since 21 is not 20. roomId becomes the channel
        // name as a decimal string, so 1001 becomes "1001"; the third argument is an empty
        // optional info string.
        int load_code=rtcEngine.joinChannel(token,String.valueOf(roomId),"",uid);

        // onEnterRoom carries only joinChannel's immediate return code; the join itself is
        // reported later through onJoinChannelSuccess in the event handler.
        listener.onEnterRoom(load_code);

        //打开声音采集
        enableLocalAudio(true);
        // enableLocalAudio(true) has already called muteLocalAudio(false), which turned ear
        // monitoring on, so enterRoom reports onEnableInEarMonitoring(true, code) twice.
        enableEarMonitoring(true);
    }


    /**
     * 更新token信息
     * @param newToken 新的token
     */
    public void renewToken(String newToken){
        // The return code of renewToken is not reported, and no listener method is called. The
        // token to replace comes from onTokenPrivilegeWillExpire below.
        rtcEngine.renewToken(newToken);

    }


    /**
     * 退出房间
     */
    public void exitRoom(){
        // onExitRoom gets the immediate return code; the engine later reports the leave through
        // onLeaveChannel with the user count.
        int code=rtcEngine.leaveChannel();
        listener.onExitRoom(code);
    }


    //------------------------------------------------------------
    //   全部资源释放
    //------------------------------------------------------------

    public void destory(){
        // The handler is removed before the engine is destroyed; clearing instance lets
        // getInstance create a new engine and listener pair.
        rtcEngine.removeHandler(handler);
        RtcEngine.destroy();
        instance=null;
    }


    //------------------------------------------------------------
    //
    //   音频采集、和声音播放操作封装
    //
    //------------------------------------------------------------

    /**
     * 音频采集
     * @param isOpen 是否开启
     */
    public void enableLocalAudio(boolean isOpen){
        // Callback order: onEnableLocalAudio, then from muteLocalAudio onEnableInEarMonitoring and
        // onmuteLocalAudio. Turning capture off therefore also mutes the local stream and turns
        // ear monitoring off.
        int code = rtcEngine.enableLocalAudio(isOpen);
        listener.onEnableLocalAudio(isOpen,code);

        //同时静音本地音频流
        muteLocalAudio(!isOpen);

    }

    /**
     * 主播静音自己的声音
     * @param isMute 是否静音
     */
    public void muteLocalAudio(boolean isMute){
        int code= rtcEngine.muteLocalAudioStream(isMute);

        // Ear monitoring follows the mute state in reverse: muting turns it off and unmuting turns
        // it on, with onEnableInEarMonitoring reported before onmuteLocalAudio.
        enableEarMonitoring(!isMute);
        listener.onmuteLocalAudio(isMute,code);
    }

    /**
     * 对房间内所有音频流进行操作
     * @param isMute 是否全员静音，true为静音，false则是解除静音。
     */
    public void muteAllRemoteAudio(boolean isMute){
        // One call covers every remote stream; only onmuteAllRemoteAudio is reported, with no
        // per-user callback.
        int code=rtcEngine.muteAllRemoteAudioStreams(isMute);
        listener.onmuteAllRemoteAudio(isMute,code);
    }

    /**
     * 对房间内的单个音频流进行操作
     * @param userId 用户的uid
     * @param isMute 是否某人静音，false表示为解除某人静音
     */
    public void muteRemoteAudio(int userId,boolean isMute){
        // userId is the same int uid that onUserJoined and onUserOffline hand to the listener.
        int code = rtcEngine.muteRemoteAudioStream(userId,isMute);
        listener.onmuteRemoteAudio(userId,isMute,code);

    }

    /**
     *
     * 播放耳返
     * @param isOpen 是否开启
     */
    public void enableEarMonitoring(boolean isOpen){
        // Reached directly from enterRoom and indirectly from muteLocalAudio, so the listener can
        // get this callback without the caller asking for ear monitoring.
        int code = rtcEngine.enableInEarMonitoring(isOpen);
        listener.onEnableInEarMonitoring(isOpen,code);
    }



    /**
     * 声网事件回调
     */
    public interface AgoraListener{

        //初始化结果，成功为"ok"，失败为错误信息
        public void onInit(String msg);

        //角色发生变化了
        public void onSwichRole(int roleIndex,int code);

        //进入房间
        public void  onEnterRoom(int code);

        // 退出房间
        public void  onExitRoom(int code);

        // 开启音频采集
        public void  onEnableLocalAudio(boolean isOpen,int code);

        //开启耳返
        public void onEnableInEarMonitoring(boolean isOpen,int code);

        //静音自己
        public void onmuteLocalAudio(boolean isMute,int code);

        //对放间内所有流静音
        public void onmuteAllRemoteAudio(boolean isMute,int code);
        //静音某个用户
        public void onmuteRemoteAudio(int userId,boolean isMute,int code);


        //用户进入房间回调
        public void onUserJoined(int userId,int elapsed);
        //用户离开房间回调
        public void onUserOffline(int userId,int reason);
        // 用户音频信息发生变化 静音和播放
        public void onRemoteAudioStateChanged(int userId,int state,int reason,int elapsed);

        // 用户信息更新回调
        public void onUserInfoUpdated(int userId,int uint);

        // 发生错误，错误码
        public void onError(int code);
        // 加入房间成功
        public void onJoinChannelSuccess(String roomId,int uid,int elapsed);
        //离开房间回调
        public void onLeaveChannel(int userNum);
        //token 快要过期了
        public void onTokenPrivilegeWillExpire(String currentToken);
        //当前说话的用户
        public void onActiveSpeaker(int userId);
        //角色变换回调
        public void onClientRoleChanged(int oldRole,int newRole);
    }

    //------------------------------------------------------------
    // Callback
    //------------------------------------------------------------
    private IRtcEngineEventHandler handler=new IRtcEngineEventHandler() {

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
            // Only userInfo.uid is taken from UserInfo; the rest of it is not passed on.
            listener.onUserInfoUpdated(uid,userInfo.uid);
        }

        // Overrides that only call super add nothing to the base class. Ten events reach the
        // listener: onUserInfoUpdated, onClientRoleChanged, onError, onJoinChannelSuccess,
        // onLeaveChannel, onRemoteAudioStateChanged, onTokenPrivilegeWillExpire, onUserJoined,
        // onUserOffline and onActiveSpeaker.
        @Override
        public void onApiCallExecuted(int err, String api, String result) {
            super.onApiCallExecuted(err, api, result);
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            super.onAudioEffectFinished(soundId);
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            super.onAudioMixingStateChanged(state, errorCode);
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
        }

        @Override
        public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioSubscribeStateChanged(channel, uid, oldState, newState, elapseSinceLastState);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
        }

        @Override
        public void onChannelMediaRelayEvent(int code) {
            super.onChannelMediaRelayEvent(code);
        }

        @Override
        public void onChannelMediaRelayStateChanged(int state, int code) {
            super.onChannelMediaRelayStateChanged(state, code);
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            // These are engine role values passed on unchanged, unlike onSwichRole, which reports
            // the caller's value such as 20 or 21.
            super.onClientRoleChanged(oldRole, newRole);
            //加入角色变换监听
            listener.onClientRoleChanged(oldRole,newRole);
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            // Error codes reach the listener as raw engine ints; warnings in onWarning are not
            // forwarded.
            listener.onError(err);
        }

        @Override
        public void onFirstLocalAudioFramePublished(int elapsed) {
            super.onFirstLocalAudioFramePublished(elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);

            // channel is the decimal string that enterRoom built from roomId.
            listener.onJoinChannelSuccess(channel,uid,elapsed);
        }

        @Override
        public void onLastmileProbeResult(LastmileProbeResult result) {
            super.onLastmileProbeResult(result);
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);

            // Only stats.users is forwarded, as the listener's userNum.
            listener.onLeaveChannel(stats.users);
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            super.onLocalAudioStateChanged(state, error);
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            super.onLocalAudioStats(stats);
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
        }

        @Override
        public void onLocalUserRegistered(int uid, String userAccount) {
            super.onLocalUserRegistered(uid, userAccount);
        }

        @Override
        public void onMediaEngineLoadSuccess() {
            super.onMediaEngineLoadSuccess();
        }

        @Override
        public void onMediaEngineStartCallSuccess() {
            super.onMediaEngineStartCallSuccess();
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            // All four values are forwarded unchanged.
            listener.onRemoteAudioStateChanged(uid,state,reason,elapsed);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            super.onRemoteAudioStats(stats);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
        }

        @Override
        public void onRequestToken() {
            // This request stops here; only onTokenPrivilegeWillExpire is passed to the listener.
            super.onRequestToken();
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
        }

        @Override
        public void onRtmpStreamingEvent(String url, int errCode) {
            super.onRtmpStreamingEvent(url, errCode);
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
        }

        @Override
        public void onStreamInjectedStatus(String url, int uid, int status) {
            super.onStreamInjectedStatus(url, uid, status);
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, error, missed, cached);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);

            // Renewal happens only if the listener gets a new token and passes it to renewToken.
            listener.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onTranscodingUpdated() {
            super.onTranscodingUpdated();
        }


        @Override
        public void onUserJoined(int uid, int elapsed){
            super.onUserJoined(uid, elapsed);

            // The elapsed value is forwarded unchanged with the uid.
            listener.onUserJoined(uid,elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason){
            super.onUserOffline(uid, reason);

            // reason is forwarded as the raw engine value, with no mapping.
            listener.onUserOffline(uid,reason);
        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
        }

        @Override
        public void onUserSuperResolutionEnabled(int uid, boolean enabled, int reason) {
            super.onUserSuperResolutionEnabled(uid, enabled, reason);
        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);

            // Only the uid of the active speaker is passed on.
            listener.onActiveSpeaker(uid);
        }


    };
}
