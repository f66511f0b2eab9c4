/*
 * Shows user card actions, each an icon set from the bean's drawable resource id with a text label
 * from its name; the base adapter builds holders from item_usercard_action and calls convert per
 * item.
 */
package com.obvadex.renrenplay.android.adapter4;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.ShareBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class UserCardActionAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public UserCardActionAdapter() {
        super(R.layout.item_usercard_action);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShareBean shareBean) {
        holder.setImageResource(R.id.iv_usercard_action_img, shareBean.drawable);
        holder.setText(R.id.tv_usercard_action_name, shareBean.name);
    }
}
