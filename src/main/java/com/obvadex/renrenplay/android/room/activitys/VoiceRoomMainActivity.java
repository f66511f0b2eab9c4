/*
 * Runs one voice room screen. enterFromIntent either creates the room on the server or joins an
 * existing one. onRoomEntered then joins the room's IM group and audio channel and asks the
 * presenter for seats, queue, emotions and activities, which come back through the RoomControlView
 * callbacks. Seat state lives in the seats list and in mySeatNo, and each change of seat goes
 * through onMySeatChanged to switch the audio role. Custom IM messages drive invites, emotions,
 * gifts, topic cards and reloads. Back only minimizes to a floating window; leaving goes through
 * leaveRoom and exitRoom.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obvadex.imsdk.trtc.agora.AgoraImpl;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter4.InteractiveEmotionAdapter;
import com.obvadex.renrenplay.android.adapter4.LastUserAdapter;
import com.obvadex.renrenplay.android.adapter4.TrtcLogAdapter;
import com.obvadex.renrenplay.android.adapter4.VoiceRoomMessageAdapter;
import com.obvadex.renrenplay.android.adapter4.VoiceRoomSeatAdapter;
import com.obvadex.renrenplay.android.adapter4.VoteOptionAdapter2;
import com.obvadex.renrenplay.android.adapter4.VotePkAdapter;
import com.obvadex.renrenplay.android.adapter4.VrInputMoreAdapter;
import com.obvadex.renrenplay.android.callback2.Callback;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.presenter.room.view.RoomControlView;
import com.obvadex.renrenplay.android.presenter3.VoiceRoomMainPresenter;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.GiftSendModel;
import com.obvadex.renrenplay.android.room.bean.InteractiveEmotionBean;
import com.obvadex.renrenplay.android.room.bean.MicQueueBean;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;
import com.obvadex.renrenplay.android.room.bean.VRUserEventBusBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomCustomVoteBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomGameMsgBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomGiftPKFullBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomInputMoreBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomMsgBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatEntity;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVotePKBean;
import com.obvadex.renrenplay.android.room.dialog.AnnouncementDialog;
import com.obvadex.renrenplay.android.room.dialog.QueueShowDialog;
import com.obvadex.renrenplay.android.room.dialog.TopicCardListDialog;
import com.obvadex.renrenplay.android.room.dialog.VoiceRoomBottomDialog;
import com.obvadex.renrenplay.android.room.dialog.OnQuitListener;
import com.obvadex.renrenplay.android.room.dialog.VoiceRoomQuitDialog;
import com.obvadex.renrenplay.android.room.views.CustomPersentView;
import com.obvadex.renrenplay.android.room.views.GiftFrameLayout;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.room.views.ReceiveUpMicDialog;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.views.floating.MagnetView;
import com.obvadex.renrenplay.android.views.floating.MagnetViewListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencentsdk.emotion.views.PlayEmotionView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房主界面：麦位、公屏、礼物、投票、PK、话题卡、排麦，进房与退房
 */
public class VoiceRoomMainActivity extends BaseActivity<VoiceRoomMainPresenter> implements RoomControlView, MagnetViewListener {

    RelativeLayout base;
    ImageView iv_back;
    TextView tv_room_name;
    ImageView iv_setting;
    TextView tv_room_id;
    TextView tv_user_number;
    CircleImageView img_head;
    TextView tv_name;
    RecyclerView rv_seat;
    RecyclerView rv_im_msg;
    ImageView iv_sound;
    ImageView iv_left_mic;
    MentionEditText et_input_text;
    ImageView iv_emoji;
    PlayEmotionView ev_emotion;
    TextView tv_send;
    TextView tv_queue;
    ImageView iv_share;
    ImageView iv_owner_setting;
    TextView tv_attention_room;
    CircleImageView civ_owner_bg;
    ImageView iv_owner_frame;
    TextView tv_new_msg;
    TextView tv_announcement;
    GiftFrameLayout gift_show;
    ImageView iv_input_keyboard;
    LinearLayout rl_input;
    ImageView iv_input_moji;
    ImageView iv_input_more;
    RecyclerView recyclerView_input_more;
    LinearLayout rl_bottom;
    RelativeLayout rl_game_view;
    TextView tv_game_over;
    TextView tv_close_game;
    TextView tv_game_small;
    CircleImageView civ_game_user1;
    TextView tv_vote1;
    TextView tv_game_name1;
    CircleImageView civ_game_user2;
    TextView tv_vote2;
    TextView tv_game_name2;
    TextView tv_game_time_title;
    TextView tv_game_time;
    TextView tv_game_desc;
    ImageView iv_user2_state_ping;
    ImageView iv_user2_state_win;
    ImageView iv_user1_state_ping;
    ImageView iv_user1_state_win;
    CustomPersentView pre_game_data;
    RelativeLayout rl_vote_guest;
    TextView tv_close_vote;
    TextView tv_vote_title;
    TextView tv_vote_small;
    RecyclerView recycler_votes;
    RecyclerView recycler_custom_votes;
    TextView tv_vote_time;
    LinearLayout ll_pk_view;
    ImageView iv_pk_state;
    TextView tv_pk_time;
    Button test_btn;
    ImageView iv_input_foldtopiccard;
    ViewPager viewpager_vr_emotion;
    LinearLayout ll_vr_indicator;
    ImageView iv_owner_emotion;
    RelativeLayout rl_vr_topiccard_container;
    LinearLayout ll_last_users;
    RecyclerView recyclerview_last_users;
    ImageView iv_userlist;
    /**
     * test_btn toggles ll_trtc_log. showOwnerViews hides both each time it runs, so the log panel
     * starts closed.
     */
    LinearLayout ll_trtc_log;
    TextView tv_show_hidden_log;
    RecyclerView recycler_logs;

    /**
     * 房主之外的座位数（座位号 2 起）
     */
    private static final int SEAT_COUNT = 8;
    /**
     * 座位邀请消息（成员的 IM 群里的自定义消息）与互动表情
     */
    private static final int EVENT_SEAT = 35;
    /**
     * These values are matched against the "event" field of custom IM messages in onGroupMessage.
     */
    private static final int EVENT_EMOTION = 36;
    /**
     * 声网角色：主播
     */
    private static final int ROLE_HOST = 20;
    /**
     * applyRole passes one of these two codes to AgoraImpl.swichRole.
     */
    private static final int ROLE_AUDIENCE = 21;

    /**
     * 退出当前房间后执行一次（切换房间）
     */
    private static Callback roomCallback;

    /**
     * roomId is 0 while a new room is being created and is then set from the server reply. Its
     * text form also names the IM group, and it is the audio channel id.
     */
    private long roomId;
    private String ownerId;
    private String password;
    /**
     * groupId is used only to open the group member list. openGroupUsers falls back to roomId when
     * groupId is not a number.
     */
    private String groupId;
    private String roomName;
    private boolean isAttention;
    private String roomAvatar;
    private int type;
    private int label;
    private int startReminder;
    private boolean isOwner;
    /**
     * These room fields start from the Intent and are overwritten by the server's room data in
     * onRoomEntered and by the settings screen's result. A queue value of "1" means the mic queue
     * is on.
     */
    private String announcement = "";
    private String background = "";
    private String queue = "0";
    /**
     * 正在进行的活动：0无 1-3投票 4礼物PK 5话题卡
     */
    private int gameType;
    /**
     * inRoom is set once the server confirms entry and cleared by exitRoom. It guards the audio
     * token reply, EventBus events and repeated exits.
     */
    private boolean inRoom;
    private long selfId;
    /**
     * 自己所在的座位号，0为不在麦上
     */
    private int mySeatNo;
    /**
     * micMuted and soundMuted are this user's local choices, mirrored to the floating window.
     * micMuted is also synced from the server's mute flag for the user's seat.
     */
    private boolean micMuted;
    private boolean soundMuted;

    /**
     * seats holds seat numbers 2 to 9 at indexes 0 to 7 (index = seat - 2). The owner's seat 1 is
     * shown in img_head and tv_name instead.
     */
    private final List<VoiceRoomSeatEntity> seats = new ArrayList<>();
    private VoiceRoomSeatAdapter seatAdapter;
    private final List<VoiceRoomMsgBean> messages = new ArrayList<>();
    private VoiceRoomMessageAdapter messageAdapter;
    /**
     * roomUsers maps IM user ids to nicknames for the whole group, and lastUsers holds the same
     * members for the avatar strip.
     */
    private final Map<String, String> roomUsers = new LinkedHashMap<>();
    private final List<V2TIMGroupMemberInfo> lastUsers = new ArrayList<>();
    private LastUserAdapter lastUserAdapter;
    private final List<String> logs = new ArrayList<>();
    private TrtcLogAdapter logAdapter;
    private VrInputMoreAdapter inputMoreAdapter;
    private List<InteractiveEmotionBean> emotions = new ArrayList<>();
    private CreateRoomTypeBean roomTypes;
    private MicQueueBean queueBean;
    private QueueShowDialog queueDialog;
    private VoiceRoomQuitDialog quitDialog;
    /**
     * A folded topic card and its isNext flag, kept until the fold icon reopens the card.
     */
    private TopicCardBean foldedCard;
    private boolean foldedCardNext;
    /**
     * The user most recently invited to a seat. onSeatUpdated sets it, and onInviteSent reads it
     * to address the seat message.
     */
    private long invitedUserId;
    private CountDownTimer gameTimer;
    private CountDownTimer voteTimer;
    /**
     * At most one of giftPk, votePk and customVote is non-null, because each show method clears
     * the other two.
     */
    private VoiceRoomGiftPKFullBean giftPk;
    private VoiceRoomVotePKBean votePk;
    private VoiceRoomCustomVoteBean customVote;
    /**
     * agora is created in startAudio and set back to null by exitRoom, so every use checks for
     * null.
     */
    private AgoraImpl agora;
    private V2TIMAdvancedMsgListener msgListener;

