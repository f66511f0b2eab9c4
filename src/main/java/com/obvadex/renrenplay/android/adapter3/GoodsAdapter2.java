/*
 * Renders one MallBean.Goods as a grid cell showing a name, an icon sized by category, a price or
 * an access label, and an optional header color. Tapping the cell opens a purchase dialog. The
 * Activity passed in is used for dp conversion, drawables and dialog creation. The
 * BalanceChangeCallback is handed to whichever dialog opens, so the caller hears about purchases.
 * category_id picks both the icon size and the dialog, and price_type picks a coin price, a
 * diamond price with an optional tag, or a label taken from ext.access_tag.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.mine.views.AvatarDialog;
import com.obvadex.renrenplay.android.mine.views.GiftDialog;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 商品adapter
 */
public class GoodsAdapter2 extends BaseQuickAdapter<MallBean.Goods, BaseViewHolder> {
    /**
     * Serves as the Context for dp conversion, resources and the dialogs opened on click.
     */
    private Activity activity;
    /**
     * May be null; clicks still open dialogs, but no callback is attached to them.
     */
    private GiveGiftDialog.BalanceChangeCallback listener;

    public GoodsAdapter2(Activity activity, List<MallBean.Goods> data, GiveGiftDialog.BalanceChangeCallback listener) {
        super(R.layout.item_goods_layout, data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MallBean.Goods goods) {
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        ImageView ivGoodsPic = helper.getView(R.id.iv_goods_pic);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvPriceType = helper.getView(R.id.tv_price_type);
        RelativeLayout rlHeadLayout = helper.getView(R.id.rl_head_layout);
        TextView tvMallDiamondTag = helper.getView(R.id.tv_mall_diamond_tag);
        ImageView ivGoodsTag = helper.getView(R.id.iv_goods_tag);

        // A null item returns before any view is changed.
        if (goods == null) return;

        tvGoodsName.setText(goods.name);

        // Category 2 icons get a fixed 85dp width and a wrapped height, and category 16 icons are
        // square at 72dp by 72dp.
        if (goods.category_id == 2) {
            // The cast requires the icon to be a direct child of a RelativeLayout in
            // item_goods_layout.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) ivGoodsPic.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = DimensionUtils.instance().dip2px(activity, 85);
            ivGoodsPic.setLayoutParams(layoutParams);
        } else if (goods.category_id == 16) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) ivGoodsPic.getLayoutParams();
            layoutParams.height = DimensionUtils.instance().dip2px(activity, 72);
            layoutParams.width = DimensionUtils.instance().dip2px(activity, 72);
            ivGoodsPic.setLayoutParams(layoutParams);
        }

        ImageLoaderUtil.loadImageDefault(ivGoodsPic, goods.icon);

        // Both tag views start hidden; only the diamond branch, when tags exist, shows them again.
        tvMallDiamondTag.setVisibility(View.GONE);
        ivGoodsTag.setVisibility(View.GONE);

        // price_type 1 shows the coin drawable left of the price and hides the label view, e.g.
        // price 300 shows as "300".
        if (goods.price_type == 1) {
            tvGoodsPrice.setText(goods.price + "");
            tvPriceType.setVisibility(View.GONE);
            Drawable leftIcon = activity.getResources().getDrawable(R.drawable.icon_goods_money);
            tvGoodsPrice.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
            tvGoodsPrice.setVisibility(View.VISIBLE);
        } else if (goods.price_type == 6) {
            // price_type 6 uses the diamond drawable; when tags exist, only the first tag's name
            // and background image are shown.
            Drawable leftIcon = activity.getResources().getDrawable(R.drawable.home_diamond);
            tvGoodsPrice.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
            tvGoodsPrice.setText(goods.price + "");
            tvPriceType.setVisibility(View.GONE);
            tvGoodsPrice.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(goods.tags)) {
                tvMallDiamondTag.setVisibility(View.VISIBLE);
                tvMallDiamondTag.setText(goods.tags.get(0).name);
                ivGoodsTag.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageDefault(ivGoodsTag, goods.tags.get(0).background);
            }
        } else if (goods.ext != null &&
                goods.ext.access_tag != null &&
                !TextUtils.isEmpty(goods.ext.access_tag.name)) {
            // Any other price_type shows the access tag name in place of a price, but only when
            // ext, access_tag and its name are all present.
            tvPriceType.setVisibility(View.VISIBLE);
            tvPriceType.setText(goods.ext.access_tag.name);
            tvGoodsPrice.setVisibility(View.GONE);
            // The label's background must be a GradientDrawable for this cast.
            // access_tag.background must be a color string that Color.parseColor accepts, such as
            // "#FF8800", or an IllegalArgumentException is thrown.
            GradientDrawable gradientDrawable = (GradientDrawable) tvPriceType.getBackground();
            gradientDrawable.setColor(Color.parseColor(goods.ext.access_tag.background));
            tvPriceType.setBackground(gradientDrawable);
        }

        // The handler uses the goods captured in this bind, so the dialog opens for the item the
        // cell currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories 2 and 36 both open GiftDialog, 16 opens AvatarDialog, and any other
                // category ignores the tap; the callback is attached right after show().
                if (goods.category_id == 2) {
                    GiftDialog giftDialog = new GiftDialog(activity, goods);
                    giftDialog.show();
                    if (listener != null) {
                        giftDialog.setOnBuySuccessListener(listener);
                    }
                } else if (goods.category_id == 16) {
                    AvatarDialog dialog = new AvatarDialog(activity, goods);
                    dialog.show();
                    if (listener != null) {
                        dialog.setGiftCallback(listener);
                    }
                } else if (goods.category_id == 36) {
                    GiftDialog giftDialog = new GiftDialog(activity, goods);
                    giftDialog.show();
                    if (listener != null) {
                        giftDialog.setOnBuySuccessListener(listener);
                    }
                }
            }
        });


        // goods.img is read as a color string, not an image url; it tints the header's
        // GradientDrawable background under the same parse rule as the access label.
        if (!TextUtils.isEmpty(goods.img)) {
            GradientDrawable gradientDrawable = (GradientDrawable) rlHeadLayout.getBackground();
            gradientDrawable.setColor(Color.parseColor(goods.img));
            rlHeadLayout.setBackground(gradientDrawable);
        }
    }
}
