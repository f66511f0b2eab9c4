/*
 * Builds the dialog shown when leaving a voice room, in one of two modes fixed by isSelfRoom at
 * construction. For the user's own room it shows a title and statistics fetched by the settlement
 * request. For another user's room it shows the room name and cover, the host's profile, a follow
 * toggle, and a two-column grid of recommended rooms filled by a separate request. The constructor
 * stores every argument before initViews, because initViews reads them to pick the mode and start
 * the requests; bindListeners then wires the exit, follow and host taps. Leaving is handed to the
 * OnQuitListener, both from the exit button and from the back key.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter4.QuiteRoomAdapter;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomQuiteRecommendBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomQuiteSettleBean;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.DurationUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出房间时候的dialog
 */

public class VoiceRoomQuitDialog extends Dialog {
    private ImageView roomImage;  //房间封面图片
    private TextView roomNameView;  //房间名称
    private TextView userNameView;  //展示主播的用户昵称
    private ImageView sexImage;
    private TextView onlineStateView;
    private CircleImageView onlineStateImage;
    private CircleImageView userHead; //用户头像
    private RelativeLayout userLayout; //主播频道栏
    private LinearLayout roomInfoLayout;  //展示房间详细信息
    private TextView titleView;  //了解房间
    private TextView countView;  //数据
    private TextView timeView;
    private TextView giftView;
    private LinearLayout countLayout;  //统计数据
    private LinearLayout timeLayout;
    private LinearLayout giftLayout;
    private TextView attentionButton;  //关注按钮
    private LinearLayout roomInfoLayoutAttention;  //关注按钮所在的布局
    private TextView seeOtherView;  //查看其他
    private TextView exitButton;  //退出按钮
    private RecyclerView roomsRecycler;  //展示其他房间的界面recyclrview
    /**
     * Set once in the constructor; it decides the mode in initViews and makes the follow button
     * show a toast instead of sending a request.
     */
    private boolean isSelfRoom;           //是否是自己的房间标识
    /**
     * Changed only when a follow or unfollow request succeeds. Its value decides which of the two
     * requests the next tap sends.
     */
    private boolean isFollowing;         //是否关注了这个房间标识
    private OnQuitListener quitListener;
    private VoiceRoomQuiteSettleBean settleBean;
    private QuiteRoomAdapter roomAdapter;
    private long roomId;
    private int roomType;
    private String roomName;
    private String roomImageUrl;
    /**
     * Must parse as a long; both the profile request and the host-row tap convert it.
     */
    private String hostUserId;
    private Activity activity;
    /**
     * The same list instance is given to the adapter, so rooms appended to it show after
     * notifyDataSetChanged.
     */
    private List<VoiceRoomQuiteRecommendBean.DataDTO> recommendRooms;
    private CreateRoomTypeBean roomTypeBean;


    /**
     * type is kept as roomType and sent with the recommendation request. roomTypeBean is only
     * passed to the adapter.
     */
    public VoiceRoomQuitDialog(@NonNull Activity context, long roomId, String roomName, String roomImage, boolean isSelfRoom, String hostUserId, boolean isFollowing, int type, CreateRoomTypeBean roomTypeBean) {
        super(context);
        // getLayoutId is called from the constructor, so it decides the layout before any view
        // lookup.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        // Replaces the dialog window's default background with this colour.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.c_E6000000)));
        this.activity = context;
        this.roomId = roomId;
        this.roomType = type;
        this.roomName = roomName;
        this.roomImageUrl = roomImage;
        this.isSelfRoom = isSelfRoom;
        this.hostUserId = hostUserId;
        this.isFollowing = isFollowing;
        this.roomTypeBean = roomTypeBean;
        // initViews must run after the fields are assigned and before bindListeners, because it
        // reads isSelfRoom and hostUserId and finds the views the listeners attach to.
        initViews(view);
        bindListeners();
    }


