/*
 * Draws twelve rounded spokes around the view's centre with stepped opacity. While the view is
 * shown it redraws every 80 ms with the brightest spoke moved one place on, which makes it spin.
 */
package com.alnedex.library.piaxi.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small spinner of twelve spokes that turns one spoke a frame while it is shown.
 */
public class IOSLoadingView extends View {
    private static final int SPOKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public IOSLoadingView(Context context) {
        this(context, null);
    }

    public IOSLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9E9E9E);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        paint.setStrokeWidth(size / 12f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < SPOKES; i++) {
            // Integer math: with step 0, spoke 11 gets 255 and spoke 0 gets 255*1/12 = 21. Each
            // frame's step shifts which spoke is brightest.
            paint.setAlpha(255 * (((i + step) % SPOKES) + 1) / SPOKES);
            canvas.save();
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            canvas.drawLine(cx, cy - size / 2f + size / 12f, cx, cy - size / 4f, paint);
            canvas.restore();
        }
        // Frames are scheduled only while isShown is true. A hidden view stops advancing until
        // something draws it again.
        if (isShown()) {
            step = (step + 1) % SPOKES;
            postInvalidateDelayed(80);
        }
    }
}
