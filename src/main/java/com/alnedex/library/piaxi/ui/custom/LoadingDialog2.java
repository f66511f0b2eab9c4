/*
 * A dialog with no title whose only content is a spinner of 48 dp on a transparent window
 * background. The constructor is private, so instances come only from Builder.build.
 */
package com.alnedex.library.piaxi.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A spinner shown while a request runs; Builder(context).build() makes one.
 */
public class LoadingDialog2 extends Dialog {

    private LoadingDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 48 dp converted to pixels and truncated. The same size is used for the spinner and for
        // the content frame.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new IOSLoadingView(context), new FrameLayout.LayoutParams(size, size));
        setContentView(frame, new ViewGroup.LayoutParams(size, size));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog2 build() {
            return new LoadingDialog2(context);
        }
    }
}
