/*
 * Plain RecyclerView adapter that lists voice rooms by name only, reusing the item_voice_room_list
 * layout. Each row's tag holds its adapter position, and each click is passed to one optional
 * external listener, which can read that tag to find the tapped entry in the list.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;

import java.util.List;

public class VoiceRoomSimpleAdapter extends RecyclerView.Adapter<VoiceRoomSimpleAdapter.VoiceRoomSimpleViewHolder> {

    private Context context;
    private View.OnClickListener clickListener;
    /**
     * The list is held by reference and never replaced here, so changes the caller makes to it
     * show only after a RecyclerView notify call.
     */
    private List<VoiceRoomListBean.Data> items;

    public VoiceRoomSimpleAdapter(Context context, List<VoiceRoomListBean.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceRoomSimpleViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getName());
        // The tag holds the position as it was at bind time; after inserts or removals without a
        // rebind, it can point at a different item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    @NonNull
    @Override
    public VoiceRoomSimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_room_list, parent, false);
        return new VoiceRoomSimpleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }

    public void setClickListener(View.OnClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    /**
     * Looks up all views of the shared row layout, but onBindViewHolder fills only nameView.
     */
    class VoiceRoomSimpleViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private ImageView rightArrow;
        private TextView typeView;
        private TextView nameView;
        private TextView onlineNumberView;

        public VoiceRoomSimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_img);
            rightArrow = itemView.findViewById(R.id.iv_right_arrow);
            typeView = itemView.findViewById(R.id.tv_type);
            nameView = itemView.findViewById(R.id.tv_name);
            onlineNumberView = itemView.findViewById(R.id.tv_online_number);
        }
    }
}
