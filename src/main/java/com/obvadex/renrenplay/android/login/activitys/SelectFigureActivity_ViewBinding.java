/*
 * Binds the single FrameLayout that SelectFigureActivity fills with the Unity view, looking it up
 * by id in the source view, which defaults to the window's decor view, and failing at bind time if
 * the id is missing. unbind clears the field, and a second call throws because the target
 * reference is already null.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class SelectFigureActivity_ViewBinding implements Unbinder {
    private SelectFigureActivity target;

    @UiThread
    public SelectFigureActivity_ViewBinding(SelectFigureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFigureActivity_ViewBinding(SelectFigureActivity target, View source) {
        this.target = target;

        target.layoutFigure = Utils.findRequiredViewAsType(source, R.id.layout_figure, "field 'layoutFigure'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFigureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFigure = null;
    }
}
