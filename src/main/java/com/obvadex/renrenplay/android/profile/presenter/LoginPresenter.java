/*
 * Drives the login screen: SMS-code login, sending the SMS code, and QQ, WeChat and Weibo
 * authorization, reporting each outcome to the attached LoginView. Each authorize method gets an
 * openId from ThirdPartyLogin and hands it to loginWithThirdParty. That method calls the account
 * API, saves the session and records the sign-in with MobclickAgent. Tokens and the Weibo screen
 * name caught during authorization are kept in fields for the bind prompt that the later success
 * callback shows, so authorization must come before the account login that reads them. loginWithQq
 * and loginWithWechat fetch a platform profile and push it to showOauthUserInfo. Every view call
 * is guarded by a null check, so a response that arrives with no view attached is dropped.
 */
package com.obvadex.renrenplay.android.profile.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.util.NetUtils;
import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.account.view.LoginView;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.login.bean.AccountBannedBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.third.ShareListener;
import com.obvadex.renrenplay.android.third.ThirdPartyLogin;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.Gson;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import app.net.callback.ResponseCallback;
import app.net.client.RequestClient;
import app.net.request.RequestParams2;
import app.net.response.CallbackHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Written by authorizeQq (token and expiry), authorizeWechat (token) and authorizeWeibo
     * (screen name); read only on loginWithThirdParty's success path for the bind prompts.
     */
    private String accessToken, expiresIn,weiboScreenName;

    public LoginPresenter(@NonNull Context context, LoginView baseView, String logModule) {
        super(context, baseView, logModule);
    }

    /**
     * 使用验证码登录
     *
     * @param phone
     */
    public void loginWithVerifyCode(String phone, String verifyCode) {
        // Sends the phone and code to the SMS login API; the callback below maps each outcome onto
        // the view.
        UserApi.loginBySms(phone, verifyCode, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String response) {
                L.e("verifyCodeLogin", response);
                // Success needs the callback data to be a UserBean; anything else, null included,
                // is reported as a failed login.
                if (data != null && data instanceof UserBean) {
                    // The session is saved from both the parsed bean and the raw response before
                    // the analytics sign-in and before the view hears of success.
                    UserSessionManager.getInstance().saveUserInfo((UserBean) data, response);
                    MobclickAgent.onProfileSignIn(String.valueOf(((UserBean) data).id));
                    if(getBaseView()!=null){
                        getBaseView().onLoginSuccess();
                    }
                }else{
                    if(getBaseView()!=null){
                        getBaseView().onLoginFailed();
                    }
                }
            }

            @Override
            public void onFail(int statusCode, String message, String data) {
                L.e("verifyCodeLogin", data);
                // For 501 the ban details are read from the data object of the JSON body; 502
                // sends the phone back to the view; any other status shows the server message as a
                // toast and then reports failure.
                if (statusCode == 501) {//账号被封
                    try {
                        // Any exception here, such as malformed JSON or an absent data object, is
                        // caught and reported as a plain login failure.
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject objData = jsonObject.optJSONObject("data");
                        AccountBannedBean accountBanned = new Gson().fromJson(objData.toString(), AccountBannedBean.class);
                        if (accountBanned != null) {
                            if (getBaseView() != null) {
                                getBaseView().showAccountBanned(accountBanned);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().onLoginFailed();
                            }
                        }
                    } catch (Exception ex) {
                        if (getBaseView() != null) {
                            getBaseView().onLoginFailed();
                        }
                    }
                } else if (statusCode == 502) {
                    if (getBaseView() != null) {
                        getBaseView().showPhoneNotRegistered(phone);
                    }
                } else {//其他错误
                    ToastUtils.showShortToast(message);
                    if (getBaseView() != null) {
                        getBaseView().onLoginFailed();
                    }
                }
            }
        });
    }

    public void loginWithQq(Context context, String openId, String accessToken, String expiresIn) {
        // Fetches the QQ profile for an openId and token that are already authorized, and forwards
        // it under the account label "qq". An error, a cancel or a null response leaves the view
        // untouched.
        ThirdPartyLogin.getInstance().getQqUserInfo(context, openId, accessToken, expiresIn, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String headUrl = jsonObject.optString("figureurl_qq");
                        String genderStr = jsonObject.optString("gender");
                        // The gender text becomes the sex code the view receives: the female label
                        // gives 2, the male label 1, and anything else, a missing field included,
                        // 0.
                        int gender = 0;
                        if (TextUtils.equals("女", genderStr)) {
                            gender = 2;
                        } else if (TextUtils.equals("男", genderStr)) {
                            gender = 1;
                        }
                        String province = jsonObject.optString("province");
                        String city = jsonObject.optString("city");
                        String nickname = jsonObject.optString("nickname");
                        if (getBaseView() != null) {
                            getBaseView().showOauthUserInfo("qq", openId, nickname, gender, province, city, headUrl);
                        }

                    } catch (JSONException e) {
                        // A malformed response is only logged, and the view gets no callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void loginWithWechat(String accessToken, String openId) {
        // Builds a GET request to WeChat's user-info endpoint from the token, the openId and a
        // zh_CN language flag.
        StringBuffer urlBuffer = new StringBuffer("https://api.weixin.qq.com/sns/userinfo?access_token=")
                .append(accessToken).append("&openid=" + openId).append("&lang=zh_CN");
        RequestParams2 params = new RequestParams2();
        params.setUrl(String.valueOf(urlBuffer));
        RequestClient.getInstance().get(params, new CallbackHolder(null, new ResponseCallback() {
            @Override
            public void onSuccess(Object tag, String response) {
                L.e(response);
                // An empty response or malformed JSON produces no view callback, and a request
                // failure is only logged.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String headUrl = jsonObject.optString("headimgurl");
                        // WeChat's sex value is passed through as it is; optInt gives 0 when the
                        // field is absent.
                        int gender = jsonObject.optInt("sex");
                        String province = jsonObject.optString("province");
                        String city = jsonObject.optString("city");
                        String nickname = jsonObject.optString("nickname");
                        if (getBaseView() != null) {
                            getBaseView().showOauthUserInfo("wechat", openId, nickname, gender, province, city, headUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                L.e(error==null?"error":error.toString());
            }
        }));

    }

    public void authorizeQq(Context context) {
        ThirdPartyLogin.getInstance().authorizeQq(context, new ShareListener() {
            @Override
            public void onResult(int code, String message, Object data) {
                // Only a SUCCESS result with data is used, and only a non-empty openId starts
                // the login; both tokens are kept for the bind prompt.
                if (code == ShareListener.SUCCESS && data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        String openId = jsonObject.optString("openid");
                        // Both fields are stored before the openId check, so they are overwritten
                        // even when no login follows.
                        accessToken = jsonObject.optString("access_token");
                        expiresIn = jsonObject.optString("expires_in");
                        if (!TextUtils.isEmpty(openId)) {
                            loginWithThirdParty("qq", "", openId);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void authorizeWechat(Context context) {
        ThirdPartyLogin.getInstance().authorizeWechat(context, new ShareListener() {
            @Override
            public void onResult(int code, String message, Object data) {
                L.e(String.valueOf(code));
                try {
                    // The token JSON is read from message, not data; the code is only logged.
                    JSONObject obj=new JSONObject(message);
                    // Only the access token is kept for the bind prompt; expiresIn is not touched
                    // on this path.
                    accessToken=obj.optString("access_token");
                    String openId=obj.optString("openid");
                    String unionId=obj.optString("unionid");
                    if (!TextUtils.isEmpty(openId)) {
                        loginWithThirdParty("wechat", "", openId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void authorizeWeibo(Context activity) {
        ThirdPartyLogin.getInstance().authorizeWeibo(activity, new ShareListener() {
            @Override
            public void onResult(int code, String message, Object data) {
                // Only an Oauth2AccessToken result is used; its uid serves as the openId, and its
                // screen name is kept for the Weibo profile prefill.
                if(data!=null&&data instanceof Oauth2AccessToken){
                    Oauth2AccessToken token= (Oauth2AccessToken) data;
                    L.e(code+"="+token.getUid()+","+token.getExpiresTime()
                    + ","+token.getScreenName());
                    String openId=token.getUid();
                    weiboScreenName=token.getScreenName();
                    if(!TextUtils.isEmpty(openId)){
                        loginWithThirdParty("weibo","",openId);
                    }
                }
            }
        });
    }

    private void loginWithThirdParty(final String platform, String unionId, final String openId) {
        // Each authorize method passes an empty unionId, so the account lookup relies on the
        // platform label and openId.
        UserApi.loginByAccount(platform, unionId, openId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String response) {
                UserBean user = (UserBean) data;
                UserSessionManager.getInstance().saveUserInfo(user, response);
                if (user != null) {
                    // The platform label picks the provider name given to onProfileSignIn; "phone"
                    // signs in without a provider, as the SMS login does.
                    if (TextUtils.equals("wechat", platform)){
                        MobclickAgent.onProfileSignIn("WEIXIN", String.valueOf(user.id));
                    }
                    else if(TextUtils.equals("qq",platform)){
                        MobclickAgent.onProfileSignIn("QQ",String.valueOf(user.id));
                    }
                    else if(TextUtils.equals("weibo",platform)){
                        MobclickAgent.onProfileSignIn("WB",String.valueOf(user.id));
                    }
                    else if(TextUtils.equals("phone",platform)){
                        MobclickAgent.onProfileSignIn(String.valueOf(user.id));
                    }
                }
                ///第三方登录的，需要引导用户完善信息
                if (user != null && user.need_improve) {
                    if (getBaseView() != null) {
                    if(TextUtils.equals("qq",platform)){
                        getBaseView().showQqBindPrompt(openId,accessToken,expiresIn);
                    }
                    else if(TextUtils.equals("wechat",platform)){
                        getBaseView().showWechatBindPrompt(accessToken,openId);
                    }
                    else if(TextUtils.equals("weibo",platform)){
                        getBaseView().showOauthUserInfo(platform,openId,weiboScreenName,0,"","","");
                    }
                    }
                    //获取IM签名
                    NetUtils.getUserSign(ActivityStack.getInstance().getCurrentActivity(),
                            String.valueOf(UserSessionManager.getInstance().getUserId()),
                            new CommonResponseListener() {
                                @Override
                                public void onFailure(Object error) {

                                }

                                @Override
                                public void onSuccess(Object data, String response) {
                                    FriendCache.getInstance().fetchFriendList(null, null);
                                }
                            });
                } else {
                    // A profile that needs no completion ends the login here.
                    if (getBaseView() != null) {
                        getBaseView().onLoginSuccess();
                    }
                }
            }

            @Override
            public void onFail(int statusCode, String message, String data) {
                // Unlike the SMS path, a ban without details or a JSON error gives the view no
                // callback, and any other status only shows the server message.
                if (statusCode == 501) {//账号被封
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject objData = jsonObject.optJSONObject("data");
                        AccountBannedBean accountBanned = objData == null ? null : new Gson().fromJson(objData.toString(), AccountBannedBean.class);
                        if (accountBanned != null && getBaseView() != null) {
                            getBaseView().showAccountBanned(accountBanned);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    public void sendVerifyCode(String phone) {
        // Requests an SMS code for the phone, passing 1 to sendSmsCode as it is. A failure shows
        // the server message as a toast and then tells the view.
        UserApi.sendSmsCode(phone, 1, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String response) {
                if (getBaseView() != null) {
                    getBaseView().onSendCodeSuccess();
                }
            }

            @Override
            public void onFail(int statusCode, String message, String data) {
                ToastUtils.showShortToast(message);
                if (getBaseView() != null) {
                    getBaseView().onSendCodeFailed();
                }
            }
        });
    }
}
