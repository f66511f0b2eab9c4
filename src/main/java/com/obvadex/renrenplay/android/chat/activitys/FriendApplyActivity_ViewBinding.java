/*
 * Connects FriendApplyActivity's single bound list view to the view with the same id in the
 * layout, and clears that reference again on unbind.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class FriendApplyActivity_ViewBinding implements Unbinder {
    private FriendApplyActivity target;

    @UiThread
    public FriendApplyActivity_ViewBinding(FriendApplyActivity target) {
        // With no explicit root, views are looked up in the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendApplyActivity_ViewBinding(FriendApplyActivity target, View source) {
        this.target = target;

        // Throws when the view is missing or has another type, so a layout mismatch fails right
        // away instead of leaving the field null.
        target.crv_friend_apply = Utils.findRequiredViewAsType(source, R.id.crv_friend_apply, "field 'crv_friend_apply'", CommonRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendApplyActivity target = this.target;
        // unbind can run only once; a second call throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crv_friend_apply = null;
    }
}
