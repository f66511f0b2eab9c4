/*
 * Drives a vote-PK list in which each row shows a candidate's avatar, name, vote count, a progress
 * bar of their share of all votes, and a vote button. The button's look depends on three things:
 * whether the viewer is the room owner, whether a vote was already cast (selectedUserId not -1),
 * and whether the row is the viewer's own user id. Clicks on the button or avatar go through one
 * shared listener. A first valid vote is forwarded to itemClickListener. Rejected votes show a
 * toast once and report onVote(false), after which canVote stays false.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVotePKBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CircleImageView;

import java.util.List;

/**
 * 投票PK适配器
 */
public class VotePkAdapter extends RecyclerView.Adapter<VotePkAdapter.VoteViewHolder> {
    /**
     * 数据
     */
    private List<VoiceRoomVotePKBean.DataBean> users;
    /**
     * 投票信息-总票数
     */
    private int totalVotes;
    /**
     * 已投票
     */
    private long selectedUserId = -1;
    /**
     * 用户点击监听
     */
    private View.OnClickListener itemClickListener;
    /**
     * 是否是房主
     */
    private boolean isOwner = false;
    /**
     * 是否可以投票
     */
    private boolean canVote = true;
    /**
     * 投票监听
     */
    private OnVoteListener voteListener;

    /**
     * 构造
     */
    public VotePkAdapter(List<VoiceRoomVotePKBean.DataBean> users, boolean isOwner, long selectedUserId, boolean canVote) {
        this.users = users;
        // Runs before the other fields are set and iterates users directly, so the constructor
        // needs a non-null list.
        computeTotalVotes();
        this.isOwner = isOwner;
        this.selectedUserId = selectedUserId;
        this.canVote = canVote;
    }

    /**
     * 计算总票数
     */
    private void computeTotalVotes() {
        totalVotes = 0;
        for (int i = 0; i < users.size(); i++) {
            totalVotes += users.get(i).getVotes();
        }
    }

    @Override
    public int getItemCount() {
        if (users == null) return 0;
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VoteViewHolder holder, int position) {
        // The total is recomputed on every bind, so vote counts changed inside the beans show up
        // in the bars after a notify.
        computeTotalVotes();
        holder.voteButton.setText("投票");
        // The owner always sees the grey button style, because the owner cannot vote.
        if (isOwner) {
            holder.voteButton.setBackgroundResource(R.drawable.shape_8_d6d7dc_1_fff);
        } else {
            // After a vote, only the chosen candidate's row reads "已投" in blue, and every other
            // row is grey.
            if (selectedUserId != -1) {
                if (selectedUserId != users.get(position).getUser_id()) {
                    holder.voteButton.setBackgroundResource(R.drawable.shape_8_d6d7dc_1_fff);
                } else {
                    holder.voteButton.setText("已投");
                    holder.voteButton.setBackgroundResource(R.drawable.shape_8_3eb0f7_1_fff);
                }
            } else {
                // Before voting, the viewer's own row is grey and every other candidate is blue.
                if (UserSessionManager.getInstance().getUserId() == users.get(position).getUser_id()) {
                    holder.voteButton.setBackgroundResource(R.drawable.shape_8_d6d7dc_1_fff);
                } else {
                    holder.voteButton.setBackgroundResource(R.drawable.shape_8_3eb0f7_1_fff);
                }
            }
        }
        holder.nameView.setText(users.get(position).getNick_name());
        holder.votesView.setText(users.get(position).getVotes() + "");
        ImageLoaderUtil.loadImageWithPlaceholder(holder.avatarView, users.get(position).getAvatar(), R.drawable.default_head);
        // Share is votes divided by the total, times 100, truncated. E.g. 3 of 8 votes gives 37.5,
        // shown as 37. A zero total or zero votes gives 0, which also avoids dividing by zero.
        holder.voteProgress.setProgress(totalVotes == 0 || users.get(position).getVotes() == 0 ? 0 : (int) (users.get(position).getVotes() / (float) totalVotes * 100));
        // Both clickable views carry the Integer position, so the listener can index users.
        holder.voteButton.setTag(position);
        holder.avatarView.setTag(position);
        holder.voteButton.setOnClickListener(voteClickListener);
        holder.avatarView.setOnClickListener(voteClickListener);
    }

    @NonNull
    @Override
    public VoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_vr_vote_guest, null);
        return new VoteViewHolder(view);
    }

    /**
     * 监听
     */
    View.OnClickListener voteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Owner taps toast once, call onVote(false), and then clear canVote. Later taps return
            // silently. This branch returns before notifyDataSetChanged, so nothing is rebound.
            if (isOwner) {
                if (!canVote) return;
                ToastUtils.showLongToast("房主不能投票");
                if (voteListener != null) {
                    voteListener.onVote(false);
                }
                canVote = false;
                return;
            }
            // A tap on the viewer's own row is rejected the same way. canVote is shared with the
            // other rejection branches, so after any one rejection all later rejections are
            // silent.
            if (UserSessionManager.getInstance().getUserId() == users.get((Integer) v.getTag()).getUser_id()) {
                if (!canVote) return;
                ToastUtils.showShortToast("不能给自己投票");
                if (voteListener != null) {
                    voteListener.onVote(false);
                }
                canVote = false;
            } else if (selectedUserId == -1) {
                if (itemClickListener != null) itemClickListener.onClick(v);
                selectedUserId = users.get((Integer) v.getTag()).getUser_id();
            } else {
                // Any tap after a vote has been recorded is rejected, including taps on the chosen
                // candidate again.
                if (!canVote) return;
                ToastUtils.showShortToast("你已投过票了");
                if (voteListener != null) {
                    voteListener.onVote(false);
                }
                canVote = false;
            }
            // Rebinds all rows so the button styles reflect the new selectedUserId.
            notifyDataSetChanged();
        }
    };


    /**
     * ViewHolder
     */
    public class VoteViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView voteButton, nameView, votesView;
        private ProgressBar voteProgress;

        public VoteViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.civ_head);
            voteButton = itemView.findViewById(R.id.tv_vote);
            nameView = itemView.findViewById(R.id.tv_name);
            votesView = itemView.findViewById(R.id.tv_votes);
            voteProgress = itemView.findViewById(R.id.pb_votes);

        }
    }

    /**
     * 投票监听
     */
    public void setVoteListener(OnVoteListener listener) {
        this.voteListener = listener;
    }

    /**
     * 投票监听
     */
    public interface OnVoteListener {

        /**
         * Called with false whenever a vote attempt is rejected.
         */
        void onVote(boolean canVote);

    }

    /**
     * 点击监听
     */
    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }
}
