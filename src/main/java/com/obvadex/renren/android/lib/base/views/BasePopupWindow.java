/*
 * Base popup that inflates its content from getContentViews and fixes the size to wrap its
 * content. It binds the views with ButterKnife, then calls the view, listener and data hooks in
 * that order, all from the constructor.
 */
package com.obvadex.renren.android.lib.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * 基础弹窗：内容布局来自 getContentViews，点外部关闭
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    public BasePopupWindow(Context context) {
        super(context);
        // getContentViews runs during the superclass constructor, so a subclass's own field
        // initializers have not run yet; this and the hooks below must not depend on them.
        View view = LayoutInflater.from(context).inflate(getContentViews(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background together with focusable and outside-touchable is what lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bound before initView, so the hooks can use the ButterKnife fields.
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initData();
    }

    protected abstract int getContentViews();

    protected abstract void initView(View view);

    protected abstract void initListener();

    protected abstract void initData();
}
