/*
 * Circular progress ring. setProgress stores a value and invalidates, and onDraw strokes a white
 * arc that starts at twelve o'clock and sweeps in proportion to progress out of 100.
 */
package com.obvadex.renrenplay.android.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片加载进度：按 0-100 的进度画出圆弧
 */
public class RoteProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoteProgressBar(Context context) {
        this(context, null);
    }

    public RoteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is the top. Progress 25 sweeps 90 degrees clockwise, and 100 draws a full
        // circle.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
