/*
 * Shows a centered confirmation popup for deleting one drama from the user center list, and dims
 * the activity while it is open. showForDrama stores the drama id and shows the popup. The confirm
 * button reads that id, sends a delete request for the logged-in user and closes the popup at
 * once. When the request's callback arrives later, it shows a toast and, on success, passes the
 * removed id to the delete listener. dismiss restores full opacity, notifies the dismiss listener
 * and clears the id, so the id is only meaningful between showForDrama and dismiss.
 */
package com.alnedex.library.piaxi.ui.usercenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.alnedex.android.api.service.usercenter.UserCenterDramaListService;
import com.alnedex.library.piaxi.R2;
import com.alnedex.library.piaxi.keyboard.ToastUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DramaDeleteWindow extends PopupWindow {

    @NotNull
    private Activity activity;

    @NotNull
    private TextView cancelView;

    @NotNull
    private TextView confirmView;

    /**
     * Drama chosen by showForDrama; it is 0 once the popup has been dismissed, because dismiss
     * resets it.
     */
    private int dramaId;

    /**
     * Called only after the service reports success; when it is null, a success just shows the
     * toast.
     */
    @Nullable
    private DramaDeleteListener deleteListener;

    @Nullable
    private DramaDismissListener dismissListener;

    /**
     * Runs once from the constructor. Cancel only closes the popup, while confirm may start a
     * request before closing it.
     */
    private final void setClickListeners() {
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DramaDeleteWindow.this.dismiss();
            }
        });
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The id is read before the dismiss below, because dismiss sets dramaId to 0. A
                // drama shown with id 42 is still sent as 42, even though the field is already 0
                // when the callback runs.
                int currentDramaId = DramaDeleteWindow.this.getDramaId();
                String login = PiaXiLoginManager.INSTANCE.login();
                // With no login the request is skipped, but the popup still closes, and the user
                // sees no toast.
                if (!TextUtils.isEmpty(login)) {
                    AlnedexServiceContext.userCenterDramaListService().del(login, currentDramaId, new UserCenterDramaListService.DelCallBack() {
                        @Override // com.alnedex.android.api.service.usercenter.UserCenterDramaListService.DelCallBack
                        public void onFail(int code, @NotNull String msg, int deletedId) {
                            ToastUtils.showShortToast(DramaDeleteWindow.this.getActivity(), "删除失败");
                        }

                        @Override // com.alnedex.android.api.service.usercenter.UserCenterDramaListService.DelCallBack
                        public void onSuccess(int code, int deletedId) {
                            // The listener is looked up when the callback arrives, so a listener
                            // set after the click is still used. It receives the id the service
                            // reports, not the local currentDramaId.
                            DramaDeleteListener deleteListener = DramaDeleteWindow.this.getDeleteListener();
                            if (deleteListener != null) {
                                deleteListener.onDeleted(deletedId);
                            }
                            ToastUtils.showShortToast(DramaDeleteWindow.this.getActivity(), "删除成功");
                        }
                    });
                }
                // Closing the popup does not wait for the result; the callbacks only need the
                // activity and the listener, which stay set after dismiss.
                DramaDeleteWindow.this.dismiss();
            }
        });
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        // Undoes the 0.7 dimming set by the show methods. It is skipped while the activity is
        // finishing, so its window is not changed during teardown.
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 1.0f;
            window.setAttributes(attributes);
        }
        DramaDismissListener dramaDismissListener = this.dismissListener;
        if (dramaDismissListener != null) {
            dramaDismissListener.onDismiss();
        }
        // After this, a confirm without a new showForDrama would send 0.
        this.dramaId = 0;
        super.dismiss();
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Nullable
    public final DramaDeleteListener getDeleteListener() {
        return this.deleteListener;
    }

    public final int getDramaId() {
        return this.dramaId;
    }

    /**
     * Dims the activity the same way as showAtLocation before anchoring the popup below the view.
     */
    @Override // android.widget.PopupWindow
    public void showAsDropDown(@Nullable View view) {
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 0.7f;
            window.setAttributes(attributes);
        }
        super.showAsDropDown(view);
    }

    /**
     * Dims the activity behind the popup to 0.7 alpha.
     */
    @Override // android.widget.PopupWindow
    public void showAtLocation(@Nullable View view, int gravity, int x, int y) {
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 0.7f;
            window.setAttributes(attributes);
        }
        super.showAtLocation(view, gravity, x, y);
    }

    /**
     * Use this rather than the plain show methods for a delete, because only this method sets the
     * id that the confirm button sends.
     */
    public final void showForDrama(@Nullable View view, int dramaId, @NotNull String pid) {
        this.dramaId = dramaId;
        // The dialog sits in the middle of the parent view's window.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public final void setDeleteListener(@Nullable DramaDeleteListener dramaDeleteListener) {
        this.deleteListener = dramaDeleteListener;
    }

    public interface DramaDeleteListener {
        void onDeleted(int id);
    }

    public interface DramaDismissListener {
        void onDismiss();
    }

    public DramaDeleteWindow(@NotNull Activity activity) {
        super(activity);
        new ArrayList();
        this.activity = activity;
        // The layout is inflated and both buttons are looked up before setClickListeners runs,
        // because that method dereferences both fields.
        View contentView = LayoutInflater.from(this.activity).inflate(R2.layout.piaxi_user_center_del_drama, null);
        View cancel = contentView.findViewById(R2.id.piaxi_del_video_cancel);
        this.cancelView = (TextView) cancel;
        View confirm = contentView.findViewById(R2.id.piaxi_del_video_confirm);
        this.confirmView = (TextView) confirm;
        setContentView(contentView);
        // The popup sizes to its inflated layout.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the transparent background, let the back
        // key or a tap outside close the popup. That goes through the overridden dismiss and so
        // also removes the dimming.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setClickListeners();
    }
}
