/*
 * Clips its image to 6 dp rounded corners by giving the circular parent view a fixed radius, e.g.
 * 12 px at density 2.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（6dp 圆角）
 */
public class RoundedImageView extends CircleImageView {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
    }
}
