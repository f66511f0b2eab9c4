/*
 * Binds followed voice rooms to item_my_follow_voiceroom rows through BaseQuickAdapter, which
 * calls convert for each item with the custom FollowRoomViewHolder that caches its child views. A
 * total of zero marks the room as not live with grey text and no animation; any other total shows
 * the online count in green with the living animation. Two views carry the item's position as a
 * tag: the content area forwards to the enter listener and the delete text to the delete listener,
 * both optional.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MyFollowRoomAdapter extends BaseQuickAdapter<VoiceRoomListBean.Data, MyFollowRoomAdapter.FollowRoomViewHolder> {
    private Context context;
    private View.OnClickListener enterListener;
    private View.OnClickListener deleteListener;

    public MyFollowRoomAdapter(Context context, @Nullable List<VoiceRoomListBean.Data> data) {
        super(R.layout.item_my_follow_voiceroom, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull FollowRoomViewHolder helper, VoiceRoomListBean.Data item) {
        helper.roomName.setText(item.getName());
        // For example, a total of 12 shows "12人在线", while 0 shows the not-live text instead of
        // "0人在线".
        if (item.getTotal() == 0) {
            helper.roomNumber.setText("未开播");
            helper.roomNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            helper.livingAnim.setVisibility(View.GONE);
        } else {
            helper.roomNumber.setText(item.getTotal()+"人在线");
            helper.roomNumber.setTextColor(context.getResources().getColor(R.color.c_00C15A));
            helper.livingAnim.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.loadRoundedImage(helper.roomImage, item.getAvatar(), 7, R.drawable.bg_vr_follow_defalut);

        // getItemPosition looks the item up in the adapter's data, so the tag is the item's index
        // there rather than the holder's layout position.
        helper.contentLayout.setTag(getItemPosition(item));
        helper.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterListener != null) {
                    enterListener.onClick(view);
                }
            }
        });

        helper.deleteText.setTag(getItemPosition(item));
        helper.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not change its data here; with no delete listener the tap is a
                // no-op, otherwise the listener gets the tagged view.
                if (deleteListener != null) {
                    deleteListener.onClick(view);
                }
            }
        });
    }

    /**
     * The child views are looked up once per inflated row so convert can set them without repeated
     * findViewById calls.
     */
    class FollowRoomViewHolder extends BaseViewHolder {
        private RelativeLayout contentLayout;
        private ImageView roomImage;
        private TextView roomName;
        private TextView roomNumber;
        private LottieAnimationView livingAnim;
        private TextView deleteText;

        public FollowRoomViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.rl_content);
            roomImage = view.findViewById(R.id.iv_room_img);
            roomName = view.findViewById(R.id.tv_room_name);
            roomNumber = view.findViewById(R.id.tv_room_number);
            livingAnim = view.findViewById(R.id.iv_room_living);
            deleteText = view.findViewById(R.id.tv_delete);
        }
    }

    public void setDeleteListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    public void setEnterListener(View.OnClickListener listener) {
        this.enterListener = listener;
    }
}
