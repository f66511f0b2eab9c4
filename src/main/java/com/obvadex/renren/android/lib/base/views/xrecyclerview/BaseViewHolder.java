/*
 * Abstract RecyclerView view holder that binds its subclass's annotated view fields to the item
 * view on construction, leaving subclasses to fill those views for a given position.
 */
package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置数据到view中
     *
     * @param position
     */
    public abstract void setData2View(int position);
}
