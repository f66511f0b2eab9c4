/*
 * Binds AnnouncementDialog's tv_content field to the view with id tv_content, and nulls it again
 * on unbind.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class AnnouncementDialog_ViewBinding implements Unbinder {
    private AnnouncementDialog target;

    @UiThread
    public AnnouncementDialog_ViewBinding(AnnouncementDialog target) {
        // Searches from the dialog window's decor view, so the window and its content must exist
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnouncementDialog_ViewBinding(AnnouncementDialog target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnnouncementDialog target = this.target;
        // The target is cleared before the field, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
    }
}
