/*
 * Binds game entries into a list of create-room tiles. Each tile shows the game's name on a
 * coloured background, and the item's selected flag sets the tile's selected state.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.GameBean;

import org.jetbrains.annotations.NotNull;

public class CreateGameRoomAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    /**
     * The four backgrounds are used in turn by adapter position: position 5 gets index 5 % 4 = 1,
     * the second drawable. The modulus in convert depends on there being exactly four entries.
     */
    private int[] backgrounds = {R.drawable.selector_creategameroom_bg_7a40f2,
            R.drawable.selector_creategameroom_bg_f7931c,
            R.drawable.selector_creategameroom_bg_17c0bd,
            R.drawable.selector_creategameroom_bg_f25368};

    public CreateGameRoomAdapter() {
        super(R.layout.item_gameroom_createroom);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameBean item) {
        if (item == null) {
            return;
        }
        int pos = helper.getAdapterPosition();
        LinearLayout llCarouselItem = helper.getView(R.id.ll_creategameroom);
        llCarouselItem.setBackgroundResource(backgrounds[pos % 4]);
        llCarouselItem.setSelected(item.isSelected);
        helper.setText(R.id.tv_creategameroom_name, item.name);
    }
}
