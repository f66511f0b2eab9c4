/*
 * Butter Knife view binding for CustomTipsDialog. The constructor looks up the dialog's views
 * under a root view and stores them in the dialog's fields. Clicks on the cancel and ok views both
 * go to the dialog's onViewClicked through debouncing listeners. unbind clears those fields and
 * detaches the listeners, and it can only run once per binding.
 */
package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.tencentsdk.emotion.views.ParsingTextView;

public class CustomTipsDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind call is detected.
     */
    private CustomTipsDialog target;
    /**
     * Kept only so unbind can detach the click listener it installed.
     */
    private View cancelView;
    private View okView;

    @UiThread
    public CustomTipsDialog_ViewBinding(CustomTipsDialog customTipsDialog) {
        // Searches the dialog window's whole view tree, so the dialog's content must already be
        // set or the required lookups fail.
        this(customTipsDialog, customTipsDialog.getWindow().getDecorView());
    }

    @UiThread
    public CustomTipsDialog_ViewBinding(final CustomTipsDialog customTipsDialog, View view) {
        this.target = customTipsDialog;
        customTipsDialog.tv_customtip_title = Utils.findRequiredViewAsType(view, R.id.tv_customtip_title, "field 'tv_customtip_title'", TextView.class);
        customTipsDialog.tv_customtip_content = Utils.findRequiredViewAsType(view, R.id.tv_customtip_content, "field 'tv_customtip_content'", ParsingTextView.class);
        // One lookup serves both the field and the click binding, which is why the error text
        // names both.
        View e2 = Utils.findRequiredView(view, R.id.tv_customtip_cancel, "field 'tv_customtip_cancel' and method 'onViewClicked'");
        customTipsDialog.tv_customtip_cancel = Utils.castView(e2, R.id.tv_customtip_cancel, "field 'tv_customtip_cancel'", TextView.class);
        this.cancelView = e2;
        // Butter Knife's debouncing listener drops a click that arrives before the previous
        // click's debounce has been reset, so quick repeated taps reach onViewClicked once.
        e2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view2) {
                customTipsDialog.onViewClicked(view2);
            }
        });
        View e3 = Utils.findRequiredView(view, R.id.tv_customtip_ok, "field 'tv_customtip_ok' and method 'onViewClicked'");
        customTipsDialog.tv_customtip_ok = Utils.castView(e3, R.id.tv_customtip_ok, "field 'tv_customtip_ok'", TextView.class);
        this.okView = e3;
        e3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view2) {
                customTipsDialog.onViewClicked(view2);
            }
        });
        customTipsDialog.v_customtip_line = Utils.findRequiredView(view, R.id.v_customtip_line, "field 'v_customtip_line'");
        customTipsDialog.v_customtip_line_1 = Utils.findRequiredView(view, R.id.v_customtip_line_1, "field 'v_customtip_line_1'");
    }

    @Override // butterknife.Unbinder
    @androidx.annotation.CallSuper
    public void unbind() {
        CustomTipsDialog customTipsDialog = this.target;
        if (customTipsDialog != null) {
            // Cleared before the views so that any later unbind call falls through to the
            // exception below.
            this.target = null;
            customTipsDialog.tv_customtip_title = null;
            customTipsDialog.tv_customtip_content = null;
            customTipsDialog.tv_customtip_cancel = null;
            customTipsDialog.tv_customtip_ok = null;
            customTipsDialog.v_customtip_line = null;
            customTipsDialog.v_customtip_line_1 = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
