/*
 * Lists the chosen topic cards, each row showing a 1-based order number and the card text;
 * implementing DraggableModule lets the base adapter support reordering rows by dragging.
 */
package com.obvadex.renrenplay.android.adapter4;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;

public class SelectedTopicCardAdapter extends BaseQuickAdapter<TopicCardBean, BaseViewHolder> implements DraggableModule {
    public SelectedTopicCardAdapter() {
        super(R.layout.item_selected_topiccard);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicCardBean topicCardBean) {
        // The number comes from the holder's position at bind time, so the first row shows 1.
        holder.setText(R.id.tv_topiccard_pos, String.valueOf(holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_topiccard_cardname, topicCardBean.content);
    }
}
