/*
 * Binds the dialog's two option views to its tv_selectsex_woman and tv_selectsex_man fields. It
 * also routes clicks on those views and on the submit view to SelectSexDialog.onViewClicked.
 * unbind undoes both, clearing the fields and removing the listeners, and it throws
 * IllegalStateException when called a second time.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class SelectSexDialog_ViewBinding implements Unbinder {
    private SelectSexDialog target;

    private View viewSelectsexWoman;
    private View viewSelectsexMan;
    private View viewSelectsexSubmit;

    @UiThread
    public SelectSexDialog_ViewBinding(SelectSexDialog target) {
        // Views are searched under the dialog window's decor view, so the dialog's content must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_selectsex_woman, "field 'tv_selectsex_woman' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before storing it in the dialog's
        // field. The string names that field in the error message.
        target.tv_selectsex_woman = Utils.castView(view, R.id.tv_selectsex_woman, "field 'tv_selectsex_woman'", TextView.class);
        viewSelectsexWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectsex_man, "field 'tv_selectsex_man' and method 'onViewClicked'");
        target.tv_selectsex_man = Utils.castView(view, R.id.tv_selectsex_man, "field 'tv_selectsex_man'", TextView.class);
        viewSelectsexMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit has no field on the dialog, so only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_selectsex_submit, "method 'onViewClicked'");
        viewSelectsexSubmit = view;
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
        // The local copy lets the dialog's fields be cleared after this.target is nulled.
        SelectSexDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code in the dialog that reads these fields after unbind gets null instead of a view.
        target.tv_selectsex_woman = null;
        target.tv_selectsex_man = null;

        // Removing each listener drops its reference back to the dialog, and the view field is
        // then cleared.
        viewSelectsexWoman.setOnClickListener(null);
        viewSelectsexWoman = null;
        viewSelectsexMan.setOnClickListener(null);
        viewSelectsexMan = null;
        viewSelectsexSubmit.setOnClickListener(null);
        viewSelectsexSubmit = null;
    }
}
