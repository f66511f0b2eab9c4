/*
 * Fills each item_reward row from a RewardBean: fixed reward types get a built-in label, icon and
 * background tint, while any other type is drawn from its good record, with an icon loaded by URL,
 * the good's name, a duration and a tint taken from good_img. The tint is applied by recoloring a
 * mutated copy of the row background, so one row's color does not spread to other rows that share
 * that drawable.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.RewardBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * <p>描述：奖励适配器<p>
 */
public class RewardAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    /**
     * Every row is inflated from R.layout.item_reward, and the given list is handed to
     * BaseQuickAdapter as its data.
     */
    public RewardAdapter(@Nullable List<RewardBean> data) {
        super(R.layout.item_reward, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RewardBean item) {
        if (item == null) return;
        TextView tv_reward_name = helper.getView(R.id.tv_reward_name);
        TextView tv_reward_count = helper.getView(R.id.tv_reward_count);
        ImageView iv_reward_icon = helper.getView(R.id.iv_reward_icon);
        RelativeLayout rl_reward_bg = helper.getView(R.id.rl_reward_bg);
        // mutate() gives this view its own drawable state, so setColor below changes only this
        // row; the cast requires the rl_reward_bg background to be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) rl_reward_bg.getBackground().mutate();
        String color;
        // Types "1", "2", "3", "5" and "7" each show "x" plus the reward amount, so reward 20
        // shows "x20"; TextUtils.equals also accepts a null reward_type, which then falls through
        // to the good branch.
        if (TextUtils.equals("1", item.reward_type)) {  //活跃度
            tv_reward_name.setText("活跃度");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_active);
            color = "#F8F8FF";
        } else if (TextUtils.equals("2", item.reward_type)) { //金币
            tv_reward_name.setText("金币");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_coin);
            color = "#FCFBF3";
        } else if (TextUtils.equals("3", item.reward_type)) { //钻石
            tv_reward_name.setText("钻石");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.icon_diamond);
            color = "#FCFBF3";
        } else if (TextUtils.equals("5", item.reward_type)) { //经验值
            tv_reward_name.setText("经验值");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_exp);
            color = "#F4FFF3";
        } else if (TextUtils.equals("7", item.reward_type)) { //成就值
            tv_reward_name.setText("成就值");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_achievement);
            color = "#F4FFF3";
        } else {
            // Without good data the text, icon and tint are cleared and the method returns.
            if (item.good == null) {
                tv_reward_name.setText("");
                tv_reward_count.setText("");
                iv_reward_icon.setImageDrawable(null);
                gradientDrawable.setColor(Color.TRANSPARENT);
                return;
            }
            ImageLoaderUtil.loadImageDefault(iv_reward_icon, item.good.good_icon);
            tv_reward_name.setText(item.good.good_name);
            // A good with is_forever equal to 1 shows the permanent label; otherwise the day count
            // gets the day suffix, so day 7 reads "7天".
            tv_reward_count.setText(item.good.is_forever == 1 ? "永久" :  item.good.day + "天");
            // good_img is used here as a color string, not as an image.
            color = item.good.good_img;
        }
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
        // any other text, so the good branch relies on good_img holding such a value.
        gradientDrawable.setColor(Color.parseColor(color));
    }

}
