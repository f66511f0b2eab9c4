/*
 * Shows rooms in a list, each row with the room avatar, the name, and a label whose background
 * bitmap is fetched with Glide. The base adapter inflates the one item layout for every view type
 * and calls setData2View on each holder. A tap anywhere on the row passes the item and its
 * position to the base class's item click listener.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.BaseRecycleViewAdapter;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.LiveInTheRoomBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.RoundedImageView;

public class LiveInRoomAdapter extends BaseRecycleViewAdapter<LiveInTheRoomBean, LiveInRoomAdapter.LiveInRoomViewHolder> {
    public LiveInRoomAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public LiveInRoomViewHolder onCreateDefaultViewHolder(View view, int viewType) {
        return new LiveInRoomViewHolder(view);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_live_in_room;
    }

    class LiveInRoomViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @BindView(R.id.iv_voice_room_head)
        RoundedImageView ivVoiceRoomHead;
        @BindView(R.id.tv_voice_room_name)
        TextView tvVoiceRoomName;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        /**
         * Holds the latest Glide target for the label background, kept so the next bind can cancel
         * it.
         */
        SimpleTarget<Bitmap> labelTarget;

        public LiveInRoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData2View(int position) {
            LiveInTheRoomBean item = getItem(position);
            ImageLoaderUtil.loadImageDefault(ivVoiceRoomHead, item.room_avatar);
            tvVoiceRoomName.setText(item.name);
            tvLabel.setText(item.label_name);
            // Clearing the old request before starting a new one stops a slow load for a previous
            // item from painting its bitmap onto this recycled row.
            Glide.with(context).clear(labelTarget);
            labelTarget = Glide.with(context)
                    .asBitmap()
                    .load(item.label_background_image)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap replaces the label's background directly. Until it
                            // arrives, the label keeps the background it had before.
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            tvLabel.setBackground(drawable);
                        }
                    });
            // The listener is read at click time, so one set after binding still receives taps.
            // The item and position are those captured when this row was last bound.
            rlItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item, position, 0);
                    }
                }
            });
        }
    }
}
