package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义的viewpager，左右是否可以滑动
 */
public class ControllableViewPager extends ViewPager {

    /**
     * Read on every touch, so toggling it takes effect from the next event without re-layout.
     */
    private boolean canScroll = true;

    public ControllableViewPager(Context context) {
        super(context);
    }

    public ControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asks ViewPager only while the flag is true; while false the pager never
     * intercepts, so horizontal drags reach the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /* 允许滑动时拦截触摸事件 */
        return canScroll && super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with unbounded height to learn its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            height = Math.max(height, h);
            if (getChildCount() > 0) {
                // The height spec is replaced on each pass, so the tallest child's measured height
                // becomes the exact pager height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                        MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置是否允许滑动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

}
