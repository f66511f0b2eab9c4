/*
 * Lists mall categories, each row showing the category name and a nested three-column grid of up
 * to six goods drawn by GoodsAdapter2. A category with more than six goods shows a "more" link
 * that opens MoreGoodsActivity with the whole category. The Activity and balance callback given to
 * the constructor are passed to every nested grid.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城adapter
 */
public class MallAdapter extends BaseQuickAdapter<MallBean, BaseViewHolder> {
    private Activity activity;
    private GiveGiftDialog.BalanceChangeCallback listener;

    public MallAdapter(Activity activity, GiveGiftDialog.BalanceChangeCallback listener) {
        super(R.layout.item_mall_layout);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MallBean mall) {
        helper.setText(R.id.tv_category_name, mall.category_name);

        RelativeLayout rlItemLayout = helper.getView(R.id.rl_item_layout);
        // A null or empty goods list hides the row body and returns before any grid is built; the
        // category name above is still set.
        if (ListUtils.isEmpty(mall.goods)) {
            rlItemLayout.setVisibility(View.GONE);
            return;
        }
        rlItemLayout.setVisibility(View.VISIBLE);

        TextView tvShowMore = helper.getView(R.id.tv_show_more_goods);
        List<MallBean.Goods> showGoods = new ArrayList<>();
        // Example: 8 goods copies the first 6 into a new list and shows the more link, while 4
        // goods copies all 4 and hides it. Copying keeps the nested adapter off a subList view of
        // mall.goods.
        if (mall.goods.size() > 6) {
            showGoods = new ArrayList<>(mall.goods.subList(0, 6));
            tvShowMore.setVisibility(View.VISIBLE);
            tvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreGoodsActivity.startWithGoods(activity, mall);
                }
            });
        } else {
            showGoods = new ArrayList<>(mall.goods.subList(0, mall.goods.size()));
            tvShowMore.setVisibility(View.GONE);
        }

        RecyclerView rcvGoods = helper.getView(R.id.rcv_goods);

        // Three columns with six prefetched items covers the two full rows the six-item cap
        // allows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setInitialPrefetchItemCount(6);

        rcvGoods.setLayoutManager(gridLayoutManager);

        // Scrolling is left to the outer list; the grid is a fixed block inside each row.
        rcvGoods.setNestedScrollingEnabled(false);
        rcvGoods.setHasFixedSize(true);
        rcvGoods.setItemViewCacheSize(200);
        // A new GoodsAdapter2 is created on each bind, so no grid state from the previous category
        // carries over.
        rcvGoods.setAdapter(new GoodsAdapter2(activity, showGoods, listener));
    }
}
