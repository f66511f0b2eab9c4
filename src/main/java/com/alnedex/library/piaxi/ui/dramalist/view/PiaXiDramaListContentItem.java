/*
 * Fills child views found by id, so it has to be inflated from a layout with those ids before
 * bindData is called. Each call overwrites every field and rebuilds the tag row, so a reused row
 * keeps nothing from the previous script.
 */
package com.alnedex.library.piaxi.ui.dramalist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.android.api.basic_data.TagBean;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.library.piaxi.R;
import com.bumptech.glide.Glide;

/**
 * One script row of the drama list: cover, title, intro, the role count by gender and its tags.
 */
public class PiaXiDramaListContentItem extends LinearLayout {

    public PiaXiDramaListContentItem(Context context) {
        super(context);
    }

    public PiaXiDramaListContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(DramaModel model) {
        ((TextView) findViewById(R.id.piaxi_drama_item_title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.piaxi_drama_item_intro)).setText(model.getContent_intro());
        ((TextView) findViewById(R.id.piaxi_drama_item_roles)).setText("男" + model.getRole_male_count()
                + " 女" + model.getRole_female_count() + " 不限" + model.getRole_etc_count());
        // Glide shows the default image until the cover loads and center-crops the result to the
        // view.
        Glide.with(getContext()).load(model.getCover_image()).placeholder(R.drawable.piaxi_defaul_img)
                .centerCrop().into((ImageView) findViewById(R.id.piaxi_drama_item_cover));
        LinearLayout tags = findViewById(R.id.piaxi_drama_item_tags);
        // Old tags are removed first; otherwise a recycled row would append to the previous
        // script's tags.
        tags.removeAllViews();
        if (model.getTag_list() != null) {
            int line = 0;
            for (TagBean tag : model.getTag_list()) {
                TagItemView tagView = new TagItemView(getContext());
                // The second argument cycles 0, 1, 2 by tag order, so the fourth tag gets 0 again.
                // A null name becomes an empty string.
                tagView.bindTag(tag.getName() == null ? "" : tag.getName(), line++ % 3);
                tags.addView(tagView);
            }
        }
    }
}
