package com.obvadex.renrenplay.android.adapter4;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;

import d.b.a.d.a.f_2;

public class SelectedTopicCardAdapter extends f_2<TopicCardBean, BaseViewHolder> implements d.b.a.d.a.d0.d_2 {
    public SelectedTopicCardAdapter() {
        super(R.layout.item_selected_topiccard);
    }

    @Override
    protected void convert(@n.e.a.d_2 BaseViewHolder holder, TopicCardBean topicCardBean) {
        // Shows a 1-based ordinal, so the third row reads "3".
        holder.setText(R.id.tv_topiccard_pos, String.valueOf(holder.getAdapterPosition() + 1));
        // Both texts are set on every bind, so a reused row never keeps the previous card's text.
        holder.setText(R.id.tv_topiccard_cardname, topicCardBean.content);
    }
}
