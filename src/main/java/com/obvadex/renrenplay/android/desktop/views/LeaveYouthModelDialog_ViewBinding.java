/*
 * Connects a LeaveYouthModelDialog to its layout in the ButterKnife Unbinder style. The
 * constructor finds the tip text, delay text, leave text and quit icon. It stores the first two
 * into the dialog's fields and routes taps on the last three to onViewClicked. The clicked views
 * are kept so unbind can detach their listeners.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class LeaveYouthModelDialog_ViewBinding implements Unbinder {
    private LeaveYouthModelDialog target;

    private View delayView;
    private View leaveView;
    private View quitView;

    @UiThread
    public LeaveYouthModelDialog_ViewBinding(LeaveYouthModelDialog target) {
        // With no source view given, every lookup searches the dialog window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveYouthModelDialog_ViewBinding(final LeaveYouthModelDialog target, View source) {
        this.target = target;

        View view;
        target.tv_leaveyouth_tip = Utils.findRequiredViewAsType(source, R.id.tv_leaveyouth_tip, "field 'tv_leaveyouth_tip'", TextView.class);
        // The delay view is both a field and clickable, so it is found untyped first and then
        // cast; a missing id makes findRequiredView throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_leaveyouth_delay, "field 'tv_leaveyouth_delay' and method 'onViewClicked'");
        target.tv_leaveyouth_delay = Utils.castView(view, R.id.tv_leaveyouth_delay, "field 'tv_leaveyouth_delay'", TextView.class);
        delayView = view;
        // Debounced listener, so a rapid second tap is dropped instead of calling onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leaveyouth_leave, "method 'onViewClicked'");
        leaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_leaveyouth_quit, "method 'onViewClicked'");
        quitView = view;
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
        LeaveYouthModelDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_leaveyouth_tip = null;
        target.tv_leaveyouth_delay = null;

        delayView.setOnClickListener(null);
        delayView = null;
        leaveView.setOnClickListener(null);
        leaveView = null;
        quitView.setOnClickListener(null);
        quitView = null;
    }
}
