/*
 * Binds each like entry into an item_like_list row: the liker's avatar, nickname and signature.
 * Tapping the avatar opens the liker's profile. Entries lacking an item or a user get only the
 * default avatar.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: 点赞列表Adapter
 */
public class LikeListAdapter extends BaseQuickAdapter<DynamicLikeListBean.DataBean, BaseViewHolder> {
    public LikeListAdapter() {
        super(R.layout.item_like_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final DynamicLikeListBean.DataBean item) {
        ImageView userHeadImg = helper.getView(R.id.iv_user_head);
        TextView userNameText = helper.getView(R.id.tv_user_name);
        TextView sigText = helper.getView(R.id.tv_message);
        // Name, signature and avatar click are bound only when both the entry and its user are
        // present.
        if (item != null && item.user != null) {
            ImageLoaderUtil.loadImage(item.user.avatar, userHeadImg);
            userNameText.setText(item.user.nick_name);
            userHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile id comes from the entry's user_id field, not from the nested
                    // user object.
                    ProfileActivity.show(getContext(), item.user_id);
                }
            });

            // TextUtils.isEmpty treats null and "" alike, so either hides the signature with GONE
            // and frees its space. VISIBLE is set back explicitly because rows are recycled.
            if (TextUtils.isEmpty(item.user.autograph)) {
                sigText.setVisibility(View.GONE);
            } else {
                sigText.setVisibility(View.VISIBLE);
                sigText.setText(item.user.autograph);
            }
        } else {
            userHeadImg.setImageResource(R.drawable.default_head);
        }
    }
}
