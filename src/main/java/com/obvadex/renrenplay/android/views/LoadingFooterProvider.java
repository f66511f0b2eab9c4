package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.CommonLoadingFooter;
import com.obvadex.renrenplay.android.PlayApplication;

/**
 * The root is a new CommonLoadingFooter built on the application instance rather than the parent's
 * context. Every state view is that displayed footer, and convert sets its state: loading shows
 * the spinner, end shows the no-more hint, complete and fail hide it.
 */
public final class LoadingFooterProvider extends BaseLoadMoreView {
    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder helper) {
        return helper.itemView;
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder helper) {
        return helper.itemView;
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder helper) {
        return helper.itemView;
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder helper) {
        return helper.itemView;
    }

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, int position, @NotNull LoadMoreStatus loadMoreStatus) {
        ((CommonLoadingFooter) holder.itemView).setState(loadMoreStatus == LoadMoreStatus.Loading ? 0
                : loadMoreStatus == LoadMoreStatus.End ? 2 : 1);
    }
}
