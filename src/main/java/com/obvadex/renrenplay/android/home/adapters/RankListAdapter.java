/*
 * Fills ranking rows with a one-based rank, the nickname, and the charm score formatted by the
 * badge helper.
 */
package com.obvadex.renrenplay.android.home.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;

import org.jetbrains.annotations.NotNull;

public class RankListAdapter extends BaseQuickAdapter<ProfileBean, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_ranklist);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProfileBean item) {
        // The rank comes from the row's adapter position, so row 0 reads 1 and the list's order is
        // the ranking.
        helper.setText(R.id.tv_home_ranklist_index, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_home_ranklist_name, item.nick_name);
        helper.setText(R.id.tv_home_ranklist_charm, UserBadgeHelper.getInstance().formatNumber(item.charm_score));
    }
}
