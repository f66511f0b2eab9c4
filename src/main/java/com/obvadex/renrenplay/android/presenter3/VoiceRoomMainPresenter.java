/*
 * Drives the voice room screen. Each public method starts a request through RoomNetUtils, RoomApi
 * or UserApi, or sends an IM message. Its callback turns the reply into a call on the
 * RoomControlView from getBaseView(), which is null-checked at every use. The reply is either the
 * typed result or the raw JSON string ori, read with org.json and Gson. Seat taps lead to the seat
 * dialog or a profile load, and the user menu and gift dialog actions call back into this
 * presenter's seat, mute and kick requests. The current menu, gift dialog and topic card view are
 * kept in fields so a new one replaces the old, and three fields hold throttling state across
 * calls. Most failures are either ignored or shown as a toast with the server message.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.InteractiveEmotionBean;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomActivityTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomCustomVoteBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomGiftPKFullBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomMsgBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatEntity;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVoteFullBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVotePKBean;
import com.obvadex.renrenplay.android.room.dialog.TopicCardView;
import com.obvadex.renrenplay.android.room.views.ShowSeatDialog;
import com.obvadex.renrenplay.android.room.views.VoiceRoomShowUsersMenuDialog;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.adapter4.VoiceRoomSeatAdapter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.RoomControlView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencentsdk.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理语音厅界面各类业务逻辑
 */
public class VoiceRoomMainPresenter extends BasePresenter<RoomControlView> {

    /**
     * The one user menu currently held. showUserMenu dismisses and replaces it on every call, and
     * refreshDialogBalances updates its gold text only while it is showing.
     */
    private VoiceRoomShowUsersMenuDialog showUsersMenuDialog;
    /**
     * Starts true. onSeatClicked clears it after showing the already-seated toast once, and only
     * setCanTakeSeat turns it back on.
     */
    private boolean canTakeSeat = true;
    private GiveGiftDialog giveGiftDialog;
    /**
     * Starts at 0, so the first message always passes the 500 ms check. It is updated before the
     * mute and empty-text checks, so a rejected message still starts a new 500 ms window.
     */
    private long lastSendTime;//上次消息发送时间，频率500ms
    /**
     * Set true by each message that passes the rate check, and cleared by the first too-fast
     * toast. A burst of quick taps therefore shows at most one toast per accepted message.
     */
    private boolean speechWarningPending = false;//是否提示发言太快，防止快速输入时不停弹出
    /**
     * Created lazily by showTopicCard and reused for later cards. removeTopicCard detaches it and
     * clears the field, so the next card builds a fresh view.
     */
    private TopicCardView topicCardView;


    public VoiceRoomMainPresenter(@NonNull Context context, RoomControlView view, String tag) {
        super(context, view, tag);
    }

