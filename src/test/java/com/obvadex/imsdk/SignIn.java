/*
 * Puts the app into a signed-in state for tests that need an IM user. Each call overwrites the
 * stored token, the user id and the served signature, so a second call switches the device to
 * another user.
 */
package com.obvadex.imsdk;

import android.app.Activity;

import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.util.NetUtils;
import com.obvadex.imsdk.util.ProfileManager;
import com.obvadex.imsdk.util.SPConstant;
import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.RuntimeEnvironment;

/** Signs a user in the way the login screens do: stored session, then the IM signature from /user/im_sign. */
public final class SignIn {
    private SignIn() {
    }

    public static void as(Activity activity, long userId) {
        IMSDK.getInstance().init(RuntimeEnvironment.getApplication(), false);
        // The token is "token-" plus the id, and tests check that it comes back as the Bearer
        // Authorization header.
        SPUtils.putString(SPConstant.USER_TOKEN, "token-" + userId);
        ProfileManager.getInstance().setUserId(userId);
        TestServer.data("/user/im_sign", "{\"im_appid\":\"1400000001\",\"trtc_appid\":\"1400000002\",\"im_sign\":\"sig-" + userId + "\"}");
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must be effectively final.
        boolean[] done = new boolean[1];
        NetUtils.getUserSign(activity, String.valueOf(userId), new CommonResponseListener() {
            @Override
            public void onSuccess(Object tag, String response) {
                done[0] = true;
            }

            @Override
            public void onFailure(Object error) {
            }
        });
        // Both conditions are awaited: the success callback alone does not show that the IM login
        // for this user has finished.
        TestServer.idleUntil(() -> done[0] && String.valueOf(userId).equals(V2TIMManager.getInstance().getLoginUser()));
    }
}
