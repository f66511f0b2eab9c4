package com.obvadex.renrenplay.android.adapter3;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.GiftBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 礼物面板中一页的礼物
 */
public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    /**
     * The scene the gift panel was opened from; 4 (voice room) draws the names light on the dark
     * panel.
     */
    private int sourceType;

    public GiftAdapter(int sourceType) {
        super(R.layout.item_gift);
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GiftBean gift) {
        if (gift == null) return;
        ImageLoaderUtil.loadImageDefault(helper.getView(R.id.iv_gift), gift.icon);
        helper.setText(R.id.tv_gift_name, gift.name);
        helper.setTextColor(R.id.tv_gift_name, getContext().getResources()
                .getColor(sourceType == 4 ? R.color.white : R.color.c_333333));
        // price_type 1 is gold coins, 0 diamonds; the icon names the currency of the number.
        TextView tvPrice = helper.getView(R.id.tv_gift_price);
        tvPrice.setText(String.valueOf(gift.price));
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                gift.price_type == 1 ? R.drawable.icon_goods_money : R.drawable.home_diamond, 0, 0, 0);
        // The checked gift is framed; the dialogs clear the old one before checking the new.
        helper.itemView.setSelected(gift.is_checked);
    }
}
