/*
 * An image view that tells each CountingBitmapDrawable it shows, including ones nested in a
 * LayerDrawable, when it starts and stops showing it, by hooking setImageDrawable. Detaching from
 * the window releases such a drawable by clearing the image. Exceptions thrown while drawing are
 * printed rather than passed on.
 */
package com.obvadex.renrenplay.android.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RecyclingImageView extends AppCompatImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static void setDrawableInUse(Drawable drawable, boolean inUse) {
        if (drawable instanceof CountingBitmapDrawable) {
            CountingBitmapDrawable d = (CountingBitmapDrawable) drawable;
            d.setInUse(inUse);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            // Recursion covers layers nested inside layers. Other drawable types and null are
            // ignored.
            for (int i = 0, z = ld.getNumberOfLayers(); i < z; i++) {
                setDrawableInUse(ld.getDrawable(i), inUse);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getDrawable() instanceof CountingBitmapDrawable) {
            // Clearing through setImageDrawable(null) releases the old drawable, while the null
            // new drawable is ignored.
            setImageDrawable(null);
        }
        super.onDetachedFromWindow();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable oldDrawable = getDrawable();
        super.setImageDrawable(drawable);
        // The new drawable is marked before the old one is released, so re-setting the current
        // drawable changes its count 1 to 2 to 1 rather than 1 to 0 to 1.
        setDrawableInUse(drawable, true);
        setDrawableInUse(oldDrawable, false);
    }

    /**
     * Ignores resource ids; images are set through
     * {@link #setImageDrawable(Drawable)}.
     */
    @Override
    public void setImageResource(int resId) {
    }

}
