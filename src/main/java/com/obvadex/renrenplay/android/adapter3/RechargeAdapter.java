/*
 * Shows one recharge option: the paid price, a struck-through original price when discounted, the
 * coin amount, an optional tag image and a coin picture. Prices are stored in hundredths and
 * divided by 100 for display in yuan.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.RechargeBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 充值的适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RechargeBean rechargeBean) {
        if (rechargeBean == null) return;

        // Amounts below one yuan get two decimals, e.g. discount_price 50 gives 0.5 and shows
        // "0.50元"; larger amounts take the branch below.
        double discountPrice = (double) rechargeBean.discount_price / 100;
        if (discountPrice < 1) {
            helper.setText(R.id.tv_recharge_money,
                    String.format("%.2f", discountPrice) + "元");
        } else {
            helper.setText(R.id.tv_recharge_money,
                    rechargeBean.discount_price / 100 + "元");
        }

        TextView priceView = helper.getView(R.id.tv_recharge_price);
        // The original price appears only when it is strictly above the paid price, e.g. price
        // 1200 against discount_price 600 shows it struck through as 12.
        if (rechargeBean.price > rechargeBean.discount_price) {
            priceView.setVisibility(View.VISIBLE);
            priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceView.setText("原价\n" + rechargeBean.price / 100);
        } else {
            priceView.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_recharge_gold, "x" + rechargeBean.coins);

        ImageView ivTag = helper.getView(R.id.iv_recharge_tag);
        // The tag image is hidden when there is no tag or its background url is empty.
        if (rechargeBean.tag == null || TextUtils.isEmpty(rechargeBean.tag.background)) {
            ivTag.setVisibility(View.GONE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageDefault(ivTag, rechargeBean.tag.background);
        }

        ImageLoaderUtil.loadImageDefault(helper.getView(R.id.iv_recharge_gold), rechargeBean.img);
    }
}
