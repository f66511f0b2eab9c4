/*
 * Binds VerifyLoginActivity's phone EditText into its field and routes taps on four views to the
 * activity's onViewClicked. Each tapped view is kept in a field so unbind can detach its listener.
 * The one-argument constructor uses the window's decor view as the root to search. A required id
 * that cannot be found makes binding fail rather than leave a null. unbind clears everything once,
 * and a second call throws.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it as the guard against a second call.
     */
    private VerifyLoginActivity target;

    private View sendCodeView;
    private View qqLoginView;
    private View wxLoginView;
    private View sinaLoginView;

    @UiThread
    public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
        // Searches the activity's entire window, so every id below must exist somewhere in the
        // inflated content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message if the view is missing or has the
        // wrong type.
        target.et_verifylogin_phone = Utils.findRequiredViewAsType(source, R.id.et_verifylogin_phone, "field 'et_verifylogin_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verifylogin_sendcode, "method 'onViewClicked'");
        sendCodeView = view;
        // DebouncingOnClickListener ignores repeat taps that come too close together, so one burst
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the send-code view: find it, remember it, and forward debounced taps to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onViewClicked'");
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_sina, "method 'onViewClicked'");
        sinaLoginView = view;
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
        VerifyLoginActivity target = this.target;
        // Nulling target first makes this the only successful call, and any later call lands on
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_verifylogin_phone = null;
        // Removing each listener drops the anonymous class's reference to the activity held by the
        // view.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        sinaLoginView.setOnClickListener(null);
        sinaLoginView = null;
    }
}
