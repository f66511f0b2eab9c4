package com.obvadex.renrenplay.android.chat;

import android.app.Activity;

import com.obvadex.imsdk.SignIn;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashMap;

/** IM data that the app's server would have made: users' nick names and friendships. */
public final class FriendTestData {
    private FriendTestData() {
    }

    /** Signs in as the user and sets his nick name, as his own device would. */
    public static void nick(Activity activity, long userId, String nick) {
        SignIn.as(activity, userId);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", nick);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Makes the signed-in user and the other one friends. */
    public static void befriend(long otherId) {
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(String.valueOf(otherId)), new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
