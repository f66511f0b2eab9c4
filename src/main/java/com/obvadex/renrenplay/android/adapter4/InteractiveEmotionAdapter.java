/*
 * Shows each InteractiveEmotionBean in an item_interactive_emotion row: BaseQuickAdapter inflates
 * the layout passed to super and calls convert per item, which loads static_url into the icon view
 * and sets the name text.
 */
package com.obvadex.renrenplay.android.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.bean.InteractiveEmotionBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

public class InteractiveEmotionAdapter extends BaseQuickAdapter<InteractiveEmotionBean, BaseViewHolder> {
    public InteractiveEmotionAdapter() {
        super(R.layout.item_interactive_emotion);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, InteractiveEmotionBean item) {
        ImageLoaderUtil.loadImageDefault(holder.getView(R.id.iv_interactive_emotion), item.static_url);
        holder.setText(R.id.tv_interactive_emotion_name, item.name);
    }
}
