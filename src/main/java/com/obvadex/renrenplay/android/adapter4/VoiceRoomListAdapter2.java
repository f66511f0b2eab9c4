/*
 * Lists rooms with their name, a rounded avatar and a type label. Unless the label is turned off
 * with setShowType, its text and background come from VoiceRoomStyleHolder for the room's label.
 * Taps go to one external listener, which can read the room id from the row's tag.
 */
package com.obvadex.renrenplay.android.adapter4;

import org.jetbrains.annotations.NotNull;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.VoiceRoomStyleHolder;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomTypeStyleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <p>
 * 描述：房间列表
 */
public class VoiceRoomListAdapter2 extends BaseQuickAdapter<FixedRoomBean, BaseViewHolder> {

    private View.OnClickListener onItemClickListener;

    // 为0时显示房间类型标签，否则隐藏
    private int showType = 0;

    /**
     * Corner radius in pixels, converted once from 6dp in the constructor using the activity's
     * display metrics.
     */
    private int avatarRadius;

    public VoiceRoomListAdapter2(Activity activity) {
        super(R.layout.item_voice_room_list);
        avatarRadius = DimensionUtils.instance().dip2px(activity, 6.0F);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FixedRoomBean bean) {
        if (bean == null) {
            return;
        }
        // The style is looked up on every bind but only dereferenced when showType is 0; in that
        // case a null result would throw.
        VoiceRoomTypeStyleBean voiceRoomTypeStyleBean = VoiceRoomStyleHolder.getRoomTypeStyle(bean.getLabel());
        holder.setText(R.id.tv_name, bean.getName());
        if (showType == 0) {
            holder.setText(R.id.tv_type, voiceRoomTypeStyleBean.getText());
            holder.setBackgroundResource(R.id.tv_type, voiceRoomTypeStyleBean.getBackgroud());
            // setGone with false shows the tag again on rows recycled from a hidden state.
            holder.setGone(R.id.tv_type, false);
        } else {
            holder.setGone(R.id.tv_type, true);
        }
        ImageLoaderUtil.loadRoundedImage(holder.getView(R.id.iv_img), bean.getRoom_avatar(), avatarRadius, R.drawable.default_head);
        // The tag holds the room id rather than the position, so the listener can act on the room
        // without a list lookup.
        holder.itemView.setTag(bean.getId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
