/*
 * Binds one visitor row: avatar, sex icon, nickname, level badge, signature and a short relative
 * visit time. VisitorListAdapter uses it as the inner list of each visit-time group.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.VisitorListBean;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;

import org.jetbrains.annotations.NotNull;

public class VisitorAdapter extends BaseQuickAdapter<VisitorListBean.VisitorBean, BaseViewHolder> {

    public VisitorAdapter(){
        super(R.layout.item_visitor);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VisitorListBean.VisitorBean visitorBean) {
        if (visitorBean == null) return;

        ImageLoaderUtil.loadImageDefault(helper.getView(R.id.civ_visitor_head), visitorBean.avatar);

        ImageView ivSex = helper.getView(R.id.iv_visitor_sex);
        // sex 0 hides the icon; 1 shows the male icon, and any other value shows the female icon.
        if (visitorBean.sex == 0) {
            ivSex.setVisibility(View.GONE);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(visitorBean.sex == 1? R.drawable.sex_man : R.drawable.sex_woman);
        }

        helper.setText(R.id.tv_visitor_name, visitorBean.nick_name);

        TextView tvLevel = helper.getView(R.id.tv_visitor_level);
        UserBadgeHelper.getInstance().setLevelBadge(tvLevel, visitorBean.experience_level);

        helper.setText(R.id.tv_visitor_sign, visitorBean.autograph);
        // visit_timestamp is in seconds; multiplying by 1000L does the math as a long in
        // milliseconds, e.g. 1700000000 becomes 1700000000000, which would overflow int
        // arithmetic.
        helper.setText(R.id.tv_visitor_time,
                DateUtils.formatShortTimeAgo(visitorBean.visit_timestamp * 1000L));
    }
}
