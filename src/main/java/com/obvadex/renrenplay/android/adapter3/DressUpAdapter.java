/*
 * Lists dress items from the backpack, marking the worn one with a label and a selected row. A row
 * tap opens BackPackGoodsDialog with dialogListener, which updates is_used on the items and
 * rebinds before the outer callback hears of the change.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.GoodsBeans;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.BackPackGoodsDialog;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 背包中的装扮（头像框）：点开后可佩戴或卸下
 */
public class DressUpAdapter extends BaseQuickAdapter<GoodsBeans, BaseViewHolder> {

    /**
     * Optional outer listener; each forward checks it for null.
     */
    private BackPackGoodsDialog.GoodsDialogListener callback;

    public DressUpAdapter(List<GoodsBeans> data) {
        super(R.layout.item_backpack_goods, data);
    }

    public void setCallback(BackPackGoodsDialog.GoodsDialogListener callback) {
        this.callback = callback;
    }

    /**
     * Keeps the "in use" marks in step with the server's answer (one dress worn at a time), then
     * hands every call on to the callback.
     */
    private final BackPackGoodsDialog.GoodsDialogListener dialogListener = new BackPackGoodsDialog.GoodsDialogListener() {
        @Override
        public void onGoodsChanged() {
            if (callback != null) callback.onGoodsChanged();
        }

        @Override
        public void onGoodsChanged(int goodsType) {
            if (callback != null) callback.onGoodsChanged(goodsType);
        }

        @Override
        public void onGoodsSelected(int gid) {
            for (GoodsBeans goods : getData()) {
                // Example: gid 7 gives is_used 1 to items whose good_id is 7 and 0 to every other,
                // so the previous mark is cleared.
                goods.is_used = goods.good_id == gid ? 1 : 0;
            }
            // Rebinding all rows redraws both the old and the new mark.
            notifyDataSetChanged();
            if (callback != null) callback.onGoodsSelected(gid);
        }

        @Override
        public void onGoodsUnselected() {
            for (GoodsBeans goods : getData()) {
                // Clears every mark, so no dress shows as worn.
                goods.is_used = 0;
            }
            notifyDataSetChanged();
            if (callback != null) callback.onGoodsUnselected();
        }
    };

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsBeans goods) {
        // Items without good details return early, leaving the row's earlier views.
        if (goods == null || goods.good == null) return;
        ImageLoaderUtil.loadImageDefault(helper.getView(R.id.iv_goods_pic), goods.good.icon);
        helper.setText(R.id.tv_goods_name, goods.good.name);
        // Only is_used equal to 1 counts as worn; any other value shows empty text and an
        // unselected row.
        helper.setText(R.id.tv_goods_state, goods.is_used == 1 ? "使用中" : "");
        helper.itemView.setSelected(goods.is_used == 1);
        // The row's own item is handed to the dialog: the list may sit in an XRecyclerView, whose
        // header rows shift the adapter positions.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext must be an Activity, because the cast throws otherwise; the dialog
                // gets the item object itself, so it sees the current is_used.
                new BackPackGoodsDialog((Activity) getContext(), goods, dialogListener).show();
            }
        });
    }
}
