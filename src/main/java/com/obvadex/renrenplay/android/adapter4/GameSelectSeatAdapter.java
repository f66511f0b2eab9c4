/*
 * Shows a list of seats, each with the occupant's name, avatar and a blue or red marker taken from
 * its selecttype, and passes taps to one external click listener. The caller sets that listener
 * with setOnItemClickListener and the side being chosen with setSelectionState. The side is read
 * at tap time, so a change takes effect without rebinding. Taps on seats with no username are
 * dropped, and a seat already marked for a side reaches the listener only when currentSide matches
 * that side.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.text.TextUtils;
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

import java.util.List;

/**
 * <p>
 * 描述：房间座位列表
 */
public class GameSelectSeatAdapter extends RecyclerView.Adapter<GameSelectSeatAdapter.SeatViewHolder> {

    /**
     * Backing list, kept by reference; when it is null the list shows no rows.
     */
    private List<SimpleSeatBean> seats;

    private int mode;

    private int selectedIndex = -1;

    /**
     * Side used to filter taps: 0 lets taps on blue seats through and 1 lets taps on red seats
     * through.
     */
    private int currentSide;

    private View.OnClickListener onItemClickListener;

    public GameSelectSeatAdapter(List<SimpleSeatBean> seats, int mode) {
        this.seats = seats;
        this.mode = mode;
    }


    /**
     * 获取总数
     */
    @Override
    public int getItemCount() {
        return seats == null ? 0 : seats.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {
        holder.nameText.setText(seats.get(position).getUsername());
        ImageLoaderUtil.loadImageWithPlaceholder(holder.avatarView, seats.get(position).getUserhead(), R.drawable.bg_vr_game_select_seat);
        // selecttype 1 shows the blue icon, 2 shows the red one, and any other value hides the
        // icon; the hiding branch matters because recycled views keep the previous icon.
        if (seats.get(position).getSelecttype() == 1){//选了蓝方
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.drawable.icon_vr_game_select_blue);
        }else if (seats.get(position).getSelecttype() == 2){//选了红方
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.drawable.icon_vr_game_select_red);
        }else{
            //没选
            holder.selectIcon.setVisibility(View.GONE);
        }

        // The position is stored as the tag so the click handler, and the external listener that
        // receives the same view, can tell which seat was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The seat is looked up through the tag rather than the bound position, and a tap
                // on a seat whose username is null or empty is ignored.
                if (!TextUtils.isEmpty(seats.get((Integer) v.getTag()).getUsername())) {
                    //mode 与 currentSide 匹配时将 mode 重置为 0
                    if (mode != 0) {
                        // Example: mode 1 with currentSide 1, or mode 2 with currentSide 0,
                        // becomes 0; other pairs leave mode as is, and the change lasts for later
                        // taps.
                        if (mode == 1) {
                            if (currentSide == 1) {
                                mode = 0;
                            }
                        } else if (mode == 2) {
                            if (currentSide == 0) {
                                mode = 0;
                            }
                        }
                    }
                    // A blue seat (1) is forwarded only when currentSide is 0, a red seat (2) only
                    // when currentSide is 1, and a seat with no side always; with no listener set
                    // nothing happens.
                    if (seats.get(((Integer) v.getTag())).getSelecttype() == 1) {//蓝方
                        if (currentSide == 0 && onItemClickListener != null) {
                            onItemClickListener.onClick(v);
                        }
                    } else if (seats.get(((Integer) v.getTag())).getSelecttype() == 2) {//红方
                        if (currentSide == 1 && onItemClickListener != null) {
                            onItemClickListener.onClick(v);
                        }
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v);
                        }
                    }
                }
            }
        });
    }

    @Override
    @NonNull
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = View.inflate(parent.getContext(), R.layout.item_vr_game_select_user, null);
        return new SeatViewHolder(rootView);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectionState(int selectedIndex, int currentSide) {
        this.selectedIndex = selectedIndex;
        this.currentSide = currentSide;
    }

    class SeatViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameText;
        private ImageView selectIcon;

        public SeatViewHolder(@NonNull View rootView) {
            super(rootView);
            avatarView = rootView.findViewById(R.id.civ_head);
            nameText = rootView.findViewById(R.id.tv_name);
            selectIcon = rootView.findViewById(R.id.iv_select);
        }
    }

}
