/*
 * Draws a two-colour ratio bar. setValues stores both scores and invalidates the view, and onDraw
 * then splits the width in proportion, fills blue on the left and red on the right, and writes
 * each score near its own end.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * PK双方的比例条：左蓝右红，各自的分数写在两端；都为0时各占一半
 */
public class CustomPersentView extends View {

    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftValue;
    private int rightValue;

    public CustomPersentView(Context context) {
        this(context, null);
    }

    public CustomPersentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftPaint.setColor(Color.parseColor("#3EB0F7"));
        rightPaint.setColor(Color.parseColor("#FF5A7A"));
        textPaint.setColor(Color.WHITE);
        // Converts 12sp to pixels through scaledDensity, so the labels follow the user's font size
        // setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setValues(int left, int right) {
        leftValue = left;
        rightValue = right;
        // Forces a redraw; without it, the bar keeps its old split until something else
        // invalidates the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = leftValue + rightValue;
        // The left share of the width; for example, width 300 with scores 2 and 1 gives 300 * 2 /
        // 3 = 200. A total of 0 falls back to the midpoint, which avoids dividing by zero.
        float split = total == 0 ? getWidth() / 2f : getWidth() * leftValue / (float) total;
        canvas.drawRect(0, 0, split, getHeight(), leftPaint);
        canvas.drawRect(split, 0, getWidth(), getHeight(), rightPaint);
        // Centres the text vertically: ascent is negative, so halving height minus ascent minus
        // descent places the middle of the glyphs on the middle of the bar.
        float baseline = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2;
        String right = String.valueOf(rightValue);
        // The left score sits 8 px in from the left edge.
        canvas.drawText(String.valueOf(leftValue), 8, baseline, textPaint);
        // Right-aligns the right score 8 px in from the right edge by subtracting the text's
        // measured width.
        canvas.drawText(right, getWidth() - 8 - textPaint.measureText(right), baseline, textPaint);
    }
}
