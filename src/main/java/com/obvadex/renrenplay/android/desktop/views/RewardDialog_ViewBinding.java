/*
 * Looks up the reward RecyclerView in a RewardDialog's layout and stores it into the dialog's
 * rv_reward field; unbind sets that field back to null. No click listeners are bound here.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class RewardDialog_ViewBinding implements Unbinder {
    private RewardDialog target;

    @UiThread
    public RewardDialog_ViewBinding(RewardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardDialog_ViewBinding(RewardDialog target, View source) {
        this.target = target;

        // Throws with the quoted field name if the layout has no rv_reward or it is not a
        // RecyclerView.
        target.rv_reward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rv_reward'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_reward = null;
    }
}
