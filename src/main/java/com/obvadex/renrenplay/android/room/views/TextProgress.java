/*
 * A ProgressBar that draws a text label over its bar in dark 13sp text. The label is vertically
 * centered and inset 12sp from the left. The paint is created only in onFinishInflate, so an
 * instance built in code without inflation has no paint and onDraw just logs. setText stores the
 * label and triggers a redraw.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import com.obvadex.renrenplay.android.R;

public class TextProgress extends ProgressBar {

    private Paint textPaint;
    private String text;
    private Context context;

    public TextProgress(Context context) {
        super(context);
        this.context = context;
    }

    public TextProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TextProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.c_333333));
        textPaint.setTextSize(spToPx(13));
    }

    private int spToPx(float sp) {
        // Multiplies by scaledDensity and rounds. Example: 13sp at 1.5 gives 19.5 + 0.5 = 20 px.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect mBound = new Rect();
        if (null != textPaint && null != text) { /* 画出文字*/
            textPaint.getTextBounds(text, 0, text.length(), mBound);
            // Sets the baseline so the text's bounding box is centered. Example: height 40 with
            // bounds top -20 and bottom 0 gives centerY -10, so y = 20 + 10 = 30.
            int yAxis = getHeight() / 2 - mBound.centerY();
            canvas.drawText(text, spToPx(12), yAxis, textPaint);
        } else {
            Log.i("TextProgress", "mPaint or text is null");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initPaint();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    public void setText(String text) {
        // Null or empty input is stored as "", so onDraw still draws instead of taking the log
        // branch.
        this.text = TextUtils.isEmpty(text) ? "" : text;
        invalidate();
    }

}
