/*
 * Shows a centered popup that asks the user to confirm deleting one video from their user center
 * list, and dims the activity while it is visible. showForVideo records the video id before
 * showing the popup. Confirm captures that id, asks the list service to delete it for the current
 * login and closes the popup without waiting for the result. The asynchronous callback shows a
 * toast and, on success only, reports the deleted id to the delete listener. dismiss brings the
 * activity back to full opacity, calls the dismiss listener and zeroes the id.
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
import com.alnedex.android.api.service.usercenter.UserCenterListService;
import com.alnedex.library.piaxi.R2;
import com.alnedex.library.piaxi.keyboard.ToastUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoDeleteWindow extends PopupWindow {

    @NotNull
    private Activity activity;

    @NotNull
    private TextView cancelView;

    @NotNull
    private TextView confirmView;

    @Nullable
    private VideoDeleteListener deleteListener;

    @Nullable
    private VideoDismissListener dismissListener;
    /**
     * Set by showForVideo and reset to 0 by every dismiss, whether it comes from cancel, confirm
     * or an outside tap.
     */
    private int videoId;

    /**
     * Called from the end of the constructor, after both button fields have been assigned.
     */
    private final void setClickListeners() {
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoDeleteWindow.this.dismiss();
            }
        });
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The id is captured before the dismiss at the end of this handler clears the
                // field. Reading getVideoId inside the callback instead would give 0.
                int currentVideoId = VideoDeleteWindow.this.getVideoId();
                String login = PiaXiLoginManager.INSTANCE.login();
                // An empty login sends nothing, yet the popup still closes below, silently.
                if (!TextUtils.isEmpty(login)) {
                    AlnedexServiceContext.userCenterListService().del(login, currentVideoId, new UserCenterListService.DelCallBack() {
                        @Override // com.alnedex.android.api.service.usercenter.UserCenterListService.DelCallBack
                        public void onFail(int code, @NotNull String msg, int deletedId) {
                            ToastUtils.showShortToast(VideoDeleteWindow.this.getActivity(), "删除失败");
                        }

                        @Override // com.alnedex.android.api.service.usercenter.UserCenterListService.DelCallBack
                        public void onSuccess(int code, int deletedId) {
                            // Read at callback time, so it reflects the listener currently set.
                            // The argument is the id echoed by the service.
                            VideoDeleteListener deleteListener = VideoDeleteWindow.this.getDeleteListener();
                            if (deleteListener != null) {
                                deleteListener.onDeleted(deletedId);
                            }
                            ToastUtils.showShortToast(VideoDeleteWindow.this.getActivity(), "删除成功");
                        }
                    });
                }
                // Runs whether or not a request was sent, so the popup is already gone when the
                // toast appears.
                VideoDeleteWindow.this.dismiss();
            }
        });
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        // Opacity goes back to 1.0 after the 0.7 set when the popup was shown. A finishing
        // activity's window is left alone.
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 1.0f;
            window.setAttributes(attributes);
        }
        VideoDismissListener featureDeleteWindowDismissListener = this.dismissListener;
        if (featureDeleteWindowDismissListener != null) {
            featureDeleteWindowDismissListener.onDismiss();
        }
        // Prevents a stale id from being reused if the popup is later shown without showForVideo.
        this.videoId = 0;
        super.dismiss();
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Nullable
    public final VideoDeleteListener getDeleteListener() {
        return this.deleteListener;
    }

    public final int getVideoId() {
        return this.videoId;
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(@Nullable View view) {
        // Same dimming as showAtLocation, so that either way of showing the popup is undone by
        // dismiss.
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
     * Dims the activity to 0.7 alpha while shown.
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
     * Sets the id first because the confirm handler reads it. Showing through the other methods
     * would send 0 or a leftover id.
     */
    public final void showForVideo(@Nullable View view, int videoId, @NotNull String pid) {
        this.videoId = videoId;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public final void setDeleteListener(@Nullable VideoDeleteListener videoDeleteListener) {
        this.deleteListener = videoDeleteListener;
    }

    public interface VideoDeleteListener {
        void onDeleted(int id);
    }

    public interface VideoDismissListener {
        void onDismiss();
    }

    public VideoDeleteWindow(@NotNull Activity activity) {
        super(activity);
        new ArrayList();
        this.activity = activity;
        // Inflates the video variant of the layout, which uses the same cancel and confirm button
        // ids.
        View contentView = LayoutInflater.from(this.activity).inflate(R2.layout.piaxi_user_center_del_video, null);
        View cancel = contentView.findViewById(R2.id.piaxi_del_video_cancel);
        this.cancelView = (TextView) cancel;
        View confirm = contentView.findViewById(R2.id.piaxi_del_video_confirm);
        this.confirmView = (TextView) confirm;
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and outside touches enabled, a tap outside or the back
        // key calls the overridden dismiss, which restores the dimmed activity.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setClickListeners();
    }
}
