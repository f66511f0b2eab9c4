/*
 * Shows visitors grouped by visit time: each row sets the group's time label and fills a nested
 * vertical list through a new VisitorAdapter. Tapping a visitor opens ProfileActivity with that
 * visitor's id. Implementing LoadMoreModule gives this adapter the library's load-more support for
 * appending later pages.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.beans.VisitorListBean;

import org.jetbrains.annotations.NotNull;

/**
 * 访客列表
 */
public class VisitorListAdapter extends BaseQuickAdapter<VisitorListBean, BaseViewHolder> implements LoadMoreModule {

    public VisitorListAdapter() {
        super(R.layout.item_visitor_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VisitorListBean visitorListBean) {
        if (visitorListBean == null) return;

        helper.setText(R.id.tv_visitorlist_time, visitorListBean.visitor_time);

        RecyclerView rvVisitorList = helper.getView(R.id.rv_visitorlist);

        // The layout manager and inner adapter are recreated on every bind, so a recycled row
        // never keeps the previous group's visitors.
        rvVisitorList.setLayoutManager(
                new LinearLayoutManager(getContext()));

        VisitorAdapter visitorAdapter = new VisitorAdapter();
        rvVisitorList.setAdapter(visitorAdapter);
        // setNewInstance hands this group's visitorBeans to the inner adapter as its data.
        visitorAdapter.setNewInstance(visitorListBean.visitorBeans);
        visitorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the inner adapter's data, so the id comes from this group's
                // visitors, not from the outer list.
                ProfileActivity.show(getContext(),
                        visitorAdapter.getData().get(position).id);
            }
        });
    }
}
