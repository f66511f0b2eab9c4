/*
 * Base for dialogs whose constructor inflates the subclass's layout, sets it as content, binds
 * ButterKnife fields, and then calls initView, initListener and initData in that order.
 */
package com.obvadex.renren.android.lib.base.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.obvadex.renren.android.lib.base.R;

public abstract class BaseDialog extends Dialog {

    public Context context;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Common_Dialog);
    }

    /**
     * These hooks run inside the superclass constructor, before any subclass field initializers,
     * so a subclass field that has an initializer would overwrite whatever a hook assigned to it.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getContentLayout(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initData();
    }

    public void unBind() {
        context = null;
        dismiss();
    }

    public abstract int getContentLayout();

    protected abstract void initView(View view);

    protected abstract void initListener();

    protected abstract void initData();
}
