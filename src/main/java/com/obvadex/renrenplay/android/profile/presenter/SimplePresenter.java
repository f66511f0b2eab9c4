/*
 * Presenter with no requests of its own, for screens whose view is a PresenterView; it only passes
 * the context, the view and the log module to BasePresenter.
 */
package com.obvadex.renrenplay.android.profile.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.account.view.PresenterView;

/**
 * 没有数据请求的presenter
 */
public class SimplePresenter extends BasePresenter<PresenterView> {

    public SimplePresenter(@NonNull Context context, PresenterView baseView, String logModule) {
        super(context, baseView, logModule);
    }
}
