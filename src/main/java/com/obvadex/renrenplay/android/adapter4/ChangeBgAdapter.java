/*
 * Lists room background choices and marks the one whose URL equals selectedUrl, showing the frame
 * and check images and the highlight text colour on that row only. A row click stores the tapped
 * row's URL as the new selection and rebinds every row, which moves the highlight; the caller
 * reads the choice back with getSelectedUrl.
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
import com.obvadex.renrenplay.android.room.bean.VoiceRoomBGBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import java.util.List;

/**
 * @Description : 房间页中更换背景的适配器
 */
public class ChangeBgAdapter extends RecyclerView.Adapter<ChangeBgAdapter.BgViewHolder> {
    private Context context;
    private List<VoiceRoomBGBean.DataEntity> bgList;
    /**
     * Selection is kept by URL rather than by position, so every row whose URL equals this value
     * is highlighted, and no row is highlighted when none matches.
     */
    private String selectedUrl = "";//当前选中的背景url
    private int selectedPos = 0;//当前选中的item位置

    public ChangeBgAdapter(Context context, List<VoiceRoomBGBean.DataEntity> list, String selectedUrl) {
        this.context = context;
        this.bgList = list;
        this.selectedUrl = selectedUrl;
    }

    @Override
    public int getItemCount() {
        if (bgList == null) return 0;
        return bgList.size();
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    @Override
    public void onBindViewHolder(@NonNull BgViewHolder holder, int position) {
        if (selectedUrl.equals(bgList.get(position).getUrl())) {
            holder.bgImage.setVisibility(View.VISIBLE);
            holder.check.setVisibility(View.VISIBLE);

            holder.name.setTextColor(context.getResources().getColor(R.color.c_FFB625));
        } else {
            holder.bgImage.setVisibility(View.GONE);
            holder.check.setVisibility(View.GONE);

            holder.name.setTextColor(context.getResources().getColor(R.color.c_333333));
        }

        holder.name.setText(bgList.get(position).getName());
        ImageLoaderUtil.loadImageDefault(holder.image, bgList.get(position).getUrl());

        // The tag carries the position of this bind so the click logic below knows which row was
        // tapped; it is rewritten on every bind because holders are recycled for other rows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = (int) v.getTag();
                selectedUrl = bgList.get(selectedPos).getUrl();
                // A full refresh is needed because both the previously selected row and the new
                // one must be rebound to swap their highlight.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_bg, parent, false);
        return new BgViewHolder(view);
    }

    class BgViewHolder extends RecyclerView.ViewHolder {
        ImageView bgImage, image, check;
        TextView name;

        public BgViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_img_bg);
            image = itemView.findViewById(R.id.iv_img);
            check = itemView.findViewById(R.id.iv_rt);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
