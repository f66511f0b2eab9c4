/*
 * Binds the FlowRadioGroup with id frg_topiclist into a field of TopicListActivity, and clears it
 * again through ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's window decor view. Call unbind once after binding, because a second call throws.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.FlowRadioGroup;

public class TopicListActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind runs, and a null value marks the bindings as already cleared.
     */
    private TopicListActivity target;

    @UiThread
    public TopicListActivity_ViewBinding(TopicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks frg_topiclist or the view there is not
        // a FlowRadioGroup, so a wrong layout fails at bind time.
        target.frg_topiclist = Utils.findRequiredViewAsType(source, R.id.frg_topiclist, "field 'frg_topiclist'", FlowRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this field before clearing the view makes any later unbind hit the exception
        // above.
        this.target = null;

        target.frg_topiclist = null;
    }
}