    public static void startJoinRoom(Context context, long roomId, String ownerId, String password, String groupId,
                                     String name, boolean isAttention, int groupSize, int audioQuality,
                                     String labelName, String roomAvatar, int type, int label) {
        Intent intent = new Intent(context, VoiceRoomMainActivity.class);
        // isCreate false sends enterFromIntent down the join path, with the room and group ids
        // taken from these extras.
        intent.putExtra("isCreate", false);
        intent.putExtra("room_id", roomId);
        intent.putExtra("owner_id", ownerId);
        intent.putExtra("password", password);
        intent.putExtra("group_id", groupId);
        intent.putExtra("name", name);
        intent.putExtra("isAttention", isAttention);
        intent.putExtra("groupSize", groupSize);
        intent.putExtra("audioQuality", audioQuality);
        intent.putExtra("labelName", labelName);
        intent.putExtra("room_avatar", roomAvatar);
        intent.putExtra("type", type);
        intent.putExtra("label", label);
        launch(context, intent);
    }

    /**
     * 从房间列表进入
     */
    public static void start(Context context, long roomId, String ownerId, String password, String groupId,
                             String name, boolean isAttention, int groupSize, int audioQuality,
                             String labelName, String roomAvatar, int type, int label) {
        startJoinRoom(context, roomId, ownerId, password, groupId, name, isAttention, groupSize, audioQuality,
                labelName, roomAvatar, type, label);
    }

    /**
     * 创建房间并进入
     */
    public static void startCreateRoom(Context context, String name, String ownerId, String ownerName,
                                       String roomAvatar, String ownerAvatar, int audioQuality, boolean isAttention,
                                       int type, int label, String labelName, String password, int startReminder) {
        Intent intent = new Intent(context, VoiceRoomMainActivity.class);
        // isCreate true means there is no room id yet. The owner's name and avatar fill the owner
        // seat until the server's seat list arrives.
        intent.putExtra("isCreate", true);
        intent.putExtra("name", name);
        intent.putExtra("owner_id", ownerId);
        intent.putExtra("owner_name", ownerName);
        intent.putExtra("room_avatar", roomAvatar);
        intent.putExtra("owner_avatar", ownerAvatar);
        intent.putExtra("audioQuality", audioQuality);
        intent.putExtra("isAttention", isAttention);
        intent.putExtra("type", type);
        intent.putExtra("label", label);
        intent.putExtra("labelName", labelName);
        intent.putExtra("password", password);
        intent.putExtra("start_reminder", startReminder);
        launch(context, intent);
    }

    private static void launch(Context context, Intent intent) {
        // Without an Activity, starting the screen needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setRoomCallback(Callback callback) {
        // The callback is static, so it outlives this screen. leaveRoom runs it once and clears
        // it.
        roomCallback = callback;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_voice_room_main;
    }

