/*
 * Shows top-level room types as text chips from a caller-supplied layout and highlights the one
 * whose name equals selectedName. Unlike a chip tap in the sub-type list, a tap here only forwards
 * the row view, tagged with its position, to the optional listener; the highlight moves only when
 * selectName is called, which updates the name and rebinds all rows. getSelectedName exposes the
 * current choice.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.util.ResourceUtils;

import java.util.List;

public class RoomTypeAdapter extends RecyclerView.Adapter<RoomTypeAdapter.RoomTypeViewHolder> {
    private Context context;
    private List<CreateRoomTypeBean.Data> list;
    private int layoutId;
    private View.OnClickListener clickListener;
    private String selectedName = "";//选中的名字


    /**
     * context must be an Activity, because onBindViewHolder casts it for ResourceUtils.getColor.
     */
    public RoomTypeAdapter(Context context, int layoutId, List<CreateRoomTypeBean.Data> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    public String getSelectedName() {
        return selectedName;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomTypeViewHolder holder, int position) {

        // Matching is by name, so no chip is highlighted until selectName stores a name that some
        // entry carries.
        if (list.get(position).getName().equals(selectedName)) {
            holder.nameText.setTextColor(ResourceUtils.getColor((Activity) context, R.color.c_FFD13D));
            holder.nameText.setBackgroundResource(R.drawable.shape_bg_create_voice_room_model_select);
        } else {
            holder.nameText.setTextColor(ResourceUtils.getColor((Activity) context, R.color.c_999999));
            holder.nameText.setBackgroundResource(R.drawable.shape_bg_create_voice_room_model);
        }

        holder.nameText.setText(list.get(position).getName());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not change selectedName, so unless the listener calls selectName
                // the highlight stays where it was.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;

        return list.size();
    }

    @NonNull
    @Override
    public RoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RoomTypeViewHolder(view);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 选择一个名字
     */
    public boolean selectName(String name) {
        // Returns true and refreshes all rows when the name differs from the stored one or nothing
        // is stored yet; a repeat returns false with no refresh, so selecting the same type twice
        // gives true then false.
        if (TextUtils.isEmpty(selectedName) || !selectedName.equals(name)) {
            this.selectedName = name;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    class RoomTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public RoomTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_type);
        }
    }

}
