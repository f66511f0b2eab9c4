/*
 * Binds a VoiceRoomFragment's fields to views looked up by id in an inflated layout, and routes
 * clicks on four views to the fragment's onViewClicked. The constructor fills thirteen fields and
 * attaches the click listeners. unbind then clears those fields and detaches the listeners.
 * Bindings can be cleared only once: the nulled target makes a second unbind throw.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.desktop.views.CustomRefreshLayout;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class VoiceRoomFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null here marks the bindings as already cleared.
     */
    private VoiceRoomFragment target;

    /**
     * Each view that got a click listener is kept so unbind can detach it. iv_create, iv_search
     * and iv_follow exist here only for their clicks and have no field on the fragment.
     */
    private View viewBtn;
    private View viewCreate;
    private View viewSearch;
    private View viewFollow;

    @UiThread
    public VoiceRoomFragment_ViewBinding(final VoiceRoomFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws with the quoted
        // description. The layout passed as source must therefore contain every id bound below.
        target.rl_voiceroom_title = Utils.findRequiredViewAsType(source, R.id.rl_voiceroom_title, "field 'rl_voiceroom_title'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AutoBannerView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tv_my_room = Utils.findRequiredViewAsType(source, R.id.tv_my_room, "field 'tv_my_room'", TextView.class);
        target.recyclerView_myroom = Utils.findRequiredViewAsType(source, R.id.recyclerView_myroom, "field 'recyclerView_myroom'", CommonRecycleView.class);
        target.tv_last_room = Utils.findRequiredViewAsType(source, R.id.tv_last_room, "field 'tv_last_room'", TextView.class);
        target.recyclerView_lastroom = Utils.findRequiredViewAsType(source, R.id.recyclerView_lastroom, "field 'recyclerView_lastroom'", CommonRecycleView.class);
        target.tv_lastroom_line = Utils.findRequiredViewAsType(source, R.id.tv_lastroom_line, "field 'tv_lastroom_line'", TextView.class);
        // btn is both a field and a click target. It is found once without a type, then cast, and
        // the description names both uses so a failure points at either.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        viewBtn = view;
        // DebouncingOnClickListener turns clicks that land in the same frame into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click targets call the same onViewClicked, so the fragment has to tell
                // them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.tv_myroom_line = Utils.findRequiredViewAsType(source, R.id.tv_myroom_line, "field 'tv_myroom_line'", TextView.class);
        // The field mRefreshLayout is bound from the layout id sw, not from an id matching its
        // name.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mRefreshLayout'", CustomRefreshLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Bound for its click alone, so the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.iv_create, "method 'onViewClicked'");
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_follow, "method 'onViewClicked'");
        viewFollow = view;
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
        // The target is read into a local before the field is nulled. This lets the clearing below
        // proceed while any later unbind hits the null check and throws.
        VoiceRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so the views can be
        // freed independently of the fragment.
        target.rl_voiceroom_title = null;
        target.banner = null;
        target.tab = null;
        target.viewpager = null;
        target.tv_my_room = null;
        target.recyclerView_myroom = null;
        target.tv_last_room = null;
        target.recyclerView_lastroom = null;
        target.tv_lastroom_line = null;
        target.btn = null;
        target.tv_myroom_line = null;
        target.mRefreshLayout = null;
        target.appbar = null;

        // Removing the listeners drops the anonymous listeners, which each hold the fragment, from
        // views that may outlive it.
        viewBtn.setOnClickListener(null);
        viewBtn = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
    }
}
