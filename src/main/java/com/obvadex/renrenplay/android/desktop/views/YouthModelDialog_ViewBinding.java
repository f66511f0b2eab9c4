/*
 * Routes taps on the setting and next buttons of a YouthModelDialog to its onViewClicked with
 * debounced listeners, and keeps both views so unbind can detach them. No dialog fields are
 * assigned; unbind clears the target first and throws IllegalStateException on a second call.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class YouthModelDialog_ViewBinding implements Unbinder {
    private YouthModelDialog target;

    private View settingView;
    private View nextView;

    @UiThread
    public YouthModelDialog_ViewBinding(YouthModelDialog target) {
        // Uses the dialog window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouthModelDialog_ViewBinding(final YouthModelDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with a message naming onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_youthmodel_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youthmodel_next, "method 'onViewClicked'");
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
        YouthModelDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops their references to the dialog, so these views no longer
        // call into it.
        settingView.setOnClickListener(null);
        settingView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
