/*
 * Connects AddFriendActivity to its layout. The constructor looks up the six bound views and
 * stores them in the activity's fields, and it attaches a click listener to four views that
 * forwards each tap to onViewClicked. unbind reverses this by clearing the activity's fields and
 * removing the listeners, and it may be called only once per binding.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * References to the four clickable views, held only so that unbind can remove their listeners
     * after the activity's fields are cleared.
     */
    private View viewStartOpenLocation;
    private View viewStartScanQrCode;
    private View viewStartQrCode;
    private View viewSearchLayout;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method in the error raised when the id is not
        // in the layout, so a missing view fails at bind time rather than later.
        target.rcvPeopleNearby = Utils.findRequiredViewAsType(source, R.id.rcv_people_nearby, "field 'rcvPeopleNearby'", CommonRecycleView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_open_location, "field 'tvStartOpenLocation' and method 'onViewClicked'");
        // tv_start_open_location is both a field and a click target, so it is looked up once as a
        // plain View and then cast for the field.
        target.tvStartOpenLocation = Utils.castView(view, R.id.tv_start_open_location, "field 'tvStartOpenLocation'", TextView.class);
        viewStartOpenLocation = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding them to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llGetLocationFailLayout = Utils.findRequiredViewAsType(source, R.id.ll_get_location_fail_layout, "field 'llGetLocationFailLayout'", LinearLayout.class);
        target.ivGetLocationStatus = Utils.findRequiredViewAsType(source, R.id.iv_get_location_status, "field 'ivGetLocationStatus'", ImageView.class);
        target.tvLocationStatus = Utils.findRequiredViewAsType(source, R.id.tv_location_status, "field 'tvLocationStatus'", TextView.class);
        target.tv_addfriend_near = Utils.findRequiredViewAsType(source, R.id.tv_addfriend_near, "field 'tv_addfriend_near'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_scan_qr_code, "method 'onViewClicked'");
        viewStartScanQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_qr_code, "method 'onViewClicked'");
        viewStartQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search_layout, "method 'onViewClicked'");
        viewSearchLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendActivity target = this.target;
        // The target is cleared before the views, so a second unbind finds it null and throws
        // instead of touching released references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvPeopleNearby = null;
        target.tvStartOpenLocation = null;
        target.llGetLocationFailLayout = null;
        target.ivGetLocationStatus = null;
        target.tvLocationStatus = null;
        target.tv_addfriend_near = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that refer to the activity.
        viewStartOpenLocation.setOnClickListener(null);
        viewStartOpenLocation = null;
        viewStartScanQrCode.setOnClickListener(null);
        viewStartScanQrCode = null;
        viewStartQrCode.setOnClickListener(null);
        viewStartQrCode = null;
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
    }
}
