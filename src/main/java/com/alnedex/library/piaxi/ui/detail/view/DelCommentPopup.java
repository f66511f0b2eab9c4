/*
 * Confirmation popup for deleting a comment, built from a layout with cancel and confirm buttons.
 * showForComment stores the comment id and list position, then shows the popup centred while
 * dimming the host activity's window to alpha 0.7. Confirm asks PiaXiLoginManager for a token and,
 * if it is non-empty, sends the deletion through the play comment service. The success listener
 * gets the id and position on success; a failure only shows a toast. Every dismiss restores full
 * window alpha, notifies the dismiss listener and zeroes the stored id and position.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.comment.PlayCommentService;
import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.keyboard.ToastUtils;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 删除评论的弹窗
 */
public final class DelCommentPopup extends PopupWindow {

    @NotNull
    private Activity activity;

    @NotNull
    private TextView cancelView;

    @NotNull
    private TextView confirmView;
    /**
     * Set by showForComment and reset to 0 by dismiss, so it is valid only while the popup is
     * showing.
     */
    private int commentId;

    private int commentPosition;

    @Nullable
    private OnDelSuccessListener successListener;

    @Nullable
    private OnDismissListener dismissListener;

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * The popup is centred in the anchor's window whatever the anchor's own position.
     */
    public final void showForComment(@Nullable View anchor, int commentId, int commentPosition) {
        // The confirm handler reads these fields when tapped, so they must be set before the popup
        // becomes visible.
        this.commentId = commentId;
        this.commentPosition = commentPosition;
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public final void setSuccessListener(@Nullable OnDelSuccessListener l) {
        this.successListener = l;
    }

    public final void setDismissListener(@Nullable OnDismissListener l) {
        this.dismissListener = l;
    }

    @Override
    public void dismiss() {
        Window window;
        WindowManager.LayoutParams windowLP;
        // The window attributes are left alone once the activity is finishing, in both the dim and
        // the restore paths.
        if (!this.activity.isFinishing()) {
            window = this.activity.getWindow();
            windowLP = window.getAttributes();
            // Alpha 1.0 undoes the 0.7 dimming applied when the popup was shown.
            windowLP.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLP.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowLP.alpha = 1.0F;
            window.setAttributes(windowLP);
        }

        // Runs on every dismiss, including the cancel button, an outside tap and the confirm path.
        OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }

        // After this the getters return 0, which is why the confirm handler copies both values
        // into locals before it calls dismiss.
        this.commentId = 0;
        this.commentPosition = 0;
        super.dismiss();
    }

    public final int getCommentId() {
        return this.commentId;
    }

    public final int getCommentPosition() {
        return this.commentPosition;
    }

    @Nullable
    public final OnDelSuccessListener getSuccessListener() {
        return this.successListener;
    }

    @Override
    public void showAsDropDown(@Nullable View anchor) {
        Window window;
        WindowManager.LayoutParams windowLP;
        // Same dimming as showAtLocation, so either way of showing is undone by dismiss.
        if (!this.activity.isFinishing()) {
            window = this.activity.getWindow();
            windowLP = window.getAttributes();
            windowLP.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLP.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowLP.alpha = 0.7F;
            window.setAttributes(windowLP);
        }

        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(@Nullable View parent, int gravity, int x, int y) {
        Window window;
        WindowManager.LayoutParams windowLP;
        if (!this.activity.isFinishing()) {
            window = this.activity.getWindow();
            windowLP = window.getAttributes();
            windowLP.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLP.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowLP.alpha = 0.7F;
            window.setAttributes(windowLP);
        }

        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Called once from the constructor, after cancelView and confirmView are looked up.
     */
    private void bindButtons() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DelCommentPopup.this.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Copied now because the dismiss below zeroes the fields before the asynchronous
                // callback runs; the callback uses these finals.
                final int commentPosition = DelCommentPopup.this.getCommentPosition();
                final int commentId = DelCommentPopup.this.getCommentId();
                // An empty token skips the request entirely, with no toast, but the popup is still
                // dismissed below.
                String token = PiaXiLoginManager.INSTANCE.login();
                if (!TextUtils.isEmpty(token)) {
                    AlnedexServiceContext.playCommentService().delComment(token, commentId, new PlayCommentService.DelCallBack() {

                        @Override
                        public void onFail(int errCode, @NotNull String errMsg) {
                            // Failure leaves the success listener uncalled, so the caller's list
                            // keeps the comment.
                            Log.i("test", "delComment  fail  " + errCode + "  " + errMsg);
                            ToastUtils.showShortToast(DelCommentPopup.this.getActivity(), "删除评论失败");
                        }

                        @Override
                        public void onSuccess() {
                            OnDelSuccessListener listener = DelCommentPopup.this.getSuccessListener();
                            if (listener != null) {
                                // For example, deleting the comment with id 42 at list position 3
                                // calls onSuccess(42, 3), even though the popup's own fields are 0
                                // by then.
                                listener.onSuccess(commentId, commentPosition);
                            }

                            Log.i("test", "delComment  success ");
                            ToastUtils.showShortToast(DelCommentPopup.this.getActivity(), "删除评论成功");
                        }
                    });
                }

                // Dismisses straight away and does not wait for the deletion result; the callbacks
                // only show toasts and notify the listener.
                DelCommentPopup.this.dismiss();
            }
        });
    }

    /**
     * The layout is inflated with no parent, so its root size comes from the WRAP_CONTENT width
     * and height set below.
     */
    public DelCommentPopup(@NotNull Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.piaxi_play_detail_del_comment, null);
        this.cancelView = (TextView) view.findViewById(R.id.piaxi_del_comment_cancel);
        this.confirmView = (TextView) view.findViewById(R.id.piaxi_del_comment_confirm);
        this.setContentView(view);
        // The transparent background together with outside touch lets a tap outside dismiss the
        // popup.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Must come after the two findViewById calls, since it attaches listeners to those views.
        this.bindButtons();
    }

    /**
     * Told about every dismiss, just before the popup's own state is cleared.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Receives the id and list position captured when confirm was tapped.
     */
    public interface OnDelSuccessListener {
        void onSuccess(int commentId, int commentPosition);
    }
}
