/*
 * Draws a light grey ring as a track, and a pink arc over it that starts at the top and runs
 * clockwise over the played fraction given to setProgress.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mini player's ring: a grey track with an arc for the part already played.
 */
public class PiaXiCircleProgressView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public PiaXiCircleProgressView(Context context) {
        this(context, null);
    }

    public PiaXiCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 3 dp wide, converted to pixels by density.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0xFFE0E0E0);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(0xFFFF5C8A);
    }

    /**
     * The played fraction, 0 to 1.
     */
    public void setProgress(float progress) {
        // Clamped, so 1.4 draws a full ring and -0.2 draws no arc.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on their path, so the oval is inset by half the stroke. Without the
        // inset, the outer edge of the ring would be cut off at the view bounds.
        float half = track.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(bounds, track);
        // -90 degrees is twelve o'clock, and the sweep runs clockwise: a progress of 0.25 sweeps
        // 90 degrees, ending at three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress, false, arc);
    }
}
