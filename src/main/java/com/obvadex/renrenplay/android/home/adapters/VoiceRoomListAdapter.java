/*
 * Binds voice room list rows: each row shows the room name and a rounded cover image, both set to
 * half the screen width minus a margin so that two rows fit across. In display mode 1 a type badge
 * is also shown, with its text and background taken from VoiceRoomStyleHolder's style for the room
 * label, and then replaced by a fixed drawable for known type names. Clicks are passed to one
 * external listener, which finds the room id in the row view's tag.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.VoiceRoomStyleHolder;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomTypeStyleBean;

import org.jetbrains.annotations.NotNull;

public class VoiceRoomListAdapter extends BaseQuickAdapter<VoiceRoomListBean.Data, BaseViewHolder> {

    /**
     * 房间列表图片的圆角
     */
    private int imageRadius;
    /**
     * Pixel width given to the image and the name of every row, fixed at construction.
     */
    private int itemWidth;
    private View.OnClickListener clickListener;

    /**
     * 0 hides the type badge and 1 shows it; any other value also hides it.
     */
    private int displayMode = 0;

    public VoiceRoomListAdapter(Activity activity) {
        super(R.layout.item_voice_room_list);
        // A 7dp corner radius is converted to pixels once and used for every cover image.
        imageRadius = DimensionUtils.instance().dip2px(activity, 7);
        // This is half of the screen width left after 38dp of spacing. For example, with a 1080px
        // screen and 38dp equal to 114px, each item is (1080 - 114) / 2 = 483px wide.
        itemWidth = (ScreenUtils.getScreenWidth(activity) - DimensionUtils.instance().dip2px(activity, 38)) / 2;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VoiceRoomListBean.Data item) {
        if (item == null) return;
        VoiceRoomTypeStyleBean roomTypeStyle = VoiceRoomStyleHolder.getRoomTypeStyle(item.getLabel());
        helper.setText(R.id.tv_name, item.getName());
        if (displayMode == 1) {
            helper.setGone(R.id.tv_type, false);
            helper.setText(R.id.tv_type, roomTypeStyle.getText());
            helper.setBackgroundResource(R.id.tv_type, roomTypeStyle.getBackgroud());
            // Known type names swap the style's background for a matching drawable; any other text
            // keeps the background set just above.
            switch (roomTypeStyle.getText()) {
                case "热门":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_remen);
                    break;
                case "情感":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_qinggan);
                    break;
                case "音乐":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_yinyue);
                    break;
                case "连麦聊":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_guanzhu);
                    break;
                case "游戏":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_youxi);
                    break;
                case "故事":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_gushi);
                    break;
                case "交友":
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_fvr_jiaoyou);
                    break;
            }
        } else {
            helper.setGone(R.id.tv_type, true);
        }

        ImageLoaderUtil.loadRoundedImage(helper.getView(R.id.iv_img), item.getAvatar(), imageRadius, R.drawable.bg_vr_default);
        ImageView imageView = helper.getView(R.id.iv_img);
        // These casts require iv_img and tv_name to sit directly inside a RelativeLayout in
        // item_voice_room_list.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        imageView.setLayoutParams(layoutParams);
        TextView textView = helper.getView(R.id.tv_name);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams2.width = itemWidth;
        textView.setLayoutParams(layoutParams2);

        // Unlike the other adapters, the tag holds the room id instead of the position, and the
        // click listener reads it from the view as an int.
        helper.itemView.setTag((int) item.getRoom_id());
        // The listener reads clickListener only when clicked, so setClickListener works whether it
        // is called before or after rows are bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public VoiceRoomListBean.Data getItem(int position) {
        // Only delegates to BaseQuickAdapter.getItem.
        return super.getItem(position);
    }

    public void setClickListener(View.OnClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    /**
     * 0:默认模式
     * 1:显示Room Type的模式
     * */
    public void setDisplayMode(int displayMode) {
        // convert reads this field at bind time, so rows already on screen keep their old mode
        // until they are bound again, because nothing here refreshes them.
        this.displayMode = displayMode;
    }

}
