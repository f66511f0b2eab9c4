/*
 * Binds IOSChooseDialog's view fields to views found by id under a source view and routes clicks
 * on the cancel and confirm labels to its onViewClicked; unbind reverses both.
 * ButterKnife.bind(this, view) in BaseDialog leads to the two-argument constructor. The references
 * kept to the two clickable views exist so unbind can detach their listeners.
 */
package com.obvadex.renren.android.lib.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renren.android.lib.base.R;

public class IOSChooseDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null doubles as the already-unbound flag.
     */
    private IOSChooseDialog target;

    private View viewDialogIosChooseCancel;

    private View viewDialogIosChooseConfirm;

    /**
     * Searches under the dialog window's decor view, so the dialog must already have its content
     * set.
     */
    @UiThread
    public IOSChooseDialog_ViewBinding(IOSChooseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IOSChooseDialog_ViewBinding(final IOSChooseDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception whose message names the quoted field when
        // the id is absent, and castView fails the same way when the view is not a TextView.
        target.tvDialogIosChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ios_choose_title, "field 'tvDialogIosChooseTitle'", TextView.class);
        target.tvDialogIosChooseMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ios_choose_msg, "field 'tvDialogIosChooseMsg'", TextView.class);
        target.vDialogIosChooseTitleBottomLine = Utils.findRequiredView(source, R.id.v_dialog_ios_choose_title_bottom_line, "field 'vDialogIosChooseTitleBottomLine'");
        // The cancel view is stored both in the dialog's field and here, so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.tv_dialog_ios_choose_cancel, "field 'tvDialogIosChooseCancel' and method 'onViewClicked'");
        target.tvDialogIosChooseCancel = Utils.castView(view, R.id.tv_dialog_ios_choose_cancel, "field 'tvDialogIosChooseCancel'", TextView.class);
        viewDialogIosChooseCancel = view;
        // DebouncingOnClickListener ignores further clicks until the next frame. A double tap cannot
        // fire onItemClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vDialogIosChooseBottomVerticalLine = Utils.findRequiredView(source, R.id.v_dialog_ios_choose_bottom_vertical_line, "field 'vDialogIosChooseBottomVerticalLine'");
        view = Utils.findRequiredView(source, R.id.tv_dialog_ios_choose_confirm, "field 'tvDialogIosChooseConfirm' and method 'onViewClicked'");
        target.tvDialogIosChooseConfirm = Utils.castView(view, R.id.tv_dialog_ios_choose_confirm, "field 'tvDialogIosChooseConfirm'", TextView.class);
        viewDialogIosChooseConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IOSChooseDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogIosChooseTitle = null;
        target.tvDialogIosChooseMsg = null;
        target.vDialogIosChooseTitleBottomLine = null;
        target.tvDialogIosChooseCancel = null;
        target.vDialogIosChooseBottomVerticalLine = null;
        target.tvDialogIosChooseConfirm = null;

        // The anonymous listeners capture target, so they are removed from the views themselves;
        // otherwise a click on a view that outlives this binding would still call into the dialog.
        viewDialogIosChooseCancel.setOnClickListener(null);
        viewDialogIosChooseCancel = null;
        viewDialogIosChooseConfirm.setOnClickListener(null);
        viewDialogIosChooseConfirm = null;
    }
}
