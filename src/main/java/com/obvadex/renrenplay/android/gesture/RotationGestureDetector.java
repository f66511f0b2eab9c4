package com.obvadex.renrenplay.android.gesture;

import android.view.MotionEvent;

/**
 * 功能描述：
 * 1.  手势旋转检测
 */
public class RotationGestureDetector {

    /**
     * Slopes of the line between the two pointers (rise over run), not degrees; they
     * become degrees only in the move delta.
     */
    private float prevSlope;
    private float slope;
    private float firstX, firstY;
    private float secondX, secondY;
    private static final int MAX_ANGLE_DELTA = 120;
    private RotationListener listener;


    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
    }

    /**
     * Caches both pointers' coordinates for the pivot and returns their slope. If both X values
     * are equal, float division gives infinity (atan gives 90 degrees), or NaN when the points
     * coincide.
     */
    private float computeSlope(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);

        secondX = event.getX(1);
        secondY = event.getY(1);

        float delX = secondX - firstX;
        float delY = secondY - firstY;
        return delY / delX;
    }

    /**
     * 事件传递
     *
     * @param event
     */
    public void onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    prevSlope = computeSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    slope = computeSlope(event);
                    // atan keeps each angle within -90..90 degrees, so a line crossing vertical
                    // jumps by close to 180. Deltas over MAX_ANGLE_DELTA are dropped, while
                    // prevSlope still advances. Example: slope 1 to -1 gives 45 - (-45) = 90.
                    double delta = Math.toDegrees(Math.atan(slope)) - Math.toDegrees(Math.atan(prevSlope));
                    // Correct extreme delta angles if fingers changed in multi touch event
                    if (Math.abs(delta) <= MAX_ANGLE_DELTA) {
                        // The pivot is the midpoint between the two pointers, taken from the
                        // values cached by computeSlope.
                        listener.onRotate((float) delta, (secondX + firstX) / 2, (secondY + firstY) / 2);
                    }
                    prevSlope = slope;
                    return;
                }
        }
    }


}
