package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.CommonLoadingFooter;
import com.obvadex.renrenplay.android.PlayApplication;

/**
 * Every override returns a new CommonLoadingFooter built on the application instance rather than
 * the holder's or parent's context. No footer view is shared between calls.
 */
public final class LoadingFooterProvider extends BaseLoadMoreView {
    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }
}
