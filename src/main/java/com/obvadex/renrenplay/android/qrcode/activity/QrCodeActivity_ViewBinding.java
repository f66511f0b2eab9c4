/*
 * Connects QrCodeActivity's six view fields to views found by id under a source view, and routes
 * taps on the back and download views to onViewClicked. unbind undoes this: it nulls the fields,
 * removes both click listeners and clears target, and a second call throws.
 */
package com.obvadex.renrenplay.android.qrcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View backView;
    private View downloadQrCodeView;

    @UiThread
    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View because it serves both as the field value, after a
        // checked cast, and as the listener host.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops further taps until the current one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_qr_code, "field 'tvDownloadQrCode' and method 'onViewClicked'");
        target.tvDownloadQrCode = Utils.castView(view, R.id.tv_download_qr_code, "field 'tvDownloadQrCode'", ImageView.class);
        downloadQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvExperienceLevel = Utils.findRequiredViewAsType(source, R.id.tv_experience_level, "field 'tvExperienceLevel'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvDownloadQrCode = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvExperienceLevel = null;
        target.ivQrCode = null;

        // Without clearing them, the listeners would keep referencing the target activity, which
        // their anonymous classes capture.
        backView.setOnClickListener(null);
        backView = null;
        downloadQrCodeView.setOnClickListener(null);
        downloadQrCodeView = null;
    }
}
