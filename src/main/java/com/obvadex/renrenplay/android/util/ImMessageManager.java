/*
 * Reacts to IM SDK events for the signed-in user. One listener re-enters or tears down the voice
 * room when the IM connection comes up, and another handles each incoming message. Messages pass
 * through two stages in order. First, custom payloads with an "event" key update session flags or
 * post EventBus events. Then one-to-one messages are turned into a title and summary, shown as a
 * system notification or an in-app banner that opens ChatActivity. The shared instance keeps the
 * last custom payload and its arrival time, which the message listener reads and writes to drop
 * repeats.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.callback2.Callback;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.activitys.SystemNotifyActivity;
import com.obvadex.renrenplay.android.chat.bean.SystemNotifyBean;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.notify.view.NotifyMessage;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ImMessageManager {

    /**
     * Set by the first getInstance call and returned on every later call.
     */
    private static ImMessageManager instance;

    /**
     * Text of the last custom payload seen in the notification stage, compared against each new
     * one to drop repeats.
     */
    private String lastCustomData = "";
    /**
     * Wall-clock milliseconds of the last custom payload in that stage, dropped repeats included;
     * 0 means none seen yet, so the repeat check always lets the first one through.
     */
    private long lastCustomTime = 0;

    /**
     * Returns the one shared instance, creating it on the first call; the repeat-check fields live
     * on this instance, so listeners registered through it share them.
     */
    public static ImMessageManager getInstance() {
        if (instance == null) {
            instance = new ImMessageManager();
        }
        return ImMessageManager.instance;
    }

    /**
     * Asks the IM SDK to mark the one-to-one conversation with the given user ID as read; success
     * and failure are both ignored, so callers get no result.
     */
    private void markC2cMessageAsRead(String userInfoId) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userInfoId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Registers a connection listener; each time the IM connection is established it asks the
     * server for the user's current room and either starts rejoining it or closes voice room
     * screens and the floating view left from before.
     */
    public void rejoinVoiceRoomOnLogin() {
        com.tencentsdk.qcloud.tim.uikit.TUIKit.addIMEventListener(new com.tencentsdk.qcloud.tim.uikit.base.IMEventListener() {
            @Override
            public void onConnected() {
                // Runs asynchronously; a failure only logs and leaves any open voice room UI as it
                // is.
                RoomApi.getCurrentRoom(new ApiClient.ResultCallback() {
                    @Override
                    public void onFail(int errCode, String errMsg, String s) {
                        Log.i("IMListener", "getGameRoomHistory onFail: " + errMsg);
                    }

                    @Override
                    public void onSuccess(Object obj, String msg) {
                        // A room result needs a non-zero room id and a group id from the first
                        // group entry's pivot, otherwise nothing is joined.
                        if (obj != null && obj instanceof CreateGameRoomBean) {
                            CreateGameRoomBean createGameRoomBean = (CreateGameRoomBean) obj;
                            long roomId = createGameRoomBean.id;
                            long masterId = 0;
                            long owerVoiceId = 0;
                            // The first group entry supplies both the group id and the room
                            // owner's user id; with no entry or no pivot both stay 0.
                            if (!ListUtils.isEmpty(createGameRoomBean.group) && createGameRoomBean.group.get(0).pivot != null) {
                                masterId = createGameRoomBean.group.get(0).pivot.group_id;
                                owerVoiceId = createGameRoomBean.group.get(0).user_id;
                            }
                            // For example, room id 42 with an empty group leaves masterId at 0 and
                            // returns here, so by the join below group is known to have at least
                            // one entry.
                            if (roomId == 0 || masterId == 0) {
                                return;
                            }
                            // The password stays empty when the room has no detail block.
                            String voiceRoomPassword = "";
                            CreateGameRoomBean.RoomDetail detail = createGameRoomBean.detail;
                            if (detail != null) {
                                voiceRoomPassword = createGameRoomBean.detail.password;
                            }
                            // Only rooms with is_voice equal to 1 are rejoined; any other value
                            // ends here with neither a join nor the teardown in the else branch.
                            if (createGameRoomBean.is_voice == 1) {
                                VoiceRoomMainActivity.startJoinRoom(PlayApplication.getInstance(), roomId, String.valueOf(owerVoiceId), voiceRoomPassword, String.valueOf(masterId), createGameRoomBean.name, createGameRoomBean.attention, createGameRoomBean.group.size(), 3, createGameRoomBean.label_name, createGameRoomBean.room_avatar, createGameRoomBean.type, (int) createGameRoomBean.label);
                            }
                        } else {
                            // No room came back (null or another type), so if the app still
                            // records being in a voice room, the voice room activity is finished
                            // whether it is in front or paused, and the floating view is closed.
                            if (PlayApplication.getInVoiceRoom()) {
                                if (ActivityStack.getInstance().getCurrentActivity() instanceof VoiceRoomMainActivity) {
                                    ActivityStack.getInstance().getCurrentActivity().finish();
                                }
                                if(ActivityStack.getInstance().getPausedActivity() instanceof VoiceRoomMainActivity){
                                    ActivityStack.getInstance().getPausedActivity().finish();
                                }
                                if (FloatViewManager.getInstance().getFloatView() != null) {
                                    FloatViewManager.getInstance().getFloatView().close();
                                }
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Adds a message listener to the IM SDK; each received message runs through the event stage
     * and then, unless a check returns first, the notification stage.
     */
    public void registerMessageListener() {
        V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                Log.i("654656454778210", "IMListener  onRecvNewMessage: " + msg.getNickName());
                long timestamp = msg.getTimestamp();
                // getTimestamp() is in seconds, so it is scaled to milliseconds before the
                // comparison (for example, 1700000000 s becomes 1700000000000 ms). Messages sent
                // more than 5 minutes before now (old ones delivered again at login) stop here.
                if (timestamp * 1000 < System.currentTimeMillis() - 5 * 60 * 1000) {
                    return;
                }
                // Shared by the update_type branches that post events.
                EventBusBean eventBusBean;
                // Event stage: only custom messages are parsed here, and the method carries on
                // afterwards, so the same message can also produce a notification below.
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    String customStr = new String(customElem.getData());
                    L.i(customStr);
                    JSONObject customJsonObj = null;
                    try {
                        // A payload that is not valid JSON, or whose event is not an integer, is
                        // caught below and the message still goes on to the notification stage.
                        customJsonObj = new JSONObject(customStr);

                        if (customJsonObj.has("event")) {
                            int event_type = customJsonObj.getInt("event");

                            // Event 17 is forwarded as an EventBus post with updateType 1031;
                            // subscribers decide what it means.
                            if (event_type == 17) {
                                EventBusBean event = new EventBusBean();
                                event.updateType = 1031;
                                EventBus.getDefault().post(event);
                            } else if (event_type == 29) {

                                // optInt gives 0 when update_type is absent, which matches no
                                // branch, so only the mark-as-read below runs.
                                int type = customJsonObj.optInt("update_type");

                                // These codes, like 13 below, are posted unchanged as the EventBus
                                // updateType.
                                if (type == 1 || type == 2 || type == 12) {
                                    eventBusBean = new EventBusBean();
                                    eventBusBean.updateType = type;
                                    EventBus.getDefault().post(eventBusBean);
                                } else if (type == 4) {
                                    String content = customJsonObj.optString("content");
                                    UserSessionManager.getInstance().setImProhibitContent(content);
                                    UserSessionManager.getInstance().setImProhibit(true);
                                } else if (type == 5) {
                                    UserSessionManager.getInstance().setImProhibit(false);
                                    UserSessionManager.getInstance().setImProhibitContent("");
                                } else if (type == 8) {
                                    UserSessionManager.getInstance().setRechargeProhibit(true);
                                    String content = customJsonObj.optString("content");
                                    UserSessionManager.getInstance().setRechargeProhibitContent(content);
                                } else if (type == 9) {
                                    UserSessionManager.getInstance().setRechargeProhibit(false);
                                    UserSessionManager.getInstance().setRechargeProhibitContent("");
                                } else if (type == 13) {
                                    eventBusBean = new EventBusBean();
                                    eventBusBean.updateType = type;
                                    EventBus.getDefault().post(eventBusBean);
                                } else if (type == 14) {
                                    customJsonObj.optString("content");
                                    UserApi.fetchUserInfo(null);
                                }
                                // Runs for every event 29 message whatever its update_type,
                                // marking the conversation with user ID 200000 as read.
                                markC2cMessageAsRead("200000");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Notification stage: group messages never produce a notification.
                if (!TextUtils.isEmpty(msg.getGroupID())) {
                    return;
                } else {
                    // No notification is shown while a game room page is open.
                    if (PlayApplication.isGameRoomActive()) {
                        return;
                    } else {
                        L.i("IMpushmessage", "onRecvNewMessage: msgType=" + msg.getElemType());
                        // A message from the peer of the open one-to-one chat is not notified.
                        if (msg.getUserID().equals(PlayApplication.getChatPeerId())) {
                            return;
                        }
                        // The title defaults to the sender's nickname; only administrator custom
                        // messages replace it.
                        String title = msg.getNickName();
                        String content = "";
                        // Each case either sets the summary text or returns, and a return means no
                        // notification for this message.
                        switch (msg.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                // Messages whose sender nickname equals the signed-in user's name
                                // are not notified.
                                if (msg.getNickName().equals(UserSessionManager.getInstance().getUserName())) {
                                    return;
                                }
                                //对自定义消息进行防重判断

                                long now = new Date().getTime();
                                // A custom payload identical to the previous one within 1 s is
                                // dropped. The stored time is refreshed on both paths.
                                if (lastCustomData.equals(new String(msg.getCustomElem().getData())) && lastCustomTime != 0 && (now - lastCustomTime) < 1000) {
                                    // For example, identical payloads at 5000, 5600 and 6400 ms:
                                    // the second is dropped and moves the stored time to 5600, so
                                    // the third, 800 ms later, is dropped too; a steady stream
                                    // under 1 s apart shows only the first.
                                    lastCustomTime = now;
                                    return;
                                }
                                lastCustomTime = now;
                                lastCustomData = new String(msg.getCustomElem().getData());
                                L.i("IMpushmessage", "onRecvNewMessage: custom_string= " + lastCustomData);
                                try {
                                    // Keys are checked in order and the first match picks the
                                    // summary; a sender ID of administrator takes precedence over
                                    // every key.
                                    JSONObject customJsonObj = new JSONObject(lastCustomData);

                                    if (msg.getUserID().equals("administrator")) {
                                        title = "系统消息";
                                        content = customJsonObj.getString("content");
                                        // A text with this prefix while in a voice room also tears
                                        // the room down: toast, show the floating view, replace
                                        // the room callback with an empty one, then close the
                                        // floating view with closeType 1 and enabled off; the
                                        // message still goes on to notify.
                                        if (content.startsWith("您的帐号已被禁止进入语音房") && PlayApplication.getInVoiceRoom()) {
                                            ToastUtils.showLongToast(content);
                                            FloatViewManager.getInstance().show();
                                            VoiceRoomMainActivity.setRoomCallback(new Callback() {
                                                @Override
                                                public void execute() {

                                                }
                                            });
                                            if (FloatViewManager.getInstance().getFloatView() != null) {
                                                FloatViewManager.getInstance().getFloatView().closeType = 1;
                                                FloatViewManager.getInstance().getFloatView().enabled = false;
                                                FloatViewManager.getInstance().getFloatView().close();
                                            }
                                        }
                                    } else if (customJsonObj.has("gift_content")) {
                                        content = "[礼物]";
                                    } else if (customJsonObj.has("link")) {
                                        content = "[链接]";
                                    } else if (customJsonObj.has("card_userId")) {
                                        content = "[名片]";
                                    } else if (customJsonObj.has("gameroom_gameId")) {
                                        content = "[游戏房]";
                                    } else if (customJsonObj.getInt("customMessageType") == 54) {
                                        content = customJsonObj.getString("system_content");
                                    } else if (customJsonObj.getInt("customMessageType") == 53) {
                                        int messageType = customJsonObj.getInt("dynamic_newsType");
                                        content = "[分享动态]";
                                        // News type 5 carries a nested JSON string in
                                        // dynamic_linkModel whose link_type 1, 2 or 0 refines the
                                        // label; any other value keeps the share label.
                                        if (messageType == 5) {
                                            String linkModl = customJsonObj.getString("dynamic_linkModel");
                                            JSONObject jsonObject = new JSONObject(linkModl);
                                            if (jsonObject.getInt("link_type") == 1) {
                                                content = "[语音房邀请]";
                                            } else if (jsonObject.getInt("link_type") == 2) {
                                                content = "[分享话题]";
                                            } else if (jsonObject.getInt("link_type") == 0) {
                                                content = "[游戏房邀请]";
                                            }
                                        }
                                    } else {
                                        // Any other customMessageType is not notified.
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                break;
                            // Text messages use their own text as the summary after two mute
                            // checks.
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                if (msg.getNickName().equals(UserSessionManager.getInstance().getUserName())) {
                                    return;
                                }
                                // Senders marked true in the no_tips_list preferences file, named
                                // from the SDK app id and the logged-in user, are muted; a missing
                                // entry reads as false.
                                if ((boolean) com.tencentsdk.qcloud.tim.uikit.utils.SharedPreferenceUtils.getData(com.tencentsdk.qcloud.tim.uikit.TUIKit.getAppContext().getSharedPreferences(com.tencentsdk.qcloud.tim.uikit.TUIKit.getConfigs().getGeneralConfig().getSDKAppId()+"-"+ V2TIMManager.getInstance().getLoginUser() + "no_tips_list", Context.MODE_PRIVATE), msg.getUserID(), false)) {
                                    return;
                                }
                                V2TIMTextElem textElem = msg.getTextElem();
                                content = textElem.getText();
                                break;
                            // Sound and image messages get fixed labels instead of their content,
                            // and any other element type gets a generic line.
                            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                content = "[语音]";
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                content = "[图片]";
                                break;
                            default:
                                content = "发送了一条消息";
                                break;
                        }
                        String icon = "";
                        // Administrator custom messages take their icon from the payload's icon
                        // field, parsed with Gson into SystemNotifyBean; all others use the
                        // sender's face URL.
                        if (msg.getUserID().equals("administrator") && msg.getCustomElem() != null) {
                            com.google.gson.Gson parser = new com.google.gson.Gson();
                            String data = new String(msg.getCustomElem().getData());
                            SystemNotifyBean notifyBean = parser.fromJson(data, SystemNotifyBean.class);
                            icon = notifyBean.icon;
                        } else {
                            icon = msg.getFaceUrl();
                        }
                        // The tap target opens ChatActivity on the sender's one-to-one chat, with
                        // the conversation id built from the sender ID, for example c2c_1001 for
                        // user 1001.
                        Intent intent = new Intent(PlayApplication.getInstance(), ChatActivity.class);
                        Bundle bundle = new Bundle();
                        com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo chatInfo = new com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo();
                        chatInfo.setChatName(msg.getNickName());
                        chatInfo.setId(msg.getUserID());
                        chatInfo.setType(1);
                        chatInfo.setConversationId("c2c_" + msg.getUserID());
                        chatInfo.setFaceUrl(icon);
                        bundle.putSerializable("chatInfo", chatInfo);
                        bundle.putString("user_head", icon);
                        bundle.putString("chat_type", "SINGLE");
                        intent.putExtras(bundle);
                        // With no tracked current activity a system notification is posted;
                        // otherwise an in-app banner is shown over the current activity.
                        if (ActivityStack.getInstance().getCurrentActivity() == null) {
                            new NotificationHelper(PlayApplication.getInstance()).showNotification(title, content, intent);
                        } else {
                            Activity activity = ActivityStack.getInstance().getCurrentActivity();
                            // An administrator message gets no banner while SystemNotifyActivity
                            // is in front.
                            if (activity instanceof SystemNotifyActivity && msg.getUserID().equals("administrator")) {
                                return;
                            }
                            NotifyMessage.getInstance().show(activity,
                                    msg.getUserID(), title, content, icon, intent,
                                    1);
                        }
                    }
                }
            }

        };
        // Each call creates and adds a new listener object.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }
}
