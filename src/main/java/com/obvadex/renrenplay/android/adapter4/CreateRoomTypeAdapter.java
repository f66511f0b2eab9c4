/*
 * Shows room sub-types as text chips from a caller-supplied layout and highlights the chip whose
 * name equals selectedName. A chip tap first updates the selection through selectName, then
 * forwards the tapped view, tagged with its position, to the optional listener, then rebinds all
 * rows so the highlight follows. selectName can also be called from outside, but it does not
 * refresh the list itself.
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

public class CreateRoomTypeAdapter extends RecyclerView.Adapter<CreateRoomTypeAdapter.CreateTypeViewHolder> {
    private Context context;
    private List<CreateRoomTypeBean.Data.Subordinate> list;
    private int layoutId;
    private View.OnClickListener clickListener;
    /**
     * Matching is by name, so two sub-types sharing a name are highlighted together.
     */
    private String selectedName = "";//选中的名字


    /**
     * context must be an Activity, because onBindViewHolder casts it for ResourceUtils.getColor.
     */
    public CreateRoomTypeAdapter(Context context, int layoutId, List<CreateRoomTypeBean.Data.Subordinate> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull CreateTypeViewHolder holder, int position) {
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
                // The selection changes before the listener runs, so the listener runs with
                // selectedName already updated; the position comes from the tag set at this bind.
                selectName(list.get((int) v.getTag()).getName());
                if (clickListener != null) {
                    clickListener.onClick(v);
                }

                // Rebinding every row clears the old chip's highlight, which selectName alone does
                // not do.
                notifyDataSetChanged();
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
    public CreateTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CreateTypeViewHolder(view);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 选择一个名字
     */
    public boolean selectName(String name) {
        // Returns true when the stored name changes and false when it already equals name; for
        // example, from an empty selection, selecting A gives true, selecting A again gives false,
        // and then selecting B gives true.
        if (TextUtils.isEmpty(selectedName)) {
            this.selectedName = name;
            return true;
        }

        if (!selectedName.equals(name)) {
            this.selectedName = name;
            return true;
        }
        return false;
    }

    class CreateTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public CreateTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_type);
        }
    }

}
