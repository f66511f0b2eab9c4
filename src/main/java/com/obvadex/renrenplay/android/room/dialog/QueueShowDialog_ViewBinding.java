/*
 * Binds QueueShowDialog's five view fields (the list, the empty-state image and text, the bottom
 * button and the cancel button) to their layout ids, and nulls them again on unbind.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class QueueShowDialog_ViewBinding implements Unbinder {
    private QueueShowDialog target;

    @UiThread
    public QueueShowDialog_ViewBinding(QueueShowDialog target) {
        // Searches from the dialog window's decor view, so the window and its content layout must
        // exist first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueueShowDialog_ViewBinding(QueueShowDialog target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the view tree or has a different view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_queue_img = Utils.findRequiredViewAsType(source, R.id.iv_queue_img, "field 'iv_queue_img'", ImageView.class);
        target.tv_queue_text = Utils.findRequiredViewAsType(source, R.id.tv_queue_text, "field 'tv_queue_text'", TextView.class);
        target.tv_bottom_buttom = Utils.findRequiredViewAsType(source, R.id.tv_bottom_buttom, "field 'tv_bottom_buttom'", TextView.class);
        target.tv_cancel_queue = Utils.findRequiredViewAsType(source, R.id.tv_cancel_queue, "field 'tv_cancel_queue'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QueueShowDialog target = this.target;
        // The target is cleared before the fields are nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.iv_queue_img = null;
        target.tv_queue_text = null;
        target.tv_bottom_buttom = null;
        target.tv_cancel_queue = null;
    }
}
