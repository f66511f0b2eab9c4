/*
 * Binds the two views DynamicActivity declares with BindView, looking each one up by id and
 * expected type in the given view or the activity's decor view. unbind clears those fields and the
 * stored target, so a second call throws.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class DynamicActivity_ViewBinding implements Unbinder {
    private DynamicActivity target;

    @UiThread
    public DynamicActivity_ViewBinding(DynamicActivity target) {
        // Uses the whole window's decor view as the root for both view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from the source view or the view has another
        // type.
        target.titleview_dynamic = Utils.findRequiredViewAsType(source, R.id.titleview_dynamic, "field 'titleview_dynamic'", TitleLayout.class);
        target.rcvDynamicList = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_list, "field 'rcvDynamicList'", CommonRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleview_dynamic = null;
        target.rcvDynamicList = null;
    }
}
