/*
 * Renders one game cell inside a group grid as a name label. The label's background depends on the
 * game's parent_id, while its lock icon, selected state and indent depend on whether the user's
 * level reaches the game's minimum.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.beans.GameBean;

import org.jetbrains.annotations.NotNull;

public class GameTypeItemAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    private int userLevel;
    public GameTypeItemAdapter() {
        super(R.layout.item_game_type_item);
        userLevel = UserSessionManager.getInstance().getExperienceLevel();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameBean item) {

        TextView tvGameTypeName = helper.getView(R.id.tv_game_type_item_name);
        tvGameTypeName.setText(item.name);
        // parent_id 4 and 5 each get their own background, and every other value shares the last
        // one.
        if (item.parent_id == 4){
            tvGameTypeName.setBackgroundResource(R.drawable.game_4_dialog_background_select);
        }else if (item.parent_id == 5){
            tvGameTypeName.setBackgroundResource(R.drawable.game_5_dialog_background_select);
        } else {
            tvGameTypeName.setBackgroundResource(R.drawable.game_3_dialog_background_select);
        }
        // Locked games show the lock icon on the right and are drawn unselected even if their flag
        // is set. This matches the group adapter refusing to select them.
        if (item.minimum_level > userLevel) {
            tvGameTypeName.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.game_type_lock), null);
            tvGameTypeName.setSelected(false);
        } else {
            tvGameTypeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvGameTypeName.setSelected(item.isSelected);
            // The margin and padding are changed on the existing params object and are left alone
            // on the locked path. A locked cell therefore keeps whatever values its view last had.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvGameTypeName.getLayoutParams();
            // Selected cells sit further left, with a 1dp margin instead of 8dp, and push their
            // text further in, with 22dp padding instead of 11dp.
            if (item.isSelected) {
                params.leftMargin = DimensionUtils.instance().dip2px(getContext(), 1);
                tvGameTypeName.setPadding(DimensionUtils.instance().dip2px(getContext(), 22), 0, 0, 0);
            } else {
                params.leftMargin = DimensionUtils.instance().dip2px(getContext(), 8);
                tvGameTypeName.setPadding(DimensionUtils.instance().dip2px(getContext(), 11), 0, 0, 0);
            }
        }

    }
}
