/*
 * Logs in with a carrier-issued token: OneKeyLoginManager fetches the token for the given
 * activity, UserApi exchanges it for a user, and on success the session is saved and the desktop
 * opened. Every failure on the way, whether a carrier code other than success, a response without
 * a UserBean or a failed request, opens the verify-code login screen instead.
 */
package com.obvadex.renrenplay.android.account;

import android.app.Activity;

import com.carrier.onekeylogin.OneKeyLoginManager;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.login.activitys.VerifyLoginActivity;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ActivityStack;

/**
 * 一键登录：运营商取号登录，取不到时进入手机号验证码登录
 */
public class OneKeyLoginHelper {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final OneKeyLoginHelper instance = new OneKeyLoginHelper();

    public static OneKeyLoginHelper getInstance() {
        return instance;
    }

    public void initAuth(final Activity activity) {
        OneKeyLoginManager.getInstance().getLoginToken(activity, new OneKeyLoginManager.TokenListener() {
            @Override
            public void onResult(int code, String token) {
                if (code != OneKeyLoginManager.CODE_SUCCESS) {
                    VerifyLoginActivity.show(activity);
                    return;
                }
                // Runs inside the carrier callback, so the server login starts only after a token
                // is in hand.
                UserApi.loginByToken(token, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object data, String response) {
                        if (data instanceof UserBean) {
                            // The session is saved before any screen change; the open activities
                            // are then finished and the desktop is opened from the same activity.
                            UserSessionManager.getInstance().saveUserInfo((UserBean) data, response);
                            ActivityStack.getInstance().finishAll();
                            DesktopActivity.show(activity, true);
                        } else {
                            VerifyLoginActivity.show(activity);
                        }
                    }

                    @Override
                    public void onFail(int code, String message, String response) {
                        VerifyLoginActivity.show(activity);
                    }
                });
            }
        });
    }
}
