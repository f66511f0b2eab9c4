package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.CommonLoadingFooter;
import com.obvadex.renrenplay.android.PlayApplication;

/**
 * Every override returns a new CommonLoadingFooter built on the application instance rather than
 * the holder's or parent's context. No footer view is shared between calls.
 */
public final class LoadingFooterProvider extends d.b.a.d.a.c0.b {
    @NotNull
    @Override
    public View b(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View c(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View d(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View e(@NotNull BaseViewHolder helper) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }

    @NotNull
    @Override
    public View f(@NotNull ViewGroup parent) {
        return new CommonLoadingFooter(PlayApplication.getInstance());
    }
}
