/*
 * Binds the dialog's views by id into its fields and routes clicks on five views to onViewClicked
 * through debouncing listeners. unbind reverses this once: it nulls the fields and detaches the
 * listeners.
 */
package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class GiveGiftDialog_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, so a second unbind can be detected.
     */
    private GiveGiftDialog bindingTarget;
    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View goldView;
    private View diamondView;
    private View bagView;
    private View multiView;
    private View giveView;

    @UiThread
    public GiveGiftDialog_ViewBinding(GiveGiftDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog must already have a
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiveGiftDialog_ViewBinding(final GiveGiftDialog target, View source) {
        bindingTarget = target;

        // The required lookups throw when the id is absent or the view has a different type.
        target.viewpager_givegift = Utils.findRequiredViewAsType(source, R.id.viewpager_givegift, "field 'viewpager_givegift'", ViewPager.class);
        target.ll_givegift_indicator = Utils.findRequiredViewAsType(source, R.id.ll_givegift_indicator, "field 'll_givegift_indicator'", LinearLayout.class);
        target.civ_givegift_head = Utils.findRequiredViewAsType(source, R.id.civ_givegift_head, "field 'civ_givegift_head'", CircleImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_givegift_gold, "field 'tv_givegift_gold' and method 'onViewClicked'");
        target.tv_givegift_gold = Utils.castView(view, R.id.tv_givegift_gold, "field 'tv_givegift_gold'", TextView.class);
        goldView = view;
        // Every clickable view passes the tapped view itself, so onViewClicked can branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_givegift_diamond, "field 'tv_givegift_diamond' and method 'onViewClicked'");
        target.tv_givegift_diamond = Utils.castView(view, R.id.tv_givegift_diamond, "field 'tv_givegift_diamond'", TextView.class);
        diamondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_givegift_sendname = Utils.findRequiredViewAsType(source, R.id.tv_givegift_sendname, "field 'tv_givegift_sendname'", TextView.class);
        target.tv_givegift_name = Utils.findRequiredViewAsType(source, R.id.tv_givegift_name, "field 'tv_givegift_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_givegift_bag, "field 'tv_givegift_bag' and method 'onViewClicked'");
        target.tv_givegift_bag = Utils.castView(view, R.id.tv_givegift_bag, "field 'tv_givegift_bag'", TextView.class);
        bagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_givegift = Utils.findRequiredViewAsType(source, R.id.ll_givegift, "field 'll_givegift'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_givegift_multi, "field 'tv_givegift_multi' and method 'onViewClicked'");
        target.tv_givegift_multi = Utils.castView(view, R.id.tv_givegift_multi, "field 'tv_givegift_multi'", TextView.class);
        multiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The give button only gets a listener; the dialog has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_givegift_give, "method 'onViewClicked'");
        giveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveGiftDialog target = bindingTarget;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        bindingTarget = null;

        target.viewpager_givegift = null;
        target.ll_givegift_indicator = null;
        target.civ_givegift_head = null;
        target.tv_givegift_gold = null;
        target.tv_givegift_diamond = null;
        target.tv_givegift_sendname = null;
        target.tv_givegift_name = null;
        target.tv_givegift_bag = null;
        target.ll_givegift = null;
        target.tv_givegift_multi = null;

        // Listeners are removed through the saved references, because the dialog's fields have
        // already been nulled above.
        goldView.setOnClickListener(null);
        goldView = null;
        diamondView.setOnClickListener(null);
        diamondView = null;
        bagView.setOnClickListener(null);
        bagView = null;
        multiView.setOnClickListener(null);
        multiView = null;
        giveView.setOnClickListener(null);
        giveView = null;
    }
}
