/*
 * Draws playback progress as a clockwise arc that starts at the top of the view. The total length
 * is set in seconds and the position in milliseconds, and the arc length is their ratio. Each
 * setter stores its value and calls invalidate, so onDraw recomputes the arc from the current
 * fields.
 */
package com.obvadex.renrenplay.android.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放进度圆环：总时长以秒计，进度以毫秒计
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int durationSeconds;
    private int progressMillis;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgressColor(int colorRes) {
        paint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    /**
     * Takes the width in raw pixels, while the constructor's default is 3 scaled by display
     * density.
     */
    public void setmCircleStoreWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setDuration(int seconds) {
        durationSeconds = seconds;
        invalidate();
    }

    public void setProgress(int millis) {
        progressMillis = millis;
        invalidate();
    }

    /**
     * 从零开始
     */
    public void start() {
        progressMillis = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a positive duration there is no ratio to draw, and the division below is never
        // reached.
        if (durationSeconds <= 0) {
            return;
        }
        // Pulling the oval in by half the stroke keeps the whole line inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Progress is capped at a full circle: 2500 ms of a 10 s duration gives 0.25, a 90° sweep.
        float fraction = Math.min(1f, progressMillis / (durationSeconds * 1000f));
        canvas.drawArc(oval, -90, 360 * fraction, false, paint);
    }
}
