/*
 * Handles requests from an H5 page's JavaScript bridge. Each public method takes the page's JSON
 * payload, parses it with org.json or Gson, and then logs an analytics event, opens a native
 * screen or dialog, or builds an H5DataMsgBean reply. Replies that arrive asynchronously are
 * pushed back into the WebView as a javascript: call to RrJSBridge.receiveMessage, each posted to
 * the main handler first. One lazily created instance keeps the last gift dialog opened by
 * sendGift so dismissGiftDialog can reach it. In most methods a parse failure is caught and
 * printed or ignored, so bad input simply produces no action.
 */
package com.obvadex.renrenplay.android.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.imsdk.bean.H5DataMsgBean;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.AddFriendActivity;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.find.activity.InviteFriendActivity;
import com.obvadex.renrenplay.android.home.activitys.GameHomeActivity;
import com.obvadex.renrenplay.android.home.beans.TaskBean;
import com.obvadex.renrenplay.android.home.views.RewardDialog2;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.MallHomeActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.third.ShareListener;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.DeviceInfo;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.google.gson.Gson;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.callback.BehaviorCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared bridge whose methods are called with the page's raw JSON strings and the Activity,
 * Context or WebView they act on.
 */
public class H5JsBridge {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static H5JsBridge instance;
    /**
     * Set inside sendGift's posted runnable and replaced each time sendGift shows a dialog;
     * dismissGiftDialog reads it later.
     */
    private GiveGiftDialog giftDialog;

    /**
     * Returns the shared instance, creating it when none exists yet.
     */
    public static H5JsBridge getInstance() {
        if (instance == null) {
            instance = new H5JsBridge();
        }
        return instance;
    }

