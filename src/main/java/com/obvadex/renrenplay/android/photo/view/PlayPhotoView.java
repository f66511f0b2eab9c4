/*
 * Image view that draws its picture through a matrix built from two parts. baseMatrix fits the
 * drawable into the view, and userMatrix adds pinch zoom, panning and a pull-down drag on top.
 * onTouchEvent feeds every event to a scale detector and a gesture detector. On release it either
 * calls the listener, if the pull-down went far enough, or snaps back. Whenever the drawable or
 * size changes, applyImageChange recomputes the fit and refreshDisplay combines the two matrices.
 */
package com.obvadex.renrenplay.android.photo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 图片浏览：双指缩放、放大后拖动；未放大时下拉超过高度的 1/6 通知 PhotoViewListener 关闭
 */
public class PlayPhotoView extends AutoRecyclingImageView {
    /**
     * Upper bound of userScale. The lower bound is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    public interface PhotoViewListener {
        void onFinishTouch();
    }

    private boolean finishTouchEnabled;
    private PhotoViewListener finishTouchListener;
    /**
     * 适应控件的基础矩阵与用户缩放/拖动后的矩阵
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * userMatrix holds the zoom and pan. drawMatrix is scratch space rebuilt in refreshDisplay
     * from the other two.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * userScale tracks the zoom inside userMatrix so bounds can be checked without reading the
     * matrix. dragY is the pull-down offset while the picture is not zoomed.
     */
    private float userScale = 1f;
    private float dragY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PlayPhotoView(Context context) {
        this(context, null);
    }

    public PlayPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With the MATRIX scale type, setImageMatrix decides placement; other scale types ignore
        // the image matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so userScale stays within 1..MAX_SCALE. At userScale 3, a
                // pinch factor of 1.5 is cut to 4/3, landing on 4. At userScale 1, any shrinking
                // factor becomes 1.
                float factor = Math.max(1f / userScale, Math.min(detector.getScaleFactor(), MAX_SCALE / userScale));
                userScale *= factor;
                // Scaling about the fingers' focus point keeps the spot under them still.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                refreshDisplay();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // When zoomed, a scroll pans the image. The distances are the last position minus
                // the current one, hence the negation.
                if (userScale > 1f) {
                    userMatrix.postTranslate(-distanceX, -distanceY);
                } else if (finishTouchEnabled) {
                    // When not zoomed, only vertical drag counts. dragY accumulates the total
                    // offset and setTranslate replaces the whole matrix, so sideways movement
                    // never shifts the picture.
                    dragY -= distanceY;
                    userMatrix.setTranslate(0, dragY);
                } else {
                    // Returning false leaves the scroll unconsumed when neither zoom nor pull-down
                    // applies.
                    return false;
                }
                refreshDisplay();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }
        });
    }

    public void setImageUrl(String url) {
        this.uri = url;
    }

    public void setFinishTouchEnable(boolean finishTouchEnabled) {
        this.finishTouchEnabled = finishTouchEnabled;
    }

    public void setFinishTouchListener(PhotoViewListener finishTouchListener) {
        this.finishTouchListener = finishTouchListener;
    }

    /**
     * 清除缩放与拖动
     */
    public void reset() {
        userScale = 1f;
        dragY = 0;
        userMatrix.reset();
        refreshDisplay();
    }

    /**
     * 换图前清除上一张图的缩放
     */
    public void prepareImageChange() {
        // Same as reset but without refreshDisplay, so the old picture is not redrawn with the
        // cleared matrix. setImageDrawable then applies and draws the new fit.
        userScale = 1f;
        dragY = 0;
        userMatrix.reset();
    }

    /**
     * 换图后按新图尺寸重新计算适应控件的矩阵
     */
    public void applyImageChange() {
        // baseMatrix is reset to identity first, so an early return leaves no fit from the
        // previous picture. onSizeChanged recomputes it once the view has a size.
        baseMatrix.reset();
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER scales the whole picture to fit inside the view and centres it. A 1000x500 image
        // in a 500x800 view is scaled by 0.5 to 500x250 and placed 275px down.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    public void refreshDisplay() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user's zoom and pan after the fit, so userMatrix works in view
        // coordinates.
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView 的构造方法也会调用这里，此时矩阵还未创建
        if (baseMatrix != null) {
            applyImageChange();
            refreshDisplay();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyImageChange();
        refreshDisplay();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. The scale detector runs first, so a scroll in the same
        // event reads the userScale a pinch has just set.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is told not to intercept, so horizontal pans move the picture
        // instead of being taken by the parent.
        if (userScale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && userScale <= 1f && dragY != 0) {
            // A release counts as a close when the drag passed a sixth of the view height. In a
            // 1200px view, 250px closes and 150px snaps back. Without a listener, any drag snaps
            // back.
            if (Math.abs(dragY) > getHeight() / 6f && finishTouchListener != null) {
                finishTouchListener.onFinishTouch();
            } else {
                reset();
            }
        }
        // Always consuming the touch keeps the rest of the gesture coming to this view.
        return true;
    }
}
