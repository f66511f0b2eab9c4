/*
 * Connects the three view fields of BindChannelResultActivity to views found by id under a source
 * view, and unbind clears them again.
 */
package com.obvadex.renrenplay.android.qrcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class BindChannelResultActivity_ViewBinding implements Unbinder {
    private BindChannelResultActivity target;

    /**
     * Searches the whole window through its decor view, so the content layout must already be set.
     */
    @UiThread
    public BindChannelResultActivity_ViewBinding(BindChannelResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindChannelResultActivity_ViewBinding(BindChannelResultActivity target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tv_bindchannel_title = Utils.findRequiredViewAsType(source, R.id.tv_bindchannel_title, "field 'tv_bindchannel_title'", TextView.class);
        target.iv_bindchannel = Utils.findRequiredViewAsType(source, R.id.iv_bindchannel, "field 'iv_bindchannel'", ImageView.class);
        target.tv_bindchannel_content = Utils.findRequiredViewAsType(source, R.id.tv_bindchannel_content, "field 'tv_bindchannel_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindChannelResultActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bindchannel_title = null;
        target.iv_bindchannel = null;
        target.tv_bindchannel_content = null;
    }
}
