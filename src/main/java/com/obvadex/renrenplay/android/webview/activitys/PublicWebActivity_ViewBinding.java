/*
 * Binds PublicWebActivity's four annotated view fields to views in its layout, and clears them
 * again on unbind.
 */
package com.obvadex.renrenplay.android.webview.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class PublicWebActivity_ViewBinding implements Unbinder {
    private PublicWebActivity target;

    @UiThread
    public PublicWebActivity_ViewBinding(PublicWebActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicWebActivity_ViewBinding(PublicWebActivity target, View source) {
        this.target=target;
        // Each lookup is required, so a missing or wrongly typed view fails here.
        target.flPublicWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_public_web_container, "field 'flPublicWebContainer'", FrameLayout.class);
        target.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progress_webview'", ProgressBar.class);
        target.titleview_web = Utils.findRequiredViewAsType(source, R.id.titleview_web, "field 'titleview_web'", TitleLayout.class);
        target.titleview_web_immersive = Utils.findRequiredViewAsType(source, R.id.titleview_web_immersive, "field 'titleview_web_immersive'", TitleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicWebActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to these views.
        target.flPublicWebContainer = null;
        target.progress_webview = null;
        target.titleview_web = null;
        target.titleview_web_immersive = null;
    }
}
