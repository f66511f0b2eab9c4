/*
 * Shows a bottom sheet listing a play's roles. showRoles copies the given items into the list the
 * adapter shares, refreshes it and opens the sheet. Tapping a role passes that role user's pid and
 * the activity to UserActionGuard.checkViewPid, and the sheet stays open. Showing the sheet dims
 * the activity window to alpha 0.7, and dismiss restores it to 1.0 before notifying any listener.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.playdetail.PlayDetailRoltItem;
import com.alnedex.android.api.bean.playdetail.PlayUser;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.RoleAdapter;
import com.alnedex.library.piaxi.navigation.UserActionGuard;

import java.util.ArrayList;
import java.util.List;

public final class RoleListPopup extends PopupWindow {
    @NonNull
    private RoleAdapter adapter;
    @NonNull
    private Activity activity;
    @NonNull
    private ImageView closeButton;
    @Nullable
    private RoleDismissListener dismissListener;
    @NonNull
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same instance, so showRoles refills it in place instead of replacing
     * it.
     */
    private List<PlayDetailRoltItem> roleItems = new ArrayList();

    public interface RoleDismissListener {
        void onDismiss();
    }

    public RoleListPopup(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.adapter = new RoleAdapter(this.roleItems);
        // Inflated without a parent; the width and height set below decide the popup's size.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.piaxi_play_detail_more_role_layout, null);
        this.closeButton = inflate.findViewById(R.id.piaxi_comment_close_bt);
        this.recyclerView = inflate.findViewById(R.id.piaxi_play_detail_role_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        setContentView(inflate);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        // With the background drawable below, a touch outside the sheet closes it through the
        // overridden dismiss, which also removes the dim.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.piaxi_detail_comment_animation);
        setupListeners();
    }

    private final void setupListeners() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoleListPopup.this.dismiss();
            }
        });
        this.adapter.setListener(new RoleAdapter.RoleClickListener() {
            @Override
            public void onRoleClick(@NonNull PlayDetailRoltItem playDetailRoltItem, int i) {
                UserActionGuard userActionGuard = UserActionGuard.INSTANCE;
                Activity activity = RoleListPopup.this.getActivity();
                PlayUser role_user = playDetailRoltItem.getRole_user();
                String pid = null;
                if (role_user != null) {
                    pid = role_user.getPid();
                }
                // A role with no user, or a user whose pid is null, is passed as an empty string
                // rather than null; for example, an item whose getRole_user returns null calls
                // checkViewPid(activity, "").
                userActionGuard.checkViewPid(activity, pid != null ? pid : "");
            }
        });
    }

    @NonNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void showAsDropDown(@Nullable View view) {
        // A finishing activity keeps its window unchanged, but the popup is still shown.
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Makes the whole activity window 70 percent opaque behind the sheet until dismiss
            // resets it.
            attributes.alpha = 0.7f;
            window.setAttributes(attributes);
        }
        super.showAsDropDown(view);
    }

    @Override
    public void showAtLocation(@Nullable View view, int i, int i2, int i3) {
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 0.7f;
            window.setAttributes(attributes);
        }
        super.showAtLocation(view, i, i2, i3);
    }

    /**
     * A null list is ignored, so nothing is shown and the previous items remain. An empty list
     * still opens an empty sheet, anchored at the bottom.
     */
    public final void showRoles(@Nullable View view, @Nullable List<PlayDetailRoltItem> list) {
        if (list != null) {
            // Clearing first keeps the list equal to the new items with no leftovers from an
            // earlier play.
            this.roleItems.clear();
            this.roleItems.addAll(list);
            // Required because the adapter reads the shared list directly and does not observe
            // changes to it.
            this.adapter.notifyDataSetChanged();
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        // Resets alpha to 1.0, undoing the dim set by either show method.
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 1.0f;
            window.setAttributes(attributes);
        }
        // Runs before super.dismiss, so the listener fires while the popup is still attached.
        RoleDismissListener roleDismissListener = this.dismissListener;
        if (roleDismissListener != null) {
            roleDismissListener.onDismiss();
        }
        super.dismiss();
    }
}
