// Stand-in for the Tencent IM SDK (com.tencent.imsdk): sign-in, profiles and groups of this device, kept in memory; callbacks run on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IO_OPERATION_FAILED = 6022;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_FRIENDSHIP_INVALID = 30001;

    private static final V2TIMManager instance = new V2TIMManager();

    private Context context;
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.instance;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.instance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.instance;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void success(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void success(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void error(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    /** Reports an error to a callback of either kind. */
    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) {
            error((V2TIMCallback) callback, code, desc);
        } else if (callback instanceof V2TIMValueCallback) {
            error((V2TIMValueCallback<?>) callback, code, desc);
        }
    }

    /** The logged-in user, or null with the callback told why not. */
    static String user(Object callback) {
        String user = instance.loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    static TIMUserProfile profile(String userID) {
        return TIMUserProfile.of(userID);
    }

    /**
     * sdkAppID and config are ignored and no connection is made: a listener hears onConnecting
     * then onConnectSuccess at once, whereas the SDK reports how connecting to its server went.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (context == null) {
            return false;
        }
        this.context = context.getApplicationContext();
        if (listener != null) {
            sdkListeners.add(listener);
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        // userSig is only checked for being empty and is never verified as the SDK's server does,
        // and the status goes straight to logged in without passing through logging in.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        success(callback);
        V2TIMMessageManager.instance.deliverWaiting(userID);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        success(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            error(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String userID : userIDList) {
            infos.add(new V2TIMUserFullInfo(profile(userID)));
        }
        success(callback, infos);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = user(callback);
        if (user == null) {
            return;
        }
        TIMUserProfile self = profile(user);
        if (info.getNickName() != null) {
            self.setNickName(info.getNickName());
        }
        if (info.getFaceUrl() != null) {
            self.setFaceUrl(info.getFaceUrl());
        }
        success(callback);
        for (V2TIMSDKListener listener : sdkListeners) {
            post(() -> listener.onSelfInfoUpdated(new V2TIMUserFullInfo(self)));
        }
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = groupID;
        info.setGroupType(groupType);
        info.setGroupName(groupName);
        V2TIMGroupManager.instance.createGroup(info, null, callback);
    }

    /**
     * The request message is ignored, and joining needs no approval here for any group type.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        V2TIMGroupManager.instance.join(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        V2TIMGroupManager.instance.quit(groupID, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        V2TIMGroupManager.instance.dismiss(groupID, callback);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        V2TIMGroupManager.instance.listener = listener;
    }

    /**
     * priority is ignored, here and in the text variant.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = getMessageManager().createCustomMessage(customData);
        return getMessageManager().send(message, null, groupID, false, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = getMessageManager().createTextMessage(text);
        return getMessageManager().send(message, null, groupID, false, callback);
    }
}
