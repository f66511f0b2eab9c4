/*
 * Runs a one-to-one chat screen on a ChatLayout from the chat UI kit, set up from a ChatInfo
 * passed in the fragment arguments under "chatInfo". onResume is the entry point: it reads that
 * info, registers friendship listeners, starts the friend check and the profile load, builds the
 * layout through initChatLayout, and then binds a ChatCustomizer that offers gift and card
 * actions. The isFriend flag, set from the friend-check result, decides whether the title shows an
 * online dot, whether the add-friend notice and greeting list appear, and whether checkStranger
 * runs. Results from the settings screen and from the friend picker come back through
 * onActivityResult, where a picked friend is turned into a custom card message.
 */
package com.obvadex.renrenplay.android.chatroom;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.ChatSettingActivity;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageCardBean;
import com.obvadex.renrenplay.android.chat.bean.SearchUserInfoBean;
import com.obvadex.renrenplay.android.chat.adapter.GreetAdapter;
import com.obvadex.renrenplay.android.friend.data.FriendApi;
import com.obvadex.renrenplay.android.chat.customrender.ChatCustomizer;
import com.obvadex.renrenplay.android.find.beans.OnlineFriendBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.api.OnlineFriendApi;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencentsdk.qcloud.tim.uikit.component.AudioPlayManager;
import com.tencentsdk.qcloud.tim.uikit.component.NoticeLayout;
import com.tencentsdk.qcloud.tim.uikit.component.TitleLayout;
import com.tencentsdk.qcloud.tim.uikit.component.link.LinkUtils;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageHelper;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室聊天fragment
 */
public class ChatRoomFragment extends Fragment {

    private static final String TAG = ChatRoomFragment.class.getSimpleName();
    private View rootView;
    /**
     * Assigned in initChatLayout, so it is null until onResume or onHiddenChanged has run that
     * method; callbacks that can fire earlier check it for null.
     */
    private ChatLayout chatLayout;
    /**
     * Read from the arguments on each full onResume; onFriendInfoChanged updates its name and face
     * URL in place when the peer's profile changes.
     */
    private ChatInfo chatInfo;
    private NoticeLayout noticeLayout;
    private ChatCustomizer chatCustomizer;//按好友关系配置输入区
    private TitleLayout titleLayout;
    /**
     * Starts as true, so any online-status or layout work done before the friend check answers
     * treats the peer as a friend; onCheckFriendSuccess sets it to false only for result type 0.
     */
    private boolean isFriend = true;