    /**
     * Expects a payload shaped like {"eventName":..., "parameters":{...}}. An empty eventName does
     * nothing. With no parameters object only the name is logged. With parameters, the event is
     * logged only if at least one usable "dms" or "dmn" value was found, so an object with neither
     * logs nothing, not even the name.
     */
    public void reportEvent(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventName = jsonObject.optString("eventName");
            if (!TextUtils.isEmpty(eventName)) {
                JSONObject parameters = jsonObject.optJSONObject("parameters");
                if (parameters == null) {
                    Logger.log(eventName);
                } else {
                    // keys containing "dms" carry string values, keys containing "dmn" numeric ones
                    List<String> strList = new ArrayList<>();
                    List<Integer> intList = new ArrayList<>();
                    // Strings and ints go into separate lists, so the logged order groups all
                    // strings before all ints whatever order the keys come in.
                    Iterator iterator = parameters.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if (!TextUtils.isEmpty(key)) {
                            // A key containing both markers counts as a string key, because "dms"
                            // is tested first.
                            if (key.contains("dms")) {
                                String value = parameters.optString(key);
                                // Empty string values are dropped, but numeric keys are always
                                // kept; optInt gives 0 when the value is missing or not numeric.
                                if (!TextUtils.isEmpty(value)) {
                                    strList.add(value);
                                }
                            } else if (key.contains("dmn")) {
                                intList.add(parameters.optInt(key));
                            }
                        }
                    }
                    if (!ListUtils.isEmpty(strList) || !ListUtils.isEmpty(intList)) {
                        // Strings fill the front of the array and ints start at offset
                        // strList.size(). For example {"a_dms":"x","b_dmn":"7","c_dms":""} gives
                        // strList [x] and intList [7], so params is ["x", 7].
                        Object[] params = new Object[strList.size() + intList.size()];
                        if (!ListUtils.isEmpty(strList)) {
                            for (int i = 0; i < strList.size(); i++) {
                                params[i] = strList.get(i);
                            }
                        }
                        if (!ListUtils.isEmpty(intList)) {
                            for (int i = 0; i < intList.size(); i++) {
                                params[strList.size() + i] = intList.get(i);
                            }
                        }
                        Logger.log(eventName, params);
                    }
                }
            }
        } catch (JSONException e) {
            // JSON errors are printed; any other exception is swallowed silently.
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Needs a "scene" array: getJSONArray throws when it is absent, and the exception is logged by
     * the catch at the end. An empty array or a missing "content" object shows nothing.
     */
    public void share(Activity activity, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            final JSONArray scenes = jsonObject.getJSONArray("scene");
            if (null != scenes && scenes.length() > 0) {
                // Labels are kept in the same order as the scene codes; codes 0 to 6 each map to a
                // fixed label, and 6 is the publish-dynamic entry.
                String[] shareNames = new String[scenes.length()];
                for (int i = 0; i < scenes.length(); i++) {
                    int scene = scenes.getInt(i);
                    if (scene == 6) {
                        shareNames[i] = "发布动态";
                    } else if (scene == 0) {
                        shareNames[i] = "微信好友";
                    } else if (scene == 1) {
                        shareNames[i] = "朋友圈";
                    } else if (scene == 2) {
                        shareNames[i] = "微信收藏";
                    } else if (scene == 3) {
                        shareNames[i] = "微博";
                    } else if (scene == 4) {
                        shareNames[i] = "QQ";
                    } else if (scene == 5) {
                        shareNames[i] = "QQ空间";
                    }
                }
                final JSONObject content = jsonObject.optJSONObject("content");
                if (content != null) {
                    // The content type decides what a platform choice does: 4 shares a base64
                    // image from "image", 5 does nothing, and any other value shares a web page
                    // link.
                    final int type = content.optInt("type");
                    final String desc = content.optString("desc");
                    final String title = content.optString("title");
                    final String imageUrl = content.optString("imageUrl");
                    final String webpageUrl = content.optString("webpageUrl");
                    final String image = content.optString("image");
                    content.optString("thumbUrl");
                    // The dialog is built on the UI thread; it uses the final locals and the
                    // activity captured here.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog appears only when checkPhoneBound returns true for this
                            // activity.
                            if (EditInfoActivity.checkPhoneBound(activity)) {
                                ShareDialog dialog = new ShareDialog(activity);
                                dialog.setVisibleItems(shareNames);
                                dialog.show();
                                // Registered right after show; it runs when the user picks one of
                                // the visible platforms.
                                dialog.setShareCallback(new ShareDialog.ShareCallback() {
                                    @Override
                                    public void onShareSelected(int platformType, String shareCallbackInfo) {
                                        if (type != 5) {
                                            // Decodes the base64 data to a Bitmap, saves it
                                            // through ImageUtils, and shares the saved file path
                                            // with empty text.
                                            if (type == 4) {//分享图片
                                                byte[] bytes = Base64.decode(image, Base64.DEFAULT);
                                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                                String imagePath = ImageUtils.getInstance().saveBitmap(bitmap);
                                                dialog.shareByPlatform(platformType, imagePath, "");
                                            } else if (platformType != ShareDialog.TYPE_PUBLISH_DYNAMIC) {
                                                dialog.shareToPlatform(platformType, title, TextUtils.isEmpty(desc) ? "乐玩小窝" : desc, webpageUrl, imageUrl, true, new ShareListener() {
                                                    @Override
                                                    public void onResult(int type, String msg, Object obj) {
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            L.e("eventShare", "ex=" + ex.getMessage());
        }
    }

    /**
     * Gathers version, channel, device id, OS version, screen size, network type and model into a
     * JSON string. It is wrapped as a "getAppInfo" reply with isJson set, and is returned to the
     * caller rather than sent to the page.
     */
    public H5DataMsgBean buildAppInfo(final Activity activity) {
        String appVer = AppUtils.instance().getAppVersionName(activity);
        int appVercode = AppUtils.instance().getAppVersionCode(activity);
        String appChannel = ApiClient.getChannel();
        // An empty channel from ApiClient is replaced by a fixed test channel name.
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = "qijian_test";
        }
        String platForm = "android";
        String deviceId = DeviceInfo.getInstance().getDeviceId();
        String osVersion = DeviceInfo.getInstance().getOsVersion();
        // Width and height joined by "*", for example a 1080 by 2340 screen gives "1080*2340".
        String display = "" + ScreenUtils.getScreenWidth(activity) + "*" + ScreenUtils.getScreenHeight(activity);
        String nettype = DeviceInfo.getInstance().getNetworkType(activity);
        String brand = DeviceInfo.getInstance().getDeviceModel(activity);
        // Each value is placed verbatim between quotes, so the page receives every field as a
        // string, including the numeric version code.
        String data = "{\"app_ver\":" + "\"" + appVer + "\",\"app_vercode\":" + "\"" + appVercode + "\",\"app_channel\":" + "\"" + appChannel + "\",\"platform\":" + "\"" + platForm + "\",\"device_id\":" + "\"" + deviceId + "\",\"os_version\":" + "\"" + osVersion +
                "\",\"display\":" + "\"" + display + "\",\"nettype\":" + "\"" + nettype + "\",\"brand\":" + "\"" + brand + "\"}";
        H5DataMsgBean jsonBean = new H5DataMsgBean("getAppInfo", data);
        jsonBean.isJson = true;
        return jsonBean;
    }

    /**
     * Returns the current gold coin count as plain text, for example 250 becomes "250".
     */
    public H5DataMsgBean buildGoldTotal() {
        String data = String.valueOf(UserSessionManager.getInstance().getGoldCoin());
        H5DataMsgBean jsonBean = new H5DataMsgBean("getGoldTotal", data);
        // isJson false marks the data as a bare value rather than a JSON object.
        jsonBean.isJson = false;
        return jsonBean;
    }

    /**
     * Fetches the current player's behavior record through PiaXiSdk. On success it serializes it
     * with Gson and pushes it to the page as "getShengShengRecord". A failure or a null record
     * sends no reply at all.
     */
    public void sendShengShengRecord(WebView webView) {
        PiaXiSdk.fetchUserBehavior(UserSessionManager.getInstance().getPlayerId(), new BehaviorCallback() {
            @Override
            public void onFail(int code, @NonNull String msg, @NonNull String businessExtra) {

            }

            @Override
            public void onSuccess(int code, @NonNull String msg, @Nullable UserBehavior userBehavior, @NonNull String businessExtra) {
                if (userBehavior != null) {
                    String data = new Gson().toJson(userBehavior);
                    H5DataMsgBean jsonBean = new H5DataMsgBean("getShengShengRecord", data);
                    jsonBean.isJson = true;
                    // loadUrl has to run on the UI thread, so the reply is posted to the main
                    // handler instead of being loaded from the SDK callback.
                    PlayApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                webView.loadUrl("javascript:RrJSBridge.receiveMessage('" + jsonBean.toString() + "')");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads onlineCount and totalCount from the body and launches the invite screen with them.
     * Both stay 0 when the body cannot be parsed, and the screen is launched either way.
     */
    public void openInviteFriend(Activity activity, String body, long roomId, long sid, String gameCoverUrl,
                                 String gameCnName, String gameEnName, int gameId) {
        int onlineCount = 0;
        int totalCount = 0;
        try {
            JSONObject jsonObject = new JSONObject(body);
            onlineCount = jsonObject.optInt("onlineCount");
            totalCount = jsonObject.optInt("totalCount");
        } catch (Exception e) {

        }
        // The body's gameId is used only when the passed gameId is 0 and the body's value is
        // positive. For example, gameId 0 with {"gameId":12} becomes 12, while a passed gameId 5
        // stays 5.
        try {
            JSONObject jsonObject = new JSONObject(body);
            int game = jsonObject.optInt("gameId");
            if (gameId == 0 && game > 0) {
                gameId = game;
            }
        } catch (Exception e) {

        }
        InviteFriendActivity.start(activity, roomId, sid, gameCoverUrl, gameCnName, gameEnName, onlineCount, totalCount, gameId);
    }

    /**
     * Routes by "type". When "isGame" is true, type is read as a numeric game id; otherwise it is
     * matched as a "#" route name. Unknown or empty types fall to the default branch and do
     * nothing.
     */
    public void openPage(Activity activity, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("type");
            boolean isGame = jsonObject.optBoolean("isGame");
            if (isGame) {
                try {
                    // A type that is not a number throws NumberFormatException; it is caught here
                    // together with any Error from the launch, and the method returns either way.
                    GameHomeActivity.show(activity, Long.parseLong(type));
                } catch (Exception e) {

                } catch (Error e) {

                }
                return;
            }
            switch (type) {
                case "#VoiceRoom":
                    // Voice room and square are blocked while ChatStateHolder.youthModeOn is set.
                    // Otherwise the type is returned to the opener as RESULT_OK, and this page
                    // finishes so the opener can navigate.
                    if (ChatStateHolder.youthModeOn) {
                        ToastUtils.showShortToast("青少年模式下不能使用此功能");
                        return;
                    } else {
                        // Reuses the activity's own intent as result data; the added "type" extra
                        // tells the opener which route was asked for.
                        Intent intent = activity.getIntent();
                        intent.putExtra("type", type);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                    break;
                // Same handling as "#VoiceRoom": blocked with a toast in youth mode, otherwise
                // returned to the opener.
                case "#Square":
                    if (ChatStateHolder.youthModeOn) {
                        ToastUtils.showShortToast("青少年模式下不能使用此功能");
                        return;
                    } else {
                        Intent intent = activity.getIntent();
                        intent.putExtra("type", type);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                    break;
                case "#Mail":
                    MallHomeActivity.start(activity);
                    break;
                case "#FriendList":
                    MyFriendActivity.show(activity, MyFriendActivity.OPEN_TYPE_MY_FREND);
                    break;
                case "#Recharge":
                    // Recharge opens only when the activity is a BaseActivity; other activities
                    // ignore the request.
                    if (activity instanceof BaseActivity) {
                        RechargeActivity.startRecharge((BaseActivity) activity);
                    }
                    break;
                case "#Home":
                    // Closes the current page without setting a result.
                    activity.finish();
                    break;
                case "#AddFriend":
                    // Opens the add-friend screen from this activity.
                    AddFriendActivity.launchFrom(activity);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Parses "uid" as a long and opens that profile on the main thread. An empty uid does nothing,
     * and a non-numeric uid throws NumberFormatException, which is swallowed.
     */
    public void openProfile(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String uidStr = jsonObject.optString("uid");
            if (!TextUtils.isEmpty(uidStr)) {
                final long userId = Long.parseLong(uidStr);
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProfileActivity.show(context, userId);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Converts the payload to a task with Gson and returns early when the result is null.
     * Otherwise it claims the task by id.
     */
    public void receiveTaskReward(final Context context, String json, WebView webView) {
        final TaskBean.UnTaskBean task = new Gson().fromJson(json, TaskBean.UnTaskBean.class);
        if (task == null) {
            return;
        }
        // On success it shows the task's reward dialog and tells the page "success"; on failure it
        // does nothing, so the page gets no reply.
        RoomApi.claimTask(task.id, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String message) {
                H5DataMsgBean jsonBean = new H5DataMsgBean("receiveTaskReward", "success");
                jsonBean.isJson = false;
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is created inside the posted runnable so it is built on the
                        // main thread.
                        RewardDialog2 dialog = new RewardDialog2(context, task.reward);
                        dialog.show();
                        if (webView != null) {
                            webView.loadUrl("javascript:RrJSBridge.receiveMessage('" + jsonBean.toString() + "')");
                        }
                    }
                });

            }

            @Override
            public void onFail(int code, String error, String exc) {

            }
        });
    }

    /**
     * Needs "avatar": getString throws when it is missing, and that JSONException is printed. The
     * dialog opens only for a non-empty uid that parses to a value above 0, and it is built on the
     * main thread and stored in giftDialog.
     */
    public void sendGift(final Activity activity, String json, WebView webView) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String uidStr = jsonObject.optString("uid");
            String nickname = jsonObject.optString("nick_name");
            String avatar = jsonObject.getString("avatar");
            if (!TextUtils.isEmpty(uidStr)) {
                final long uid = Long.parseLong(uidStr);
                if (uid > 0) {
                    PlayApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            giftDialog = new GiveGiftDialog(activity, 1);
                            giftDialog.bindTargetUser(uid, avatar, nickname, 0L);
                            // Each balance change is sent to the page as a "sendGift" reply
                            // carrying the new gold coin count as plain text.
                            giftDialog.setBalanceCallback(new GiveGiftDialog.BalanceChangeCallback() {
                                @Override
                                public void onBalanceChanged(long goldCoin, long diamond) {
                                    H5DataMsgBean jsonBean = new H5DataMsgBean("sendGift", String.valueOf(goldCoin));
                                    jsonBean.isJson = false;
                                    PlayApplication.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (webView != null) {
                                                webView.loadUrl("javascript:RrJSBridge.receiveMessage('" + jsonBean.toString() + "')");
                                            }
                                        }
                                    });
                                }
                            });
                            // When a gift is shown, sets result code 4098 on the activity with the
                            // current time in "sendgift_time", so the opener can learn that a gift
                            // was sent once this page finishes.
                            giftDialog.setSendCallback(new GiveGiftDialog.GiftSendCallback() {
                                @Override
                                public void onGiftShown(String giftId, int giftCount, String gmethodId) {
                                    PlayApplication.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activity != null) {
                                                Intent intent = new Intent();
                                                intent.putExtra("sendgift_time", System.currentTimeMillis());
                                                activity.setResult(4098, intent);
                                            }
                                        }
                                    });
                                }

                                // Multi-send counts are not acted on.
                                @Override
                                public void onMultiSend(int count) {

                                }
                            });
                            giftDialog.show();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Refreshes the balance of the dialog opened by sendGift, but only while it is still showing;
     * it does not close the dialog.
     */
    public void dismissGiftDialog() {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.refreshBalance();
        }
    }
}
