/*
 * Shows each UserCenterNew as a cover image with rounded corners and a label that reads "works"
 * for type 1 and "script" for any other type.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;

import org.jetbrains.annotations.NotNull;

public class SoundAdapter extends BaseQuickAdapter<UserCenterNew, BaseViewHolder> {

    public SoundAdapter() {
        super(R.layout.item_sound);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserCenterNew userCenter) {
        ImageView ivBg = helper.getView(R.id.iv_sound_bg);
        // The 2dp radius is converted to pixels with the adapter's context on every bind.
        ImageLoaderUtil.loadRoundedImage(ivBg, userCenter.getCover_image(),
                DimensionUtils.instance().dip2px(getContext(), 2), 0);

        helper.setText(R.id.tv_sound_type, (userCenter.getType() == 1? "作品" : "剧本"));
    }
}
