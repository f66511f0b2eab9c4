/*
 * Builds and sends account requests: SMS, account and token login, user info, profile
 * registration, SMS codes, account deletion, the city list, generated nicknames, location and
 * avatar upload. Most methods start from ApiClient.createDefaultParams, add their fields and pass
 * the request to ApiClient with the caller's ResultCallback, naming UserBean.class as the result
 * type where a user comes back. getAutoNickName and uploadAvatar start from a bare RequestParams2,
 * and getCityList sends no params. Only uploadAvatar goes straight to RequestClient and parses the
 * reply itself.
 */
package com.obvadex.renrenplay.android.account;

import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.DeviceInfo;
import com.obvadex.renrenplay.android.util.ScreenUtils;

import app.net.callback.ResponseCallback;
import app.net.client.RequestClient;
import app.net.request.RequestParams2;
import app.net.response.CallbackHolder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录注册等相关API
 */
public class UserApi {

    /**
     * 短信验证码登录
     */
    public static void loginBySms(String mobile, String smsCode, ApiClient.ResultCallback handler) {
        // Posts the code, the mobile number and the device id to checkCodeLogin; the handler gets
        // the result with UserBean as the named type.
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        reqParams.addParam("code", smsCode);
        reqParams.addParam("mobile", mobile);
        reqParams.addParam("device", DeviceInfo.getInstance().getDeviceId());
        ApiClient.requestPostWithClass(ApiUrls.checkCodeLogin, reqParams, UserBean.class, handler);
    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.userInfo, reqParams, UserBean.class, handler);
    }

    /**
     * 账号登录
     */
    public static void loginByAccount(String loginType, String mobile, String thirdPartyAccount,
                                      ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        reqParams.addParam("login_type", loginType);
        // mobile and third_party_account are added only when non-empty, so a login of one type
        // sends no key for the other.
        if (!TextUtils.isEmpty(mobile)) {
            reqParams.addParam("mobile", mobile);
        }
        if (!TextUtils.isEmpty(thirdPartyAccount)) {
            reqParams.addParam("third_party_account", thirdPartyAccount);
        }
        reqParams.addParam("device", DeviceInfo.getInstance().getDeviceId());
        ApiClient.requestPostWithClass(ApiUrls.login, reqParams, UserBean.class, handler);
    }

    /**
     * Both callbacks are empty, so the outcome of the logout is never reported.
     */
    public static void logout() {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestPostWithClass(ApiUrls.logout, reqParams, null, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object tag, String response) {

            }

            @Override
            public void onFail(int alertType, String toast, String errorMsg) {

            }
        });
    }

    /**
     * 获取当前用户
     */
    public static void getCurrentUser(ApiClient.ResultCallback handler) {
        // Posts only the default params to openAppBehavior, with UserBean as the result type.
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestPostWithClass(ApiUrls.openAppBehavior, reqParams, UserBean.class, handler);
    }

    /**
     * 通过token登录
     */
    public static void loginByToken(String token, ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        reqParams.addParam("device", DeviceInfo.getInstance().getDeviceId());
        reqParams.addParam("access_token", token);
        ApiClient.requestPostWithClass(ApiUrls.mobileLogin, reqParams, UserBean.class, handler);
    }

    /**
     * Unlike loginByAccount, this adds every field unconditionally and posts to the register
     * endpoint.
     */
    public static void updateUserProfile(String loginType, String mobile, String nickName,
                                         String avatar, String sex, String province, String city,
                                         String thirdPartyAccount, ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        reqParams.addParam("login_type", loginType);
        reqParams.addParam("mobile", mobile);
        reqParams.addParam("third_party_account", thirdPartyAccount);
        reqParams.addParam("nick_name", nickName);
        reqParams.addParam("avatar", avatar);
        reqParams.addParam("sex", sex);
        reqParams.addParam("province", province);
        reqParams.addParam("city", city);
        reqParams.addParam("device", DeviceInfo.getInstance().getDeviceId());
        ApiClient.requestPostWithClass(ApiUrls.register, reqParams, UserBean.class, handler);
    }

    /**
     * 发送短信
     */
    public static void sendSmsCode(String mobile, int scene, ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        reqParams.addParam("mobile", mobile);
        // scene is sent as its decimal string, e.g. 2 becomes "2".
        reqParams.addParam("scene", String.valueOf(scene));
        ApiClient.requestPostWithClass(ApiUrls.sendLoginCode, reqParams, null, handler);
    }

    /**
     * GET to userCode with the default params and no result type.
     */
    public static void fetchDeleteAccountCode(ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.userCode, reqParams, null, handler);
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(ApiClient.ResultCallback handler) {
        // Sends no params at all, not even the defaults.
        ApiClient.requestGetWithClass(ApiUrls.cities, null, null, handler);
    }

    /**
     * 生成自动昵称
     */
    public static void getAutoNickName(ApiClient.ResultCallback handler, int sex) {
        // Starts from a bare RequestParams2, so none of the default params are sent; sex is added
        // as an int.
        RequestParams2 reqParams = new RequestParams2();
        reqParams.addParam("sex", sex);
        ApiClient.requestGetWithClass(ApiUrls.setNickname, reqParams, null, handler);
    }

    public static void deleteAccount(String code, int reasonId, String reasonText,
                                     ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        reqParams.addParam("code", code);
        // -1 means no reason was chosen and omits reason_id; an empty reasonText likewise omits
        // desc.
        if (reasonId != -1) {
            reqParams.addParam("reason_id", reasonId);
        }
        // 具体描述
        if (!TextUtils.isEmpty(reasonText)) {
            reqParams.addParam("desc", reasonText);
        }
        // 设备id
        reqParams.addParam("device_id", DeviceInfo.getInstance().getDeviceId());
        // 手机品牌
        reqParams.addParam("brand", DeviceInfo.getInstance().getDeviceModel(PlayApplication.getInstance()));
        // 操作系统
        reqParams.addParam("platform", "android");
        // 操作系统版本
        reqParams.addParam("os_version", DeviceInfo.getInstance().getOsVersion());
        // 屏幕分辨率
        reqParams.addParam("display", ScreenUtils.getScreenWidth(PlayApplication.getInstance())
                + "*" + ScreenUtils.getScreenHeight(PlayApplication.getInstance()));
        // 网络状态
        reqParams.addParam("net_type", DeviceInfo.getInstance()
                .getNetworkType(PlayApplication.getInstance()));
        // Posts to deleteUser after the device fields above; display is width*height from the app
        // context, e.g. 1080 and 2340 give "1080*2340".
        ApiClient.requestPostWithClass(ApiUrls.deleteUser, reqParams, null, handler);
    }

    /**
     * 上传文件头像
     */
    public static void uploadAvatar(String avatarImagePath, final StringActionListener listener) {
        L.e("uploadHead filePath=" + avatarImagePath);
        RequestParams2 reqParams = new RequestParams2();
        reqParams.setUrl(ApiUrls.uploadFile);
        // The file goes out as the multipart field "upload"; the URL is set on the params directly
        // because this path does not use ApiClient.
        reqParams.addMultipartParam("upload", new File(avatarImagePath));
        // The holder's first argument is null; listener may be null, so each listener call is
        // guarded.
        CallbackHolder holder = new CallbackHolder(null, new ResponseCallback() {

            @Override
            public void onFailure(Object obj) {
                if (listener != null) {
                    listener.onFail("上传失败");
                }
            }

            @Override
            public void onSuccess(Object tag, String response) {
                // An empty body calls neither listener method. Otherwise a non-empty "data" value
                // is passed to onSuccess as the avatar URL; without it, onFail gets "msg", which
                // optString returns as an empty string when absent.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String avatarUrl = json.optString("data");
                        String msg = json.optString("msg");
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            if (listener != null) {
                                listener.onSuccess(avatarUrl);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail(msg);
                            }
                        }
                    } catch (JSONException e) {
                        // Unparsable JSON reports the same failure text as a network failure.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFail("上传失败");
                        }
                    }
                }
            }
        });

        // Sent through RequestClient.upload, so createDefaultParams is never applied to this
        // request.
        RequestClient.getInstance().upload(reqParams, holder);
    }

    public static void reportLocation(double latitude, double longitude,
                                      ApiClient.ResultCallback handler) {
        RequestParams2 reqParams = ApiClient.createDefaultParams();
        // Coordinates are sent as String.valueOf text, e.g. 31.2 becomes "31.2".
        reqParams.addParam("longitude", String.valueOf(longitude));
        reqParams.addParam("latitude", String.valueOf(latitude));
        ApiClient.requestPostWithClass(ApiUrls.geo, reqParams, null, handler);
    }
}
