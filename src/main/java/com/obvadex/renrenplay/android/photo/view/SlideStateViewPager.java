package com.obvadex.renrenplay.android.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose paging by drag can be switched off with setCanScroll.
 */
public class SlideStateViewPager extends ViewPager {
    //是否可以滚动
    private boolean canScroll = true;

    public SlideStateViewPager(@NonNull Context context) {
        super(context);
    }

    public SlideStateViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Interception and touch handling are both gated, so with canScroll false the pager does not
     * page by drag and touches go to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
