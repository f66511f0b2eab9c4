/*
 * Wraps the shared RequestClient for the app's HTTP calls. requestGetWithClass and
 * requestPostWithClass send a request, read the body's code field, and then either hand the result
 * to a ResultCallback or react inside the app for some codes; requestGet and requestPost are the
 * same calls with no target class. createDefaultParams builds starting parameters from the session
 * token, the version code and the channel that getChannel reads from the installed package.
 * sendBatch fires several HttpRequest objects at once and, through notifyBatch, reports to their
 * listeners only after every one has answered.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.net.api.HttpResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.ResponseCallback;
import app.net.client.RequestClient;
import app.net.response.CallbackHolder;
import app.net.request.RequestParams2;

public class ApiClient {

    /**
     * Each answer, success or failure text alike, is stored under its request id in a map shared
     * by all callbacks of this call, and listeners are reached only through notifyBatch. A null or
     * empty array returns with no callback.
     */
    public static void sendBatch(final HttpRequest... requests) {
        if (requests == null || requests.length == 0) {
            return;
        }
        // Keyed by HttpRequest id, so the batch completes only when every slot has a distinct id;
        // notifyBatch compares the map size with the array length.
        final Map<Integer, String> results = new HashMap<>();

        for (final HttpRequest request : requests) {
            //初始化 回调
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onFailure(Object failureResult) {
                    // A failure is recorded as its text, or an empty string, instead of being
                    // dropped, so one failed call does not stall the batch; listeners later
                    // receive it through onSuccess.
                    results.put(request.getId(), failureResult == null ? "" : failureResult.toString());
                    notifyBatch(results, requests);
                }

                @Override
                public void onSuccess(Object clazz, String initResult) {
                    results.put(request.getId(), initResult);
                    notifyBatch(results, requests);
                }
            };

            // Null target class: the raw body comes back as initResult with no mapping.
            CallbackHolder callbackHolder = new CallbackHolder(null, callback);

            if (request != null) {
                if (request.isPost()) {
                    RequestClient.getInstance().postJson(request.getParams(), callbackHolder);
                } else {
                    RequestClient.getInstance().getWithRequest(request.getParams(), callbackHolder);
                }
            } else {
                // A null entry still needs a slot for the size check to pass, so a throwaway
                // request supplies a fresh id with an empty result; its callback above is never
                // registered.
                HttpRequest placeholder = HttpRequest.builder().build();
                results.put(placeholder.getId(), "");
                notifyBatch(results, requests);
            }

        }
    }

    /**
     * Does nothing until the map holds as many results as the array has entries. Then every
     * non-null request with a listener gets onSuccess, with its stored text as both arguments, or
     * an empty string and an empty JSON object when its id has no entry. Example: with three
     * requests of which two have answered, the size is 2, so only the third answer triggers
     * delivery.
     */
    private static void notifyBatch(Map<Integer, String> results, HttpRequest... requests) {
        if (results.size() != requests.length) {
            return;
        }
        for (HttpRequest request : requests) {
            if (request != null) {
                HttpResultCallback listener = request.getListener();
                if (listener != null) {
                    if (results.containsKey(request.getId())) {
                        String result = results.get(request.getId());
                        listener.onSuccess(result, result);
                    } else {
                        listener.onSuccess("", "{}");
                    }
                }
            }
        }
    }


    //获取版本信息
    /**
     * 获取App版本信息
     */
    public static void checkAppUpgrade(Activity activity, ResultCallback callback) {
        // Builds the upgrade-check payload from the activity's version code and name, the device
        // id and fixed fields, then posts it under the props key.
        JsonObject props = new JsonObject();
        props.addProperty("package", "com.obvadex.renrenplay.android");
        props.addProperty("patch", "none_sdk");
        props.addProperty("versionCode", String.valueOf(AppUtils.instance().getAppVersionCode(activity)));
        props.addProperty("patchVersion", "20");
        props.addProperty("versionName", AppUtils.instance().getAppVersionName(activity));
        props.addProperty("uid", DeviceInfo.getInstance().getDeviceId());  //获取设备id
        props.addProperty("phonetype", "android");
        props.addProperty("location", "");
        props.addProperty("age", "");
        //拼接请求参数
        RequestParams2 requestParams = new RequestParams2();
        //设置请求参数的json数据
        requestParams.addParam("props", props);
        //设置请求url
        requestParams.setUrl(System.getProperty("renrenplay.server", "https://grayscale.example") + "/report");
        //请求回调
        RequestClient.getInstance().postJson(requestParams, new CallbackHolder(null, new ResponseCallback() {
            // The base address comes from the renrenplay.server system property, with a built-in
            // fallback, and has /report appended. A transport failure reaches the callback as code
            // -1, with the failure text, or "error" when it is null, as both message and body.
            @Override
            public void onFailure(Object failureResult) {
                if (callback != null) {
                    callback.onFail(-1, failureResult == null ? "error" : failureResult.toString(), failureResult != null ? failureResult.toString() : "error");
                }
            }

            @Override
            public void onSuccess(Object clazz, String initResult) {
                // Only a reply whose rs field is a JSON object is mapped to AppUpgradeBean and
                // delivered; if rs is missing or not an object, neither onSuccess nor onFail is
                // called. A body that is not valid JSON goes to onFail with code -1 and the parser
                // message.
                try {
                    JSONObject jsonObject = new JSONObject(initResult);
                    JSONObject result = jsonObject.optJSONObject("rs");
                    if (result != null) {
                        Gson gson = new Gson();
                        AppUpgradeBean bean = gson.fromJson(result.toString(), AppUpgradeBean.class);
                        if (callback != null) {
                            callback.onSuccess(bean, initResult);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(-1, e.getMessage(), initResult);
                    }
                }
            }
        }));
    }

    /**
     * 定义统一的回调接口
     */
    public interface ResultCallback {
        /**
         * 请求成功的回调.
         *
         * @param clazz      对应的实体类对象
         * @param initResult 服务器返回的初始json数据
         */
        void onSuccess(Object clazz, String initResult);

        /**
         * 请求失败的回调.
         *
         * @param errCode    错误码
         * @param errMsg     错误信息
         * @param initResult 服务器返回的能初始json数据
         */
        void onFail(int errCode, String errMsg, String initResult);
    }

    /**
     * Each call reads the current session token and reopens the installed package to find the
     * channel. The Authorization header is added only for a non-empty token, while v and channel
     * are always added, channel possibly as an empty string.
     */
    public static RequestParams2 createDefaultParams() {
        RequestParams2 requestParams2 = new RequestParams2();
        String token = UserSessionManager.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            requestParams2.addHeader("Authorization", "Bearer " + token);
        }
        //添加版本号
        requestParams2.addParam("v", String.valueOf(AppUtils.instance().getAppVersionCode(PlayApplication.getInstance())));
        //添加渠道号
        requestParams2.addParam("channel", getChannel());
        return requestParams2;
    }

    /**
     * 从安装包META-INF中的渠道文件名获取渠道号
     */
    public static String getChannel() {
        // Scans the installed package's entries for the first name starting with
        // META-INF/cztchannel_ and returns everything after that name's first underscore. Example:
        // for META-INF/cztchannel_abc_1, split[0] is META-INF/cztchannel, so the substring from
        // its length plus one gives abc_1. No matching entry, an IOException, or a name ending at
        // the underscore (split drops the trailing empty part, leaving length 1) all give an empty
        // string.
        String channel = "";
        ZipFile zipFile = null;
        String entryName = "";
        try {
            String applicationInfoSourceDir = PlayApplication.getInstance().getApplicationInfo().sourceDir;
            String channelPrefix = "META-INF/" + "cztchannel" + "_";
            zipFile = new ZipFile(applicationInfoSourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();
                if (name.startsWith(channelPrefix)) {
                    entryName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the package file is released whether the scan matched, missed
            // or failed.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] split = entryName.split("_");
        if (split != null && split.length >= 2) {
            channel = entryName.substring(split[0].length() + 1);
        } else {
            channel = "";
        }
        return channel;
    }

    /**
     * 使用get请求方式
     */
    public static void requestGet(String url, RequestParams2 params, ResultCallback callback) {
        // No target class, so on a success code the callback gets a null entity and the whole
        // body.
        requestGetWithClass(url, params, null, callback);
    }

    /**
     * 使用get请求方式
     */
    public static void requestGetWithClass(final String url, RequestParams2 params, final Class clazz, final ResultCallback callback) {
        // An empty URL returns silently, and no callback ever fires. A null params object is
        // replaced by createDefaultParams; params the caller supplies are used as given.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (params == null) {
            params = createDefaultParams();
        }
        params.setUrl(url);

        RequestClient.getInstance().getWithRequest(params, new CallbackHolder(clazz, new ResponseCallback() {
            @Override
            public void onSuccess(Object cls, String initResult) {
                // An empty body ends the request with no callback at all.
                if (!TextUtils.isEmpty(initResult)) {
                    try {
                        JSONObject jsonObject = new JSONObject(initResult);
                        // optInt gives 0 when code is absent or not numeric, and that 0 is then
                        // compared like any other code.
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        if (code == HttpResult.RESULT_OK) {
                            // Without a target class the whole body is passed on. With one, only
                            // the data object is mapped by Gson, and its JSON text, not the full
                            // body, becomes initResult.
                            if (clazz == null) {
                                if (callback != null) {
                                    callback.onSuccess(null, initResult);
                                }
                            } else {
                                //如果是OBJ
                                JSONObject data = jsonObject.optJSONObject("data");
                                // If data is missing or not a JSON object, for instance an array,
                                // the callback gets a null entity with the full body.
                                if (data != null) {
                                    Gson gson = new Gson();
                                    Object entity = gson.fromJson(data.toString(), clazz);
                                    if (callback != null) {
                                        callback.onSuccess(entity, data.toString());
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onSuccess(null, initResult);
                                    }
                                }
                            }
                        } else if (code == 501 || code == 507) {
                            //内容安全
                            if (TextUtils.equals(url, ApiUrls.checkCodeLogin) || TextUtils.equals(url, ApiUrls.login)
                                    || TextUtils.equals(url, ApiUrls.mobileLogin)) { //点击登录后
                                // For codes 501 and 507, only the three login URLs hand the error
                                // back to the caller. Any other URL shows the message through
                                // showSecurityTip, and the callback is not called.
                                if (callback != null) {
                                    callback.onFail(code, msg, initResult);
                                }
                            } else {
                                UserSessionManager.getInstance().showSecurityTip(msg);
                            }
                        } else if (code == 401) {
                            // On 401 the session exit runs on the main thread through the app's
                            // handler, using the activity ActivityStack reports as current, cast
                            // to BaseActivity. The callback is not told.
                            PlayApplication.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    UserSessionManager.getInstance().exitApp((BaseActivity) ActivityStack.getInstance().getCurrentActivity());
                                }
                            });
                        } else if (code == 516) {
                            // Like 401, this branch leaves the callback uncalled.
                            UserSessionManager.getInstance().showYouthModelDialog();
                        } else {
                            if (callback != null) {
                                callback.onFail(code, msg, initResult);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFail(-1, "数据解析失败", initResult);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object failureResult) {
                // A transport-level failure gives code -1, a fixed message, and the failure text,
                // or an empty string, as initResult.
                if (callback != null) {
                    callback.onFail(-1, "接口请求失败", failureResult == null ? "" : failureResult.toString());
                }
            }
        }));
    }

    /**
     * 使用post的请求方式
     */
    public static void requestPost(String url, RequestParams2 params, ResultCallback callback) {
        // No target class, as in requestGet, but a null params object ends the call instead of
        // being defaulted.
        requestPostWithClass(url, params, null, callback);
    }

    /**
     * 使用post的请求方式
     */
    public static void requestPostWithClass(final String url, RequestParams2 params, final Class clazz, final ResultCallback callback) {
        // Mirrors requestGetWithClass, except that the body goes out with postJson and a null
        // params object makes the call return silently with no callback. Response codes are
        // handled the same way.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (params == null) {
            return;
        }

        params.setUrl(url);
        RequestClient.getInstance().postJson(params, new CallbackHolder(clazz, new ResponseCallback() {
            @Override
            public void onSuccess(Object cls, String initResult) {
                if (!TextUtils.isEmpty(initResult)) {
                    try {

                        JSONObject jsonObject = new JSONObject(initResult);
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        if (code == HttpResult.RESULT_OK) {
                            if (clazz == null) {
                                if (callback != null) {
                                    callback.onSuccess(null, initResult);
                                }
                            } else {
                                //如果是OBJ
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    Gson gson = new Gson();
                                    Object entity = gson.fromJson(data.toString(), clazz);
                                    if (callback != null) {
                                        callback.onSuccess(entity, data.toString());
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onSuccess(null, initResult);
                                    }
                                }
                            }
                        } else if (code == 501 || code == 507) {
                            //内容安全
                            if (TextUtils.equals(url, ApiUrls.checkCodeLogin) || TextUtils.equals(url, ApiUrls.login)
                                    || TextUtils.equals(url, ApiUrls.mobileLogin)) { //点击登录后
                                if (callback != null) {
                                    callback.onFail(code, msg, initResult);
                                }
                            } else {
                                UserSessionManager.getInstance().showSecurityTip(msg);
                            }
                        } else if (code == 401) {
                            PlayApplication.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    UserSessionManager.getInstance().exitApp((BaseActivity) ActivityStack.getInstance().getCurrentActivity());
                                }
                            });
                        } else if (code == 516) {
                            UserSessionManager.getInstance().showYouthModelDialog();
                        } else {
                            if (callback != null) {
                                callback.onFail(code, msg, initResult);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFail(-1, "数据解析失败", initResult);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object failureResult) {
                if (callback != null) {
                    callback.onFail(-1, "接口请求失败", failureResult == null ? "" : failureResult.toString());
                }

            }
        }));
    }

}
