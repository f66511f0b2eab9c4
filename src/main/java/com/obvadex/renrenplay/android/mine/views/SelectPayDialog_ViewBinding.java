/*
 * Connects the dialog's two payment views to SelectPayDialog.onViewClicked and disconnects them
 * again. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must already be set. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
    private SelectPayDialog target;

    private View viewPayWechat;
    private View viewPayAli;

    @UiThread
    public SelectPayDialog_ViewBinding(SelectPayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayDialog_ViewBinding(final SelectPayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_pay_wechat, "method 'onViewClicked'");
        viewPayWechat = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap creates one
        // order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_ali, "method 'onViewClicked'");
        viewPayAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target right after the check makes any later call fail at that check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops its reference back to the dialog.
        viewPayWechat.setOnClickListener(null);
        viewPayWechat = null;
        viewPayAli.setOnClickListener(null);
        viewPayAli = null;
    }
}
