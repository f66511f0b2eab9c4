package com.obvadex.renrenplay.android.main.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.imsdk.util.ProfileManager;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.bean.ConversationBean;
import com.obvadex.renrenplay.android.config.AppConfigManager;
import com.obvadex.renrenplay.android.desktop.bean.TRTCUrlBean;
import com.obvadex.renrenplay.android.desktop.fragments.ChatFragment;
import com.obvadex.renrenplay.android.desktop.fragments.FindFragment;
import com.obvadex.renrenplay.android.desktop.fragments.HomeFragment;
import com.obvadex.renrenplay.android.desktop.fragments.MineFragment;
import com.obvadex.renrenplay.android.desktop.fragments.VoiceRoomFragment;
import com.obvadex.renrenplay.android.desktop.views.RewardDialog;
import com.obvadex.renrenplay.android.api.DynamicApi;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.friend.data.FriendApi;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.friend.data.FriendRequestApi;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.RewardBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.presenter.view.ChatUnreadView;
import com.obvadex.renrenplay.android.splash.cache.YouthModeTimer;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.third.ShareListener;
import com.obvadex.renrenplay.android.update.GameUpdater;
import com.obvadex.renrenplay.android.update.download.GiftPackageManager;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.LocationManager2;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.views.floating.ScreenUtils;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencentsdk.qcloud.tim.uikit.TUIKit;
import com.tencentsdk.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencentsdk.qcloud.tim.uikit.config.GeneralConfig;
import com.tencentsdk.qcloud.tim.uikit.config.TUIKitConfigs;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.callback.LoginCallback;
import com.alnedex.library.piaxi.callback.ReportCallback;
import com.alnedex.library.piaxi.navigation.UserActionGuard;

