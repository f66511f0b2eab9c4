/*
 * Routes taps on the request and next buttons of a PermissionDialog to its onViewClicked, and
 * keeps both views so unbind can remove their listeners. No fields of the dialog are set; unbind
 * clears the target first and throws if called a second time.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class PermissionDialog_ViewBinding implements Unbinder {
    private PermissionDialog target;

    private View requestView;
    private View nextView;

    @UiThread
    public PermissionDialog_ViewBinding(PermissionDialog target) {
        // Uses the dialog window's decor view as the search root for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, naming the bound method in its
        // message.
        view = Utils.findRequiredView(source, R.id.tv_permission_request, "method 'onViewClicked'");
        requestView = view;
        // Debounced, so a quick second tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_permission_next, "method 'onViewClicked'");
        nextView = view;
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
        PermissionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        requestView.setOnClickListener(null);
        requestView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
