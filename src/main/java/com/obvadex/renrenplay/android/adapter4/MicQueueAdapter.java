/*
 * Binds mic queue entries to item_mic_queue rows: nickname, avatar with a default head
 * placeholder, a sex icon, an invite marker and a level badge. The caller owns the list and the
 * optional click listener, and each row's view carries its position as a tag so that listener can
 * find the tapped entry. Nothing here changes the list or refreshes it.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.MicQueueBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CircleImageView;

import java.util.List;

/**
 * @Description: 麦序
 */
public class MicQueueAdapter extends RecyclerView.Adapter<MicQueueAdapter.MicViewHolder> {
    private Context context;
    private View.OnClickListener clickListener;
    private List<MicQueueBean.DataEntity> list;

    public MicQueueAdapter(Context context, List<MicQueueBean.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull MicViewHolder holder, int position) {
        MicQueueBean.DataEntity micQueueBean = list.get(position);
        // A null entry returns before any view is touched, so the recycled row keeps whatever an
        // earlier bind left on it.
        if (micQueueBean == null) return;

        holder.nickName.setText(micQueueBean.getNick_name());
        ImageLoaderUtil.loadImageWithPlaceholder(holder.avatar, micQueueBean.getAvatar(), R.drawable.default_head);
        // Sex code 1 shows the male icon, 2 the female icon, and any other value, for example 0,
        // hides the icon.
        switch (micQueueBean.getSex()) {
            case 1:
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setImageResource(R.drawable.sex_man);
                break;

            case 2:
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setImageResource(R.drawable.sex_woman);
                break;

            default:
                holder.sexIcon.setVisibility(View.GONE);
                break;
        }

        // The invite flag drives two views together: the invite text and the up icon are shown or
        // hidden as a pair.
        if (micQueueBean.isIs_invite()) {
            holder.inviteText.setVisibility(View.VISIBLE);
            holder.upIcon.setVisibility(View.VISIBLE);
        } else {
            holder.inviteText.setVisibility(View.GONE);
            holder.upIcon.setVisibility(View.GONE);
        }

        UserBadgeHelper.getInstance().setLevelBadge(holder.levelText, micQueueBean.getLevel());
        // Set after setLevelBadge, so white replaces any text colour the badge helper set directly
        // on this view.
        holder.levelText.setTextColor(context.getResources().getColor(R.color.white));

        // The position is refreshed on every bind because holders are reused for other rows.
        holder.itemView.setTag(position);
        // Without a listener the click does nothing; the listener receives the row view, not the
        // entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public MicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mic_queue, parent, false);
        return new MicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;

        return list.size();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    class MicViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        ImageView upIcon, sexIcon;
        TextView nickName, levelText, inviteText;

        public MicViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.civ_head);
            upIcon = itemView.findViewById(R.id.iv_up);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            nickName = itemView.findViewById(R.id.tv_name);
            levelText = itemView.findViewById(R.id.tv_level);
            inviteText = itemView.findViewById(R.id.tv_invite);
        }
    }
}