import d.n.emotion.render.EmojiCache;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<ChatUnreadView> {
    BaseActivity activity;
    private HomeFragment homeFragment;
    private ChatFragment chatFragment;

    private FindFragment findFragment;

    private VoiceRoomFragment voiceRoomFragment;
    private MineFragment mineFragment;

    private BaseFragment currentFragment;

    public MainPresenter(@NonNull BaseActivity activity, ChatUnreadView baseView, String TAG) {
        super(activity, baseView, TAG);
        this.activity = activity;
        // All five tab fragments are created once here and reused for every tab switch.
        homeFragment = HomeFragment.newInstance();
        chatFragment = ChatFragment.newInstance();
        findFragment = FindFragment.newInstance();
        voiceRoomFragment = VoiceRoomFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        ScreenUtils.initMetrics(activity);
    }


    public void startHomeRefresh() {
        if (homeFragment != null) {
            homeFragment.refreshData();
        }
    }

    public void stopHomeRefresh() {
        if (homeFragment != null) {
            homeFragment.detachUnityView();
        }
    }

    private FragmentTransaction switchFragment(BaseFragment targetFragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // On first display the fragment is added under its class name as tag, so each fragment
        // class has one instance in the container.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.fl_desktop_fragment, targetFragment, targetFragment.getClass().getName());
        } else {
            // FindFragment and MineFragment get these refresh calls only when re-shown after
            // having been added, not on their first display.
            if (targetFragment instanceof FindFragment) {
                ((FindFragment) targetFragment).onVisible();
            } else if (targetFragment instanceof MineFragment) {
                updateMineSettings();
            }

            fragmentTransaction.hide(currentFragment)
                    .show(targetFragment);
        }

        // currentFragment is updated on both paths, so the next switch acts on the fragment shown
        // now.
        currentFragment = targetFragment;
        return fragmentTransaction;
    }


    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // These three request codes are handed to findFragment whatever the result code, and
        // nothing else handles them.
        if (requestCode == MyFriendActivity.REQUEST_MY_FRIEND || requestCode == DynamicDetailActivity.REQUEST_CODE || requestCode == CommonPhotoActivity.REQUEST_CODE) {
            findFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The head frame is refreshed only for request 909 with result 910. Any other pair is
        // ignored.
        if (resultCode == 910 && requestCode == 909) {
            if (mineFragment != null) {
                mineFragment.refreshHeadFrame();
            }
        }
    }

    private void cancelRejoin() {
        // The response is ignored in both the success and failure cases.
        RoomApi.clearGameRoom(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {

            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {

            }
        });
    }

    private void showRejoinRoomDialog(CreateGameRoomBean room) {
        if (room == null) {
            return;
        }
        CustomTipsDialog dialog = new CustomTipsDialog(activity);
        // The second line shows the room id so the user can see which room would be rejoined.
        dialog.showTipsWithButtons("恢复到上次的房间吗？", "点击进入 " + room.id + " 房间", true, "确定", "取消");
        dialog.show();
        dialog.setSubmitListener(new RoomJoinListener(this, room, dialog));
        dialog.setCancelListener(new CustomTipsDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                cancelRejoin();
            }
        });
    }

    long groupId = 0;

    class RoomJoinListener implements CustomTipsDialog.OnSubmitListener {
        final MainPresenter presenter;
        final CreateGameRoomBean bean;
        final CustomTipsDialog dialog;

        RoomJoinListener(MainPresenter presenter, CreateGameRoomBean bean, CustomTipsDialog dialog) {
            this.presenter = presenter;
            this.bean = bean;
            this.dialog = dialog;
        }

        @Override
        public void onSubmitClick() {
            // groupId is a field of the presenter, not a local. It is reset on each click and read
            // again later by the permission callbacks below.
            long roomId = bean.id;
            groupId = 0;
            long owner = 0;
            // Group id and owner come from the first group entry only, and only when that entry's
            // pivot is present. Otherwise groupId stays 0 and the click does nothing.
            if (!ListUtils.isEmpty(bean.group)) {
                if (bean.group.get(0).pivot != null) {
                    groupId = bean.group.get(0).pivot.group_id;
                    owner = bean.group.get(0).user_id;
                }
            }
            // With no room id or no group id, the method returns without closing the dialog.
            if (roomId == 0 || groupId == 0) {
                return;
            }
            String password = bean.detail != null ? bean.detail.password : "";
            // Voice rooms open directly, without any permission request. bean.group is known to be
            // non-empty here, because groupId could only become non-zero from its first entry.
            if (bean.is_voice == 1) {

                VoiceRoomMainActivity.startJoinRoom(presenter.activity, roomId, String.valueOf(owner), password, String.valueOf(groupId), bean.name,
                        bean.attention, bean.group.size(), 3, bean.label_name,
                        bean.room_avatar, bean.type, (int) bean.label);
                dialog.cancel();
            } else if (bean != null && bean.room_type != null) {
                PermissionUtils.getInstance().checkPermission(presenter.activity, new RoomEntryPermissionListener(this, roomId),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        class RoomEntryPermissionListener implements PermissionUtils.OnRequestPermissionListener {
            final RoomJoinListener joinListener;
            final long roomId;

            RoomEntryPermissionListener(RoomJoinListener joinListener, long roomId) {
                this.joinListener = joinListener;
                this.roomId = roomId;
            }

            @Override
            public void onResponse(boolean allGranted) {
                // If permission is denied, the dialog stays open and no page is opened.
                if (allGranted) {
                    // Room types 3 and 5 also need audio recording permission before the game page
                    // opens. All other types open right after storage is granted.
                    switch (joinListener.bean.room_type.type) {
                        case 3:
                        case 5:
                            PermissionUtils.getInstance().checkPermission(joinListener.presenter.activity,
                                    new RecordAudioPermissionListener(this), Manifest.permission.RECORD_AUDIO);
                            break;
                        default:
                            openGameWeb(joinListener.bean, roomId, joinListener.presenter.groupId);
                            if (joinListener.dialog != null) {
                                joinListener.dialog.cancel();
                            }
                    }
                }
            }

            class RecordAudioPermissionListener implements PermissionUtils.OnRequestPermissionListener {
                final RoomEntryPermissionListener entryListener;

                RecordAudioPermissionListener(RoomEntryPermissionListener entryListener) {
                    this.entryListener = entryListener;
                }

                @Override
                public void onResponse(boolean allGranted) {
                    // The dialog is closed only after the game page has been started.
                    if (allGranted) {
                        openGameWeb(entryListener.joinListener.bean, entryListener.roomId, entryListener.joinListener.presenter.groupId);
                        if (entryListener.joinListener.dialog != null) {
                            entryListener.joinListener.dialog.cancel();
                        }
                    }
                }
            }
        }

    }


    /**
     * Nothing is opened when room_type is null.
     */
    final void openGameWeb(@NonNull CreateGameRoomBean bean, long roomId, long groupId) {
        if (bean.room_type != null) {
            // The room id is appended as a query parameter. For example, href "h" and roomId 42
            // give "h?room_id=42".
            String link = bean.room_type.href + "?room_id=" + roomId;
            PublicWebActivity.startGameRoom(activity, link, bean.room_type.type, roomId, groupId, bean.room_type.name, bean.room_type.full_name);
        }
    }

    /**
     * This check does nothing unless youth mode is enabled.
     */
    public void checkYouthModeLimit(Activity activity) {
        if (!ChatStateHolder.youthModeOn) {
            return;
        }
        int useDuration = UserSessionManager.getInstance().getYouthModeDuration();
        // 使用时长上限 3 小时（毫秒）
        int rest = YouthModeTimer.DURATION_LIMIT - useDuration;
        L.e("youthmode:", "useDuration:" + useDuration + ",rest:" + rest);
        // The dialog appears once less than one second of the allowance remains. For example, a
        // useDuration of 10,799,500 leaves a rest of 500, so the dialog is shown.
        if (rest < 1000) {
            YouthModeTimer.getInstance().showDialog(activity);
        }
    }

    public void selectChatTab() {
        Logger.log("click_tab_chat");
        // Each tab logs its click event before switching, and the transaction returned by
        // switchFragment is finished at once.
        switchFragment(chatFragment).commit();
    }

    public void selectFindTab() {
        Logger.log("click_tab_find");
        switchFragment(findFragment).commit();
    }

    public void selectHomeTab() {
        Logger.log("click_tab_home");
        switchFragment(homeFragment).commit();
    }

    public void selectMineTab() {
        Logger.log("click_tab_me");
        switchFragment(mineFragment).commit();
    }

    public void selectVoiceRoomTab() {
        Logger.log("click_tab_voiceroom");
        switchFragment(voiceRoomFragment).commit();
    }

    public void reportLocation() {
        LocationManager2.getInstance().requestLocation(activity, new LocationManager2.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                UserApi.reportLocation(latitude, longitude, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object entity, String json) {

                    }

                    @Override
                    public void onFail(int errorType, String errorInfo, String errorCode) {

                    }
                });
            }

            @Override
            public void onError(String error) {
                // If no location can be obtained, 0.0, 0.0 is reported without a callback.
                UserApi.reportLocation(0.0, 0.0, null);
            }
        });
    }

    public void updateMineUnread() {
        if (mineFragment != null) {
            mineFragment.loadUserDynamics();
        }
    }

    public void updateMineSettings() {
        if (mineFragment != null) {
            mineFragment.loadUserSounds();
        }
    }

    /**
     * 获取用户信息
     */
    public void loadUserProfile() {
        UserApi.fetchUserInfo(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {
                if (entity != null && entity instanceof UserBean) {
                    // The user info is saved to the session before the fragments are refreshed;
                    // MineFragment's refresh takes no argument.
                    UserSessionManager.getInstance().saveUserInfo((UserBean) entity, json);
                    applyUserInfo((UserBean) entity);
                }
            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {

            }
        });
    }


    public void applyUserInfo(UserBean user) {
        if (homeFragment != null) {
            homeFragment.showUserProfile(user);
        }
        if (mineFragment != null) {
            mineFragment.refreshUserInfo();
        }
    }

    public void refreshHome() {
        if (homeFragment != null) {
            homeFragment.attachUnityView();
        }
    }

    public void consumeSourceInfo() {
        // The stored source is read and then cleared before any request is sent, so each source is
        // acted on at most once, even if the request fails. Missing keys read as 0. Types other
        // than 1 and 2 are cleared without any request.
        int sourceType = SPUtil.getInt("sourceType", 0);
        long sourceId = SPUtil.getLong("sourceId", 0L);
        long ownerUid = SPUtil.getLong("ownerUid1", 0L);
        SPUtil.putlong("sourceId", 0L);
        SPUtil.putInt("sourceType", 0);
        SPUtil.putlong("ownerUid1", 0L);
        if (sourceType == 1) {
            DynamicApi.likeDynamic(sourceId, ownerUid, "1", new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object entity, String json) {
                }

                @Override
                public void onFail(int errorType, String errorInfo, String errorCode) {

                }
            });
        } else if (sourceType == 2) {
            com.obvadex.renrenplay.android.network.api.UserApi.likeUser(sourceId, false, new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object entity, String json) {

                }

                @Override
                public void onFail(int errorType, String errorInfo, String errorCode) {

                }
            });

        }
    }

    /**
     * 显示打赏界面
     */
    public void showRewardDialog(Context context) {
        RoomApi.getChannelRewards(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // The dialog opens only when "data" is a non-empty array that also parses to a
                    // non-empty list. Malformed JSON is logged and no dialog is shown.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Gson parser = new Gson();
                        List<RewardBean> rewards = parser.fromJson(jsonArray.toString(), new TypeToken<List<RewardBean>>() {
                        }.getType());
                        if (!ListUtils.isEmpty(rewards)) {
                            RewardDialog rewardDialog = new RewardDialog(context);
                            rewardDialog.setRewards(rewards);
                            rewardDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {
            }
        });
    }


    /**
     * 获取会话列表
     */
    public void loadConversations() {
        PlayApplication.getTxManager().getConversationList(0, 50);
        PlayApplication.getTxManager().setConversationReciver(new TXManager.ConversationReciver() {
            @Override
            public void onGetConversationListSuccess(List<V2TIMConversation> conversations) {
                List<ConversationBean> chats = new ArrayList<ConversationBean>();
                List<V2TIMConversation> systemConversations = new ArrayList<V2TIMConversation>();
                List<ConversationBean> topChats = new ArrayList<ConversationBean>();
                List<String> systemContent = new ArrayList<>();
                int systemCount = 0;
                int chatCount = 0;
                for (int i = 0; i < conversations.size(); i++) {
                    V2TIMConversation conversation = conversations.get(i);
                    if (conversation.getType() != V2TIMConversation.V2TIM_C2C) {
                        continue;
                    }
                    // Conversations whose last message has a zero timestamp are dropped before any
                    // counting, so they add nothing to either unread total.
                    if (conversation.getLastMessage() == null || conversation.getLastMessage().getTimestamp() == 0) {
                        continue;
                    }
                    // Conversations with "administrator" go only into systemCount and the system
                    // notice lists, never into the chat list. Only custom messages whose "event"
                    // field is 18 are kept in those lists, each with its "content" text.
                    if (TextUtils.equals("administrator", conversation.getUserID())) {
                        int count = conversation.getUnreadCount();
                        systemCount += count;
                        String data = conversation.getLastMessage().getCustomElem() != null && conversation.getLastMessage().getCustomElem().getData() != null ? new String(conversation.getLastMessage().getCustomElem().getData()) : "";
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.optInt("event") == 18) {
                                systemConversations.add(conversation);
                                systemContent.add(jsonObject.optString("content"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs inside the loop, once per administrator conversation. It
                        // receives the lists built so far and only that conversation's own unread
                        // count, not the running systemCount.
                        if (chatFragment != null) {
                            chatFragment.updateSystemNotify(systemConversations, systemContent, count);
                        }
                        continue;
                    }

                    // The "admin_001" and "200000" conversations are left out of the list and out
                    // of both unread totals.
                    if (TextUtils.equals("admin_001", conversation.getUserID())) {
                        continue;
                    }

                    if (TextUtils.equals("200000", conversation.getUserID())) {
                        continue;
                    }

                    ConversationBean newBean = new ConversationBean();
                    newBean = newBean.parseIMBean(newBean, conversation);
                    if (newBean != null) {
                        // A conversation with oneself is skipped.
                        if (TextUtils.equals(String.valueOf(UserSessionManager.getInstance().getUserId()), newBean.user_id)) {
                            continue;
                        }
                        if (!newBean.isUnDisturb) {
                            chatCount += newBean.unreadCount;
                        }
                        // A custom last message with "black_list" set to 1 or 2 hides this
                        // conversation's unread badge and takes any unread count it added back out of
                        // chatCount. Any other value, or data that fails to parse, leaves both
                        // unchanged.
                        if (newBean.last_message != null && newBean.last_message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            if (newBean.last_message.getCustomElem() != null && newBean.last_message.getCustomElem().getData() != null) {
                                String customData = new String(newBean.last_message.getCustomElem().getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(customData);
                                    int event = jsonObject.optInt("black_list");
                                    if (event == 1 || event == 2) {
                                        newBean.isHideUnreadCount = true;
                                        if (newBean.unreadCount > 0 && !newBean.isUnDisturb) {
                                            chatCount = chatCount - newBean.unreadCount;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Pinned conversations go into their own list so they can be placed ahead
                        // of the rest.
                        if (newBean.isTopChat) {
                            topChats.add(newBean);
                        } else {
                            chats.add(newBean);
                        }
                    }
                }
                // Pinned chats come first and unpinned chats after, each group in the order the
                // SDK returned it. For example, unpinned A, pinned B and unpinned C give B, A, C.
                chats.addAll(0, topChats);
                if (chatFragment != null) {
                    chatFragment.updateConversations(chats);
                }
                // The totals are stored in the shared PlayApplication fields just before
                // setChatUnReadCount is called. With no view attached, the fields keep their
                // earlier values.
                if (getBaseView() != null) {
                    PlayApplication.systemUnreadCount = systemCount;
                    PlayApplication.chatUnreadCount = chatCount;
                    getBaseView().setChatUnReadCount();
                }
            }

            @Override
            public void onGetConversationListError(int code, String msg) {
                if (chatFragment != null) {
                    chatFragment.completeRefresh();
                }
            }


            @Override
            public void onDeleteConversationSuccess(String userId) {
                if (chatFragment != null) {
                    chatFragment.removeConversation(userId);
                }
            }

            @Override
            public void onDeleteConversationError(int code, String msg) {

            }
        });
    }


    public void refreshHomeContent() {
        if (homeFragment != null) {
            homeFragment.reloadFirstPage();
        }
    }

    public void loadUnreadCount() {
        FriendApi.getUnreadTotal(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null) {
                        // A missing "total" reads as 0, which is still stored and shown.
                        int total = data.optInt("total");
                        PlayApplication.noticeUnreadCount = total;
                        if (getBaseView() != null) {
                            getBaseView().setChatUnReadCount();
                        }
                        if (chatFragment != null) {
                            chatFragment.showSoundCount(total);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {

            }
        });
    }

    /**
     * Nothing is fetched in youth mode or while the user is already in a voice room.
     */
    public void fetchCreatedRoom() {
        if (ChatStateHolder.youthModeOn) {
            return;
        }
        if (PlayApplication.getInVoiceRoom()) {
            return;
        }
        RoomApi.getCurrentRoom(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {
                if (entity != null && entity instanceof CreateGameRoomBean) {
                    showRejoinRoomDialog((CreateGameRoomBean) entity);
                }
            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {

            }
        });
    }

    public void loadTrtcConfig() {
        RoomApi.getTrtcUrl(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {
                TRTCUrlBean trtcUrlBean = new Gson().fromJson(json, TRTCUrlBean.class);
                // Each value is overwritten only when the server sends a non-empty string, so
                // blank fields keep the previous setting.
                if (!TextUtils.isEmpty(trtcUrlBean.getData().getPush_variable())) {
                    PlayApplication.streamName = trtcUrlBean.getData().getPush_variable();
                }
                if (!TextUtils.isEmpty(trtcUrlBean.getData().getLive_url())) {
                    PlayApplication.liveUrl = trtcUrlBean.getData().getLive_url();
                }
                if (!TextUtils.isEmpty(trtcUrlBean.getData().getCdn_enable())) {
                    // Only the exact string "on" turns autoLive on. Any other non-empty value
                    // turns it off.
                    PlayApplication.autoLive = trtcUrlBean.getData().getCdn_enable().equals("on") ? true : false;
                }
            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {
                L.i(errorCode);
            }
        });
    }

    public void loadNotificationCount() {
        FriendRequestApi.getRequests(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null) {
                        // The "count" field is stored, then the view is asked to refresh its
                        // unread display.
                        int total = data.optInt("count");
                        PlayApplication.friendRequestCount = total;
                        if (getBaseView() != null) {
                            getBaseView().setChatUnReadCount();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {
            }
        });
    }

    public void initSdks(Activity activity) {
        try {
            // Failures during crash reporting setup are swallowed so the rest of SDK setup still
            // runs.
            CrashReport.initCrashReport(PlayApplication.getInstance(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception ste) {
        }
        PlayApplication.txManager = TXManager.getInstance(activity, null);

        // The IM configuration is fully built before it is passed to the init call with the IM app
        // id.
        TUIKitConfigs config = TUIKit.getConfigs();
        config.setSdkConfig(new V2TIMSDKConfig());
        config.setGeneralConfig(new GeneralConfig());
        config.setCustomFaceConfig(new CustomFaceConfig());
        TUIKit.init(PlayApplication.getInstance(), ProfileManager.getInstance().getIMAppId(), config);

        String metaValue = ApiClient.getChannel();
        UMConfigure.init(PlayApplication.getInstance(), "YOUR_UMENG_APP_KEY", metaValue,
                UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setScenarioType(PlayApplication.getInstance(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // A new session is started when the app returns after more than 1000 ms in the background.
        MobclickAgent.setSessionContinueMillis(1000L);
        MobSDK.init(PlayApplication.getInstance());
        AppConfigManager.getInstance().init();
    }

    public void initStorageAndPermissions() {
        EmojiCache.getInstance();
        // The friend list is requested before the permission check, so it does not wait for
        // storage access.
        FriendCache.getInstance().fetchFriendList(null, null);

        try {
            // Game packages and the gift list are fetched only when both storage permissions are
            // granted. Any exception or Error from the permission check is swallowed.
            PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
                @Override
                public void onResponse(boolean allGranted) {
                    if (allGranted) {
                        GameUpdater.updateGamePackages();
                        GiftPackageManager.getInstance().requestGiftList();
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Exception | Error e) {
        }
    }

    public void syncUserState() {
        UserApi.getCurrentUser(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object entity, String json) {

            }

            @Override
            public void onFail(int errorType, String errorInfo, String errorCode) {

            }
        });
    }

    public void registerSdkCallbacks() {
        // These handlers use whichever activity is on top of the ActivityStack when they fire, not
        // the activity this presenter was built with.
        PiaXiSdk.registerNetworkListener(new UserActionGuard.ViewPidListener() {
            @Override
            public void onViewPid(@NotNull String pId) {
                // An empty id opens no profile.
                if (!TextUtils.isEmpty(pId)) {
                    ProfileActivity.showRequest(ActivityStack.getInstance().getCurrentActivity(), pId);
                }
            }
        });

        PiaXiSdk.setLoginListener(new LoginCallback() {
            @Override
            public void login() {
                // The current top activity is cast to BaseActivity before logout.
                UserSessionManager.getInstance().logout((BaseActivity) ActivityStack.getInstance().getCurrentActivity());
            }
        });

        PiaXiSdk.registerPlayerListener(new ReportCallback() {
            @Override
            public void onShareResult(@NotNull String link, @NotNull String content, @NotNull String title, @NotNull String imageUrl) {
                shareContent(link, content, title, imageUrl);
            }

            @Override
            public void onCommentResult(@NotNull String commentId, @NotNull String articleId) {
                shareLinkWithTitle(commentId, articleId);
            }

            @Override
            public void onReportResult(@NotNull String commentId) {
                // An empty id shows no share dialog.
                if (!TextUtils.isEmpty(commentId)) {
                    shareUrl(commentId);
                }
            }
        });
    }

    private void shareUrl(String url) {
        Activity context = ActivityStack.getInstance().getCurrentActivity();
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setVisibleItems(ShareDialog.SHARE_NAMES);
        shareDialog.show();
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onShareSelected(int sharePlatformId, String platformName) {
                // The URL is shared with an empty second argument.
                shareDialog.shareByPlatform(sharePlatformId, url, "");
            }
        });
    }


    private void shareLinkWithTitle(String commentId, String articleId) {
        Activity context = ActivityStack.getInstance().getCurrentActivity();
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setVisibleItems(ShareDialog.SHARE_NAMES);
        shareDialog.show();
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onShareSelected(int sharePlatformId, String platformName) {

                shareDialog.shareByPlatformSimple(sharePlatformId, commentId, articleId);
            }
        });
    }

    private void shareContent(String link, String content, String title, String imageUrl) {
        Activity context = ActivityStack.getInstance().getCurrentActivity();
        ShareDialog shareDialog = new ShareDialog(context);
        // This dialog offers five fixed platforms, unlike the other share dialogs, which use
        // SHARE_NAMES. The share result is ignored.
        shareDialog.setVisibleItems("微信好友", "朋友圈", "QQ", "QQ空间", "微博");
        shareDialog.show();
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onShareSelected(int sharePlatformId, String platformName) {

                shareDialog.shareToPlatform(sharePlatformId, link, content, title, imageUrl, true, new ShareListener() {
                    @Override
                    public void onResult(int resultCode, String platformName, Object result) {

                    }
                });
            }
        });
    }
}
