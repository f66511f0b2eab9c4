/*
 * Lists seats as avatar-and-name rows and marks the ones whose user id is in a selected-id list
 * supplied from outside. A tap never changes selection here; it is passed to the caller's
 * View.OnClickListener with the seat's user id as the view tag. The caller then pushes the new
 * selection back through setSelectedIds, which rebinds every row.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.SimpleSeatBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SeatSelectAdapter extends RecyclerView.Adapter<SeatSelectAdapter.SeatViewHolder> {

    /**
     * 数据
     */
    private List<SimpleSeatBean> seats;
    /**
     * 选择内容
     */
    private List<Long> selectedIds;
    /**
     * 用户点击监听
     */
    private View.OnClickListener itemClickListener;

    public SeatSelectAdapter(List<SimpleSeatBean> seats) {
        this.seats = seats;
        // Starts as an empty list so isSelected works before setSelectedIds is first called.
        selectedIds = new ArrayList<>();
    }

    /**
     * 判断是否已选择
     */
    private boolean isSelected(long userId) {
        // Linear scan over the selected ids. Each Long element is unboxed and compared by value
        // with the primitive userId.
        for (int i = 0; i < selectedIds.size(); i++) {
            if (selectedIds.get(i) == userId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SeatViewHolder holder, int position) {
        holder.nameView.setText(seats.get(position).getUsername());
        // The seat background drawable doubles as the placeholder for a missing avatar.
        ImageLoaderUtil.loadImageWithPlaceholder(holder.avatarView, seats.get(position).getUserhead(), R.drawable.bg_vr_game_select_seat);
        // Selected rows show the blue check. Others hide it, so recycled rows do not keep a stale
        // mark.
        if (isSelected(seats.get(position).getUserid())) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.drawable.icon_vr_game_select_blue);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        // The tag is the seat's user id, boxed as a Long. The click handler and outside listeners
        // read it back from there.
        holder.itemView.setTag(seats.get(position).getUserid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seats whose user id is 0 do not reach the listener. The (long) cast unboxes the
                // Long tag set during binding.
                if ((long) v.getTag() != 0) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (seats == null) return 0;
        return seats.size();
    }

    @NonNull
    @Override
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_vr_vote_select_user, null);
        return new SeatViewHolder(view);
    }

    /**
     * 设置点击事件
     */
    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 通知更新选择状态
     */
    public void setSelectedIds(List<Long> ids) {
        // The given list is stored as is, and isSelected reads it on every bind. Passing null
        // would make the next bind fail.
        this.selectedIds = ids;
        // Rebinds every row, since any seat may have gained or lost its check.
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    class SeatViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private CircleImageView avatarView;
        private ImageView selectIcon;

        public SeatViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.civ_head);
            nameView = itemView.findViewById(R.id.tv_name);
            selectIcon = itemView.findViewById(R.id.iv_select);

        }
    }
}
