/*
 * Shows a centred, wrap-content loading dialog with a spinning image and optional message text. It
 * is built only through the static factories; showDialog creates it and shows it only when the
 * context is non-null and, for an Activity, not finishing or destroyed, returning the dialog
 * either way. show() fills or hides the text and starts the spin, and dismiss() stops it.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;

/**
 * @Description : 加载中弹窗
 */
public class LoadingDialog extends BaseDialog {
    @BindView(R.id.iv_dialog_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_dialog_loading_text)
    TextView tvLoadingText;
    /**
     * A null or empty message hides the text view when shown.
     */
    private String message;
    private boolean cancelable;

    /**
     * Private: use the factories. BaseDialog runs initData inside super(), before the flag is
     * stored, so the flag is applied again here.
     */
    private LoadingDialog(@NonNull Context context, String message, boolean cancelAble) {
        super(context);
        cancelable = cancelAble;
        this.message = message;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Creates a cancelable dialog without showing it.
     */
    public static LoadingDialog createWithMessage(Context context, String message) {
        return new LoadingDialog(context, message, true);
    }

    public static LoadingDialog createDialog(Context context, String message, boolean cancelAble) {
        return new LoadingDialog(context, message, cancelAble);
    }

    private Animation createRotateAnimation() {
        // Rotates about the image centre, 0 to 360 degrees in 1000 ms with linear speed, forever:
        // one steady turn per second.
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    public static LoadingDialog showLoading(Context context) {
        return showDialog(context, "加载中...", true);
    }

    public static LoadingDialog showLoadingWithMessage(Context context, String message) {
        return showDialog(context, message, true);
    }

    public static LoadingDialog showDialog(Context context, String message, boolean cancelable) {
        LoadingDialog dialog = LoadingDialog.createDialog(context, message, cancelable);
        // A null context returns the dialog unshown.
        if (context == null) return dialog;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed Activity has no usable window, so showing there would fail;
            // the dialog is returned unshown.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return dialog;
            }
        }
        dialog.show();
        return dialog;

    }

    public static LoadingDialog showLoadingCancelable(Context context, boolean cancelable) {
        return showDialog(context, "加载中...", cancelable);
    }

    @Override
    public void dismiss() {
        // Stops the endless rotation before closing; the null check covers an unbound image view.
        if (ivLoading != null) ivLoading.clearAnimation();
        super.dismiss();
    }

    @Override
    protected void initData() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        // Centres the window, sizes it to its content and dims the screen behind to 30 percent.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.3f;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public int getContentLayout() {
        return R.layout.dlg_loading;
    }

    @Override
    public void show() {
        // super.show() runs first so the views exist before text and animation are set.
        super.show();
        if (!TextUtils.isEmpty(message)) {
            tvLoadingText.setText(message);
        } else {
            tvLoadingText.setVisibility(View.GONE);
        }
        // A fresh animation is started on each show.
        ivLoading.startAnimation(createRotateAnimation());
    }
}
