/*
 * A TextView that draws its text turned 315 degrees clockwise (45 counterclockwise) about its
 * center.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public RotateTextView(Context context) {
        super(context);
    }
    public RotateTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }
    @Override

    protected void onDraw(Canvas canvas) {
        // The rotation must come before super.onDraw so the text is drawn into the turned canvas.
        // The pivot is half the measured size, using integer division.
        canvas.rotate(315, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        //旋转画布
        super.onDraw(canvas);
    }
}
