/*
 * Binds each RewardBean to an item_reward row. For types 1, 2, 3 and 5, reward_type picks a fixed
 * name, icon and background tint. Any other type, including a null reward_type, is shown from the
 * item's good data. Each branch chooses a color that is applied to the row's GradientDrawable
 * background at the end. The one exception is the branch with no good data, which clears the row
 * and returns early.
 */
package com.obvadex.renrenplay.android.adapter;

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

public class RewardAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    public RewardAdapter() {
        super(R.layout.item_reward);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RewardBean item) {
        if (null == item) {
            return;
        }

        TextView tv_reward_name = helper.getView(R.id.tv_reward_name);
        TextView tv_reward_count = helper.getView(R.id.tv_reward_count);
        ImageView iv_reward_icon = helper.getView(R.id.iv_reward_icon);
        RelativeLayout rl_reward_bg = helper.getView(R.id.rl_reward_bg);
        // mutate gives this row's background its own state, so setColor does not change the
        // drawable state shared by other rows inflated from the same layout.
        GradientDrawable drawable = (GradientDrawable) rl_reward_bg.getBackground().mutate();
        int color;

        if (TextUtils.equals("1", item.reward_type)) { // 活跃度
            tv_reward_name.setText("活跃度");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_active);
            color = Color.parseColor("#F8F8FF");
        } else if (TextUtils.equals("2", item.reward_type)) { // 金币
            tv_reward_name.setText("金币");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_coin);
            color = Color.parseColor("#FCFBF3");
        } else if (TextUtils.equals("3", item.reward_type)) { // 钻石
            tv_reward_name.setText("钻石");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.icon_diamond);
            color = Color.parseColor("#FCFBF3");
        } else if (TextUtils.equals("5", item.reward_type)) { // 经验
            tv_reward_name.setText("经验值");
            tv_reward_count.setText("x" + item.reward);
            iv_reward_icon.setImageResource(R.drawable.reward_exp);
            color = Color.parseColor("#F4FFF3");
        } else { // 道具奖励
            // Clearing matters because RecyclerView rows are reused and would otherwise keep the
            // previous item's text, icon and tint.
            if (null == item.good) {
                // Without good data the text, icon and background color are cleared and the method
                // returns.
                tv_reward_name.setText("");
                tv_reward_count.setText("");
                iv_reward_icon.setImageDrawable(null);
                drawable.setColor(Color.TRANSPARENT);
                return;
            }
            ImageLoaderUtil.loadImage(iv_reward_icon, item.good.good_icon);
            tv_reward_name.setText(item.good.good_name);
            // When is_forever is 1 the row shows a quantity such as x3. Any other value shows a
            // duration instead, so a day of 7 becomes 7天.
            if (item.good.is_forever == 1) {
                tv_reward_count.setText("x" + item.good.good_number);
            } else {
                tv_reward_count.setText(item.good.day + "天");
            }
            // good_img is read as a color string such as #RRGGBB. A null or unparseable value
            // makes Color.parseColor throw, so the tint is never applied.
            color = Color.parseColor(item.good.good_img);
        }

        drawable.setColor(color);
    }
}
