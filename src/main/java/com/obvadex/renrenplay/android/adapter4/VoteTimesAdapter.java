/*
 * Shows a row of selectable vote counts and highlights the one tapped last. Each tap first goes to
 * the external listener with the view, whose tag is the row position. It then marks that position
 * as selected and rebinds every row, so only one row at a time has the highlighted style.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;

import java.util.List;

public class VoteTimesAdapter extends RecyclerView.Adapter<VoteTimesAdapter.ViewHolder> {

    private List<Integer> items;

    private View.OnClickListener onItemClickListener;

    private Context context;

    /**
     * -1 means no row is highlighted until the first tap.
     */
    private int selectedPosition = -1;

    public VoteTimesAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Private, so only a tap changes the highlight; a full refresh restyles both the old and the
     * new row.
     */
    private void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_vr_vote_times, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the background and the text colour, since a recycled view may still
        // carry the selected look.
        if (selectedPosition == position) {
            //当前项被选中
            holder.timeText.setBackgroundResource(R.drawable.shape_25_7db4fc);
            holder.timeText.setTextColor(Color.WHITE);
        } else {
            holder.timeText.setBackgroundResource(R.drawable.shape_25_fefbee_1stroke);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.c_9E5D00));
        }
        // Adding an empty string turns the Integer into text, so setText gets a String and does
        // not treat the number as a resource id.
        holder.timeText.setText(items.get(position) + "");
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v);
                }
                selectPosition((Integer) v.getTag());
            }
        });
    }

    /**
     * 获取总数
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);
            timeText = rootView.findViewById(R.id.tv_time);
        }
    }

}
