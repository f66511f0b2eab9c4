/*
 * Connects ShareFriendView's annotated fields and click handler to the views inside the dialog.
 * The two-argument constructor looks up each view by ID under a root view and assigns it to the
 * matching field. It also routes taps on the close and send views to the dialog's onViewClicked
 * through debouncing listeners. unbind() reverses this: it nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class ShareFriendView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() is detected.
     */
    private ShareFriendView target;

    private View shareCloseView;
    private View sendView;

    @UiThread
    public ShareFriendView_ViewBinding(ShareFriendView target) {
        // Uses the dialog window's decor view as the search root, so every bound ID must exist
        // somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareFriendView_ViewBinding(final ShareFriendView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_share_close, "field 'ivShareClose' and method 'onViewClicked'");
        target.ivShareClose = Utils.castView(view, R.id.iv_share_close, "field 'ivShareClose'", ImageView.class);
        // The close and send views are kept so unbind() can remove their listeners. The other
        // views only need their fields nulled.
        shareCloseView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
        // on send runs the send path once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMsgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_msg_avatar, "field 'ivMsgAvatar'", ImageView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'",
                CircleImageView.class);
        target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'",
                RelativeLayout.class);
        target.ivMsgHead = Utils.findRequiredViewAsType(source, R.id.iv_msg_head, "field 'ivMsgHead'",
                CircleImageView.class);
        target.rlMsgLayout = Utils.findRequiredViewAsType(source, R.id.rl_msg_layout, "field 'rlMsgLayout'",
                RelativeLayout.class);
        target.rlMsgGroupLayout = Utils.findRequiredViewAsType(source, R.id.rl_msg_group_layout, "field 'rlMsgGroupLayout'", RelativeLayout.class);
        target.etInputMessage = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'etInputMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        // Send shares the same handler as close, and onViewClicked tells the two apart by view ID.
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
        ShareFriendView target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShareTitle = null;
        target.tvUserName = null;
        target.tvMsg = null;
        target.ivShareClose = null;
        target.ivMsgAvatar = null;
        target.ivUserHead = null;
        target.rlHeadLayout = null;
        target.ivMsgHead = null;
        target.rlMsgLayout = null;
        target.rlMsgGroupLayout = null;
        target.etInputMessage = null;
        target.tvSend = null;

        // Removing the listeners stops later taps from calling onViewClicked on a dialog whose
        // fields are now null.
        shareCloseView.setOnClickListener(null);
        shareCloseView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
