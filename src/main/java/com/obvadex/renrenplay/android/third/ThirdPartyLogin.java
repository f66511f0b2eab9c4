/*
 * Starts sign-in with QQ, WeChat or Weibo through their SDKs and reports each outcome to a
 * ShareListener as SUCCESS, FAILED or CANCELLED. QQ and Weibo answer through SDK listeners created
 * for each call. WeChat answers later through SocialActivity, which reads the static pendingAuth
 * slot that authorizeWechat fills only when the request was sent. authorizeQq and authorizeWeibo
 * cast their context to Activity, so they need an Activity context. getQqUserInfo fetches a
 * profile with the openId and token from an earlier QQ sign-in.
 */
package com.obvadex.renrenplay.android.third;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Sign-in through QQ, WeChat and Weibo. Each hands over to the outside app; its answer comes back
 * to the listener (QQ: the login JSON as data; WeChat: the token JSON as message, through
 * WXEntryActivity and SocialActivity; Weibo: the Oauth2AccessToken as data).
 */
public class ThirdPartyLogin {

    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static ThirdPartyLogin instance;

    /**
     * The lock makes concurrent first calls build only one instance; every later call returns that
     * instance.
     */
    public static synchronized ThirdPartyLogin getInstance() {
        if (instance == null) {
            instance = new ThirdPartyLogin();
        }
        return instance;
    }

    public void authorizeQq(Context context, ShareListener listener) {
        // Casting the context throws ClassCastException for a non-Activity context; "all" is the
        // scope passed to the QQ login.
        Tencent.createInstance(QQ_APP_ID, context).login((Activity) context, "all", qqAnswer(listener));
    }

    /** A QQ answer handed on to the listener: what QQ gave back as data. */
    static IUiListener qqAnswer(final ShareListener listener) {
        // Each SDK outcome becomes exactly one listener call; the message is "" on success and
        // cancel, and QQ's error text on failure.
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onResult(ShareListener.SUCCESS, "", response);
            }

            @Override
            public void onError(UiError uiError) {
                listener.onResult(ShareListener.FAILED, uiError.errorMessage, null);
            }

            @Override
            public void onCancel() {
                listener.onResult(ShareListener.CANCELLED, "", null);
            }
        };
    }

    /**
     * The IUiListener gets QQ's answer directly, with no ShareListener mapping; openId,
     * accessToken and expiresIn must come from an earlier QQ sign-in.
     */
    public void getQqUserInfo(Context context, String openId, String accessToken, String expiresIn, IUiListener listener) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, context);
        tencent.setOpenId(openId);
        tencent.setAccessToken(accessToken, expiresIn);
        new UserInfo(context, tencent.getQQToken()).getUserInfo(listener);
    }

    public void authorizeWechat(Context context, ShareListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        // Registering the app id with WeChat comes before sendReq so that the request can be sent.
        api.registerApp(WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // The single static slot is filled only when the request left, so a later sign-in replaces
        // an earlier listener that is still waiting.
        if (api.sendReq(req)) {
            SocialActivity.pendingAuth = listener;
        } else {
            // When sendReq returns false, nothing is stored and the caller hears FAILED at once
            // with an empty message.
            listener.onResult(ShareListener.FAILED, "", null);
        }
    }

    public void authorizeWeibo(Context context, final ShareListener listener) {
        WBAPIFactory.createWBAPI(context).authorize((Activity) context, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                // The Weibo token object is handed over as data, not as a JSON string.
                listener.onResult(ShareListener.SUCCESS, "", token);
            }

            @Override
            public void onError(int code, String message) {
                listener.onResult(ShareListener.FAILED, message, null);
            }

            @Override
            public void onCancel() {
                listener.onResult(ShareListener.CANCELLED, "", null);
            }
        });
    }
}
