/*
 * Binds each GameRoomBean to an item_game_room row: a rounded avatar, the room's name and full
 * name, and its total, male and female counts. The avatar's corner radius is computed once in the
 * constructor and reused for every row that is bound.
 */
package com.obvadex.renrenplay.android.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

public class GameRoomAdapter extends BaseQuickAdapter<GameRoomBean, BaseViewHolder> {

    /**
     * Corner radius in pixels. It is set once from 7 dp in the constructor, so convert does no
     * unit conversion for each row.
     */
    private int cornerRadius = 0;

    public GameRoomAdapter(Activity activity) {
        super(R.layout.item_game_room);
        cornerRadius = DimensionUtils.instance().dip2px(activity, 7.0F);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameRoomBean item) {
        if (null == item) {
            return;
        }
        ImageView iv_gameroom_head = helper.getView(R.id.iv_gameroom_head);
        ImageLoaderUtil.loadRoundedImage(iv_gameroom_head, item.room_avatar, cornerRadius, R.drawable.logo);
        helper.setText(R.id.tv_gameroom_name, item.name);
        // String.valueOf hands setText text rather than an int, which the view holder would read
        // as a string resource id.
        helper.setText(R.id.tv_gameroom_count, String.valueOf(item.total_number));
        helper.setText(R.id.tv_gameroom_fullname, item.full_name);
        helper.setText(R.id.tv_gameroom_malecount, String.valueOf(item.male));
        helper.setText(R.id.tv_gameroom_femalecount, String.valueOf(item.female));
    }
}
