/*
 * Lays out a list of game cards whose image sizes come from the screen width, making the first
 * card tall and the rest short. Each game's home background image is loaded with rounded corners.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class HomeGameListAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    private int itemWidth;
    private int firstItemHeight;
    private int otherItemHeight;
    private int imageRadius;

    public HomeGameListAdapter(Context context) {
        super(R.layout.item_game_list);
        DimensionUtils dimensionUtils = DimensionUtils.instance();
        imageRadius = dimensionUtils.dip2px(context, 6);
        // Two columns share the screen width less 36dp. At 1080px wide and density 3, (1080 - 108)
        // / 2 = 486px.
        itemWidth = (ScreenUtils.getScreenWidth(context) - DimensionUtils.instance().dip2px(context, 36)) / 2;
        firstItemHeight = itemWidth;
        // Short cards are half the tall card less an 11dp gap: (486 - 33) / 2 = 226px. Two of them
        // plus the gap come within a pixel of the first card's height.
        otherItemHeight = (firstItemHeight - DimensionUtils.instance().dip2px(context, 11)) / 2;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameBean item) {
        int pos = helper.getAdapterPosition();
        ImageView ivGameList = helper.getView(R.id.iv_home_gamelist_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivGameList.getLayoutParams();
        layoutParams.height = pos == 0 ? firstItemHeight : otherItemHeight;
        layoutParams.width = itemWidth;
        ivGameList.setLayoutParams(layoutParams);
        GameBean.ImgBean imgBean = item.img;
        // With no image info, the view keeps whatever image it already shows.
        if (imgBean != null) {
            ImageLoaderUtil.loadRoundedImage(ivGameList, imgBean.home_background_image, imageRadius, 0);
        }
    }
}
