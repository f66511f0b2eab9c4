/*
 * Binds topic card category headers, loading each bean's icon URL into the round image and putting
 * its name beside it. The base adapter builds the holders from item_topiccard_title and calls
 * convert once per item.
 */
package com.obvadex.renrenplay.android.adapter4;

import org.jetbrains.annotations.NotNull;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.TopicCardTitleBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicCardTitleAdapter extends BaseQuickAdapter<TopicCardTitleBean,BaseViewHolder> {

    public TopicCardTitleAdapter() {
        super(R.layout.item_topiccard_title);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicCardTitleBean topicCardTitleBean) {
        ImageLoaderUtil.loadImageDefault(holder.getView(R.id.civ_topiccard_title_icon), topicCardTitleBean.icon);
        holder.setText(R.id.tv_topiccard_title_name, topicCardTitleBean.name);
    }
}
