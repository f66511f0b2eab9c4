package com.obvadex.renrenplay.android.qrcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.i_2;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.obvadex.renrenplay.android.R;

/**
 * Binds the three result views by id from the given source view. Unbind clears them and may run
 * only once.
 */
public class BindChannelResultActivity_ViewBinding implements Unbinder {
    private BindChannelResultActivity target;

    @w0
    public BindChannelResultActivity_ViewBinding(BindChannelResultActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @w0
    public BindChannelResultActivity_ViewBinding(BindChannelResultActivity target,
            View source) {
        this.target = target;

        target.tv_bindchannel_title = g_2.f(source, R.id.tv_bindchannel_title, "field 'tv_bindchannel_title'", TextView.class);
        target.iv_bindchannel = g_2.f(source, R.id.iv_bindchannel, "field 'iv_bindchannel'", ImageView.class);
        target.tv_bindchannel_content = g_2.f(source, R.id.tv_bindchannel_content, "field 'tv_bindchannel_content'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        BindChannelResultActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bindchannel_title = null;
        target.iv_bindchannel = null;
        target.tv_bindchannel_content = null;
    }
}
