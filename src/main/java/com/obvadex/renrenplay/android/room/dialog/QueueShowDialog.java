/*
 * Shows a voice room's mic queue and a bottom action button whose label and effect depend on three
 * things: whether the viewer is the owner, whether queueing is open, and whether the viewer's user
 * id is in the list. updateQueue stores the room id, flags, list and listener in fields, then
 * redraws the views and replaces every click listener. refresh reuses those stored values with
 * fresh queue data, so updateQueue must run first. Join, cancel and close requests go through
 * RoomNetUtils, and the dialog dismisses only in their success callbacks.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.room.bean.MicQueueBean;
import com.obvadex.renrenplay.android.adapter4.MicQueueAdapter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import java.util.List;

/**
 * @Desc 排麦列表
 */
public class QueueShowDialog extends BaseDialog {
    private Context context;
    /**
     * These fields hold the values last passed to updateQueue. Until that runs, they keep their
     * defaults of 0, false and null.
     */
    private long roomId;
    private List<MicQueueBean.DataEntity> queueList;
    private MicQueueAdapter queueAdapter;
    private boolean queueOpen = false;
    private boolean isOwner = false;
    private boolean onSeat = false;
    private boolean hasQueueMembers = false;
    /**
     * Read once at construction, so a later change of signed-in user is not seen by this dialog.
     */
    private long currentUserId;
    private  QueueListener queueListener;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_queue_img)
    ImageView iv_queue_img;
    @BindView(R.id.tv_queue_text)
    TextView tv_queue_text;
    @BindView(R.id.tv_bottom_buttom)
    TextView tv_bottom_buttom;
    @BindView(R.id.tv_cancel_queue)
    TextView tv_cancel_queue;

    public QueueShowDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        currentUserId = UserSessionManager.getInstance().getUserId();
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_vr_queue_list;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Before any updateQueue call, this would use room id 0 and a null listener.
     */
    public void refresh(MicQueueBean data) {
        updateQueue(roomId, data, isOwner,
                onSeat, queueOpen,queueListener);
    }


    /**
     *
     * @param roomId 房间id
     * @param queueBean 队列信息
     * @param owner 是否是房主
     * @param onSeat 是否上麦
     * @param queueOpen 是否开启队列
     * @param queueListener 回调
     */
    public void updateQueue(long roomId,
                            MicQueueBean queueBean,
                            boolean owner,
                            boolean onSeat,
                            boolean queueOpen,
                            QueueListener queueListener) {
        // queueBean and its data list must be non-null. An empty list takes the empty-state branch
        // below.
        queueList = queueBean.getData();
        this.roomId = roomId;
        this.onSeat = onSeat;
        this.isOwner = owner;
        this.queueOpen = queueOpen;
        this.queueListener = queueListener;
        hasQueueMembers = queueList.size() > 0;
        if (!isOwner) {
            boolean isInQueue = false;
            // Stays 0 when the viewer isn't listed. For example, with queueing closed and the
            // viewer absent, the button reads "我的麦序 0".
            int rank = 0;
            for (int i = 0; i < queueList.size(); i++) {
                long inQueueUserId = queueList.get(i).getUser_id();
                if (currentUserId == inQueueUserId) {
                    isInQueue = true;
                    rank = queueBean.getData().get(i).getRank();
                    break;
                }
            }
            // This text is hidden when the list has members, and otherwise reset in the
            // empty-state branch below.
            tv_queue_text.setText("快来上麦和更多玩友聊天");
            if (!queueOpen) {//没有开始排队
                tv_cancel_queue.setVisibility(View.GONE);
                tv_bottom_buttom.setVisibility(View.VISIBLE);
                tv_bottom_buttom.setText("我的麦序 " + rank);
                tv_bottom_buttom.setTextColor(PlayApplication.getInstance().getResources().getColor(R.color.c_724300));
                // Clearing the background makes the button look like a plain label. Its click
                // handler does nothing in this state.
                tv_bottom_buttom.setBackgroundResource(0);
            } else {
                if (isInQueue) {
                    tv_bottom_buttom.setVisibility(View.VISIBLE);
                    tv_bottom_buttom.setText("我的麦序 " + rank);
                    tv_bottom_buttom.setTextColor(PlayApplication.getInstance().getResources().getColor(R.color.c_724300));
                    tv_bottom_buttom.setBackgroundResource(0);
                    tv_cancel_queue.setVisibility(View.VISIBLE);
                } else {//有人有队列时我不在队列里
                    tv_cancel_queue.setVisibility(View.GONE);
                    tv_bottom_buttom.setVisibility(View.VISIBLE);
                    tv_bottom_buttom.setText("开始排麦");
                    tv_bottom_buttom.setTextColor(PlayApplication.getInstance().getResources().getColor(R.color.c_724300));
                    tv_bottom_buttom.setBackgroundResource(R.drawable.shape_7_ffd13d);
                }
            }
        } else {
            tv_queue_text.setText("邀请用户上麦聊天");
            if (!queueOpen) {
                // With queueing closed, the owner gets no bottom action at all.
                tv_bottom_buttom.setVisibility(View.GONE);
            } else {
                tv_bottom_buttom.setVisibility(View.VISIBLE);
                tv_bottom_buttom.setText("关闭排麦");
                tv_bottom_buttom.setTextColor(PlayApplication.getInstance().getResources().getColor(R.color.white));
                tv_bottom_buttom.setBackgroundResource(R.drawable.shape_7_f54e64);
            }

        }
        if (hasQueueMembers) {
            recyclerView.setVisibility(View.VISIBLE);
            iv_queue_img.setVisibility(View.GONE);
            tv_queue_text.setVisibility(View.GONE);
            // A new adapter and layout manager are built on every update, replacing the previous
            // ones.
            queueAdapter = new MicQueueAdapter(context, queueList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(queueAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            iv_queue_img.setVisibility(View.VISIBLE);
            tv_queue_text.setVisibility(View.VISIBLE);
            if (isOwner) {
                iv_queue_img.setImageResource(R.drawable.img_voiceroom_queue_owner);
                tv_queue_text.setText("邀请用户上麦聊天");
            } else {
                iv_queue_img.setImageResource(R.drawable.img_voiceroom_queue);
                tv_queue_text.setText("快来上麦和更多玩友聊天");
            }
        }
        tv_bottom_buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is rescanned at click time against the current queueList, which a
                // later refresh may have replaced.
                if (!isOwner) {

                    boolean isInQueue = false;
                    for (int i = 0; i < queueList.size(); i++) {
                        long inQueueUserId = queueList.get(i).getUser_id();
                        if (currentUserId == inQueueUserId) {
                            isInQueue = true;
                            break;
                        }
                    }
                    // A non-owner can act only to join an open queue they aren't in. In every
                    // other state, a tap does nothing.
                    if (queueOpen && !isInQueue) {
                        // A user already on a seat is stopped locally, with no request sent.
                        if (onSeat) {
                            ToastUtils.showLongToast("你已在座位上");
                            return;
                        }
                        // The dialog closes only on success. Failures show a toast with the
                        // returned message.
                        RoomNetUtils.setVoiceQueue(roomId, new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                dismiss();
                            }

                            @Override
                            public void onFail(int code, String msg, String s) {
                                ToastUtils.showShortToast("排麦失败 " + msg);
                            }
                        });
                    }
                } else {
                    if (queueOpen) {
                        // Closes queueing by setting the room attribute "queue" to "0". The
                        // listener is told before the dialog dismisses.
                        RoomNetUtils.updateRoomAttribute(String.valueOf(roomId), "queue", "0", -1, new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                ToastUtils.showShortToast("已关闭排麦");
                                if(queueListener != null){
                                    queueListener.onQueueClosed();
                                }
                                dismiss();
                            }

                            @Override
                            public void onFail(int code, String msg, String errorDetail) {
                                ToastUtils.showShortToast("关闭排麦失败 " + msg);
                            }
                        });
                    }
                }
            }
        });

        // This button is shown only to non-owners already in an open queue. It closes on success,
        // and failures show a toast with the returned message.
        tv_cancel_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomNetUtils.cancelVoiceQueue(roomId, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg, String s) {
                        ToastUtils.showShortToast("取消排麦失败 " + msg);
                    }
                });
            }
        });

        // queueAdapter is null only if no update has yet had members. Otherwise it is the adapter
        // from the latest update that had any.
        if(queueAdapter != null){
            queueAdapter.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog dismisses before the tapped view is forwarded to the listener.
                    dismiss();
                    if(queueListener != null){
                        queueListener.onItemClick(v);
                    }
                }
            });
        }

    }

    /**
     * onQueueClosed fires only after the owner's close request succeeds, and onItemClick fires
     * after a queue row tap has dismissed the dialog.
     */
    public interface QueueListener{
        void onQueueClosed();
        void onItemClick(View v);
    }
}
