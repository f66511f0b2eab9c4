/*
 * Sends HTTP requests through a shared OkHttp-based client and unwraps the server's JSON envelope:
 * a "code" of 200 means success, "msg" carries the error text, and the "data" object is parsed
 * with Gson into the caller's class. getUserSign goes further, fetching an IM signature, storing
 * the app IDs and signature in ProfileManager, initialising the Tencent IM SDK with the stored IM
 * app ID and logging the user in, and it reports to its listener only once login ends.
 * commonParams supplies the bearer token header these calls rely on.
 */
package com.obvadex.imsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.obvadex.imsdk.nets.clients.CommonOkHttpClient;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.nets.requests.RequestParams;
import com.obvadex.imsdk.nets.responses.DisposeDataHandle;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {

    private static String TAG = "NetUtils";

    /**
     * Callback for getRequest and postRequest: onSuccess gets the parsed object, or null when no
     * class or data object was available, and onFail gets the server code or -1 together with the
     * raw text.
     */
    public interface HttpResponse {
        public void onSuccess(Object responseObj, String wholeJson);
        public void onFail(int code, String msg, String wholeJson);
    }

    /**
     * 公共的请求参数
     * @return
     */
    public static RequestParams commonParams(){
        RequestParams params = new RequestParams();
        String token = ProfileManager.getInstance().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            // No header is added when the stored token is empty, so the request then goes out
            // without authorization.
            params.addHeaders("Authorization", "Bearer " + token);
        }
        return  params;
    }

    /**
     * Scans the installed APK for the first entry whose name starts with the channel prefix and
     * returns the text after its first underscore, e.g. the prefix followed by "abc" gives "abc",
     * and followed by "a_b" gives "a_b". If no entry matches or the APK cannot be read, the result
     * stays empty.
     */
    private static String getChannelFromApk(Context context) {
        String channel = "";
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = "META-INF/" + "cztchannel_";
        ZipFile zipfile = null;
        String cacheKey = "";
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    cacheKey = entryName; break;}
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] split = cacheKey.split("_");
        if (split != null && split.length >= 2) {
            channel = cacheKey.substring(split[0].length() + 1);
        }
        return channel;
    }

    /**
     * get请求用于处理常规请求任务
     *
     * @param url    请求的url地址
     * @param params RequestParams对象对有get请求参数的封装
     * @param clazz  目标类
     * @param listener 数据监听器，处理请求成功以及请求失败时间
     */
    public static void getRequest(String url, RequestParams params, final Class clazz,
                                  final HttpResponse listener) {
        if (TextUtils.isEmpty(url)) return;
        // Only a null params gets the auth header automatically; params passed in are sent as
        // given, so callers needing the token should build them from commonParams.
        if (params == null){
            params = commonParams();
        }
        params.setUrl(url);
        CommonOkHttpClient.getInstance().get(params, new DisposeDataHandle(clazz, new CommonResponseListener() {
            @Override
            public void onSuccess(Object successOb, String response) {
                // An empty body returns without calling the listener, so the caller gets neither
                // success nor failure.
                if (TextUtils.isEmpty(response)) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 200) {
                        // With no target class, the whole response is handed over unparsed.
                        if (clazz == null) {
                            if (listener != null) {
                                listener.onSuccess(null, response);
                            }
                            return;
                        }
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            //把data解析为目标类
                            Object o = new Gson().fromJson(dataObject.toString(), clazz);
                            if (listener != null) {
                                listener.onSuccess(o, dataObject.toString());
                            }
                        } else {
                            if (listener != null) {
                                listener.onSuccess(null, response);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(code, msg, response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // A body that is not valid JSON is reported as code -1 with the raw
                        // response attached.
                        listener.onFail(-1, "数据解析失败", response);
                    }
                }
            }

            @Override
            public void onFailure(Object failObj) {
                if(listener != null){
                    // Transport failures use code -1, with the failure object's text passed as
                    // wholeJson.
                    listener.onFail(-1, "接口请求失败", failObj.toString());
                }
            }
        }));
    }

    /**
     * 获取用户的签名
     *
     * @param userId
     */
    public static void getUserSign(Activity activity, String userId, CommonResponseListener listener) {
        // userId is used only for the IM login below; the request itself relies on the token
        // header from commonParams.
        RequestParams params = NetUtils.commonParams();
        params.setUrl(ConstantUrl.GET_TRTC_USERSIGNN);
        CommonOkHttpClient.getInstance().get(params, new DisposeDataHandle(String.class, new CommonResponseListener() {
            @Override
            public void onFailure(Object failObj) {
                Log.e(TAG, failObj.toString());
                if (listener != null) {
                    listener.onFailure(failObj);
                }
            }

            @Override
            public void onSuccess(Object successOb, String response) {
                if (!TextUtils.isEmpty(response)) {
                    Log.e(TAG, "getUserSign: response received");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONObject throws when "data" is missing, which lands in the catch
                        // below and reports the JSONException as a failure.
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getString("im_appid"))) {
                                int imAppId = Integer.parseInt(data.getString("im_appid"));
                                // Both app IDs are stored before initSDK because initialisation
                                // reads the IM app ID back from ProfileManager.
                                ProfileManager.getInstance().setIMAppId(imAppId);
                            }
                            if (!TextUtils.isEmpty(data.getString("trtc_appid"))) {
                                int trtcAppId = Integer.parseInt(data.getString("trtc_appid"));
                                ProfileManager.getInstance().setTRTCAppId(trtcAppId);
                            }
                            String sign = data.getString("im_sign");
                            // An empty signature skips SDK setup and login without calling the
                            // listener.
                            if (!TextUtils.isEmpty(sign)) {
                                ProfileManager.getInstance().setUserSign(sign);

                                // 初始化 SDK
                                V2TIMSDKConfig config = new V2TIMSDKConfig();
                                config.setLogLevel(4);
                                V2TIMManager.getInstance().initSDK(activity, ProfileManager.getInstance().getIMAppId(),
                                        config, new V2TIMSDKListener() {
                                            @Override
                                            public void onConnecting() {
                                                super.onConnecting();
                                                Log.i(TAG, "onConnecting: ");
                                            }

                                            @Override
                                            public void onConnectSuccess() {
                                                super.onConnectSuccess();
                                                Log.i(TAG, "onConnectSuccess: ");
                                            }

                                            @Override
                                            public void onConnectFailed(int code, String error) {
                                                super.onConnectFailed(code, error);
                                                Log.i(TAG, "onConnectFailed: code=" + code + "  errorStr=" + error);
                                            }

                                            @Override
                                            public void onKickedOffline() {
                                                super.onKickedOffline();
                                                Log.e(TAG, "onKickedOffline: ");
                                            }

                                            @Override
                                            public void onUserSigExpired() {
                                                super.onUserSigExpired();
                                                Log.e(TAG, "onUserSigExpired");
                                                // When the signature expires, the whole flow runs
                                                // again with the stored user ID and no listener,
                                                // fetching a new signature, re-initialising and
                                                // logging in again without telling any caller.
                                                getUserSign(activity, "" + ProfileManager.getInstance().getUserId(), null);
                                            }

                                            @Override
                                            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                                                super.onSelfInfoUpdated(info);
                                                Log.i(TAG, "onSelfInfoUpdated: ");
                                            }
                                        });

                                // The listener hears success only after login succeeds, receiving
                                // the original sign response; a login error reaches onFailure with
                                // the SDK's message text.
                                V2TIMManager.getInstance().login(userId, sign, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (listener != null) {
                                            listener.onSuccess(successOb, response);
                                        }
                                        Log.i(TAG, "腾讯TIM登录成功");
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        Log.i(TAG, "onError: s=" + s);
                                        if (listener != null) {
                                            listener.onFailure(s);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(jsonException);
                        }
                    }
                }
            }
        }));
    }

    /**
     * 用于处理常规任务提交复杂的请求
     *
     * @param url    请求的url地址
     * @param params RequestParams对象，对有post请求参数的封装
     * @param clazz  目标类
     * @param listener 数据监听器，处理请求成功以及请求失败时间
     */
    public static void postRequest(String url, RequestParams params, final Class clazz,
                                   final HttpResponse listener) {
        // Unlike getRequest, a null params is not replaced by commonParams; the call returns
        // without notifying the listener.
        if (TextUtils.isEmpty(url) || params == null) {
            return;
        }
        params.setUrl(url);
        // The params are sent as a JSON body; the envelope handling below matches getRequest.
        CommonOkHttpClient.getInstance().postJson(params, new DisposeDataHandle(clazz, new CommonResponseListener() {
            @Override
            public void onSuccess(Object successOb, String response) {
                if (TextUtils.isEmpty(response)) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        if (clazz == null) {
                            if (listener != null) {
                                listener.onSuccess(null, response);
                            }
                            return;
                        }
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            //把data解析为目标类
                            Object o = new Gson().fromJson(dataObject.toString(), clazz);
                            if (listener != null) {
                                listener.onSuccess(o, dataObject.toString());
                            }
                        } else {
                            if (listener != null) {
                                listener.onSuccess(null, response);
                            }
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        if (listener != null) {
                            listener.onFail(code, msg, response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(-1, "数据解析失败", response);
                    }
                }
            }

            @Override
            public void onFailure(Object failObj) {
                // A null failure object is ignored, so in that case the listener is not told.
                if(listener != null && failObj != null) {
                    listener.onFail(-1, "接口请求失败", failObj.toString());
                }
            }
        }));
    }

}
