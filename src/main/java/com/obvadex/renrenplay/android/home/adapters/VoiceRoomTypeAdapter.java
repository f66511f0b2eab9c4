/*
 * Shows voice room type tabs in a list and tracks one selected tab, starting with the first. A tap
 * stores the tapped row's position from its tag as the selection, then rebinds every row so that
 * only the selected one shows the underline, larger text and highlight color. After that the click
 * is passed to an optional external listener.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomTypeBean;
import com.obvadex.renrenplay.android.util.ResourceUtils;

import java.util.List;

public class VoiceRoomTypeAdapter extends RecyclerView.Adapter<VoiceRoomTypeAdapter.VoiceRoomTypeViewHolder> {

    private Context context;
    private View.OnClickListener clickListener;
    private List<VoiceRoomTypeBean.Data> items;
    /**
     * Position of the highlighted tab; it starts at 0, so the first tab is selected before any
     * tap.
     */
    private int selectedIndex;


    /**
     * context must be an Activity, because onBindViewHolder casts it to look up colors.
     */
    public VoiceRoomTypeAdapter(Context context, List<VoiceRoomTypeBean.Data> items) {
        this.context = context;
        this.items = items;
        selectedIndex = 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceRoomTypeViewHolder holder, int position) {
        if (selectedIndex == position) {
            holder.line.setVisibility(View.VISIBLE);
            // setTextSize(float) uses sp, so the selected title is 18sp against 15sp for the
            // others.
            holder.title.setTextSize(18);
            holder.title.setTextColor(ResourceUtils.getColor((Activity) context, R.color.c_FFB625));
        } else {
            holder.line.setVisibility(View.GONE);
            holder.title.setTextSize(15);
            holder.title.setTextColor(ResourceUtils.getColor((Activity) context, R.color.c_5D5D5D));
        }
        holder.itemView.setTag(position);

        holder.title.setText(items.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping the third tab reads tag 2, so after the rebind row 2 gets
                // the line and c_FFB625 while row 0 drops back to 15sp and c_5D5D5D.
                selectedIndex = (int) view.getTag();
                // A full refresh is used because both the previous and the new selected rows must
                // be redrawn.
                notifyDataSetChanged();
                // The external listener runs after the new selection is stored and a redraw is
                // requested.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tabs.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public VoiceRoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_room_list_type, parent, false);
        return new VoiceRoomTypeViewHolder(view);
    }

    public void setClickListener(View.OnClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    class VoiceRoomTypeViewHolder extends RecyclerView.ViewHolder {

        ImageView line;
        TextView title;

        public VoiceRoomTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.iv_line);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