    @Override
    protected VoiceRoomMainPresenter createPresenter() {
        return new VoiceRoomMainPresenter(this, this, initTag());
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void showRootLayoutStatus(int status) {
    }

    @Override
    public void initData(Bundle bundle) {
        // selfId is read before anything compares owners or seats with it.
        selfId = UserSessionManager.getInstance().getUserId();
        // The adapters are built before enterFromIntent so onRoomEntered and the presenter
        // callbacks find them. For example, showOwnerViews rebuilds the input-more list.
        initSeats();
        initMessages();
        initInputMore();
        lastUserAdapter = new LastUserAdapter(lastUsers);
        lastUserAdapter.setListener(view -> openGroupUsers());
        recyclerview_last_users.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_last_users.setAdapter(lastUserAdapter);
        logAdapter = new TrtcLogAdapter(logs);
        recycler_logs.setLayoutManager(new LinearLayoutManager(this));
        recycler_logs.setAdapter(logAdapter);
        recycler_votes.setLayoutManager(new LinearLayoutManager(this));
        recycler_custom_votes.setLayoutManager(new LinearLayoutManager(this));
        ev_emotion.setOnEmotionClickListener(new PlayEmotionView.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(String emotion) {
                // Emoji text goes in at the cursor, not at the end.
                et_input_text.getText().insert(et_input_text.getSelectionStart(), emotion);
            }

            @Override
            public void onDeleteClick() {
                // Nothing is deleted when the cursor is at the start.
                if (et_input_text.getSelectionStart() > 0) {
                    et_input_text.deleteCharBeforeCursor();
                }
            }

            @Override
            public void onSendClick() {
                sendText();
            }
        });
        enterFromIntent(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An empty Intent only brings the room back to the front.
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("isCreate")) {
            return;
        }
        // Reopening the room already joined keeps it as it is. Any other room, or a new one to
        // create, replaces the current room.
        if (!extras.getBoolean("isCreate") && extras.getLong("room_id") == roomId && inRoom) {
            return;
        }
        // setIntent makes getIntent return the new room's Intent from here on.
        setIntent(intent);
        // The server is told about the leave first, because exitRoom resets mySeatNo to 0 and this
        // call still needs the current seat. Its result is ignored.
        RoomNetUtils.exitVoiceRoom(roomId, mySeatNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
            }

            @Override
            public void onFail(int code, String message, String ori) {
            }
        });
        // Local cleanup (IM group, audio, app flags) happens before entering the next room from
        // the new extras.
        exitRoom();
        enterFromIntent(extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The visible flag decides, in showInvite, whether an invite appears as a dialog here or
        // in the floating window.
        PlayApplication.setRoomVisible(true);
        // Back in the room screen: the floating window goes away.
        FloatViewManager.getInstance().remove();
        if (inRoom && getPresenter() != null) {
            // The room's mode is re-checked each time the user returns to the screen while in the
            // room.
            getPresenter().checkVoiceRoomMode();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayApplication.setRoomVisible(false);
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled even when not in a room, and exitRoom then leaves the IM group and
        // audio channel. The server-side exit is sent only from leaveRoom and onNewIntent.
        cancelTimers();
        if (inRoom) {
            exitRoom();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back keeps the room. The screen goes to the floating window through minimize and is not
        // finished here.
        minimize();
    }

    // ---------------------------------------------------------------- 进房与退房

    private void enterFromIntent(Bundle bundle) {
        if (bundle == null) {
            // Without extras there is no room to enter, so the screen closes.
            finish();
            return;
        }
        // owner_id defaults to "", so isOwner is true only when ownerId equals selfId in decimal
        // text, for example "1024" for 1024.
        ownerId = bundle.getString("owner_id", "");
        password = bundle.getString("password");
        roomName = bundle.getString("name");
        isAttention = bundle.getBoolean("isAttention");
        roomAvatar = bundle.getString("room_avatar");
        type = bundle.getInt("type");
        label = bundle.getInt("label");
        isOwner = TextUtils.equals(ownerId, String.valueOf(selfId));
        if (bundle.getBoolean("isCreate")) {
            // The owner's seat shows the owner until the seats arrive.
            tv_name.setText(bundle.getString("owner_name"));
            // Until the seat list loads, the owner seat shows the name and avatar passed in, with
            // the default head as placeholder.
            ImageLoaderUtil.loadImageWithPlaceholder(img_head, bundle.getString("owner_avatar"), R.drawable.default_head);
            startReminder = bundle.getInt("start_reminder");
            createRoom();
        } else {
            roomId = bundle.getLong("room_id");
            groupId = bundle.getString("group_id");
            joinRoom();
        }
    }

    private void createRoom() {
        // A null password is sent as an empty string, here and in joinRoom.
        RoomNetUtils.createRoom(roomName, type, label, password == null ? "" : password, startReminder, roomAvatar,
                new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object result, String ori) {
                        JSONObject data = dataOf(ori);
                        // optLong gives 0 when the reply has no id, and group_id falls back to the
                        // room id as text.
                        roomId = data.optLong("id");
                        groupId = data.optString("group_id", String.valueOf(roomId));
                        // A newly created room is entered through the same join call as an
                        // existing one.
                        joinRoom();
                    }

                    @Override
                    public void onFail(int code, String message, String ori) {
                        // Any failure shows the server's message and closes the screen, as in
                        // joinRoom.
                        ToastUtils.showShortToast(message);
                        finish();
                    }
                });
    }

    private void joinRoom() {
        RoomNetUtils.enterVoiceRoom(roomId, password == null ? "" : password, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                onRoomEntered(dataOf(ori));
            }

            @Override
            public void onFail(int code, String message, String ori) {
                ToastUtils.showShortToast(message);
                finish();
            }
        });
    }

    /**
     * Always returns an object. A reply that is not JSON, or has no "data" object, gives an empty
     * one, so callers' opt reads fall back to 0 or "".
     */
    private static JSONObject dataOf(String ori) {
        try {
            JSONObject data = new JSONObject(ori).optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * 服务器已记录进房：界面、IM群、音频与各项数据
     */
    private void onRoomEntered(JSONObject room) {
        // inRoom is set first so callbacks started below, such as the audio token reply, see the
        // room as entered.
        inRoom = true;
        // Server values win, and the current value is kept when a key is missing.
        roomName = room.optString("name", roomName);
        roomAvatar = room.optString("room_avatar", roomAvatar);
        announcement = room.optString("announcement", announcement);
        background = room.optString("background_image", background);
        queue = room.optString("queue", queue);
        type = room.optInt("type", type);
        label = room.optInt("label", label);
        // A user_id in the reply re-decides ownership, overriding the owner id from the Intent.
        if (room.has("user_id")) {
            ownerId = room.optString("user_id");
            isOwner = TextUtils.equals(ownerId, String.valueOf(selfId));
        }
        // App-wide state read by other screens: whether the user is in a room, which room, and
        // whether they host it.
        PlayApplication.setInVoiceRoom(true);
        PlayApplication.setVoiceRoomId(roomId);
        PlayApplication.setRoomHost(isOwner);
        // The last room is remembered both as its id and as "selfId-roomId", for example
        // "1024-77".
        SPUtil.putlong("my_last_voiceroom_id", roomId);
        SPUtil.putString("my_last_voiceroom_info", selfId + "-" + roomId);

        tv_room_name.setText(roomName);
        tv_room_id.setText("ID:" + roomId);
        tv_announcement.setVisibility(TextUtils.isEmpty(announcement) ? View.GONE : View.VISIBLE);
        showOwnerViews();
        updateAttentionView();
        // The public screen restarts with the presenter's welcome message, dropping lines from any
        // earlier room.
        messages.clear();
        messages.add(getPresenter().createSystemWelcomeMsg());
        messageAdapter.notifyDataSetChanged();

        // The IM group is joined first, then audio, then the presenter's loads, whose results come
        // back through the RoomControlView callbacks.
        joinGroup();
        startAudio();
        getPresenter().loadSeatList(roomId, false);
        getPresenter().loadRoomTypes();
        getPresenter().loadQueue(roomId);
        getPresenter().loadEmotions();
        getPresenter().loadShareUrl();
        getPresenter().loadActivityCard(this, roomId, isOwner, rl_vr_topiccard_container);
    }

    private void showOwnerViews() {
        // Only the owner gets the settings button, and only other users get the follow button. The
        // queue button shows when queue is "1".
        iv_owner_setting.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        tv_attention_room.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        tv_queue.setVisibility("1".equals(queue) ? View.VISIBLE : View.GONE);
        test_btn.setVisibility(View.GONE);
        ll_trtc_log.setVisibility(View.GONE);
        // The input-more options depend on isOwner and queue, so they are rebuilt here too.
        inputMoreAdapter.setList(buildInputMore());
    }

    /**
     * 账号注销时：界面不再按房主显示
     */
    public void resetOwnerViews() {
        // Owner rights are dropped both locally and app-wide.
        isOwner = false;
        PlayApplication.setRoomHost(false);
        showOwnerViews();
        inputMoreAdapter.setList(buildInputMore());
    }

    private void joinGroup() {
        // The listener receives every incoming message and keeps only those for this room's group,
        // whose IM id is the room id as text. Handling moves to the UI thread because it touches
        // views and lists.
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (TextUtils.equals(msg.getGroupID(), String.valueOf(roomId))) {
                    runOnUiThread(() -> onGroupMessage(msg));
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Members are listed only after the join succeeds; a join failure is only logged.
                runOnUiThread(() -> loadGroupMembers());
            }

            @Override
            public void onError(int code, String desc) {
                addLog("joinGroup " + code + " " + desc);
            }
        });
    }

    /**
     * 房间IM群的成员：最近进房的头像与在线用户
     */
    private void loadGroupMembers() {
        // Filter 0 and sequence 0 request all members from the start of the list, and only this
        // one reply is read.
        V2TIMManager.getGroupManager().getGroupMemberList(String.valueOf(roomId), 0, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        runOnUiThread(() -> {
                            // Both collections are rebuilt on every load. The count shows the
                            // number of distinct user ids, for example "12人".
                            lastUsers.clear();
                            roomUsers.clear();
                            for (V2TIMGroupMemberInfo info : result.getMemberInfoList()) {
                                lastUsers.add(info);
                                roomUsers.put(info.getUserID(), info.getNickName());
                            }
                            lastUserAdapter.notifyDataSetChanged();
                            tv_user_number.setText(roomUsers.size() + "人");
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        addLog("getGroupMemberList " + code + " " + desc);
                    }
                });
    }

    /**
     * 音频：取得声网token后进频道，麦上为主播
     */
    private void startAudio() {
        // The engine is created before the token request so the reply can enter the channel at
        // once.
        agora = AgoraImpl.getInstance(this, agoraListener);
        RoomNetUtils.getAgoraRtcToken(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
                // A token that arrives after the room was left is dropped instead of rejoining
                // audio.
                if (!inRoom) {
                    return;
                }
                // enterRoom takes the channel first and the RTC uid second, and joins as audience.
                agora.enterRoom(roomId, (int) selfId, dataOf(ori).optString("token"));
                // Applying the role right after entering lets the owner and seated users speak.
                applyRole();
            }

            @Override
            public void onFail(int code, String message, String ori) {
                ToastUtils.showShortToast(message);
            }
        });
    }

    /**
     * 离开房间（本界面或悬浮窗关闭），之后执行切换房间的回调
     */
    public void leaveRoom() {
        // The leave is reported first, while roomId and mySeatNo still hold the current values.
        // The result is ignored.
        RoomNetUtils.exitVoiceRoom(roomId, mySeatNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String ori) {
            }

            @Override
            public void onFail(int code, String message, String ori) {
            }
        });
        exitRoom();
        FloatViewManager.getInstance().remove();
        finish();
        // The callback is cleared before it runs, so it runs once even if it leads back into
        // leaveRoom.
        Callback callback = roomCallback;
        roomCallback = null;
        if (callback != null) {
            callback.execute();
        }
    }

    /**
     * 退出IM群与音频频道，清除应用里的在房状态
     */
    private void exitRoom() {
        // Only the first call after entering does the work; onNewIntent, leaveRoom and onDestroy
        // may all reach here.
        if (!inRoom) {
            return;
        }
        inRoom = false;
        cancelTimers();
        if (msgListener != null) {
            // Removing the listener stops this room's messages from reaching a screen that may go
            // on to enter another room.
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
        V2TIMManager.getInstance().quitGroup(String.valueOf(roomId), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        if (agora != null) {
            agora.exitRoom();
            // The engine keeps its first listener until it is destroyed.
            agora.destory();
            agora = null;
        }
        // The user is off every seat and no longer host or on mic, both locally and app-wide.
        mySeatNo = 0;
        PlayApplication.setInVoiceRoom(false);
        PlayApplication.setVoiceRoomId(0L);
        PlayApplication.setRoomHost(false);
        PlayApplication.setOnMic(false);
    }

    /**
     * 收起为悬浮窗，回到首页
     */
    private void minimize() {
        // The floating window shows the room avatar and the mic state (2 muted, 1 open), and
        // reports back to this activity as its MagnetViewListener.
        FloatViewManager.getInstance().setHeadImageUrl(roomAvatar).setProgress(micMuted ? 2 : 1).show()
                .setMagnetListener(this);
        FloatViewManager.getInstance().setSoundEnabled(!soundMuted);
        // REORDER_TO_FRONT brings an existing home screen forward, leaving this activity alive
        // behind it with the room still joined.
        Intent intent = new Intent(this, DesktopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    private void showQuitDialog() {
        // The dialog gets the room details and the loaded room types. Exit leaves the room, and
        // cancel only closes the dialog.
        quitDialog = new VoiceRoomQuitDialog(this, roomId, roomName, roomAvatar, isOwner, ownerId, isAttention, type, roomTypes);
        quitDialog.setQuitListener(new OnQuitListener() {
            @Override
            public void onExit() {
                quitDialog.dismiss();
                leaveRoom();
            }

            @Override
            public void onCancel() {
                quitDialog.dismiss();
            }
        });
        quitDialog.show();
    }

    // ---------------------------------------------------------------- 悬浮窗

    @Override
    public void onClose(MagnetView view) {
        // 悬浮窗的关闭
        leaveRoom();
    }

    @Override
    public void onDroppedAtBottom() {
    }

    @Override
    public void onInviteChoice(int show, int position) {
        // 悬浮窗上的上麦邀请：1同意 0拒绝
        answerInvite(show == 1, position);
    }

    @Override
    public void onClick(MagnetView view) {
        PlayApplication.startVoiceRoomActivity();
    }

    @Override
    public void onSoundToggled(boolean soundOn) {
        setSoundMuted(!soundOn);
    }

    @Override
    public void onMicToggled(int micState) {
        // State 2 from the window means muted, and the change is reported to the server just like
        // a tap on the mic button.
        setMicMuted(micState == 2, true);
    }

    /**
     * 别处改了悬浮窗的状态：2其他声音开始、3结束；1、4、5、6去别的玩法，退出房间
     */
    @Override
    public void onStateChanged(MagnetView view) {
        switch (view.state) {
            case 2:
                if (agora != null) {
                    agora.muteAllRemoteAudio(true);
                }
                break;
            case 3:
                if (agora != null) {
                    // When the other audio ends, remote audio returns to the user's own sound
                    // choice instead of being unmuted outright.
                    agora.muteAllRemoteAudio(soundMuted);
                }
                break;
            default:
                leaveRoom();
                break;
        }
    }

    // ---------------------------------------------------------------- 点击

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base:
                // Tapping the background closes the keyboard and every input panel.
                hideInput();
                break;
            case R.id.iv_back:
                minimize();
                break;
            case R.id.iv_setting:
                // The bottom menu offers report, exit, and follow or unfollow, with the follow
                // label chosen from isAttention. Report opens ReportActivity with this room id and
                // 4.
                new VoiceRoomBottomDialog(this, isAttention ? "取消关注" : "关注", isOwner,
                        new VoiceRoomBottomDialog.RoomActionListener() {
                            @Override
                            public void onImpeach() {
                                ReportActivity.start(VoiceRoomMainActivity.this, roomId, 4);
                            }

                            @Override
                            public void onExit() {
                                showQuitDialog();
                            }

                            @Override
                            public void onAttention() {
                                getPresenter().changeAttention(isAttention, roomId);
                            }
                        }).show();
                break;
            case R.id.img_head:
                if (!isOwner && !TextUtils.isEmpty(ownerId)) {
                    // Only visitors can open the owner's profile from the owner seat; -1 is passed
                    // as the card index.
                    getPresenter().loadUserProfile(Long.parseLong(ownerId), -1);
                }
                break;
            case R.id.iv_sound:
                setSoundMuted(!soundMuted);
                break;
            case R.id.iv_left_mic:
                // The mic and emotions both need a seat; mySeatNo 0 means the user is on no seat.
                if (mySeatNo == 0) {
                    ToastUtils.showShortToast("上麦后才能开麦");
                } else {
                    setMicMuted(!micMuted, true);
                }
                break;
            case R.id.iv_emoji:
                if (mySeatNo == 0) {
                    ToastUtils.showShortToast("上麦后才能发送互动表情");
                } else {
                    // The emotion pages and their dots toggle together.
                    toggle(viewpager_vr_emotion, ll_vr_indicator);
                }
                break;
            case R.id.tv_send:
                sendText();
                break;
            case R.id.tv_queue:
                showQueue();
                break;
            case R.id.iv_share:
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setShareData(true, roomName, announcement, shareUrl, roomAvatar);
                shareDialog.show();
                break;
            case R.id.iv_owner_setting:
                // The shared flag is reset before opening settings, because onActivityResult
                // treats a set flag as a request to close the room.
                PlayApplication.setPipEnabled(false);
                VoiceRoomSettingActivity.launchForResult(this, roomId, roomName, password, announcement, label, type,
                        gameType, background, queue, roomAvatar);
                break;
            case R.id.tv_attention_room:
                getPresenter().changeAttention(isAttention, roomId);
                break;
            case R.id.tv_new_msg:
                // Jumps to the newest line and hides the new-message marker.
                rv_im_msg.scrollToPosition(messages.size() - 1);
                tv_new_msg.setVisibility(View.GONE);
                break;
            case R.id.tv_announcement:
                new AnnouncementDialog(this, announcement).show();
                break;
            case R.id.iv_input_keyboard:
                rl_bottom.setVisibility(View.GONE);
                rl_input.setVisibility(View.VISIBLE);
                // Swaps the bottom bar for the input row and opens the keyboard on the text field.
                et_input_text.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et_input_text, 0);
                break;
            case R.id.iv_input_moji:
                ev_emotion.setVisibility(ev_emotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_input_more:
                recyclerView_input_more.setVisibility(recyclerView_input_more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_close_game:
                // A gift PK is closed through its own call, and anything else as a vote cancel.
                // The panel is cleared at once, without waiting for the server.
                if (giftPk != null) {
                    getPresenter().closeGiftPk(roomId);
                } else {
                    getPresenter().cancelVote(roomId);
                }
                closeGame();
                break;
            case R.id.tv_game_small:
            case R.id.tv_vote_small:
                // Shrinks any activity panel to the small ll_pk_view pill, whose time keeps
                // updating through tv_pk_time.
                rl_game_view.setVisibility(View.GONE);
                rl_vote_guest.setVisibility(View.GONE);
                ll_pk_view.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_pk_view:
                ll_pk_view.setVisibility(View.GONE);
                // On expanding, a custom vote or a guest vote (votePk type 1) uses the vote panel,
                // and a PK uses the two-sided panel.
                if (customVote != null || (votePk != null && votePk.getType() == 1)) {
                    rl_vote_guest.setVisibility(View.VISIBLE);
                } else {
                    rl_game_view.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.civ_game_user1:
            case R.id.civ_game_user2:
                // The left avatar is side 0 and the right is side 1. A result of 0 means no PK is
                // running, so nothing opens.
                long uid = gameUserId(view.getId() == R.id.civ_game_user1 ? 0 : 1);
                if (uid > 0) {
                    getPresenter().loadUserProfile(uid, -1);
                }
                break;
            case R.id.tv_vote1:
            case R.id.tv_vote2:
                // Votes in a vote PK: the left button for side 0, the right for side 1.
                voteInPk(view.getId() == R.id.tv_vote1 ? 0 : 1);
                break;
            case R.id.tv_close_vote:
                getPresenter().cancelVote(roomId);
                closeGame();
                break;
            case R.id.test_btn:
                toggle(ll_trtc_log);
                break;
            case R.id.iv_input_foldtopiccard:
                if (foldedCard != null) {
                    iv_input_foldtopiccard.setVisibility(View.GONE);
                    // The folded card is shown again with its stored isNext flag.
                    getPresenter().showTopicCard(this, roomId, isOwner, foldedCard, foldedCardNext, rl_vr_topiccard_container);
                }
                break;
            case R.id.iv_userlist:
                openAudienceList();
                break;
            default:
                break;
        }
    }

    private static void toggle(View... views) {
        // The new state comes from the first view and is applied to all of them, so views that
        // were out of step end up in step. If the first is VISIBLE, all become GONE.
        int visibility = views[0].getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }

    private void hideInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_input_text.getWindowToken(), 0);
        rl_input.setVisibility(View.GONE);
        ev_emotion.setVisibility(View.GONE);
        recyclerView_input_more.setVisibility(View.GONE);
        viewpager_vr_emotion.setVisibility(View.GONE);
        ll_vr_indicator.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.VISIBLE);
    }

    private void sendText() {
        // The field is not cleared here; onTextMessageSent clears it once the message is sent.
        getPresenter().sendTextMessage(roomId, et_input_text.getOriginContent());
    }

    private void setSoundMuted(boolean muted) {
        soundMuted = muted;
        // The selected state draws the muted icon. The engine, if present, mutes every remote
        // stream, and the floating window is kept in step.
        iv_sound.setSelected(muted);
        if (agora != null) {
            agora.muteAllRemoteAudio(muted);
        }
        FloatViewManager.getInstance().setSoundEnabled(!muted);
    }

    private void setMicMuted(boolean muted, boolean report) {
        micMuted = muted;
        iv_left_mic.setSelected(muted);
        if (agora != null) {
            agora.muteLocalAudio(muted);
        }
        // The floating window's mic state uses 2 for muted and 1 for open, as in minimize.
        FloatViewManager.getInstance().setProgressValue(muted ? 2 : 1);
        // Only seats 2 to 9 report their mute state to the server; the owner seat 1 and users off
        // the seats change only locally. report is false for changes that came from the server.
        if (report && mySeatNo > 1) {
            // 麦位的说话状态：1开麦 0闭麦
            getPresenter().changeSeatMute(roomId, muted ? 0 : 1, mySeatNo);
        }
    }

    // ---------------------------------------------------------------- 用户列表

    private ArrayList<String> audienceIds() {
        List<String> ids = getPresenter().getAudienceUserIds(roomUsers, seats, ownerId);
        // Always a new ArrayList, empty when the presenter returns null.
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    private void openAudienceList() {
        // The visitor list gets the audience ids, the owner and the seated user ids.
        VoiceRoomFriendListActivity.startForVisitors(this, roomId, audienceIds(), ownerId,
                new ArrayList<>(getPresenter().getSeatUserIds(seats)));
    }

    private void openGroupUsers() {
        // A group id that is missing or not a number parses to 0, and the room id is used instead.
        long group = parseLong(groupId);
        VoiceRoomFriendListActivity.startForGroup(this, group == 0 ? roomId : group, ownerId,
                new ArrayList<>(getPresenter().getSeatUserIds(seats)));
    }

    /**
     * 用户列表下拉刷新：1028邀请上麦 1029在线用户 1030群成员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // Events are ignored outside a room.
        if (event == null || !inRoom) {
            return;
        }
        switch (event.updateType) {
            case 1028:
                // Answers with the audience ids as a plain list event.
                org.greenrobot.eventbus.EventBus.getDefault().post(audienceIds());
                break;
            case 1029:
            case 1030:
                // Answers with the owner, seated and audience ids in one VRUserEventBusBean.
                VRUserEventBusBean bean = new VRUserEventBusBean();
                bean.ownerId = ownerId;
                bean.seatIds = getPresenter().getSeatUserIds(seats);
                bean.visitorIds = audienceIds();
                org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- 麦位

    private void initSeats() {
        // Creates seats 2 to SEAT_COUNT + 1, that is 2..9, at index seat - 2. The owner's seat 1
        // is not in the list.
        for (int i = 0; i < SEAT_COUNT; i++) {
            VoiceRoomSeatEntity entity = new VoiceRoomSeatEntity();
            entity.setSeatNO(i + 2);
            seats.add(entity);
        }
        seatAdapter = new VoiceRoomSeatAdapter();
        // The adapter shows this same list, which the presenter also changes in place.
        seatAdapter.setNewInstance(seats);
        // When a seat's emotion animation ends, its flag is cleared so the next bind does not play
        // it again.
        seatAdapter.setEmotionFinishedListener(pos -> {
            seats.get(pos).playInteractiveEmotion = false;
            seatAdapter.notifyItemChanged(pos);
        });
        // The presenter gets everything a seat tap needs. The last flag is true only for visitors
        // while the mic queue is on.
        seatAdapter.setOnItemClickListener((adapter, view, position) ->
                getPresenter().onSeatClicked(this, seats, seatAdapter, position, isOwner, selfId, mySeatNo,
                        roomId, "1".equals(queue) && !isOwner));
        // Four seats per row, so eight seats make two rows.
        rv_seat.setLayoutManager(new GridLayoutManager(this, 4));
        rv_seat.setAdapter(seatAdapter);
    }

    @Override
    public void onSeatsLoaded(boolean showSlide, List<VoiceRoomSeatBean> list) {
        int oldSeat = mySeatNo;
        // mySeatNo is recomputed from the reply; the old value is kept to tell whether the user
        // moved.
        mySeatNo = 0;
        // Each seat is replaced by a new entity carrying only its seat number, so nothing from the
        // last load carries over. ArrayList.set does not change the list's size, so replacing
        // entries inside this for-each does not break the iteration.
        for (VoiceRoomSeatEntity entity : seats) {
            int seatNo = entity.getSeatNO();
            VoiceRoomSeatEntity fresh = new VoiceRoomSeatEntity();
            fresh.setSeatNO(seatNo);
            seats.set(seatNo - 2, fresh);
        }
        for (VoiceRoomSeatBean bean : list) {
            // Seat 1 is the owner seat and goes to the header views; seat numbers outside 2..9 are
            // skipped below.
            if (bean.getSeat_number() == 1) {
                tv_name.setText(bean.getNick_name());
                ImageLoaderUtil.loadImageWithPlaceholder(img_head, bean.getAvatar(), R.drawable.default_head);
                if (bean.getUser_id() == selfId) {
                    mySeatNo = 1;
                }
                continue;
            }
            int index = bean.getSeat_number() - 2;
            if (index < 0 || index >= seats.size()) {
                continue;
            }
            VoiceRoomSeatEntity entity = seats.get(index);
            entity.setClose(bean.getIs_close() == 1);
            entity.setMute(bean.getIs_mute() == 1);
            // A user id above 0 marks the seat as taken.
            if (bean.getUser_id() > 0) {
                entity.setUsed(true);
                entity.setUserId(bean.getUser_id());
                entity.setUserName(bean.getNick_name());
                entity.setUserAvatar(bean.getAvatar());
                if (bean.getUser_id() == selfId) {
                    mySeatNo = bean.getSeat_number();
                }
            }
        }
        seatAdapter.notifyDataSetChanged();
        // Only a real change of seat switches the audio role, and moving from seat 3 to seat 5
        // counts as a change.
        if (mySeatNo != oldSeat) {
            onMySeatChanged();
        }
        // If the server's mute flag for the user's seat differs from the local state, the local
        // mic follows it. For example, a seat muted on the server while micMuted is false sets
        // micMuted to true.
        if (mySeatNo > 1 && seats.get(mySeatNo - 2).isMute() != micMuted) {
            // 房主对自己座位的闭麦或开麦：不再上报
            setMicMuted(!micMuted, false);
        }
    }

    /**
     * 上麦成为主播，下麦成为听众
     */
    private void onMySeatChanged() {
        boolean onMic = mySeatNo > 0;
        // Being on any seat, including the owner seat, counts as on mic app-wide.
        PlayApplication.setOnMic(onMic);
        getPresenter().setCanTakeSeat(true);
        applyRole();
        if (!onMic) {
            // Off the seats, the emotion picker closes, since sending emotions needs a seat.
            viewpager_vr_emotion.setVisibility(View.GONE);
            ll_vr_indicator.setVisibility(View.GONE);
        }
    }

    private void applyRole() {
        // The owner speaks even when off the seat list; everyone else speaks only while seated.
        // Before audio has started the engine call is skipped, and startAudio applies the role
        // later.
        boolean speaker = isOwner || mySeatNo > 0;
        if (agora != null) {
            agora.swichRole(speaker ? ROLE_HOST : ROLE_AUDIENCE);
            agora.enableLocalAudio(speaker);
        }
    }

    private void reloadSeats() {
        getPresenter().loadSeatList(roomId, false);
    }

    private int firstFreeSeat() {
        // The lowest-numbered seat that is neither taken nor closed, or 0 when there is none.
        for (VoiceRoomSeatEntity entity : seats) {
            if (!entity.isUsed() && !entity.isClose()) {
                return entity.getSeatNO();
            }
        }
        return 0;
    }

    /**
     * The seat of a user among seats 2..9, or 0. The owner seat 1 is never returned.
     */
    private int seatOf(long userId) {
        for (VoiceRoomSeatEntity entity : seats) {
            if (entity.getUserId() == userId) {
                return entity.getSeatNO();
            }
        }
        return 0;
    }

    /**
     * 占麦成功
     */
    @Override
    public void onSeatOccupied(String result) {
        // A seat change is confirmed by reloading the whole seat list rather than editing it
        // locally.
        reloadSeats();
    }

    /**
     * The presenter reports through onSeatOccupied and onTextMessageSent; these two older names of
     * the same callbacks get nothing.
     */
    @Override
    public void onNoticeUpdated(String notice) {
    }

    @Override
    public void onMessageReceived(V2TIMMessage v2TIMMessage, String timeStampStr) {
    }

    /**
     * 下麦成功
     */
    @Override
    public void onTitleChanged(String result) {
        reloadSeats();
    }

    /**
     * 麦位的说话状态已修改
     */
    @Override
    public void onHostChanged() {
        reloadSeats();
    }

    /**
     * 房主在空座位上点“邀请”
     */
    @Override
    public void onOnlineCountChanged(int seatNo) {
        // Opens the invite list for that seat with the current audience ids.
        VoiceRoomFriendListActivity.startForSeatInvite(this, roomId, seatNo, audienceIds());
    }

    /**
     * 用户卡片上的“邀请上麦”
     */
    @Override
    public void onSeatUpdated(long roomId, long userId, int actionType) {
        // The invite goes to the first free seat. With no free seat, the user is told and nothing
        // is sent.
        int seatNo = firstFreeSeat();
        if (seatNo == 0) {
            ToastUtils.showShortToast("没有空座位了");
            return;
        }
        // Stored for onInviteSent, which addresses the seat message to this user.
        invitedUserId = userId;
        getPresenter().inviteToSeat(roomId, userId, seatNo);
    }

    /**
     * 邀请已发出：以座位消息通知被邀请的人
     */
    @Override
    public void onInviteSent(int seatNo) {
        ToastUtils.showShortToast("已发送邀请");
        // Assumes seatNo is 2..9, as it is used as index seatNo - 2. The seat shows as calling
        // until the next reload replaces it.
        seats.get(seatNo - 2).setCalling(true);
        seatAdapter.notifyItemChanged(seatNo - 2);
        // The seat message carries the invited user's id as text. On that user's device,
        // onGroupMessage compares it with selfId to show the invite.
        getPresenter().sendSeatMessage(seatNo, roomId, String.valueOf(invitedUserId));
    }

    /**
     * 用户卡片上的“关闭座位”
     */
    @Override
    public void onCloseSeatClicked(long userId) {
        int seatNo = seatOf(userId);
        // Only a user on seats 2..9 has a closable seat. The seat is marked closed locally at
        // once.
        if (seatNo > 1) {
            getPresenter().updateSeatState(roomId, seatNo, 2);
            seats.get(seatNo - 2).setClose(true);
            seatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用户卡片上点了头像（打开资料页）
     */
    @Override
    public void onHeadClicked() {
        hideInput();
    }

    /**
     * 同意或拒绝上麦邀请的结果
     */
    @Override
    public void onInviteAnswered(int agree, int seatNo) {
        // Only an accepted invite changes the seats, so only then is the list reloaded.
        if (agree == 1) {
            reloadSeats();
        }
    }

    private void showInvite(int seatNo) {
        // Away from the room screen, the invite goes to the floating window, whose answer comes
        // back through onInviteChoice.
        if (!PlayApplication.isRoomVisible()) {
            FloatViewManager.getInstance().updateState(seatNo);
            return;
        }
        ReceiveUpMicDialog dialog = new ReceiveUpMicDialog(this);
        // The dialog's clicked view carries 1 in its tag for agree; any other value declines.
        dialog.setListener(v -> answerInvite((int) v.getTag() == 1, seatNo));
        dialog.show();
    }

    private void answerInvite(boolean agree, int seatNo) {
        // Sent as 1 for agree and 0 for decline, together with the invited seat number.
        getPresenter().answerSeatInvite(roomId, agree ? 1 : 0, seatNo);
    }

    // ---------------------------------------------------------------- 用户卡片

    @Override
    public void showUserProfile(ProfileBean profileBean, int index) {
        // The presenter is told whether the card is the user's own and whether a gift PK (gameType
        // 4) is running.
        boolean isSelf = profileBean.id == selfId;
        getPresenter().showUserMenu(this, profileBean, isSelf, ownerId, seats, index, roomId, gameType == 4);
    }

    /**
     * 用户卡片上的“@TA”
     */
    @Override
    public void onAtUserClicked(String nickName, long userId) {
        rl_bottom.setVisibility(View.GONE);
        rl_input.setVisibility(View.VISIBLE);
        // Opens the input row and inserts a mention of the user's nickname tied to their id.
        et_input_text.insertMention("@", nickName, String.valueOf(userId));
    }

    // ---------------------------------------------------------------- 房间信息

    @Override
    public void onRoomTypeChanged(CreateRoomTypeBean createRoomType) {
        roomTypes = createRoomType;
    }

    /**
     * 排麦队列
     */
    @Override
    public void onQueueLoaded(String json) {
        // A reply that parses to null, or has no data, leaves the count and the dialog as they
        // were.
        queueBean = new Gson().fromJson(json, MicQueueBean.class);
        if (queueBean == null || queueBean.getData() == null) {
            return;
        }
        // The button shows the queue length, for example "排麦(3)".
        tv_queue.setText("排麦(" + queueBean.getData().size() + ")");
        if (queueDialog != null && queueDialog.isShowing()) {
            queueDialog.refresh(queueBean);
        }
    }

    private void showQueue() {
        // With no queue loaded yet, a tap only starts loading; a second tap opens the dialog.
        if (queueBean == null || queueBean.getData() == null) {
            getPresenter().loadQueue(roomId);
            return;
        }
        queueDialog = new QueueShowDialog(this);
        queueDialog.show();
        queueDialog.updateQueue(roomId, queueBean, isOwner, mySeatNo > 0, "1".equals(queue), new QueueShowDialog.QueueListener() {
            @Override
            public void onQueueClosed() {
                // Closing the queue in the dialog hides the queue button and its input-more
                // option.
                queue = "0";
                showOwnerViews();
            }

            @Override
            public void onItemClick(View v) {
                int position = (int) v.getTag();
                MicQueueBean.DataEntity entity = queueBean.getData().get(position);
                // Only the owner acts on a queue entry, by inviting that user to the first free
                // seat.
                if (isOwner) {
                    onSeatUpdated(roomId, entity.getUser_id(), 0);
                }
            }
        });
    }

    /**
     * Empty until onShareUrlLoaded runs; the share dialog gets whatever value is set when it is
     * tapped.
     */
    private String shareUrl = "";

    /**
     * 房间分享地址
     */
    @Override
    public void onShareUrlLoaded(String url) {
        shareUrl = url;
    }

    /**
     * 关注状态
     */
    @Override
    public void onAttentionChanged(boolean attention) {
        isAttention = attention;
        updateAttentionView();
    }

    private void updateAttentionView() {
        tv_attention_room.setText(isAttention ? "已关注" : "关注");
        tv_attention_room.setSelected(isAttention);
    }

    @Override
    public void onRoomClosed() {
        ToastUtils.showShortToast("房间已关闭");
        // A closed room is left the same way as a user exit, including the room-switching
        // callback.
        leaveRoom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen's result is handled here.
        if (requestCode != VoiceRoomSettingActivity.REQUEST_ROOM_SETTING) {
            return;
        }
        if (PlayApplication.isPipEnabled()) {
            // 设置页“关闭房间”
            PlayApplication.setPipEnabled(false);
            leaveRoom();
            return;
        }
        // A settings result replaces the room fields. A missing string extra comes back null,
        // which hides the announcement and the queue button; label and type keep their current
        // values.
        if (resultCode == VoiceRoomSettingActivity.RESULT_ROOM_SETTING && data != null) {
            roomName = data.getStringExtra("room_name");
            password = data.getStringExtra("room_pwd");
            announcement = data.getStringExtra("roomPublic");
            label = data.getIntExtra("label", label);
            type = data.getIntExtra("type", type);
            background = data.getStringExtra("bg");
            queue = data.getStringExtra("queue");
            roomAvatar = data.getStringExtra("room_img");
            tv_room_name.setText(roomName);
            tv_announcement.setVisibility(TextUtils.isEmpty(announcement) ? View.GONE : View.VISIBLE);
            showOwnerViews();
        }
    }

    // ---------------------------------------------------------------- 公屏与IM

    private void initMessages() {
        // Name taps on the public screen open that user's profile card; taps on @-text do nothing.
        messageAdapter = new VoiceRoomMessageAdapter(this, messages, new VoiceRoomMessageAdapter.MessageActionListener() {
            @Override
            public void onAtClick(int layoutPosition, String content) {
            }

            @Override
            public void onSenderClick(int position) {
                getPresenter().loadUserProfile(messages.get(position).userId, -1);
            }

            @Override
            public void onReceiverClick(int position) {
                getPresenter().loadUserProfile(messages.get(position).receiveId, -1);
            }

            @Override
            public void onUserClick(long id, int position) {
                getPresenter().loadUserProfile(id, -1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short message list against the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        rv_im_msg.setLayoutManager(layoutManager);
        rv_im_msg.setAdapter(messageAdapter);
    }

    private void addMessage(VoiceRoomMsgBean bean) {
        // Checked before inserting, because after the insert the list could always scroll further.
        // A user reading older lines is not pulled down; the new-message marker appears instead.
        boolean atBottom = !rv_im_msg.canScrollVertically(1);
        messages.add(bean);
        messageAdapter.notifyItemInserted(messages.size() - 1);
        if (atBottom) {
            rv_im_msg.scrollToPosition(messages.size() - 1);
        } else {
            tv_new_msg.setVisibility(View.VISIBLE);
        }
    }

    private boolean isOnSeat(long userId) {
        // True only for seats 2..9; it marks messages from seated users.
        return seatOf(userId) > 0;
    }

    /**
     * 自己的文字消息已发出
     */
    @Override
    public void onTextMessageSent(V2TIMMessage v2TIMMessage, String content) {
        // The user's own message is added locally from the send result, with the sender's seat and
        // owner flags.
        addMessage(getPresenter().fillMsgBean(null, selfId, UserSessionManager.getInstance().getUserName(), content, 0,
                isOnSeat(selfId), isOwner));
        // The input is cleared and closed only after a successful send.
        et_input_text.setText("");
        hideInput();
    }

    private void onGroupMessage(V2TIMMessage msg) {
        // A sender id that is not a number becomes 0.
        long sender = parseLong(msg.getSender());
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // A user without a nickname is named by his id.
            String name = TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName();
            addMessage(getPresenter().fillMsgBean(null, sender, name, msg.getTextElem().getText(), 0,
                    isOnSeat(sender), TextUtils.equals(ownerId, msg.getSender())));
            return;
        }
        if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        try {
            // Custom messages carry JSON in their data bytes, read with the platform's default
            // charset. Its fields decide which case below applies, checked in this order.
            JSONObject json = new JSONObject(new String(msg.getCustomElem().getData()));
            int event = json.optInt("event");
            if (event == EVENT_SEAT) {
                // A seat invite names its target by user id in "message", and every other member
                // ignores it.
                if (json.optString("message").equals(String.valueOf(selfId))) {
                    showInvite(json.optInt("seat_number"));
                }
            } else if (event == EVENT_EMOTION) {
                playEmotion(sender, json.optInt("message"));
            } else if (json.has("gift_content")) {
                onGiftMessage(json);
            } else if (json.optJSONObject("message") != null && json.optJSONObject("message").has("now")) {
                if (json.optJSONObject("message").optJSONObject("now") == null) {
                    getPresenter().removeTopicCard(rl_vr_topiccard_container);
                } else {
                    getPresenter().showTopicCardFromJson(this, json.toString(), roomId, isOwner, rl_vr_topiccard_container);
                }
            } else {
                // Any other room event: seats, queue and activities are read again.
                reloadSeats();
                getPresenter().loadQueue(roomId);
                getPresenter().loadActivityCard(this, roomId, isOwner, rl_vr_topiccard_container);
            }
        } catch (Exception e) {
            // Malformed JSON or missing fields are logged, and the message is dropped.
            L.e(e.getMessage());
        }
    }

    /**
     * Returns 0 for null or non-numeric text, such as a group id like "abc".
     */
    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 房间里的礼物：公屏消息与礼物横幅
     */
    private void onGiftMessage(JSONObject json) {
        JSONObject giver = json.optJSONObject("give_user");
        JSONObject receiver = json.optJSONObject("receive_user");
        VoiceRoomMsgBean bean = new VoiceRoomMsgBean();
        // Type 2 is the gift line on the public screen; the adapter's sender and receiver taps use
        // the ids set below.
        bean.type = 2;
        bean.content = json.optString("gift_content");
        if (giver != null) {
            bean.userId = giver.optLong("id");
            bean.userName = giver.optString("nick_name");
        }
        if (receiver != null) {
            bean.receiveId = receiver.optLong("id");
            bean.receiveName = receiver.optString("nick_name");
        }
        addMessage(bean);
        GiftSendModel model = new Gson().fromJson(json.toString(), GiftSendModel.class);
        // Only one banner animation plays at a time, so a gift that arrives during one gets only
        // its public-screen line.
        if (!gift_show.isAnimating()) {
            gift_show.setModel(model);
            gift_show.createGiftAnimation(3000);
        }
        // During a gift PK, every gift reloads the PK scores.
        if (gameType == 4) {
            getPresenter().loadGiftPk(roomId);
        }
    }

    // ---------------------------------------------------------------- 互动表情

    @Override
    public void showEmotions(List<InteractiveEmotionBean> beans) {
        emotions = beans;
        final int pageSize = 8;
        // Eight emotions per page, rounded up: 19 emotions make 3 pages, with the last holding
        // items 16 to 18. No emotions give no pages.
        final int pages = (beans.size() + pageSize - 1) / pageSize;
        viewpager_vr_emotion.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RecyclerView page = new RecyclerView(container.getContext());
                page.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
                InteractiveEmotionAdapter adapter = new InteractiveEmotionAdapter();
                // Each page shows a slice of the same list, and a page is built anew whenever the
                // pager instantiates it.
                adapter.setList(beans.subList(position * pageSize, Math.min(beans.size(), (position + 1) * pageSize)));
                adapter.setOnItemClickListener((a, v, p) -> {
                    InteractiveEmotionBean bean = (InteractiveEmotionBean) a.getData().get(p);
                    // The emotion is sent to the room and played at once for the user, and the
                    // picker closes.
                    getPresenter().sendEmotionMessage(bean.id, roomId);
                    playEmotion(selfId, bean.id);
                    viewpager_vr_emotion.setVisibility(View.GONE);
                    ll_vr_indicator.setVisibility(View.GONE);
                });
                page.setAdapter(adapter);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ll_vr_indicator.removeAllViews();
        for (int i = 0; i < pages; i++) {
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.shape_vr_indicator);
            // One dot per page, each 12x12 raw pixels.
            ll_vr_indicator.addView(dot, new LinearLayout.LayoutParams(12, 12));
        }
    }

    private void playEmotion(long userId, int emotionId) {
        InteractiveEmotionBean emotion = null;
        // Looks up the emotion by id; an unknown id plays nothing.
        for (InteractiveEmotionBean bean : emotions) {
            if (bean.id == emotionId) {
                emotion = bean;
            }
        }
        if (emotion == null) {
            return;
        }
        // The owner's emotion plays over the owner seat and is hidden when the GIF finishes.
        if (TextUtils.equals(ownerId, String.valueOf(userId))) {
            iv_owner_emotion.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadGif(iv_owner_emotion, emotion.url, url -> iv_owner_emotion.setVisibility(View.GONE));
            return;
        }
        int seatNo = seatOf(userId);
        // Seated users get the emotion on their seat tile until the adapter reports its end; users
        // off the seats show nothing.
        if (seatNo > 1) {
            VoiceRoomSeatEntity entity = seats.get(seatNo - 2);
            entity.playInteractiveEmotion = true;
            entity.emotionUrl = emotion.url;
            seatAdapter.notifyItemChanged(seatNo - 2);
        }
    }

    // ---------------------------------------------------------------- 更多：PK、投票、话题卡、排麦

    private void initInputMore() {
        inputMoreAdapter = new VrInputMoreAdapter();
        inputMoreAdapter.setList(buildInputMore());
        inputMoreAdapter.setListener(new VrInputMoreAdapter.InputMoreListener() {
            @Override
            public void onFirstOptionClick() {
                // The PK and vote setup screens both get the room id and the seat count.
                Intent intent = new Intent(VoiceRoomMainActivity.this, VoiceRoomGameSettingActivity.class);
                intent.putExtra("room_id", roomId);
                intent.putExtra("seatCount", SEAT_COUNT);
                startActivity(intent);
            }

            @Override
            public void onSecondOptionClick() {
                Intent intent = new Intent(VoiceRoomMainActivity.this, VoiceRoomVoteSettingActivity.class);
                intent.putExtra("room_id", roomId);
                intent.putExtra("seatCount", SEAT_COUNT);
                startActivity(intent);
            }

            @Override
            public void onThirdOptionClick() {
                new TopicCardListDialog(VoiceRoomMainActivity.this, roomId, false).show();
            }

            @Override
            public void onFourthOptionClick() {
                showQueue();
            }
        });
        recyclerView_input_more.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView_input_more.setAdapter(inputMoreAdapter);
    }

    /**
     * PK、投票只有房主能发起，且同一时间只有一个活动
     */
    private List<VoiceRoomInputMoreBean> buildInputMore() {
        // A topic card (5) does not block a PK or vote; any other running activity does.
        boolean free = gameType == 0 || gameType == 5;
        List<VoiceRoomInputMoreBean> list = new ArrayList<>();
        list.add(new VoiceRoomInputMoreBean("PK", R.drawable.icon_vr_more_pk, isOwner && free));
        list.add(new VoiceRoomInputMoreBean("投票", R.drawable.icon_vr_more_vote, isOwner && free));
        list.add(new VoiceRoomInputMoreBean("话题卡", R.drawable.icon_vr_more_topic, isOwner));
        list.add(new VoiceRoomInputMoreBean("排麦", R.drawable.icon_vr_more_queue, "1".equals(queue)));
        return list;
    }

    private void setGameType(int gameType) {
        this.gameType = gameType;
        // Any change of activity rebuilds the input-more options.
        inputMoreAdapter.setList(buildInputMore());
    }

    @Override
    public void showGiftPk(VoiceRoomGiftPKFullBean bean) {
        // Each show method keeps only its own activity and clears the other two.
        giftPk = bean;
        votePk = null;
        customVote = null;
        setGameType(4);
        // The gift PK data needs two sides: index 0 is drawn left and index 1 right, each scored
        // by gifts.
        showTwoSides(bean.data.get(0).nick_name, bean.data.get(0).avatar, bean.data.get(0).gifts,
                bean.data.get(1).nick_name, bean.data.get(1).avatar, bean.data.get(1).gifts, "礼物PK", false);
        startGameTimer(bean.time);
    }

    @Override
    public void showVotePk(VoiceRoomVotePKBean bean) {
        votePk = bean;
        giftPk = null;
        customVote = null;
        // gameType takes the vote PK's own type. Type 3 is a two-sided PK with vote buttons; other
        // types show a guest vote list.
        setGameType(bean.getType());
        if (bean.getType() == 3) {
            List<VoiceRoomVotePKBean.DataBean> data = bean.getData();
            showTwoSides(data.get(0).getNick_name(), data.get(0).getAvatar(), data.get(0).getVotes(),
                    data.get(1).getNick_name(), data.get(1).getAvatar(), data.get(1).getVotes(), "票数PK", true);
            startGameTimer(bean.getTime());
            return;
        }
        rl_vote_guest.setVisibility(View.VISIBLE);
        rl_game_view.setVisibility(View.GONE);
        tv_close_vote.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        tv_vote_title.setText(TextUtils.isEmpty(bean.getTitle()) ? "嘉宾投票" : bean.getTitle());
        recycler_custom_votes.setVisibility(View.GONE);
        recycler_votes.setVisibility(View.VISIBLE);
        // A select_id of 0 means no vote yet and is passed on as -1.
        long selected = bean.getSelect_id() == 0 ? -1 : bean.getSelect_id();
        VotePkAdapter adapter = new VotePkAdapter(bean.getData(), isOwner, selected, true);
        // Submits vote kind 1 with the chosen guest's user id; the tag holds the row index.
        adapter.setItemClickListener(v -> getPresenter().submitVote(roomId, 1,
                bean.getData().get((Integer) v.getTag()).getUser_id()));
        recycler_votes.setAdapter(adapter);
        startVoteTimer(bean.getTime());
    }

    @Override
    public void updateVotePk(VoiceRoomVotePKBean bean) {
        showVotePk(bean);
    }

    @Override
    public void showCustomVote(VoiceRoomCustomVoteBean bean) {
        customVote = bean;
        giftPk = null;
        votePk = null;
        // Custom votes count as activity 2 and submit kind 2 with the option id.
        setGameType(2);
        rl_vote_guest.setVisibility(View.VISIBLE);
        rl_game_view.setVisibility(View.GONE);
        tv_close_vote.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        tv_vote_title.setText(bean.getTitle());
        recycler_votes.setVisibility(View.GONE);
        recycler_custom_votes.setVisibility(View.VISIBLE);
        VoteOptionAdapter2 adapter = new VoteOptionAdapter2(this, bean.getData(), isOwner, true);
        adapter.setSelectedOptionId(bean.getSelect_id());
        adapter.setOnItemClickListener(v -> getPresenter().submitVote(roomId, 2,
                bean.getData().get((Integer) v.getTag()).getOption_id()));
        recycler_custom_votes.setAdapter(adapter);
        startVoteTimer(bean.getTime());
    }

    private void showTwoSides(String name1, String avatar1, int score1, String name2, String avatar2, int score2,
                              String desc, boolean canVote) {
        rl_game_view.setVisibility(View.VISIBLE);
        rl_vote_guest.setVisibility(View.GONE);
        // The result markers and game-over label from a previous PK are reset.
        tv_game_over.setVisibility(View.GONE);
        iv_user1_state_win.setVisibility(View.GONE);
        iv_user2_state_win.setVisibility(View.GONE);
        iv_user1_state_ping.setVisibility(View.GONE);
        iv_user2_state_ping.setVisibility(View.GONE);
        tv_close_game.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        tv_game_desc.setText(desc);
        tv_game_name1.setText(name1);
        tv_game_name2.setText(name2);
        ImageLoaderUtil.loadImageWithPlaceholder(civ_game_user1, avatar1, R.drawable.default_head);
        ImageLoaderUtil.loadImageWithPlaceholder(civ_game_user2, avatar2, R.drawable.default_head);
        tv_vote1.setVisibility(canVote ? View.VISIBLE : View.GONE);
        tv_vote2.setVisibility(canVote ? View.VISIBLE : View.GONE);
        // The bar is split by the two scores.
        pre_game_data.setValues(score1, score2);
    }

    private long gameUserId(int side) {
        if (giftPk != null) {
            // side is 0 or 1; 0 is returned when no PK is running.
            return giftPk.data.get(side).user_id;
        }
        if (votePk != null) {
            return votePk.getData().get(side).getUser_id();
        }
        return 0;
    }

    private void voteInPk(int side) {
        if (votePk == null) {
            return;
        }
        long uid = votePk.getData().get(side).getUser_id();
        // A vote for oneself is refused before reaching the server. Vote kind 3 is the PK vote.
        if (uid == selfId) {
            ToastUtils.showShortToast("不能给自己投票");
            return;
        }
        getPresenter().submitVote(roomId, 3, uid);
    }

    private void startGameTimer(long seconds) {
        // Any running game timer is replaced, so only one counts down.
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        tv_game_time_title.setText("剩余时间");
        // Ticks every second from the given number of seconds, and the collapsed pill mirrors the
        // time.
        gameTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = formatTime(millisUntilFinished / 1000);
                tv_game_time.setText(time);
                tv_pk_time.setText(time);
            }

            @Override
            public void onFinish() {
                finishTwoSides();
            }
        }.start();
    }

    private void startVoteTimer(long seconds) {
        if (voteTimer != null) {
            voteTimer.cancel();
        }
        voteTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = formatTime(millisUntilFinished / 1000);
                tv_vote_time.setText(time);
                tv_pk_time.setText(time);
            }

            @Override
            public void onFinish() {
                finishVote();
            }
        }.start();
    }

    private static String formatTime(long seconds) {
        // 125 seconds gives "02:05"; 6000 seconds or more give three-digit minutes.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * PK结束：胜负标记与公屏结果（7魅力值PK 8票数PK）
     */
    private void finishTwoSides() {
        // The result is built from whichever PK is set. With neither, it stops after showing the
        // game-over label.
        tv_game_over.setVisibility(View.VISIBLE);
        List<VoiceRoomGameMsgBean> beans = new ArrayList<>();
        int[] scores = new int[2];
        for (int i = 0; i < 2; i++) {
            VoiceRoomGameMsgBean bean = new VoiceRoomGameMsgBean();
            if (giftPk != null) {
                bean.id = giftPk.data.get(i).user_id;
                bean.name = giftPk.data.get(i).nick_name;
                bean.gifts = giftPk.data.get(i).gifts;
                scores[i] = bean.gifts;
            } else if (votePk != null) {
                bean.id = votePk.getData().get(i).getUser_id();
                bean.name = votePk.getData().get(i).getNick_name();
                bean.votes = votePk.getData().get(i).getVotes();
                scores[i] = bean.votes;
            } else {
                return;
            }
            beans.add(bean);
        }
        // Equal scores mark both sides as a draw; otherwise only the higher side gets the win
        // mark.
        if (scores[0] == scores[1]) {
            iv_user1_state_ping.setVisibility(View.VISIBLE);
            iv_user2_state_ping.setVisibility(View.VISIBLE);
        } else {
            (scores[0] > scores[1] ? iv_user1_state_win : iv_user2_state_win).setVisibility(View.VISIBLE);
        }
        // order: 1 for the winner, 2 for the other side
        beans.get(0).order = scores[0] >= scores[1] ? 1 : 2;
        // On a tie, side 0 gets order 1. Scores 3 and 5 give orders 2 and 1.
        beans.get(1).order = scores[0] >= scores[1] ? 2 : 1;
        VoiceRoomMsgBean msg = new VoiceRoomMsgBean();
        msg.type = giftPk != null ? 7 : 8;
        msg.content = "";
        msg.beans = beans;
        addMessage(msg);
        // The PK state is cleared, but the panel stays up with the result until it is closed.
        giftPk = null;
        votePk = null;
        setGameType(0);
    }

    /**
     * 投票结束：公屏结果（9嘉宾投票 10选项投票）
     */
    private void finishVote() {
        VoiceRoomMsgBean msg = new VoiceRoomMsgBean();
        msg.content = "";
        // Each option or guest goes into its own one-item list in the result message.
        if (customVote != null) {
            msg.type = 10;
            msg.voteBeans = new ArrayList<>();
            for (VoiceRoomCustomVoteBean.DataBean option : customVote.getData()) {
                List<VoiceRoomCustomVoteBean.DataBean> one = new ArrayList<>();
                one.add(option);
                msg.voteBeans.add(one);
            }
        } else if (votePk != null) {
            msg.type = 9;
            msg.guestVoteBeans = new ArrayList<>();
            for (VoiceRoomVotePKBean.DataBean user : votePk.getData()) {
                List<VoiceRoomVotePKBean.DataBean> one = new ArrayList<>();
                one.add(user);
                msg.guestVoteBeans.add(one);
            }
        } else {
            return;
        }
        addMessage(msg);
        // Unlike a PK, a finished vote also closes its panel.
        closeGame();
    }

    private void closeGame() {
        // Cancels the countdowns, drops every activity, and hides the full panels and the pill.
        cancelTimers();
        giftPk = null;
        votePk = null;
        customVote = null;
        rl_game_view.setVisibility(View.GONE);
        rl_vote_guest.setVisibility(View.GONE);
        ll_pk_view.setVisibility(View.GONE);
        setGameType(0);
    }

    private void cancelTimers() {
        // Timers are set to null so later calls do nothing.
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (voteTimer != null) {
            voteTimer.cancel();
            voteTimer = null;
        }
    }

    // ---------------------------------------------------------------- 话题卡

    @Override
    public void showTopicCard(TopicCardBean card, boolean isNext) {
        // A shown topic card counts as activity 5 and clears any folded card.
        setGameType(5);
        foldedCard = null;
        iv_input_foldtopiccard.setVisibility(View.GONE);
    }

    /**
     * 话题卡收起
     */
    @Override
    public void updateTopicCard(TopicCardBean card, boolean isNext) {
        foldedCard = card;
        foldedCardNext = isNext;
        // Folding removes the card view but keeps the card for the fold icon.
        getPresenter().removeTopicCard(rl_vr_topiccard_container);
        iv_input_foldtopiccard.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- 日志

    private void addLog(String line) {
        L.i("VoiceRoomMainActivity", line);
        logs.add(line);
        if (logAdapter != null) {
            logAdapter.notifyItemInserted(logs.size() - 1);
        }
    }

    /**
     * 声网回调只写日志，说话的人在麦位上由各自的状态显示
     */
    private final AgoraImpl.AgoraListener agoraListener = new AgoraImpl.AgoraListener() {
        @Override
        public void onInit(String msg) {
            addLogOnUi("init " + msg);
        }

        @Override
        public void onSwichRole(int roleIndex, int code) {
            addLogOnUi("role " + roleIndex + " " + code);
        }

        @Override
        public void onEnterRoom(int code) {
            addLogOnUi("enterRoom " + code);
        }

        @Override
        public void onExitRoom(int code) {
            addLogOnUi("exitRoom " + code);
        }

        @Override
        public void onEnableLocalAudio(boolean isOpen, int code) {
            addLogOnUi("localAudio " + isOpen + " " + code);
        }

        @Override
        public void onEnableInEarMonitoring(boolean isOpen, int code) {
        }

        @Override
        public void onmuteLocalAudio(boolean isMute, int code) {
            addLogOnUi("muteLocal " + isMute + " " + code);
        }

        @Override
        public void onmuteAllRemoteAudio(boolean isMute, int code) {
            addLogOnUi("muteRemote " + isMute + " " + code);
        }

        @Override
        public void onmuteRemoteAudio(int userId, boolean isMute, int code) {
        }

        @Override
        public void onUserJoined(int userId, int elapsed) {
            addLogOnUi("joined " + userId);
        }

        @Override
        public void onUserOffline(int userId, int elapsed) {
            addLogOnUi("offline " + userId);
        }

        @Override
        public void onRemoteAudioStateChanged(int userId, int state, int reason, int elapsed) {
        }

        @Override
        public void onUserInfoUpdated(int userId, int uint) {
        }

        @Override
        public void onError(int code) {
            addLogOnUi("error " + code);
        }

        @Override
        public void onJoinChannelSuccess(String roomId, int timestamp, int reason) {
            addLogOnUi("joinChannel " + roomId);
        }

        @Override
        public void onLeaveChannel(int userNum) {
            addLogOnUi("leaveChannel");
        }

        @Override
        public void onTokenPrivilegeWillExpire(String currentToken) {
            // A token about to expire is replaced with a fresh one from the server. If the engine
            // was released in the meantime, the reply is dropped.
            RoomNetUtils.getAgoraRtcToken(roomId, new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object result, String ori) {
                    if (agora != null) {
                        agora.renewToken(dataOf(ori).optString("token"));
                    }
                }

                @Override
                public void onFail(int code, String message, String ori) {
                }
            });
        }

        @Override
        public void onActiveSpeaker(int userId) {
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
        }
    };

    private void addLogOnUi(String line) {
        // Engine callbacks are posted to the UI thread because addLog updates the adapter.
        runOnUiThread(() -> addLog(line));
    }
}
