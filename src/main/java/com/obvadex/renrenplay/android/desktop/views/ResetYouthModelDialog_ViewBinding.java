/*
 * Wires the single OK button of a ResetYouthModelDialog to its onViewClicked through a debounced
 * listener and keeps the view so unbind can detach it. unbind clears the target first, so a second
 * call throws IllegalStateException.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class ResetYouthModelDialog_ViewBinding implements Unbinder {
    private ResetYouthModelDialog target;

    private View okView;

    @UiThread
    public ResetYouthModelDialog_ViewBinding(ResetYouthModelDialog target) {
        // Searches the dialog window's decor view when no source view is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetYouthModelDialog_ViewBinding(final ResetYouthModelDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no tv_youthreset_ok, so the layout and this binding must agree
        // on the id.
        view = Utils.findRequiredView(source, R.id.tv_youthreset_ok, "method 'onViewClicked'");
        okView = view;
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
        ResetYouthModelDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
