/*
 * Binds each backpack item into a grid cell: its icon, its name and its count, read from the
 * nested good and good_number of a GoodsBeans entry.
 */
package com.obvadex.renrenplay.android.adapter3;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.GoodsBeans;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 背包中的礼物（数量）
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBeans, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, so the grid shows exactly the entries the caller
     * passes.
     */
    public GoodsAdapter(List<GoodsBeans> data) {
        super(R.layout.item_backpack_goods, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsBeans goods) {
        // Entries without a nested good have no icon or name to show, so their cell is left
        // unbound.
        if (goods == null || goods.good == null) return;
        ImageLoaderUtil.loadImageDefault(helper.getView(R.id.iv_goods_pic), goods.good.icon);
        helper.setText(R.id.tv_goods_name, goods.good.name);
        // The count is shown with an x in front, so good_number 3 reads "x3".
        helper.setText(R.id.tv_goods_state, "x" + goods.good_number);
    }
}