    /**
     * Asks the server to close vote id. Both outcomes are ignored, so neither the view nor the
     * user hears about the result.
     */
    public void cancelVote(long id) {
        RoomNetUtils.closeVote(id, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {

            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * Only a result of type VoiceRoomGiftPKFullBean reaches showGiftPk. Any other result and any
     * failure leave the screen unchanged.
     */
    public void loadGiftPk(long roomId) {
        RoomNetUtils.getGiftPkDetail(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if (result != null && result instanceof VoiceRoomGiftPKFullBean) {
                    if (getBaseView() != null) {
                        getBaseView().showGiftPk((VoiceRoomGiftPKFullBean) result);
                    }
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * Reads the list from the raw body's data array rather than from result. It is shown only when
     * it holds at least one emotion.
     */
    public void loadEmotions() {
        RoomNetUtils.getInteractiveEmojis(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                try {
                    JSONObject jsonObject = new JSONObject(ori);
                    JSONArray data = jsonObject.optJSONArray("data");
                    Gson gson = new Gson();
                    // If the body has no data array, optJSONArray yields null and data.toString()
                    // throws. The generic catch below swallows that, so nothing is shown.
                    List<InteractiveEmotionBean> beans = gson.fromJson(data.toString(), new TypeToken<List<InteractiveEmotionBean>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(beans)) {
                        if (getBaseView() != null) {
                            getBaseView().showEmotions(beans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * The whole raw response body, not only a data field, is mapped to CreateRoomTypeBean and
     * handed to the view as is.
     */
    public void loadRoomTypes() {
        RoomNetUtils.getCreateRoomTypes(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                Gson gson = new Gson();
                CreateRoomTypeBean typeBean = gson.fromJson(ori, CreateRoomTypeBean.class);
                if (getBaseView() != null) {
                    getBaseView().onRoomTypeChanged(typeBean);
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * The queue is passed to onQueueLoaded as the unparsed response string, so parsing is left to
     * the view.
     */
    public void loadQueue(long roomId) {
        RoomNetUtils.getVoiceQueue(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if (getBaseView() != null) {
                    getBaseView().onQueueLoaded(ori);
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * Chooses the room's current activity panel from the server's activity type. context,
     * isCreateUser and relativeLayout are used only for the topic card case.
     */
    public void loadActivityCard(Context context, long roomId, boolean isCreateUser, RelativeLayout relativeLayout) {
        RoomNetUtils.getActivityTypes(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if (result != null && result instanceof VoiceRoomActivityTypeBean) {
                    // Types 1 to 3 all go to loadVote, which picks PK or custom vote from the
                    // vote's own option type. Type 4 loads the gift PK, type 5 the topic card, and
                    // any other value does nothing. For example, type 2 calls loadVote(roomId),
                    // which requests the vote detail.
                    switch (((VoiceRoomActivityTypeBean) result).type) {
                        case 1:
                        case 2:
                        case 3: {
                            loadVote(roomId);
                        }
                        break;
                        case 4: {
                            loadGiftPk(roomId);
                        }
                        break;
                        case 5: {
                            fetchAndShowTopicCard(context, roomId, isCreateUser, relativeLayout);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * 联网获取题卡信息并展示
     */
    private void fetchAndShowTopicCard(Context context, long roomId, boolean isCreateUser, RelativeLayout relativeLayout) {
        // Shares showTopicCard with showTopicCardFromJson, but this path reads the card from data
        // in the response, while the message path reads it from message.
        RoomNetUtils.getQuestionList(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                try {
                    JSONObject jsonobject = new JSONObject(ori);
                    // The card comes from data.now, and is_next is read from beside it in data.
                    // A missing data or now object throws and is swallowed below, so nothing is
                    // shown.
                    JSONObject data = jsonobject.optJSONObject("data").optJSONObject("now");
                    boolean isNext = jsonobject.optJSONObject("data").optBoolean("is_next");
                    Gson gson = new Gson();
                    TopicCardBean cardBean = gson.fromJson(data.toString(), TopicCardBean.class);
                    if (cardBean != null) {
                        // isCreateUser becomes showTopicCard's isOwner flag.
                        showTopicCard(context, roomId, isCreateUser, cardBean, isNext, relativeLayout);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * 判断用户当前身份，并展示
     */
    public void showUserMenu(Activity activity, ProfileBean profileBean, boolean isSelf, String ownerId, List<VoiceRoomSeatEntity> roomSeatBeans, int index, long roomId, boolean isPk) {
        // Starts from the profile's name, avatar, age and similar fields. It then copies seat
        // state from each seat whose user id equals the profile id. If several seats match, the
        // last one wins. If none matches, the seat fields keep whatever a new VoiceRoomSeatEntity
        // holds.
        VoiceRoomSeatEntity entity = fillSeatEntity(null, profileBean);
        for (int i = 0; i < roomSeatBeans.size(); i++) {
            if (roomSeatBeans.get(i).getUserId() == profileBean.id) {
                entity.setUserId(roomSeatBeans.get(i).getUserId());
                entity.setSeatNO(roomSeatBeans.get(i).getSeatNO());
                entity.setMute(roomSeatBeans.get(i).isMute());
                entity.setClose(roomSeatBeans.get(i).isClose());
                entity.setUsed(roomSeatBeans.get(i).isUsed());
                entity.setCalling(roomSeatBeans.get(i).isCalling());
                entity.setMuteBySelf(roomSeatBeans.get(i).isMuteBySelf());
                entity.setMuteByOwner(roomSeatBeans.get(i).isMuteByOwner());
            }
        }

        // Only one menu is open at a time: an earlier one is dismissed and dropped before a new
        // one is built for this profile.
        Dialog mDialog = showUsersMenuDialog;
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }

            showUsersMenuDialog = null;
        }


        showUsersMenuDialog = new VoiceRoomShowUsersMenuDialog(activity);
        // The listener below reads the showUsersMenuDialog field when an action runs, so it
        // dismisses whichever menu is current at that moment.
        showUsersMenuDialog.bindSeatUser(entity);
        // The role is based on the shown profile's id. It is 2 when that id equals ownerId, 1 when
        // that user is on a seat, and 0 otherwise.
        int role = getUserRole(String.valueOf(profileBean.id), ownerId, roomSeatBeans);
        switch (role) {
            // A shown owner gets no mic, close seat, kick or hang items and no invite button,
            // whatever the viewer's role.
            case 2:
                //房主
                showUsersMenuDialog.removeMicItem();
                showUsersMenuDialog.removeCloseSeatItem();
                showUsersMenuDialog.removeKickOutItem();
                showUsersMenuDialog.removeHangItem();
                showUsersMenuDialog.hideInviteButton();
                break;
            // For a seated user, the invite button is always hidden. When isSelf is false the
            // management items go too. The logged-in user then sees a leave seat button if it is
            // their own card, and otherwise a gift entry for this user.
            case 1:
                //嘉宾
                showUsersMenuDialog.hideInviteButton();
                if (!isSelf) {
                    showUsersMenuDialog.removeMicItem();
                    showUsersMenuDialog.removeCloseSeatItem();
                    showUsersMenuDialog.removeKickOutItem();
                    showUsersMenuDialog.removeHangItem();
                    if (UserSessionManager.getInstance().getUserId() == entity.getUserId()) {
                        showUsersMenuDialog.showLeaveSeatButton();
                    } else {
                        showUsersMenuDialog.showGiftDialog(profileBean.id, profileBean.avatar, profileBean.nick_name, roomId);
                    }

                }
                break;
            // For the audience, the four management items are always removed. When isSelf is true
            // the invite button stays visible and no gift entry is added. Otherwise invite is
            // hidden and the gift entry is shown unless the card is the logged-in user's own.
            case 0:
                //观众
                showUsersMenuDialog.removeMicItem();
                showUsersMenuDialog.removeCloseSeatItem();
                showUsersMenuDialog.removeHangItem();
                showUsersMenuDialog.removeKickOutItem();
                if (!isSelf) {
                    showUsersMenuDialog.hideInviteButton();
                    if (UserSessionManager.getInstance().getUserId() != entity.getUserId()) {
                        showUsersMenuDialog.showGiftDialog(profileBean.id, profileBean.avatar, profileBean.nick_name, roomId);
                    }

                }

                break;

        }
        // Every action except onHeadClick dismisses the menu. addFriend does so only after
        // starting the profile load.
        showUsersMenuDialog.setActionListener(new VoiceRoomShowUsersMenuDialog.UserCardActionListener() {
            @Override
            public void onHeadClick(long userId) {
                ProfileActivity.showFromVoiceRoom(activity, userId);
                if (getBaseView() != null) {
                    getBaseView().onHeadClicked();
                }
            }

            @Override
            public void atUser(View v) {
                showUsersMenuDialog.dismiss();
                if (getBaseView() != null) {
                    getBaseView().onAtUserClicked(entity.getUserName(), entity.getUserId());
                }
            }

            @Override
            public void closeSeat(View v) {
                showUsersMenuDialog.dismiss();
                if (getBaseView() != null) {
                    // The shown user's id, not a seat number, is what onCloseSeatClicked receives.
                    getBaseView().onCloseSeatClicked(profileBean.id);
                }
            }

            @Override
            public void toggleMic(View v) {

                showUsersMenuDialog.dismiss();

                // Sends one mute request per seat held by the shown user. The state is 1 when the
                // copied entity is muted and 0 otherwise. For example, a muted user on seat 3
                // gives changeSeatMute(roomId, 1, 3).
                for (int i = 0; i < roomSeatBeans.size(); i++) {
                    if (roomSeatBeans.get(i).getUserId() == profileBean.id) {
                        changeSeatMute(roomId,entity.isMute()?1:0,roomSeatBeans.get(i).getSeatNO());
                    }
                }

            }

            @Override
            public void kickOutRoom(View v) {
                showUsersMenuDialog.dismiss();
                // Uses the seat number copied into the entity. If the user was not found on any
                // seat, it is whatever a new entity holds.
                kickSeatUser(roomId, entity.getUserId(), entity.getSeatNO());
            }

            @Override
            public void leaveSeat(View v) {
                showUsersMenuDialog.dismiss();
                // The seat number is passed as leaveSeat's seatNo argument, which forwards it to
                // setSeatUser.
                VoiceRoomMainPresenter.this.leaveSeat(roomId, entity.getSeatNO(), profileBean.id);
            }

            @Override
            public void inviteUser(View v) {
                showUsersMenuDialog.dismiss();
                if(getBaseView() != null){
                    // Hands the room id and the shown user's id to the view with 0 as the third
                    // argument, and leaves the invite flow to the view.
                    getBaseView().onSeatUpdated(roomId,profileBean.id,0);
                }
            }

            @Override
            public void forceStandUp(View v) {

                showUsersMenuDialog.dismiss();
                // Same request as leaveSeat above. entity's user id was set from profileBean.id by
                // fillSeatEntity, and the seat loop only copies an equal id, so both actions send
                // the same user id.
                VoiceRoomMainPresenter.this.leaveSeat(roomId, entity.getSeatNO(), entity.getUserId());

            }

            @Override
            public void sendPresent(View v) {

                showUsersMenuDialog.dismiss();
                // During a PK, gifting is refused with a toast and no dialog opens.
                if (isPk) {
                    ToastUtils.showLongToast("PK期间不能送礼");
                    return;
                }
                // Any earlier gift dialog is closed and dropped, so refreshDialogBalances only
                // ever refreshes the one bound to the latest target.
                if(giveGiftDialog != null){
                    if(giveGiftDialog.isShowing()){
                        giveGiftDialog.dismiss();
                    }
                    giveGiftDialog = null;
                }
                giveGiftDialog = new GiveGiftDialog(activity, 4);
                giveGiftDialog.setCancelable(true);
                giveGiftDialog.setCanceledOnTouchOutside(true);
                giveGiftDialog.bindTargetUser(entity.getUserId(), entity.getUserAvatar(),
                        entity.getUserName(), roomId);
                giveGiftDialog.show();

            }

            @Override
            public void addFriend(View v) {
                // The listener reloads the profile whenever the mini dialog asks to be shown, and
                // dismisses it once a friend request succeeds. The first load is started right
                // away below.
                MiniProfileDialog miniProfileDialog = new MiniProfileDialog(activity,Long.valueOf(entity.getUserId()));
                miniProfileDialog.setListener(new MiniProfileDialog.FriendActionListener() {
                    @Override
                    public void addFriendSuccess() {
                        miniProfileDialog.dismiss();
                    }

                    @Override
                    public void showDialog() {
                        miniProfileDialog.loadProfile(Long.valueOf(entity.getUserId()));
                    }
                });
                miniProfileDialog.loadProfile(Long.valueOf(entity.getUserId()));
                showUsersMenuDialog.dismiss();
            }
        });
        showUsersMenuDialog.show();

    }

    /**
     * On success the view is only told through onHostChanged, with no payload, and failures are
     * ignored. state is whatever the caller computed: the seat taps and the menu pass 1 for a
     * muted seat and 0 otherwise.
     */
    public void changeSeatMute(long roomId, int state, int seatNo){
        RoomNetUtils.updateSeatStatus(roomId, state, seatNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if(getBaseView() != null){
                    getBaseView().onHostChanged();
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * The seat list comes from the data array of the raw body. A missing array returns silently,
     * and an empty list produces no view call. more is passed through unchanged so the view can
     * tell an append from a first load.
     */
    public void loadSeatList(long roomId, boolean more) {
        RoomNetUtils.getRoomPrivileges(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                try {
                    JSONObject jsonObject = new JSONObject(ori);
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    List<VoiceRoomSeatBean> beans = gson.fromJson(data.toString(), new TypeToken<List<VoiceRoomSeatBean>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(beans)) {
                        if (getBaseView() != null) {
                            getBaseView().onSeatsLoaded(more, beans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {
                // Failures are only logged, so the seat list on screen stays as it was.
                L.i("VoiceRoomMainPresenter", "onFail: " + message);
            }
        });
    }

    public boolean getCanTakeSeat() {
        return canTakeSeat;
    }

    /**
     * After onSeatClicked has shown the already-seated toast, callers must set this back to true
     * before another tap on a free seat can show it again.
     */
    public void setCanTakeSeat(boolean canTakeSeat) {
        this.canTakeSeat = canTakeSeat;
    }

    /**
     * 座位被点击时
     */
    public void onSeatClicked(Context context, List<VoiceRoomSeatEntity> roomSeatBeans, VoiceRoomSeatAdapter adapter, int index, boolean isOwner, long selfId, int mySeatNo, long roomId, boolean fromOut) {
        // index must be valid for roomSeatBeans, because get throws otherwise. In the owner branch
        // the seat number sent to the server is index + 2: list position 0 is sent as seat 2. The
        // audience branch uses the entity's own seat number instead.
        VoiceRoomSeatEntity entity = roomSeatBeans.get(index);
        boolean used = entity.isUsed();
        if (isOwner) {
            //自己是房主或管理员

            if (!used) {
                boolean closed = entity.isClose();//false表示开着。
                Dialog showSeatDialog;
                // The first flag is true for an open seat and false for a closed one, and the
                // second is the seat's unmuted state. The two dialogs differ in that the open-seat
                // one offers inviting and closing, while the closed-seat one reopens the seat.
                if (!closed) {

                    showSeatDialog = new ShowSeatDialog(context, true, !entity.isMute(), false, true, new ShowSeatDialog.ShowSeatListener() {
                        @Override
                        public void onInvite() {
                            if (getBaseView() != null) {
                                // The seat number, index + 2, is what onOnlineCountChanged
                                // receives here.
                                getBaseView().onOnlineCountChanged(index + 2);
                            }
                        }

                        @Override
                        public void onCloseMic() {
                            changeSeatMute(roomId, entity.isMute() ? 1:0, index+2);
                        }

                        @Override
                        public void onLeaveSeat() {

                        }


                        @Override
                        public void onCloseSeat() {
                            //关闭座位
                            roomSeatBeans.get(index).setClose(true);
                            // The local list is changed and redrawn before the server call. If the
                            // request fails, only a toast is shown and the local flag keeps the
                            // new value. State 2 closes the seat.
                            adapter.notifyDataSetChanged();
                            updateSeatState(roomId, index + 2, 2);
                        }
                    });

                    showSeatDialog.show();
                } else {
                    showSeatDialog = new ShowSeatDialog(context, false, !entity.isMute(), false, true, new ShowSeatDialog.ShowSeatListener() {
                        @Override
                        public void onInvite() {
                        }

                        @Override
                        public void onCloseMic() {
                            changeSeatMute(roomId, entity.isMute() ? 1:0, index+2);
                        }

                        @Override
                        public void onLeaveSeat() {
                        }


                        @Override
                        public void onCloseSeat() {
                            //打开座位
                            roomSeatBeans.get(index).setClose(false);
                            adapter.notifyDataSetChanged();
                            // Reopening mirrors closing: the local flag is cleared first, then
                            // state 1 is sent for seat index + 2.
                            updateSeatState(roomId, index + 2, 1);

                        }
                    });
                    showSeatDialog.show();
                }


            } else {
                // Clicking an occupied seat whose user id equals selfId does nothing.
                if (selfId == entity.getUserId()) {
                    return;
                }
                // index is passed through so showUserProfile can tell which seat was tapped.
                loadUserProfile(entity.getUserId(), index);
            }

        } else {
            //自己是普通用户
            if (!used) {
                boolean closed = entity.isClose();//false表示开着
                if (closed) {
                    ToastUtils.showLongToast("座位关闭了");
                    return;
                }
                // The closed-seat check comes first, so a tap from outside still toasts on a
                // closed seat, but it never occupies an open one.
                if (fromOut) {
                    return;
                }

                // With a nonzero mySeatNo the user is treated as already seated. The toast is shown
                // once, then canTakeSeat stays false and silences further taps until
                // setCanTakeSeat(true) is called.
                if (mySeatNo != 0) {
                    if (!getCanTakeSeat()) {
                        return;
                    }
                    ToastUtils.showLongToast("你已经在座位上了");
                    setCanTakeSeat(false);

                } else {
                    // Seat number 0 goes through occupySeat with type 0, which only locks the seat
                    // number stored on the entity.
                    occupySeat(roomId, entity.getUserId(), 0, entity.getSeatNO());
                }


            } else {
                // For ordinary users, tapping any occupied seat opens that user's profile,
                // including their own seat, unlike the owner branch.
                loadUserProfile(entity.getUserId(), index);
            }

        }
    }

    /**
     * 获取听众用户ID列表（排除指定用户与麦位上的用户）
     *
     * @return 听众用户列表
     */
    public List<String> getAudienceUserIds(Map<String, String> users, List<VoiceRoomSeatEntity> seats, String userId) {

        // A null map returns null, not an empty list. Only the keys are used as user ids; the
        // values are ignored.
        if (users == null) {
            return null;
        }

        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> entry : users.entrySet()) {
            if (entry == null) {
                continue;
            }
            if (TextUtils.equals(userId, entry.getKey())) {
                continue;
            }
            // Keys are added in the map's iteration order, and userId itself is skipped. For
            // example, users {5, 7, 9} with userId 7 and a seated user 9 gives [5].
            ids.add(entry.getKey());
        }
        if (!ListUtils.isEmpty(seats)) {
            for (VoiceRoomSeatEntity bean : seats) {
                // Seat ids are compared as strings, so a key must be the decimal form of the
                // seat's user id to be removed. At most one copy exists, because map keys are
                // unique.
                if (ids.contains(String.valueOf(bean.getUserId()))) {
                    ids.remove(String.valueOf(bean.getUserId()));
                }
            }
        }
        return ids;
    }

    public void sendEmotionMessage(int id, long roomId) {

        // Custom event 36 carries the emotion id as a quoted string. For example, id 12 produces
        // {"event":36,"message":"12"}, sent to the room's group with no result callback.
        String customEmotionMsg = "{\"event\":36,\"message\":\"" + id + "\"}";
        PlayApplication.getTxManager().sendMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, customEmotionMsg, "", String.valueOf(roomId), false, null);

    }

    public void sendTextMessage(long roomId, String text) {
        long currentTime = System.currentTimeMillis();
        // Example: a send at 1000 ms is accepted. A second at 1300 ms is dropped with the toast,
        // one at 1400 ms is dropped silently, and one at 1600 ms is accepted.
        if (currentTime - lastSendTime < 500) {
            if (speechWarningPending) {
                ToastUtils.showShortToast("您的发言太快了~");
                speechWarningPending = false;
            }
            return;
        }
        lastSendTime = currentTime;
        speechWarningPending = true;
        if (UserSessionManager.getInstance().isImProhibit()) {
            ToastUtils.showLongToast(UserSessionManager.getInstance().getImProhibitContent());
            return;
        }
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShortToast("不可以发送空消息");
            return;
        }
        // Only text of exactly 60 characters is trimmed. A last '[' after position 50 with no
        // closing ']' at the end is cut off together with everything after it. For example, a '['
        // at position 55 leaves the first 55 characters.
        if (text.length() == 60) {
            if (!text.endsWith("]") && (text.lastIndexOf("[") > 50)) {
                text = text.substring(0, text.lastIndexOf("["));
            }
        }
        V2TIMMessage messageBuilder = V2TIMManager.getMessageManager().createTextMessage(text);
        // text was reassigned above, so the anonymous callback cannot capture it. This final copy
        // is what onTextMessageSent receives.
        String content = text;
        // Sent with no single receiver and the room id as group id, so the message goes to the
        // room's group.
        V2TIMManager.getMessageManager().sendMessage(messageBuilder, "", String.valueOf(roomId), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (getBaseView() != null) {
                    getBaseView().onTextMessageSent(v2TIMMessage, content);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Error 80001 gets its own toast about sensitive words; any other error shows the
                // SDK's description.
                if (code == 80001) {
                    ToastUtil.toastShortMessage("消息中包含敏感词汇");
                } else {
                    ToastUtils.showLongToast("发送消息失败:" + desc);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * 发送麦位上的自定义消息
     */
    public void sendSeatMessage(int index, long roomId, String message) {
        // The message is escaped and quoted by JSONObject.quote, so quotes or backslashes in it
        // keep the JSON valid. The seat index is written as a bare number. For example, index 3
        // and hi give {"event":35,"seat_number":3,"message":"hi"}.
        String customMsg = "{\"event\":35,\"seat_number\":" + index + ",\"message\":" + JSONObject.quote(message) + "}";
        PlayApplication.getTxManager().sendMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, customMsg, "", String.valueOf(roomId), false, null);

    }

    /**
     * 标记该消息为已读状态
     */
    public void markMessageRead(String msgId) {
        // msgId is passed as the first argument of markC2CMessageAsRead, and both outcomes are
        // ignored.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(msgId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 刷新正在显示的对话框中的金币余额
     */
    public void refreshDialogBalances() {

        // The menu is given the session's current gold coin value, while the gift dialog reloads
        // its own balance. Dialogs that are held but not showing are left alone.
        if (showUsersMenuDialog != null) {
            if (showUsersMenuDialog.isShowing()) {
                showUsersMenuDialog.updateGoldText(UserSessionManager.getInstance().getGoldCoin());
            }
        }
        if (giveGiftDialog != null) {
            if (giveGiftDialog.isShowing()) {
                giveGiftDialog.refreshBalance();
            }
        }
    }

    /**
     * 占领麦位
     */
    public void occupySeat(long roomId, long userId, int type, int seatNo) {
        // Type 0 only locks seatNo and does not send userId. Any other type first sets the user
        // with that type and locks the seat only after that succeeds. Either way, success reports
        // the raw lock response to onSeatOccupied, and each failed step toasts the server message
        // and stops.
        switch (type) {
            case 0:
                //锁定
                RoomNetUtils.lockSeat(roomId, seatNo, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object result, String ori) {
                        if(getBaseView() != null){
                            getBaseView().onSeatOccupied(ori);
                        }
                    }

                    @Override
                    public void onFail(int code, String message, String ori) {
                        ToastUtils.showShortToast(message);
                    }
                });
                break;
            default:

                RoomNetUtils.setSeatUser(roomId, userId, type, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object result, String ori) {

                        RoomNetUtils.lockSeat(roomId, seatNo, new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object result, String ori) {
                                if(getBaseView() != null){
                                    getBaseView().onSeatOccupied(ori);
                                }
                            }

                            @Override
                            public void onFail(int code, String message, String ori) {
                                ToastUtils.showShortToast(message);
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String message, String ori) {
                        ToastUtils.showShortToast(message);
                    }
                });

                break;
        }


    }

    /**
     * 用户下麦
     */
    public void leaveSeat(long roomId, int seatNo, long userId) {
        // The seat number is supplied by the menu callers.
        RoomNetUtils.setSeatUser(roomId, userId, seatNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                // On success the raw response goes to onTitleChanged; on failure the server
                // message is toasted.
                if (getBaseView() != null) {
                    getBaseView().onTitleChanged(ori);
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {
                ToastUtils.showShortToast(message);
            }
        });

    }

    /**
     * 关注或取消关注房间
     */
    public void changeAttention(boolean isAttention, long roomId) {
        if (isAttention) {
            // When isAttention is true, this calls unfollowRoom and reports false to the view.
            // Otherwise it calls followRoom and reports true.
            RoomNetUtils.unfollowRoom(roomId, new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object result, String ori) {
                    if (getBaseView() != null) {
                        getBaseView().onAttentionChanged(false);
                    }
                }

                @Override
                public void onFail(int code, String message, String ori) {
                    // On failure the view is not told, so the attention state it shows stays
                    // unchanged.
                    ToastUtils.showShortToast(message);
                }
            });
        } else {
            RoomNetUtils.followRoom(roomId, new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object result, String ori) {
                    if (getBaseView() != null) {
                        getBaseView().onAttentionChanged(true);
                    }
                }

                @Override
                public void onFail(int code, String message, String ori) {
                    ToastUtils.showShortToast(message);
                }
            });
        }

    }

    /**
     * 踢出房间
     */
    public void kickSeatUser(long roomId, long userId, int seatNo) {
        // Success is silent here, and failures show a long toast with the server message.
        RoomNetUtils.changeUserSeat(roomId, userId, seatNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {

            }

            @Override
            public void onFail(int code, String message, String ori) {
                ToastUtils.showLongToast(message);
            }
        });
    }

    /**
     * 更改座位占用状态
     *
     * @param state 1打开 2关闭
     */
    public void updateSeatState(long roomId, int seatNo, int state) {
        // seatNo is the seat number itself; the seat click handler passes the list index plus 2.
        RoomNetUtils.updateSeatType(roomId, seatNo, state, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {

            }

            @Override
            public void onFail(int code, String message, String ori) {
                // Seat clicks change the local seat list before calling this, so a failure leaves
                // only this toast.
                ToastUtils.showShortToast(message);
            }
        });
    }

    /**
     * Both outcomes are ignored, so the view is not told whether the gift PK closed.
     */
    public void closeGiftPk(long roomId) {
        RoomNetUtils.closeGiftPk(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {

            }

            @Override
            public void onFail(int code, String message, String ori) {
            }
        });
    }


    public void checkVoiceRoomMode() {
        // A null result or a room whose is_voice is 0 closes the room view. A nonzero is_voice
        // does nothing, and so does any result of another type. For example, is_voice 1 leaves the
        // room open. Failures are only logged.
        RoomApi.getCurrentRoom(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if (result == null) {
                    if(getBaseView() != null){
                        getBaseView().onRoomClosed();
                    }
                    return;
                }
                if (result instanceof CreateGameRoomBean) {
                    if (((CreateGameRoomBean) result).is_voice != 0) {
                        return;
                    }

                    if (getBaseView() != null) {
                        getBaseView().onRoomClosed();
                    }
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {
                L.i(message);
            }
        });
    }

    /**
     * Fills the given entity, or a new one when null, and returns that same instance. The address
     * is set only when area_name exists and its province is non-empty, as province·city: province
     * A and city B give A·B.
     */
    public VoiceRoomSeatEntity fillSeatEntity(VoiceRoomSeatEntity seatEntity, ProfileBean bean) {
        if (seatEntity == null) {
            seatEntity = new VoiceRoomSeatEntity();
        }
        seatEntity.setUserId(bean.id);
        seatEntity.setUserName(bean.nick_name);
        seatEntity.setUserAvatar(bean.avatar);

        seatEntity.setAge(bean.age);
        seatEntity.setGender(bean.sex);
        seatEntity.setLevel(bean.experience_level);
        if (bean.area_name != null) {
            if (!TextUtils.isEmpty(bean.area_name.province)) {
                seatEntity.setAddr(bean.area_name.province + "·" + bean.area_name.city);
            }
        }

        seatEntity.setFrame(bean.head_frame);

        return seatEntity;
    }

    /**
     * 填充消息类Bean
     */
    public VoiceRoomMsgBean fillMsgBean(VoiceRoomMsgBean bean, long userId, String userName, String content, int type, boolean isGuest, boolean isOwner) {
        // Overwrites the six fields of the given bean, or a new one when null, and returns it.
        if (bean == null) {
            bean = new VoiceRoomMsgBean();
        }
        bean.content = content;
        bean.userName = userName;
        bean.type = type;
        bean.userId = userId;
        bean.isGuest = isGuest;
        bean.isOwner = isOwner;
        return bean;
    }

    /**
     * 创建欢迎消息
     */
    public VoiceRoomMsgBean createSystemWelcomeMsg() {
        // A type 1 message labelled as coming from the system, holding the room's fixed conduct
        // notice. userId and the guest and owner flags are left as a new bean holds them.
        VoiceRoomMsgBean msgBean = new VoiceRoomMsgBean();
        msgBean.userName = "系统:";
        msgBean.type = 1;
        msgBean.content = "语音房中请保持文明用语，低俗、色情、政治敏感、广告等不良内容将会被严厉处理。";
        return msgBean;
    }

    public void loadShareUrl() {
        // The URL is read from data.url in the raw body, and only a JSONException is caught here.
        RoomNetUtils.getShareUrl(2, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                try {
                    JSONObject jsonObject = new JSONObject(ori);
                    JSONObject data = jsonObject.optJSONObject("data");
                    String url = data.optString("url");
                    if (getBaseView() != null) {
                        getBaseView().onShareUrlLoaded(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * Vote option types 1 and 3 are decoded as VoiceRoomVotePKBean: 1 shows the PK and 3 updates a
     * shown one. Type 2 is decoded as a custom vote, and other types do nothing.
     */
    public void loadVote(long roomId) {
        RoomNetUtils.getVoteDetail(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if (result != null && result instanceof VoiceRoomVoteFullBean) {
                    VoiceRoomVoteFullBean bean = (VoiceRoomVoteFullBean) result;
                    if (bean == null) {
                        return;
                    }
                    if (bean.getOption() == null) {
                        return;
                    }

                    Gson gson = new Gson();
                    // The option object is serialized back to JSON so it can be re-read as the
                    // specific bean type chosen below.
                    String option = gson.toJson(bean.getOption());
                    if (bean.getOption().getType() == 1
                            || bean.getOption().getType() == 3) {
                        VoiceRoomVotePKBean votePKBean = gson.fromJson(option, VoiceRoomVotePKBean.class);
                        if (votePKBean == null) {
                            return;
                        }
                        if (bean.getOption().getType() == 1) {
                            if (getBaseView() != null) {
                                getBaseView().showVotePk(votePKBean);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().updateVotePk(votePKBean);
                            }
                        }
                    } else if (bean.getOption().getType() == 2) {
                        VoiceRoomCustomVoteBean voteBean = gson.fromJson(option, VoiceRoomCustomVoteBean.class);
                        if (voteBean == null) {
                            return;
                        }

                        if (getBaseView() != null) {
                            getBaseView().showCustomVote(voteBean);
                        }
                    }

                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * index is returned unchanged with the profile, so the view can match the reply to the seat
     * that was tapped. Failures and non-profile results are ignored.
     */
    public void loadUserProfile(long userId, int index) {
        UserApi.getUserProfile(userId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if (result != null) {
                    if (result instanceof ProfileBean) {
                        if (getBaseView() != null) {
                            getBaseView().showUserProfile((ProfileBean) result, index);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }

    /**
     * Both outcomes are ignored, so the vote display changes only through other updates.
     */
    public void submitVote(long roomId, int type, long optionId) {
        RoomNetUtils.submitVoteOption(roomId, type, optionId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
            }

            @Override
            public void onFail(int code, String message, String ori) {
            }
        });
    }

    /**
     * Reads the card from message.now and the flag from message.is_next. A missing message or now
     * object throws and is swallowed by the generic catch, so nothing is shown.
     */
    public void showTopicCardFromJson(Context context, String topicContent, long roomId, boolean isOwner, RelativeLayout relativeLayout) {
        try {
            JSONObject topicJson = new JSONObject(topicContent);
            JSONObject message = topicJson.optJSONObject("message");
            JSONObject now = message.optJSONObject("now");
            boolean isNext = message.optBoolean("is_next");
            Gson gson = new Gson();
            TopicCardBean cardBean = gson.fromJson(now.toString(), TopicCardBean.class);
            showTopicCard(context, roomId, isOwner, cardBean, isNext, relativeLayout);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }

    }


    public void showTopicCard(Context context, long roomId, boolean isOwner, TopicCardBean cardBean, boolean isNext, RelativeLayout relativeLayout) {
        if (cardBean == null) {
            return;
        }
        // The view is built with the context of the first call and reused after that, until
        // removeTopicCard clears it.
        if (topicCardView == null) {
            topicCardView = new TopicCardView(context);
        }
        topicCardView.updateCard(roomId, isOwner, cardBean, isNext);
        if (getBaseView() != null) {
            getBaseView().showTopicCard(cardBean, isNext);
        }
        // The card view is reused, so it is added only while it has no parent.
        if (topicCardView.getParent() == null) {
            relativeLayout.addView(topicCardView);
        }
        // Each call installs a fold listener bound to this call's card and isNext.
        topicCardView.setTopicCardListener(new TopicCardView.OnFoldListener() {
            @Override
            public void onFoldClick() {
                if (getBaseView() != null) {
                    getBaseView().updateTopicCard(cardBean, isNext);
                }
            }
        });
    }

    /**
     * Clearing the field means the next showTopicCard builds and attaches a new view.
     */
    public void removeTopicCard(RelativeLayout relativeLayout) {
        if (topicCardView != null) {
            relativeLayout.removeView(topicCardView);
            topicCardView = null;
        }
    }

    /**
     * 根据当前userId与seats中的数据做对比，判断当前用户的身份
     *
     * @return 2房主 1嘉宾 0观众
     */
    public int getUserRole(String userId, String ownerId, List<VoiceRoomSeatEntity> seats) {

        // A null user id counts as audience. ownerId must not be null, because equals is called on
        // it.
        if (userId == null) {
            return 0;
        }
        // The owner check runs before the seat scan, so an owner sitting on a seat still counts as
        // 2.
        if (ownerId.equals(userId)) {
            //房主
            return 2;
        }
        //嘉宾与观众
        if (!ListUtils.isEmpty(seats)) {
            for (int i = 0; i < seats.size(); i++) {
                // Seat ids are compared in string form: userId 42 and a seat holding 42 give 1.
                if (userId.equals(String.valueOf(seats.get(i).getUserId()))) {
                    return 1;
                }
            }
        }

        return 0;
    }

    public List<String> getSeatUserIds(List<VoiceRoomSeatEntity> seats) {
        List<String> users = new ArrayList<>();
        if (!ListUtils.isEmpty(seats)) {
            for (VoiceRoomSeatEntity bean : seats) {
                // Seats whose user id is 0 or negative are skipped. Duplicates are kept, in seat
                // order.
                if (bean.getUserId() > 0) {
                    users.add(String.valueOf(bean.getUserId()));
                }
            }
        }
        return users;
    }

    public void inviteToSeat(long roomId,long userId,int seatNo ){
        // On success the view learns which seat the invite targeted; failures toast the server
        // message.
        RoomNetUtils.assignSeat(roomId, userId, seatNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if(getBaseView() != null){
                    getBaseView().onInviteSent(seatNo);
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {
                ToastUtils.showShortToast(message);
            }
        });
    }

    public void answerSeatInvite(long roomId,int agree,int seatNo){
        // Only the room id and agree are sent. seatNo is used only in the view callback, and
        // failures are ignored.
        RoomNetUtils.setRoomStatus(roomId, agree, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                if(getBaseView() != null){
                    getBaseView().onInviteAnswered(agree,seatNo);
                }
            }

            @Override
            public void onFail(int code, String message, String ori) {

            }
        });
    }
}