    /**
     * 加载该用户的在线状态
     */
    private void loadOnlineStatus() {
        // Fetches the list of online user ids and marks the title text with a status drawable on
        // its right side. An empty list leaves the title as it is. Any exception in parsing is
        // swallowed, which also leaves the title unchanged.
        OnlineFriendApi.loadOnlineFriends(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String info) {

                try {
                    OnlineFriendBean bean = new Gson().fromJson(info, OnlineFriendBean.class);
                    if (!ListUtils.isEmpty(bean.data)) {
                        if (isFriend) {
                            for (int i = 0; i < bean.data.size(); i++) {
                                long userId = bean.data.get(i);
                                // The chat id is a string, so it is parsed before each comparison;
                                // for example, with online ids [101, 205] and chat id "205", the
                                // match happens at i = 1. A non-numeric id throws and is caught
                                // below.
                                if (userId == Long.parseLong(chatInfo.getId())) {
                                    // On a match, shape_oval_7_02d200 is shown with 4 dp of
                                    // padding. The method then returns so the fallback drawable
                                    // below is not applied.
                                    Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_7_02d200);
                                    //必须设置图片大小，否则不显示
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    titleLayout.getTv_center().setCompoundDrawablePadding(DimensionUtils.instance().dip2px(getActivity(), 4));
                                    titleLayout.getTv_center().setCompoundDrawables(null, null, drawable, null);
                                    return;
                                }
                            }
                            // Reached only when no online id matched the peer, so a friend who is
                            // offline gets shape_oval_7_a6a6a6 instead.
                            Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_7_a6a6a6);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            titleLayout.getTv_center().setCompoundDrawablePadding(DimensionUtils.instance().dip2px(getActivity(), 4));
                            titleLayout.getTv_center().setCompoundDrawables(null, null, drawable, null);

                        } else {
                            // When the peer is not a friend, both the drawable and its padding are
                            // removed, so no status is shown.
                            titleLayout.getTv_center().setCompoundDrawablePadding(0);
                            titleLayout.getTv_center().setCompoundDrawables(null, null, null, null);
                        }
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFail(int errorCode, String errorMsg, String fullUrl) {

            }
        });
        // Same title update as the request above, but isFriend is also tested before parsing. In
        // both requests, the value used is the one at the moment the response arrives, not when
        // the request was made. A failure here is logged.
        OnlineFriendApi.loadOnlineFriends(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String info) {
                if (isFriend) {
                    try {
                        OnlineFriendBean bean = new Gson().fromJson(info, OnlineFriendBean.class);
                        if (!ListUtils.isEmpty(bean.data)) {
                            if (isFriend) {
                                for (int i = 0; i < bean.data.size(); i++) {
                                    long userId = bean.data.get(i);
                                    if (userId == Long.parseLong(chatInfo.getId())) {
                                        Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_7_02d200);
                                        //必须设置图片大小，否则不显示
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        titleLayout.getTv_center().setCompoundDrawablePadding(DimensionUtils.instance().dip2px(getActivity(), 4));
                                        titleLayout.getTv_center().setCompoundDrawables(null, null, drawable, null);
                                        return;
                                    }
                                }
                                Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_7_a6a6a6);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                titleLayout.getTv_center().setCompoundDrawablePadding(DimensionUtils.instance().dip2px(getActivity(), 4));
                                titleLayout.getTv_center().setCompoundDrawables(null, null, drawable, null);

                            } else {
                                titleLayout.getTv_center().setCompoundDrawablePadding(0);
                                titleLayout.getTv_center().setCompoundDrawables(null, null, null, null);
                            }
                        }
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String fullUrl) {
                L.e("errorMsg: " + errorMsg);
            }
        });

    }

    /**
     * 检查好友关系并加载双方头像框
     */
    private void loadProfile() {
        // Starts the friend check for the peer. In onResume, the FriendShipRecver is registered
        // before this method is called.
        PlayApplication.getTxManager().checkFriend(chatInfo.getId(), 2);
        UserApi.getUserProfile(Long.valueOf(chatInfo.getId()), new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String info) {
                if (result != null && result instanceof ProfileBean) {
                    ProfileBean profileBean = (ProfileBean) result;
                    // The peer's head frame is set only when the result really is a ProfileBean.
                    MessageHelper.setPeerHeadFrame(profileBean.head_frame);
                }
                // The user's own head frame is refreshed on every successful response, even when
                // the peer's profile could not be read.
                MessageHelper.setSelfHeadFrame(UserSessionManager.getInstance().getHeadFrame());
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String fullUrl) {
                // Only error code 506 is acted on: the message is shown, the conversation is
                // deleted, and the host activity closes if the fragment is still attached. Every
                // other failure changes nothing.
                if (errorCode == 506) {
                    ToastUtils.showLongToast(errorMsg);
                    PlayApplication.getTxManager().deleteConversation(chatInfo.getConversationId());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * 非好友时检查对方是否禁止了与陌生人对话
     */
    private void checkStranger() {
        // Runs only after the friend check has marked the peer as a stranger.
        if (!isFriend) {
            FriendApi.getUserInfo(Long.valueOf(chatInfo.getId()), new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object result, String info) {
                    JSONObject root;
                    try {
                        root = new JSONObject(info);
                        JSONObject data = root.optJSONObject("data");
                        // optInt gives 0 when "stranger" is absent, so only an explicit 1 shows
                        // the banner blocking the chat.
                        int stranger = data.optInt("stranger");

                        if (stranger == 1 && chatLayout != null) {
                            chatLayout.showBanner(true, "对方禁止了与陌生人对话");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, String fullUrl) {

                }
            });
        }

    }

    /**
     * Wires the ChatLayout and all its listeners. It is called from onResume, from onHiddenChanged
     * when the fragment is shown again, and from onFriendInfoChanged after a name or avatar
     * change. Each call runs initView and setChatInfo again and sets every listener anew, which is
     * how a changed chatInfo reaches the view.
     */
    private void initChatLayout() {
        //消息中的链接在内置网页中打开
        LinkUtils.setOnLinkClickListener(new LinkUtils.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                PublicWebActivity.startWebActivityWithType(getActivity(), url, "", 0);
            }
        });
        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.initView();
        chatLayout.setChatInfo(chatInfo);
        chatLayout.setOnRecordingChangeListener(new ChatLayout.OnRecordingChangeListener() {

            @Override
            public void onRecordingStart() {
                // Before recording, the voice station player is paused if it is prepared, and the
                // floating drag player is hidden, so neither keeps playing over the recording.
                if (VoiceStationPlayer.getInstance().isPrepared()) {
                    VoiceStationPlayer.getInstance().pauseIfPlaying();
                }
                if (PlayApplication.isDragPlayerShowing()) {
                    FloatViewManager.getInstance().hideDragView();
                }
            }
        });

        // Kept in the field because loadOnlineStatus draws the status dot on this title bar's
        // center text.
        titleLayout = chatLayout.getTitleBar();
        titleLayout.getIv_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Only chat type 1 gets a handler on the right title button. The settings screen's answer
        // returns to onActivityResult under request code 1098.
        if (chatInfo.getType() == 1) {
            titleLayout.getIv_right().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChatSettingActivity.class);
                    intent.putExtra("content", chatInfo);
                    startActivityForResult(intent, 1098);
                }
            });
        }

        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MessageInfo messageInfo) {
                try {
                    V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
                    // A card message carries its fields as JSON in the custom element's bytes.
                    String jsonContainer = new String(customElem.getData());
                    JSONObject jsonObject = new JSONObject(jsonContainer);
                    // Only JSON that has a card_userId key opens a profile; other custom JSON is
                    // ignored on tap.
                    boolean containsCardId = jsonObject.has("card_userId");
                    if (containsCardId) {
                        CustomMessageCardBean cardBean = new Gson().fromJson(new String(customElem.getData()), CustomMessageCardBean.class);
                        if (cardBean != null) {
                            //跳转人物主页
                            ProfileActivity.show(getActivity(), cardBean.getCard_userId());
                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the message ends here, so the tap
                    // only shows this toast.
                    ToastUtils.showShortToast("用户信息错误");
                }

            }

            @Override
            public void onAvatarClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                ChatInfo item = new ChatInfo();
                item.setId(messageInfo.getFromUser());
                //跳转人物主页
                Intent intent = new Intent(PlayApplication.getInstance(), ProfileActivity.class);
                // The sender id is parsed to a long for the user_id extra and is also passed as a
                // ChatInfo under "content".
                intent.putExtra("user_id", Long.valueOf(item.getId()));
                // The intent is started from the application object, not from an activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", item);
                PlayApplication.getInstance().startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position, MessageInfo messageInfo) {
                // The popup menu gets a position one less than the clicked position.
                chatLayout.getMessageLayout().showPopMenu(position - 1, messageInfo, view);

            }
        });

        chatLayout.getInputLayout().setRecordCLickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording is refused while the user is in a voice room; otherwise the input
                // layout starts it.
                if (PlayApplication.getInVoiceRoom()) {
                    ToastUtils.showLongToast("正在语音房中，不能录制");
                } else {
                    chatLayout.getInputLayout().startRecording();
                }

            }
        });


        // Voice message playback has to coordinate with the app's other audio: starting playback
        // silences the station player and AudioPlayer, and in a voice room it updates the floating
        // view.
        AudioPlayManager.getInstance().setListener(new AudioPlayManager.AudioPlayListener() {
            @Override
            public void onPlay() {

                if (PlayApplication.getInVoiceRoom()) {
                    if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        // The floating view is given state 2 when playback starts and state 3 when
                        // it completes, and each change is followed by refresh.
                        FloatViewManager.getInstance().getFloatView().state = 2;
                        FloatViewManager.getInstance().getFloatView().refresh();
                    }
                }
                if (VoiceStationPlayer.getInstance().isPrepared()) {
                    VoiceStationPlayer.getInstance().pauseIfPlaying();
                }
                if (PlayApplication.isDragPlayerShowing()) {
                    FloatViewManager.getInstance().hideDragView();
                }
                // Any clip already playing in AudioPlayer is stopped, so only the chat voice
                // message is heard.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stop(true);
                }
            }

            @Override
            public void onComplete() {
                if (PlayApplication.getInVoiceRoom()) {
                    if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().state = 3;
                        FloatViewManager.getInstance().getFloatView().refresh();
                    }

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This code pairs with the card picker started in onSendCard.
        if (requestCode == MyFriendActivity.REQUEST_MY_FRIEND) {
            // A cancelled pick sends nothing.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                // The default of 0 stands for "no user". It leads to the error toast in the else
                // branch.
                long cardUserId = data.getLongExtra("user_id", 0);
                Log.i(TAG, "onActivityResult: userid:" + cardUserId);
                if (cardUserId != 0) {
                    List<String> userIds = new ArrayList<>();
                    userIds.add(String.valueOf(cardUserId));
                    // The receiver is set before getUsersInfo is called below, so the reply to
                    // that request is handled here.
                    PlayApplication.getTxManager().setUserInfoRecver(new TXManager.UserInfoRecver() {
                        @Override
                        public void onUserInfoSuccess(String userInfo) {
                            Log.i(TAG, "onUserInfoSuccess: " + userInfo);
                            // The first and last characters are dropped before Gson parses the
                            // text as one SearchUserInfoBean; for example, a one-element JSON
                            // array "[{...}]" becomes "{...}".
                            userInfo = userInfo.substring(1, userInfo.length() - 1);
                            SearchUserInfoBean bean = new Gson().fromJson(userInfo, SearchUserInfoBean.class);
                            if (bean != null) {
                                Gson parser = new Gson();
                                CustomMessageCardBean cardBean = new CustomMessageCardBean();
                                // A missing or empty charm list leaves the charm unset, and the
                                // card is still sent.
                                try {
                                    cardBean.setCard_charm(bean.getTimUserProfile().getCustomInfo().getCharm().get(0));
                                } catch (Exception e) {
                                }
                                // The remaining card fields are copied straight from the fetched
                                // profile.
                                cardBean.setCard_gender(bean.getTimUserProfile().getGender());
                                cardBean.setCard_member_level(bean.getTimUserProfile().getLevel());
                                cardBean.setCard_nick_name(bean.getTimUserProfile().getNickName());
                                cardBean.setCard_avatar(bean.getTimUserProfile().getFaceUrl());
                                long userId = 0;
                                try {
                                    // An identifier that does not parse as a number leaves
                                    // card_userId at 0, and the card is still sent.
                                    userId = Long.parseLong(bean.getTimUserProfile().getIdentifier());
                                } catch (Exception e) {
                                }
                                cardBean.setCard_userId(userId);
                                // onItemClick above recognises a tapped card by the same
                                // card_userId field that is set here.
                                cardBean.setCustomMessageType(50);

                                // The card bean is serialised with Gson into the custom element's
                                // data and sent into this conversation.
                                MessageInfo messageInfo = MessageHelper.buildCustomMessage(parser.toJson(cardBean));
                                chatLayout.sendMessage(messageInfo, false);
                            }
                        }

                        @Override
                        public void onUserInfoError(int errorCode, String errorMsg) {
                            ToastUtils.showLongToast(errorCode + " " + errorMsg);
                        }
                    });
                    PlayApplication.getTxManager().getUsersInfo(userIds);
                } else {
                    ToastUtils.showLongToast("选择的用户有误");
                }


            }

            // Logged only for successful picks, because a non-OK result has already returned.
            Log.i(TAG, "onActivityResult: resultCode" + resultCode + ",requestCode:" + requestCode);
        } else if (requestCode == 1098) {
            //关闭聊天窗口，因为已经被移除聊天列表
            if (data != null) {
                // The default is 1, so only an explicit 0 from the settings screen closes the
                // chat.
                int deleteType = data.getIntExtra("delete", 1);
                if (deleteType == 0) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. The views inside it are looked up later in initChatLayout,
        // once chatInfo has been read in onResume.
        rootView = inflater.inflate(R.layout.fragment_chat_room, container, false);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatLayout is null when onResume returned early before initChatLayout ran.
        if (chatLayout != null) {
            chatLayout.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.e("onHiddenChanged:" + hidden);
        // When the fragment is shown again, the profile, online status and layout are reloaded
        // using the chatInfo from the last full onResume.
        if (!hidden) {
            loadProfile();
            //加载在线状态
            loadOnlineStatus();
            initChatLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops a voice message from playing on after the screen leaves the
        // foreground.
        AudioPlayManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the app's network-available flag is set, this resume only clears it and skips all
        // setup. The next resume then runs the full setup.
        if (PlayApplication.isNetworkAvailable()) {
            PlayApplication.setNetworkAvailable(false);
            return;
        }
        // Without a chatInfo argument, nothing below is set up, so chatLayout and chatCustomizer
        // stay unset.
        chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }


        //好友关系变化监听
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onBlackListAdd(List<V2TIMFriendInfo> infoList) {
                // Adding someone to the blacklist turns the extra input options off and then calls
                // release on the customizer.
                if (chatCustomizer != null) {
                    chatCustomizer.configureInputMore(false);
                    chatCustomizer.release();
                }
            }

            @Override
            public void onBlackListDeleted(List<String> userIDList) {
                super.onBlackListDeleted(userIDList);
            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
                super.onFriendInfoChanged(infoList);
                //昵称或头像变化时刷新
                Log.i(TAG, "onFriendInfoChanged: ");
                // Only the first entry of the changed list is read.
                if (!ListUtils.isEmpty(infoList)) {
                    V2TIMFriendInfo friendInfo = infoList.get(0);
                    boolean isNeedToRefreshMessage = false;
                    V2TIMUserFullInfo userFullInfo = friendInfo.getUserProfile();
                    if (null == userFullInfo) {
                        return;
                    }
                    //更新昵称
                    String nickName = userFullInfo.getNickName();
                    // A changed nickname updates the title at once. Either a name change or an
                    // avatar change leads to initChatLayout, which passes the updated chatInfo to
                    // the layout.
                    if (!TextUtils.equals(chatInfo.getChatName(), nickName)) {
                        chatInfo.setChatName(nickName);
                        chatLayout.getTitleBar().getTv_center().setText(nickName);
                        isNeedToRefreshMessage = true;
                    }


                    //更新头像
                    String avatarUrl = userFullInfo.getFaceUrl();
                    if (!TextUtils.equals(avatarUrl, chatInfo.getFaceUrl())) {
                        chatInfo.setFaceUrl(avatarUrl);
                        isNeedToRefreshMessage = true;
                    }


                    if (isNeedToRefreshMessage) {
                        initChatLayout();
                    }
                }
            }

            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                super.onFriendListAdded(users);

                // Becoming friends hides the add-friend notice and the greeting list and turns the
                // extra input options on.
                if (noticeLayout != null) {
                    noticeLayout.hide();
                }
                if (chatLayout != null) {
                    chatLayout.hideGreetList();
                }

                if (chatCustomizer != null) {
                    chatCustomizer.configureInputMore(true);
                    chatCustomizer.release();
                }
            }

            @Override
            public void onFriendListDeleted(List<String> userIDList) {
                // Losing the friendship brings back the notice and greeting list and turns the
                // extra input options off. isFriend itself is not changed here.
                initNoticeLayout();
                initGreetList();
                if (chatCustomizer != null) {
                    chatCustomizer.configureInputMore(false);
                    chatCustomizer.release();
                }
            }
        });


        //判断是否是好友
        PlayApplication.getTxManager().setFriendShipRecver(new TXManager.FriendShipRecver() {
            @Override
            public void onCheckFriendError(int id, String s) {
                // Error 6014 is passed over silently; any other failure is shown as a toast with
                // its code.
                if (6014 != id) {
                    ToastUtils.showLongToast(id + " " + s);
                }
            }

            @Override
            public void onGetBlackListSuccess(List<V2TIMFriendInfo> list) {

            }

            @Override
            public void onGetBlackListError(int id, String s) {

            }

            @Override
            public void onCheckFriendSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                // Result type 2 shows the notice but then falls into the else branch. So isFriend
                // stays true, and the greeting list that initNoticeLayout just showed is hidden
                // again.
                if (2 == v2TIMFriendCheckResult.getResultType()) {
                    initNoticeLayout();
                }
                if (v2TIMFriendCheckResult.getResultType() == 0) {
                    // Type 0 marks the peer as a stranger: the notice and greeting list stay
                    // visible and checkStranger may block the chat.
                    initNoticeLayout();
                    isFriend = false;
                    checkStranger();
                } else {
                    isFriend = true;
                    if (chatLayout != null) {
                        chatLayout.hideGreetList();
                    }
                }
                // The extra input options follow the friend result.
                chatCustomizer.configureInputMore(isFriend);
                // The banner is cleared unless the user's own messaging is prohibited, so a
                // prohibition banner survives the friend check.
                if (!UserSessionManager.getInstance().isImProhibit()) {
                    chatLayout.showBanner(false, "");
                }
                //加载在线状态
                loadOnlineStatus();

            }
        });

        // Both receivers are registered above before this call, so the friend check started in
        // loadProfile already has a handler.
        loadProfile();
        //加载在线状态
        loadOnlineStatus();


        // The layout must exist before the ChatCustomizer below binds to it.
        initChatLayout();

        chatCustomizer = new ChatCustomizer(getActivity());
        chatCustomizer.bindChatLayout(chatLayout);
        chatCustomizer.setActionListener(new ChatCustomizer.ChatActionListener() {
            @Override
            public void onSendPricent() {
                // Opens the gift dialog aimed at the chat peer, using the id, face URL and name
                // from chatInfo.
                GiveGiftDialog dialog = new GiveGiftDialog(getActivity(), 2);

                String nickName = chatInfo.getChatName();
                dialog.bindTargetUser(Long.valueOf(chatInfo.getId()), chatInfo.getFaceUrl(), nickName, 0);
                dialog.show();
            }

            @Override
            public void onSendCard() {
                // Opens the friend list as a picker. The chosen user returns to onActivityResult
                // under REQUEST_MY_FRIEND and is sent as a card.
                Intent intent = new Intent(getActivity(), MyFriendActivity.class);
                intent.putExtra("open_type", 1);
                startActivityForResult(intent, MyFriendActivity.REQUEST_MY_FRIEND);

            }
        });
        //显示判断是否被封禁
        if (UserSessionManager.getInstance().isImProhibit()) {
            // The null check covers a layout that never inflated.
            String prohibitContent = UserSessionManager.getInstance().getImProhibitContent();
            if (chatLayout != null) {
                chatLayout.showBanner(true, prohibitContent);
            }
        }

    }

    /**
     * Shows a permanent add-friend prompt. Tapping it sends a friend request through
     * MiniProfileDialog, and the greeting list is shown along with it.
     */
    private void initNoticeLayout() {
        noticeLayout = chatLayout.getNoticeLayout();
        noticeLayout.alwaysShow(true);
        noticeLayout.getContent().setText("赶快添加Ta为好友解锁更多特权～");
        noticeLayout.getContentExtra().setText("加好友");
        noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniProfileDialog dialog = new MiniProfileDialog(getActivity(), Long.valueOf(chatInfo.getId()));
                dialog.setListener(new MiniProfileDialog.FriendActionListener() {
                    @Override
                    public void addFriendSuccess() {
                        // After a friend is added, the banner is cleared unless the user's own
                        // messaging is prohibited, and the prompt and dialog are closed.
                        if (!UserSessionManager.getInstance().isImProhibit()) {
                            chatLayout.showBanner(false, "");
                        }
                        noticeLayout.hide();
                        dialog.dismiss();
                    }

                    @Override
                    public void showDialog() {
                        // The dialog's showDialog callback has it load the peer's profile.
                        dialog.loadProfile(Long.valueOf(chatInfo.getId()));
                    }
                });
                dialog.sendFriendRequest(Long.valueOf(chatInfo.getId()));
            }
        });

        // The greeting list is always shown together with the notice.
        initGreetList();
    }

    private void initGreetList() {
        // Both checks let this run safely from friendship callbacks that can arrive before the
        // layout exists.
        if (chatLayout == null) {
            return;
        }
        RecyclerView rv_chatmsg_greet = chatLayout.getRv_chatmsg_greet();
        if (rv_chatmsg_greet == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The five preset greetings scroll sideways in one row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_chatmsg_greet.setLayoutManager(layoutManager);
        List<String> greetList = new ArrayList<>();
        greetList.add("♪（＾∀＾●）你好啊～");
        greetList.add("嗨～ 你在干嘛呀！");
        greetList.add("\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A");
        greetList.add("哈喽～");
        greetList.add("在吗？小可爱(●′ω`●)");
        BaseQuickAdapter<String, BaseViewHolder> greetAdapter = new GreetAdapter(greetList);
        rv_chatmsg_greet.setAdapter(greetAdapter);
        rv_chatmsg_greet.setVisibility(View.VISIBLE);
        greetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a greeting sends its text as a plain text message in this chat.
                MessageInfo info = MessageHelper.buildTextMessage(greetList.get(position));
                chatLayout.sendMessage(info, false);
            }
        });

    }


}
