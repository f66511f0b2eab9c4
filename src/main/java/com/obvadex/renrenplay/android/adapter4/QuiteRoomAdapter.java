/*
 * Shows recommended voice rooms as item_vr_quite_other_room cards with cover, name, member count
 * and a category label. The label is resolved by matching each room's numeric label against the
 * ids in the first group of a CreateRoomTypeBean, supplied through setRoomTypes. Card taps go to
 * one shared View.OnClickListener with the position in the view tag.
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
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomQuiteRecommendBean;
import com.obvadex.renrenplay.android.room.views.RotateTextView;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import java.util.List;

public class QuiteRoomAdapter extends RecyclerView.Adapter<QuiteRoomAdapter.RoomViewHolder> {

    private Context context;
    private List<VoiceRoomQuiteRecommendBean.DataDTO> rooms;
    private View.OnClickListener itemClickListener;
    /**
     * Stays null until setRoomTypes is called. While it is null, binding skips the label entirely.
     */
    private CreateRoomTypeBean roomTypes;

    public QuiteRoomAdapter(Context context, List<VoiceRoomQuiteRecommendBean.DataDTO> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        // Cover is drawn with rounded corners of radius 7 and falls back to default_head.
        ImageLoaderUtil.loadRoundedImage(holder.coverView, rooms.get(position).getAvatar(), 7, R.drawable.default_head);
        // Without room types the label view is not touched, so a recycled card keeps its previous
        // label text and background.
        if (roomTypes != null) {
            // Only the subordinate list of the first data entry is consulted. It must exist, or
            // get(0) throws.
            for (int i = 0; i < roomTypes.getData().get(0).getSubordinate().size(); i++) {//获取全部房间类型值
                // The room label Integer is unboxed with intValue and compared to each type id.
                // Every match is applied in order, so if two types shared an id the later one
                // would win. A room with no matching id leaves the label unchanged.
                if (rooms.get(position).getLabel().intValue() == (roomTypes.getData().get(0).getSubordinate().get(i).getId())) {//取出房间字段对应类型值
                    String name = roomTypes.getData().get(0).getSubordinate().get(i).getName();//获取该类型名称
                    // Maps the matched type name to its background. Any name not listed, including
                    // new categories from the server, falls to icon_vr_ending_guanzhu.
                    switch (name) {//切换对应类型名
                        case "推荐":
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_remen);
                            break;
                        case "音乐":
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_yinyue);
                            break;
                        case "情感":
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_qinggan);
                            break;
                        case "游戏":
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_youxi);
                            break;
                        case "故事":
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_gushi);
                            break;
                        case "交友":
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_jiaoyou);
                            break;
                        default:
                            holder.labelView.setBackgroundResource(R.drawable.icon_vr_ending_guanzhu);
                            break;
                    }
                    // The label text is the matched type's own name, so the shown text and the
                    // chosen background always come from the same entry.
                    holder.labelView.setText(roomTypes.getData().get(0).getSubordinate().get(i).getName());
                }
            }
        }
        holder.nameView.setText(rooms.get(position).getName());
        // The member count is suffixed with "人", e.g. a total of 12 shows as "12人".
        holder.countView.setText(rooms.get(position).getTotal() + "人");
        // The tag holds the Integer adapter position so the shared click listener can look up the
        // room in the list it supplied.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the cards are bound.
                if (itemClickListener != null) {  // 点击事件
                    itemClickListener.onClick(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout params from the XML
        // apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vr_quite_other_room, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null room list counts as empty.
        if (rooms == null) return 0;
        return rooms.size();
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }


    class RoomViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;
        private RotateTextView labelView;
        private TextView countView, nameView;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.iv_room_img);
            labelView = itemView.findViewById(R.id.rtv_label_name);
            countView = itemView.findViewById(R.id.tv_room_pcount);
            nameView = itemView.findViewById(R.id.tv_room_name);
        }
    }

    /**
     * Does not call notifyDataSetChanged. Labels only change when rows are next bound.
     */
    public void setRoomTypes(CreateRoomTypeBean roomTypes) {
        this.roomTypes = roomTypes;
    }
}
