/*
 * Lists topic cards with a check indicator driven by isChecked and the card text, giving only the
 * last row extra bottom space.
 */
package com.obvadex.renrenplay.android.adapter4;

import org.jetbrains.annotations.NotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicCardAdapter extends BaseQuickAdapter<TopicCardBean, BaseViewHolder> {
    public TopicCardAdapter() {
        super(R.layout.item_topiccard);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicCardBean topicCardBean) {
        if (topicCardBean == null) {
            return;
        }
        holder.getView(R.id.iv_topiccard_check).setSelected(topicCardBean.isChecked);
        holder.setText(R.id.tv_topiccard_name, topicCardBean.content);
        int position = holder.getAdapterPosition();
        View rlContainer = holder.getView(R.id.rl_topiccard_container);
        // The cast holds only while this container is the item's root view, since only direct
        // RecyclerView children carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlContainer.getLayoutParams();
        // The last row gets a 70dp bottom margin and every other row is reset to zero, which is
        // needed because recycled views keep an old margin; with 5 items only position 4 gets it.
        if (position == getData().size() - 1) {
            layoutParams.setMargins(0, 0, 0, DimensionUtils.instance().dip2px(getContext(), 70.0F));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }


}
