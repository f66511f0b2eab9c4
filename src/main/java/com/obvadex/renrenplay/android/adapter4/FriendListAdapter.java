/*
 * Binds each SearchUserInfoBean to an item_vr_friend_list row through BaseQuickAdapter's convert
 * callback. Every visible field comes from the bean's TimUserProfile: avatar, nickname, signature,
 * gender icon and level badge. The only exception is the optional role tag, which is driven by the
 * bean's own userRole.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.SearchUserInfoBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<SearchUserInfoBean, BaseViewHolder> {
    public FriendListAdapter(List<SearchUserInfoBean> data) {
        super(R.layout.item_vr_friend_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SearchUserInfoBean searchUserInfoBean) {
        // A row whose bean or profile is null returns before anything is set, so the recycled view
        // keeps whatever it last showed.
        if (searchUserInfoBean == null) {
            return;
        }
        SearchUserInfoBean.TimUserProfileEntity info = searchUserInfoBean.getTimUserProfile();
        if (info == null) {
            return;
        }
        TextView tvRole = baseViewHolder.getView(R.id.tv_vrfiend_role);
        // The tag is hidden first because rows are recycled. Without this, a row that earlier
        // showed role 1 or 2 would keep that tag when bound to a bean with any other userRole.
        tvRole.setVisibility(View.GONE);
        // userRole 1 shows "房主" on the shape_vr_owner background with c_692B02 text, and 2 shows
        // "麦上" on shape_vr_jiabin with white text. Any other value, e.g. 0, leaves the tag hidden.
        if (searchUserInfoBean.userRole == 1) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText("房主");
            tvRole.setBackgroundResource(R.drawable.shape_vr_owner);
            tvRole.setTextColor(getContext().getResources().getColor(R.color.c_692B02));
        } else if (searchUserInfoBean.userRole == 2) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText("麦上");
            tvRole.setBackgroundResource(R.drawable.shape_vr_jiabin);
            tvRole.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        // A missing face URL falls back to the default_head placeholder handled by
        // ImageLoaderUtil.
        ImageLoaderUtil.loadImageWithPlaceholder(baseViewHolder.getView(R.id.civ_head), info.getFaceUrl(), R.drawable.default_head);
        baseViewHolder.setText(R.id.tv_name, info.getNickName());
        baseViewHolder.setText(R.id.tv_desc, info.getSelfSignature());
        ImageView sexView = baseViewHolder.getView(R.id.iv_sex);
        // Gender 1 and 2 choose the two icons. Any other value, such as 0, hides the icon so a
        // recycled row does not keep a stale one.
        if (info.getGender() == 1) {
            sexView.setImageResource(R.drawable.sex_man);
            sexView.setVisibility(View.VISIBLE);
        } else if (info.getGender() == 2) {
            sexView.setImageResource(R.drawable.sex_woman);
            sexView.setVisibility(View.VISIBLE);
        } else {
            sexView.setVisibility(View.GONE);
        }
        // Level display is handed to the shared UserBadgeHelper singleton, which receives the
        // badge view and the raw level.
        UserBadgeHelper.getInstance().setLevelBadge(baseViewHolder.getView(R.id.tv_vrfiend_level), info.getLevel());
    }

}
