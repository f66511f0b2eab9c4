/*
 * Presenter base that holds a context and a view until unbound; after unBindPresenter both are
 * null.
 */
package com.obvadex.renren.android.lib.base.presenters;

import android.content.Context;

/**
 * 基础presenter，持有view直到解绑
 */
public class BasePresenter<V extends IBaseView> {

    protected Context context;

    private V baseView;

    private String objectTag;

    public BasePresenter(Context context, V baseView, String objectTag) {
        this.context = context;
        this.baseView = baseView;
        this.objectTag = objectTag;
    }

    /**
     * null after unBindPresenter, so late answers are dropped by the callers' checks.
     */
    public V getBaseView() {
        return baseView;
    }

    /**
     * After unbinding the view is null, so a status change that arrives late does nothing.
     */
    public void showRootLayoutStatus(int status) {
        if (null != baseView) {
            baseView.showRootLayoutStatus(status);
        }
    }

    /**
     * BaseActivity calls this in onDestroy, so the presenter stops referring to the destroyed
     * activity.
     */
    public void unBindPresenter() {
        baseView = null;
        context = null;
    }
}
