/*
 * Finds the invite screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on the back, invite and select-all views to the activity's one onViewClicked
 * handler. The constructor does every lookup at once. It throws IllegalStateException if any
 * listed id is missing or has an unexpected type. unbind may run only once: it sets the activity's
 * view fields to null and removes the three click listeners, and a second call throws.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private InviteFriendActivity target;

    /**
     * The clickable views are also kept here, so unbind can still reach them to remove their
     * listeners after the activity's own fields are cleared.
     */
    private View viewIvBack;
    private View viewTvInvite;
    private View viewTvSelectAll;

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // Searches the window's whole decor view, so the activity's content view must be set
        // first; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message, which names the missing
        // field and the method it serves.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so
        // a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the single shared handler can tell the three
                // sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        viewTvInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and type-checked in one call, and get no listener.
        target.rcvInviteOnlineFriendList = Utils.findRequiredViewAsType(source, R.id.rcv_invite_online_friend_list, "field 'rcvInviteOnlineFriendList'", CommonRecycleView.class);
        target.rcvInviteOfflineFriendList = Utils.findRequiredViewAsType(source, R.id.rcv_invite_offline_friend_list, "field 'rcvInviteOfflineFriendList'", CommonRecycleView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        viewTvSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'tvOnlineNumber'", TextView.class);
        target.tvOfflineNumber = Utils.findRequiredViewAsType(source, R.id.tv_offline_number, "field 'tvOfflineNumber'", TextView.class);
        target.rlOnlineLayout = Utils.findRequiredViewAsType(source, R.id.rl_online_layout, "field 'rlOnlineLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendActivity target = this.target;
        // target is cleared before anything else, so a second call fails here instead of repeating
        // the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvInvite = null;
        target.rcvInviteOnlineFriendList = null;
        target.rcvInviteOfflineFriendList = null;
        target.tvSelectAll = null;
        target.tvOnlineNumber = null;
        target.tvOfflineNumber = null;
        target.rlOnlineLayout = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvInvite.setOnClickListener(null);
        viewTvInvite = null;
        viewTvSelectAll.setOnClickListener(null);
        viewTvSelectAll = null;
    }
}
