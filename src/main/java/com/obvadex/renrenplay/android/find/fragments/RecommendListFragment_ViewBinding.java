/*
 * Looks up the fragment's recycler view by its resource id when created, and nulls that field on
 * unbind; the lookup fails if the layout has no such view.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class RecommendListFragment_ViewBinding implements Unbinder {
    private RecommendListFragment target;

    @UiThread
    public RecommendListFragment_ViewBinding(RecommendListFragment target, View view) {
        this.target = target;
        target.rcvDynamic = Utils.findRequiredViewAsType(view, R.id.rcv_dynamic, "field 'rcvDynamic'", CommonRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendListFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one drops the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rcvDynamic = null;
    }
}
