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
import com.obvadex.renrenplay.android.mine.activitys.BackPackClassDetailActivity;
import com.obvadex.renrenplay.android.mine.beans.MallGoodsBean;
import com.obvadex.renrenplay.android.views.BackPackGoodsDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 背包：按分类展示物品
 */
public class MallCategoryAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {
    /**
     * Both are passed on to the dress-up grids; the listener hears of each dress worn or taken off.
     */
    private Activity activity;
    private BackPackGoodsDialog.GoodsDialogListener listener;

    public MallCategoryAdapter(Activity activity, BackPackGoodsDialog.GoodsDialogListener listener) {
        super(R.layout.item_mall_layout);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MallGoodsBean category) {
        helper.setText(R.id.tv_category_name, category.category_name);

        RelativeLayout rlItemLayout = helper.getView(R.id.rl_item_layout);
        // A category with nothing in it hides its whole block.
        if (ListUtils.isEmpty(category.goods)) {
            rlItemLayout.setVisibility(View.GONE);
            return;
        }
        rlItemLayout.setVisibility(View.VISIBLE);

        // The backpack sends one page of each category; when it holds more, "more" opens the whole
        // category, whose result (4097, "checkDressId") comes back to the activity.
        TextView tvShowMore = helper.getView(R.id.tv_show_more_goods);
        if (category.good_count > category.goods.size()) {
            tvShowMore.setVisibility(View.VISIBLE);
            tvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BackPackClassDetailActivity.start(activity, category.category_id, category.category_name);
                }
            });
        } else {
            tvShowMore.setVisibility(View.GONE);
        }

        RecyclerView rcvGoods = helper.getView(R.id.rcv_goods);
        rcvGoods.setLayoutManager(new GridLayoutManager(activity, 3));
        rcvGoods.setNestedScrollingEnabled(false);
        // Category 16 holds avatar frames, which can be worn; the others only show their count.
        if (category.category_id == 16) {
            DressUpAdapter dressUpAdapter = new DressUpAdapter(category.goods);
            dressUpAdapter.setCallback(listener);
            rcvGoods.setAdapter(dressUpAdapter);
        } else {
            rcvGoods.setAdapter(new GoodsAdapter(category.goods));
        }
    }
}
