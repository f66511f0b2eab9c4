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

import app.net.request.c_2;
import d.d.a.a.a.a.f.f_2;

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
        c_2 reqParams = ApiClient.createDefaultParams();
        reqParams.c("code", smsCode);
        reqParams.c("mobile", mobile);
        reqParams.c("device", DeviceInfo.getInstance().getDeviceId());
        ApiClient.requestPostWithClass(ApiUrls.checkCodeLogin, reqParams, UserBean.class, handler);
    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.userInfo, reqParams, UserBean.class, handler);
    }

    /**
     * 账号登录
     */
    public static void loginByAccount(String loginType, String mobile, String thirdPartyAccount,
                                      ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        reqParams.c("login_type", loginType);
        // Optional identifiers are left out of the request when empty, not sent as empty values.
        if (!TextUtils.isEmpty(mobile)) {
            reqParams.c("mobile", mobile);
        }
        if (!TextUtils.isEmpty(thirdPartyAccount)) {
            reqParams.c("third_party_account", thirdPartyAccount);
        }
        reqParams.c("device", DeviceInfo.getInstance().getDeviceId());
        ApiClient.requestPostWithClass(ApiUrls.login, reqParams, UserBean.class, handler);
    }

    /**
     * The result is ignored in both cases.
     */
    public static void logout() {
        c_2 reqParams = ApiClient.createDefaultParams();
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
        c_2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestPostWithClass(ApiUrls.openAppBehavior, reqParams, UserBean.class, handler);
    }

    /**
     * 通过token登录
     */
    public static void loginByToken(String token, ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        reqParams.c("device", DeviceInfo.getInstance().getDeviceId());
        reqParams.c("access_token", token);
        ApiClient.requestPostWithClass(ApiUrls.mobileLogin, reqParams, UserBean.class, handler);
    }

    public static void updateUserProfile(String loginType, String mobile, String nickName,
                                         String avatar, String sex, String province, String city,
                                         String thirdPartyAccount, ApiClient.ResultCallback handler) {
        // Every field is sent, even when empty.
        c_2 reqParams = ApiClient.createDefaultParams();
        reqParams.c("login_type", loginType);
        reqParams.c("mobile", mobile);
        reqParams.c("third_party_account", thirdPartyAccount);
        reqParams.c("nick_name", nickName);
        reqParams.c("avatar", avatar);
        reqParams.c("sex", sex);
        reqParams.c("province", province);
        reqParams.c("city", city);
        reqParams.c("device", DeviceInfo.getInstance().getDeviceId());
        ApiClient.requestPostWithClass(ApiUrls.register, reqParams, UserBean.class, handler);
    }

    /**
     * 发送短信
     */
    public static void sendSmsCode(String mobile, int scene, ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        reqParams.c("mobile", mobile);
        // The scene is sent as its decimal string.
        reqParams.c("scene", String.valueOf(scene));
        ApiClient.requestPostWithClass(ApiUrls.sendLoginCode, reqParams, null, handler);
    }

    public static void fetchProfile(ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.userCode, reqParams, null, handler);
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(ApiClient.ResultCallback handler) {
        // No parameters are passed, not even the defaults.
        ApiClient.requestGetWithClass(ApiUrls.cities, null, null, handler);
    }

    /**
     * 生成自动昵称
     */
    public static void getAutoNickName(ApiClient.ResultCallback handler, int sex) {
        // Built without createDefaultParams, so only "sex" is sent.
        c_2 reqParams = new c_2();
        reqParams.c("sex", sex);
        ApiClient.requestGetWithClass(ApiUrls.setNickname, reqParams, null, handler);
    }

    public static void submitReport(String reportType, int reasonId, String reportContent,
                                    ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        reqParams.c("code", reportType);
        // A reasonId of -1 means no reason, so the field is left out.
        if (reasonId != -1) {
            reqParams.c("reason_id", reasonId);
        }
        // 具体描述
        if (!TextUtils.isEmpty(reportContent)) {
            reqParams.c("desc", reportContent);
        }
        // 设备id
        reqParams.c("device_id", DeviceInfo.getInstance().getDeviceId());
        // 手机品牌
        reqParams.c("brand", DeviceInfo.getInstance().getDeviceModel(PlayApplication.getInstance()));
        // 操作系统
        reqParams.c("platform", "android");
        // 操作系统版本
        reqParams.c("os_version", DeviceInfo.getInstance().getOsVersion());
        // 屏幕分辨率
        reqParams.c("display", ScreenUtils.getScreenWidth(PlayApplication.getInstance())
                + "*" + ScreenUtils.getScreenHeight(PlayApplication.getInstance()));
        // 网络状态
        reqParams.c("net_type", DeviceInfo.getInstance()
                .getNetworkType(PlayApplication.getInstance()));
        ApiClient.requestPostWithClass(ApiUrls.deleteUser, reqParams, null, handler);
    }

    /**
     * 上传文件头像
     */
    public static void uploadAvatar(String avatarImagePath, final StringActionListener listener) {
        L.e("uploadHead filePath=" + avatarImagePath);
        // Built without createDefaultParams; only the file and the target address are set.
        c_2 reqParams = new c_2();
        reqParams.h(ApiUrls.uploadFile);
        reqParams.a("upload", new File(avatarImagePath));
        f_2 holder = new f_2(null, new d.d.a.a.a.a.d.a_2() {

            @Override
            public void onFailure(Object obj) {
                if (listener != null) {
                    listener.onSecondary("上传失败");
                }
            }

            @Override
            public void onSuccess(Object tag, String response) {
                // An empty response calls neither listener method.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String avatarUrl = json.optString("data");
                        String msg = json.optString("msg");
                        // A non-empty "data" counts as success. Otherwise the server "msg" is
                        // passed on, and it may be empty.
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            if (listener != null) {
                                listener.onPrimary(avatarUrl);
                            }
                        } else {
                            if (listener != null) {
                                listener.onSecondary(msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparseable JSON is reported the same way as a network failure.
                        if (listener != null) {
                            listener.onSecondary("上传失败");
                        }
                    }
                }
            }
        });

        d.d.a.a.a.a.a.a_2.c().f(reqParams, holder);
    }

    public static void reportLocation(double latitude, double longitude,
                                      ApiClient.ResultCallback handler) {
        c_2 reqParams = ApiClient.createDefaultParams();
        // Coordinates are sent as Double.toString text.
        reqParams.c("longitude", String.valueOf(longitude));
        reqParams.c("latitude", String.valueOf(latitude));
        ApiClient.requestPostWithClass(ApiUrls.geo, reqParams, null, handler);
    }
}
