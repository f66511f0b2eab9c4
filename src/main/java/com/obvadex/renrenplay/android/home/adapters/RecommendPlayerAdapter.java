/*
 * Binds recommended players from each item's voice author: nickname, sex icon, avatar, and either
 * a head frame image or a plain avatar border.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.RecommendPlayerBean;
import com.obvadex.renrenplay.android.find.widget.OnItemClickListener;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;

import org.jetbrains.annotations.NotNull;

public class RecommendPlayerAdapter extends BaseQuickAdapter<RecommendPlayerBean, BaseViewHolder> {

    private OnItemClickListener clickListener;

    public RecommendPlayerAdapter() {
        super(R.layout.item_home_playmate);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RecommendPlayerBean item) {
        // A missing item, voice or author leaves the row untouched, so a recycled row keeps the
        // previous player's views.
        if (item == null) {
            return;
        }
        RecommendPlayerBean.VoiceBean voice = item.voice;
        if (voice == null) {
            return;
        }
        if (voice.author == null) {
            return;
        }
        helper.setText(R.id.tv_playmate_name, voice.author.nick_name);
        // The icon is hidden for sex 0, but its image is still set. Sex 1 gives the man icon and
        // any other value gives the woman icon.
        helper.setVisible(R.id.iv_playmate_sex, item.voice.author.sex != 0);
        helper.setImageResource(R.id.iv_playmate_sex,
                item.voice.author.sex == 1 ? R.drawable.sex_man : R.drawable.sex_woman);
        CircleImageView ivUserHead = helper.getView(R.id.civ_playmate_head);
        ImageLoaderUtil.loadImageDefault(ivUserHead, item.voice.author.avatar);
        ProfileBean profileBean = item.voice.author;
        // With a head frame, the avatar border is removed, the frame image is loaded and the
        // method returns. Without one, the frame view is gone and the avatar gets a 3dp border.
        if (profileBean != null){
            helper.setGone(R.id.iv_playmate_headframe, TextUtils.isEmpty(profileBean.head_frame));
            if (!TextUtils.isEmpty(item.voice.author.head_frame)){
                ivUserHead.setBorderWidth(0);
                ImageView ivPlayMateFrame = helper.getView(R.id.iv_playmate_headframe);
                ImageLoaderUtil.loadImageDefault(ivPlayMateFrame, item.voice.author.head_frame);
                return;
            }
        }
        ivUserHead.setBorderWidth(DimensionUtils.instance().dip2px(getContext(), 3));
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
