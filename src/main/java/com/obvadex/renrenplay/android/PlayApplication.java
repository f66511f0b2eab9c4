package com.obvadex.renrenplay.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alnedex.library.piaxi.PiaXiSdk;
import com.obvadex.imsdk.IMSDK;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renren.android.lib.base.config.ObvaDexBaseModuleHelper;
import com.obvadex.renrenplay.android.mine.activitys.CustomUnityPlayer;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.util.ActivityLifecycleTracker;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.unity3d.player.UnityPlayer;

import app.im.base.core.context.ContextHolder;
import base.context.AppContext;
import app.thread.ThreadUtils;
import app.upload.CrashHandler;

/**
 * The application: sets up the libraries that read the app context at class load, and holds the
 * app-wide state that screens share (voice room, float views, desktop tab, unread counters).
 */
public class PlayApplication extends Application {

    private static PlayApplication instance;
    private static Handler mainHandler;

    /**
     * IM facade, created by the splash/main presenters once the SDKs are initialised.
     */
    public static TXManager txManager;

    /**
     * Unread counters shown on the bottom bar: notices, system messages, friend requests, chats.
     */
    public static int noticeUnreadCount;
    public static int systemUnreadCount;
    public static int friendRequestCount;
    public static int chatUnreadCount;

    /**
     * CDN push config of the current user.
     */
    public static String streamName;
    public static String liveUrl;
    public static boolean autoLive;

    public static boolean screenLocked;

    private static boolean inVoiceRoom;
    private static Long voiceRoomId = 0L;
    private static boolean roomHost;
    private static boolean gameRoomActive;
    private static boolean dragPlayerShowing;
    private static boolean stationFloatShowing;
    private static boolean hasFixedRoom;
    private static int desktopTab;
    private static String chatPeerId = "";
    private static boolean onMic;
    private static boolean networkAvailable;
    private static boolean pipEnabled;
    private static boolean roomVisible;

    private UnityPlayer unityPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        IMSDK.getInstance().init(this, false);
        ObvaDexBaseModuleHelper.instance().init(this, false, mainHandler);
        ThreadUtils.Initializer.init();
        ContextHolder.init(this);
        AppContext.companion.init(this);
        // The crash handler is process-wide: the first application object of the process installs it.
        if (CrashHandler.getHandlerThread().getState() == Thread.State.NEW) {
            CrashHandler.companion.install();
        }
        PiaXiSdk.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public static PlayApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static TXManager getTxManager() {
        return txManager;
    }

    public static TXManager getConversationManager() {
        return txManager;
    }

    public static TXManager getImManager() {
        return txManager;
    }

    /**
     * The one Unity view of the app; the screens that show it move it into their own layout.
     */
    public UnityPlayer getUnityView(Context context) {
        if (unityPlayer == null) {
            unityPlayer = new CustomUnityPlayer(context);
        }
        return unityPlayer;
    }

    public void sendMessage(int type, String text, String toUserId, String groupId, boolean onLineUserOnly, V2TIMOfflinePushInfo offLineInfoItem) {
        txManager.sendMessage(type, text, toUserId, groupId, onLineUserOnly, offLineInfoItem);
    }

    public static boolean getInVoiceRoom() {
        return inVoiceRoom;
    }

    public static boolean isInVoiceRoom() {
        return inVoiceRoom;
    }

    public static boolean isInRoom() {
        return inVoiceRoom;
    }

    public static void setInVoiceRoom(boolean inVoiceRoom) {
        PlayApplication.inVoiceRoom = inVoiceRoom;
    }

    /**
     * Id of the voice room the user is in.
     */
    public static Long getVoiceRoomId() {
        return voiceRoomId;
    }

    public static void setVoiceRoomId(long roomId) {
        voiceRoomId = roomId;
    }

    /**
     * Brings the open voice room back to the front.
     */
    public static void startVoiceRoomActivity() {
        Intent intent = new Intent(instance, VoiceRoomMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        instance.startActivity(intent);
    }

    /**
     * The user hosts the voice room he is in.
     */
    public static boolean isRoomHost() {
        return roomHost;
    }

    public static void setRoomHost(boolean roomHost) {
        PlayApplication.roomHost = roomHost;
    }

    /**
     * A game room page is open.
     */
    public static boolean isGameRoomActive() {
        return gameRoomActive;
    }

    public static void setGameRoomActive(boolean gameRoomActive) {
        PlayApplication.gameRoomActive = gameRoomActive;
    }

    /**
     * The script-reading drag player is showing.
     */
    public static boolean isDragPlayerShowing() {
        return dragPlayerShowing;
    }

    public static boolean isFloatWindowShowing() {
        return dragPlayerShowing;
    }

    public static void setDragPlayerShowing(boolean dragPlayerShowing) {
        PlayApplication.dragPlayerShowing = dragPlayerShowing;
    }

    /**
     * The voice-station float is showing.
     */
    public static boolean isStationFloatShowing() {
        return stationFloatShowing;
    }

    public static boolean isFloatPlayerShowing() {
        return stationFloatShowing;
    }

    public static void setStationFloatShowing(boolean stationFloatShowing) {
        PlayApplication.stationFloatShowing = stationFloatShowing;
    }

    /**
     * The user has a fixed voice room.
     */
    public static boolean hasFixedRoom() {
        return hasFixedRoom;
    }

    public static void setHasFixedRoom(boolean hasFixedRoom) {
        PlayApplication.hasFixedRoom = hasFixedRoom;
    }

    /**
     * Desktop tab: 0 home, 1 voice rooms, 2 find, 3 chat, 4 mine.
     */
    public static int getDesktopTab() {
        return desktopTab;
    }

    public static void setDesktopTab(int desktopTab) {
        PlayApplication.desktopTab = desktopTab;
    }

    /**
     * Peer of the open one-to-one chat.
     */
    public static String getChatPeerId() {
        return chatPeerId;
    }

    public static void setChatPeerId(String chatPeerId) {
        PlayApplication.chatPeerId = chatPeerId;
    }

    public static boolean isOnMic() {
        return onMic;
    }

    public static void setOnMic(boolean onMic) {
        PlayApplication.onMic = onMic;
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public static void setNetworkAvailable(boolean networkAvailable) {
        PlayApplication.networkAvailable = networkAvailable;
    }

    public static boolean isPipEnabled() {
        return pipEnabled;
    }

    public static void setPipEnabled(boolean pipEnabled) {
        PlayApplication.pipEnabled = pipEnabled;
    }

    public static boolean isRoomVisible() {
        return roomVisible;
    }

    public static void setRoomVisible(boolean roomVisible) {
        PlayApplication.roomVisible = roomVisible;
    }
}
