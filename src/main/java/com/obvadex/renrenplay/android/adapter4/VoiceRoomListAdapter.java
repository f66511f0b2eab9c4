/*
 * Binds voice rooms to item_voice_room_list rows with a name, an optional type label styled from
 * the room's label, and a rounded avatar whose corner radius is 6dp converted to pixels once in
 * the constructor. Each row's view is tagged with the room id, not its position, before a click is
 * passed to the optional listener.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomTypeStyleBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.VoiceRoomStyleHolder;

import org.jetbrains.annotations.NotNull;

public class VoiceRoomListAdapter extends BaseQuickAdapter<VoiceRoomBean.DataEntity, BaseViewHolder> {
    private View.OnClickListener clickListener;

    private int avatarRadius;//头像圆角

    //为0时显示房间类型标签，否则隐藏
    private int mode = 0;

    public VoiceRoomListAdapter(Activity activity) {
        super(R.layout.item_voice_room_list);
        avatarRadius = DimensionUtils.instance().dip2px(activity, 6.0F);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VoiceRoomBean.DataEntity item) {
        if (item == null) return;


        // The style is looked up by the room's label even when mode hides the type tag.
        VoiceRoomTypeStyleBean styleBean = VoiceRoomStyleHolder.getRoomTypeStyle(item.getLabel());

        helper.setText(R.id.tv_name, item.getName());

        if (mode == 0) {
            // setGone with false makes the tag visible; mode is read at bind time, so setMode
            // affects only rows bound afterwards.
            helper.setGone(R.id.tv_type, false);
            helper.setText(R.id.tv_type, styleBean.getText());
            helper.setBackgroundResource(R.id.tv_type, styleBean.getBackgroud());
        } else {
            helper.setGone(R.id.tv_type, true);
        }

        // With no room avatar the first group member's avatar is used instead; both paths share
        // the radius and the default head placeholder.
        if (TextUtils.isEmpty(item.getRoom_avatar())) {
            ImageLoaderUtil.loadRoundedImage(helper.getView(R.id.iv_img),
                    item.getGroup().get(0).getAvatar(), avatarRadius, R.drawable.default_head);
        } else {
            ImageLoaderUtil.loadRoundedImage(helper.getView(R.id.iv_img),
                    item.getRoom_avatar(), avatarRadius, R.drawable.default_head);
        }

        helper.itemView.setTag(item.getId());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