    private void loadSettleInfo() {
        RoomNetUtils.getSettleAccounts(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object t, String data) {
                // Example: a max number of 35 shows as "35人". The time field must be a decimal
                // integer string, because Integer.parseInt throws on anything else before
                // formatDuration runs.
                settleBean = new Gson().fromJson(data, VoiceRoomQuiteSettleBean.class);
                countView.setText(settleBean.getData().getMaxNumber() + "人");
                timeView.setText(DurationUtils.formatDuration(Integer.parseInt(settleBean.getData().getTime())));
                giftView.setText(settleBean.getData().getGift() + "魅力值");
            }

            // On failure the statistic views keep whatever the layout shows.
            @Override
            public void onFail(int errorCode, String errorMessage, String data) {

            }
        }, roomId);
    }


    private void loadRecommendRooms() {
        RoomNetUtils.getRecommendVoiceRooms(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object t, String data) {
                VoiceRoomQuiteRecommendBean bean = new Gson().fromJson(data, VoiceRoomQuiteRecommendBean.class);
                // With no rooms the method stops here, so the list stays empty and the section's
                // visibility is left unchanged.
                if (bean == null || ListUtils.isEmpty(bean.getData())) {
                    return;
                }
                if (recommendRooms == null) {
                    recommendRooms = new ArrayList<>();
                }
                // Appends into the list the adapter already holds, so no new adapter is needed.
                recommendRooms.addAll(bean.getData());
                if (activity != null) {
                    // Visibility and adapter updates are posted to the UI thread, and only when an
                    // activity is held.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (seeOtherView != null) {
                                seeOtherView.setVisibility(View.VISIBLE);
                                roomsRecycler.setVisibility(View.VISIBLE);
                            }
                            if (roomAdapter != null) {
                                roomAdapter.notifyDataSetChanged();
                            }
                        }

                    });
                }


            }

            @Override
            public void onFail(int errorCode, String errorMessage, String data) {

            }
        }, roomType);
    }


    protected void bindListeners() {
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; leaving is up to the listener.
                if (quitListener != null) {
                    quitListener.onExit();
                }
            }
        });
        attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the user's own room only a toast is shown and no request is sent.
                if (isSelfRoom) {
                    ToastUtils.showLongToast("不能关注自己的房间");

                } else {
                    // The current flag picks the request. A tap while following unfollows, and a
                    // tap otherwise follows.
                    if (isFollowing) {  //取消关注
                        RoomNetUtils.unfollowRoom(roomId, new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object t, String data) {
                                ToastUtils.showLongToast("已取消关注");
                                // Flipped before the restyle, so the next tap sends the opposite
                                // request.
                                isFollowing = false;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        attentionButton.setText("关注");
                                        attentionButton.setTextColor(activity.getResources().getColor(R.color.c_724300));
                                        attentionButton.setBackgroundResource(R.drawable.shape_14_ffd13d);
                                    }
                                });
                            }

                            // On failure the flag and the button keep their previous state.
                            @Override
                            public void onFail(int errorCode, String errorMessage, String data) {

                            }
                        });
                    } else {  //关注
                        RoomNetUtils.followRoom(roomId, new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object t, String data) {
                                ToastUtils.showLongToast("关注成功");
                                isFollowing = true;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        attentionButton.setText("已关注");
                                        attentionButton.setTextColor(activity.getResources().getColor(R.color.c_BEBDBD));
                                        attentionButton.setBackgroundResource(R.drawable.shape_12_f6f6f6);
                                    }
                                });
                            }

                            @Override
                            public void onFail(int errorCode, String errorMessage, String data) {

                            }
                        });
                    }
                }
            }
        });

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the host's profile. hostUserId must be numeric or Long.valueOf throws
                // before the three application flags are set.
                ProfileActivity.showFromVoiceRoom(activity, Long.valueOf(hostUserId));
                PlayApplication.setPipEnabled(true);
                PlayApplication.setDragPlayerShowing(false);
                PlayApplication.setRoomVisible(true);
            }
        });
    }


    protected void initViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        countView = view.findViewById(R.id.tv_count);
        timeView = view.findViewById(R.id.tv_time);
        giftView = view.findViewById(R.id.tv_gift_count);
        attentionButton = view.findViewById(R.id.tv_attention);
        seeOtherView = view.findViewById(R.id.tv_see_other);
        exitButton = view.findViewById(R.id.tv_exit_room);
        countLayout = view.findViewById(R.id.ll_count);
        timeLayout = view.findViewById(R.id.ll_time);
        giftLayout = view.findViewById(R.id.ll_gift_count);
        roomInfoLayoutAttention = view.findViewById(R.id.ll_attention);
        roomsRecycler = view.findViewById(R.id.recyclerview_rooms);
        roomNameView = view.findViewById(R.id.tv_room_name);  //房间名称
        roomImage = view.findViewById(R.id.img_room);
        userHead = view.findViewById(R.id.civ_user_head);
        userNameView = view.findViewById(R.id.tv_user_name);  //用户昵称
        sexImage = view.findViewById(R.id.iv_user_sex);
        onlineStateImage = view.findViewById(R.id.iv_user_online_state);
        onlineStateView = view.findViewById(R.id.tv_user_online_state);
        userLayout = view.findViewById(R.id.rl_room_user);
        roomInfoLayout = view.findViewById(R.id.ll_room_info);
        // Created before the adapter in the non-self branch, so the adapter and loadRecommendRooms
        // share this instance.
        recommendRooms = new ArrayList<>();
        // Own room: show the statistics, hide the recommendation, follow and host sections, and
        // load the statistics.
        if (isSelfRoom) {   //显示房间的统计界面
            titleView.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            giftLayout.setVisibility(View.VISIBLE);
            seeOtherView.setVisibility(View.GONE);
            roomsRecycler.setVisibility(View.GONE);
            roomInfoLayoutAttention.setVisibility(View.GONE);
            roomInfoLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.GONE);
            loadSettleInfo();  //获取统计数据
        } else {  //展示房间相关信息
            countLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            giftLayout.setVisibility(View.GONE);
            roomInfoLayoutAttention.setVisibility(View.VISIBLE);
            // Fetches the host's profile for the host row. A failure or an unexpected result hides
            // the row.
            UserApi.getUserProfile(Long.parseLong(hostUserId), new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object t, String data) {
                    // Anything other than a ProfileBean is treated like a failed request and hides
                    // the host row.
                    if (t == null || !(t instanceof ProfileBean)) {
                        userLayout.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoaderUtil.loadImageDefault(userHead, ((ProfileBean) t).avatar);
                    userNameView.setText(((ProfileBean) t).nick_name);
                    // sex 1 selects the man icon; every other value selects the woman icon.
                    if (((ProfileBean) t).sex == 1) {
                        sexImage.setImageResource(R.drawable.sex_man);
                    } else {
                        sexImage.setImageResource(R.drawable.sex_woman);
                    }
                    // state 1 shows green and the online text; every other value shows grey and
                    // the offline text.
                    if (((ProfileBean) t).state == 1) {
                        onlineStateImage.setImageResource(R.color.c_02D200);
                        onlineStateView.setText("在线");
                    } else {
                        onlineStateImage.setImageResource(R.color.c_D6D6D6);
                        onlineStateView.setText("离线");
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage, String data) {
                    userLayout.setVisibility(View.GONE);
                }
            });

            // Only the following state is styled here; otherwise the button keeps its look from
            // the layout.
            if (isFollowing) {
                attentionButton.setText("已关注");
                attentionButton.setTextColor(activity.getResources().getColor(R.color.c_BEBDBD));
                attentionButton.setBackgroundResource(R.drawable.shape_12_f6f6f6);
            }
            roomNameView.setText(roomName);
            ImageLoaderUtil.loadImageDefault(roomImage, roomImageUrl);
            // Two columns of recommended rooms.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            roomsRecycler.setLayoutManager(layoutManager);
            roomAdapter = new QuiteRoomAdapter(activity, recommendRooms);
            roomAdapter.setRoomTypes(roomTypeBean);
            roomAdapter.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FloatViewManager.getInstance().show();
                    FloatViewManager.getInstance().getFloatView().enabled = false;
                    UrlJumpManager.getInstance().setRoomDialog(quitListener);
                    // The cast requires each item view's tag to be an Integer position into
                    // recommendRooms. quitListener is read at click time, so it can be set at any
                    // point before the tap.
                    UrlJumpManager.getInstance().joinVoiceRoom(activity, String.valueOf(recommendRooms.get((int) v.getTag()).getRoom_id()));
                }
            });
            roomsRecycler.setAdapter(roomAdapter);
            // Started after the adapter is attached, so the notify in the callback reaches the
            // recycler.
            loadRecommendRooms();

        }

    }


    public void setQuitListener(OnQuitListener listener) {
        this.quitListener = listener;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the dialog by itself; with no listener set,
        // back does nothing.
        if (quitListener != null) {
            quitListener.onExit();
        }
    }

    /**
     * Layout inflated by the constructor.
     */
    public int getLayoutId() {
        return R.layout.dialog_vr_quite;
    }


}
