/*
 * Stacks two child ViewGroups: the first fills the layout as a fixed back layer, and the second
 * hangs from currentTop and is dragged vertically between closedTop and openTop by ViewDragHelper.
 * Touch events go to the drag helper, whose callback clamps positions, updates currentTop and
 * reports progress through dispatchDrag to an optional DragListener. On release the panel settles
 * open or closed via smoothSlideViewTo, and computeScroll advances that animation frame by frame.
 * onSizeChanged sets both limits and the start position, so the panel starts open.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;

//滑动控制器
public class SlidingDrawerLayout extends FrameLayout {

    private int width;
    private int height;
    private View slidingView;       //可滑动的view
    private View fixedView;         //固定的view,最底部的一层
    private int currentTop;         //当前view的顶部位置，其初始值=openTop
    private int closedTop;         //滑动控制器顶部控制的位置，这个值越大，滑动控制器看见的面积越少
    private int openTop;
    private DrawerStatus status = DrawerStatus.Open;//当前的状态

    ViewDragHelper.Callback dragCallback;

    /**
     * A sensitivity of 0.5 doubles the helper's touch slop, so a longer vertical move is needed
     * before a drag is captured.
     */
    private ViewDragHelper dragHelper = ViewDragHelper.create(SlidingDrawerLayout.this, 0.5f, dragCallback = new ViewDragHelper.Callback() {

        @Override
        public int clampViewPositionVertical(View child, int newTop, int dy) {
            // The limits are tested on currentTop plus dy rather than newTop, so the same range
            // applies whichever child is dragged; the result snaps to closedTop (highest) or
            // openTop (lowest).
            if (currentTop + dy <  closedTop)//顶部view最多滑到接近屏幕顶部
                return closedTop;
            else if (currentTop  + dy > openTop)//顶部view最多滑到接近屏幕底部
                return openTop;
            return newTop;
        }

        /**
         * 竖直方向可拖动的范围
         */
        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range marks children as vertically draggable for the helper; openTop
            // serves as that range.
            return openTop;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // For slidingView, currentTop is its real top. For fixedView, currentTop accumulates
            // dy and layoutPanels relays both children, so the panel follows while the back layer
            // returns to 0.
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            //动态改变currentTop:如果当前滑动的是可滑动的view则直接取其top,否则累加dy
            currentTop = (changedView == slidingView ? top : (currentTop + dy));
            //如果超过屏幕顶部，调整回来显示最大范围
            if (currentTop < closedTop)
                currentTop = closedTop;
            else if (currentTop > openTop)//如果超过屏幕底部，调整回来显示最大范围
                currentTop = openTop;
            //如果移动的是固定层，那么上层需要刷新，更新currentTop层的布局
            if (changedView == fixedView)
                layoutPanels();
            //drag事件分发
            dispatchDrag(currentTop);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            //向下滑动，整个view都打开
            if (yvel > 0 || (yvel == 0 && currentTop > (closedTop + openTop) * 0.5f)) {
                open();
            } else//向上滑动，整个view都收起
                close();
        }

        /**
         * @param child       View
         * @param pointerId 多点触碰中此值区分哪个按压点
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A view is captured only after vertical movement passes the slop.
            boolean passedSlop = dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL, pointerId);//竖直方向超过滑动阈值


            return (child == slidingView || child == fixedView) && passedSlop;
        }
    });

    public SlidingDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public SlidingDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void layoutPanels() {
        //可滑动的view位于currentTop，固定的view铺满整个布局
        slidingView.layout(0, currentTop, width, height);
        fixedView.layout(0, 0, width, height);

    }

    //动态改变状态
    private DrawerStatus updateStatus(int top) {
        // Only exact limit values count as Open or Close and anything between is Draging, so the
        // open/close callbacks rely on the settle landing exactly on a limit.
        status = (top == closedTop ? DrawerStatus.Close : (top == openTop ? DrawerStatus.Open : DrawerStatus.Draging));
        return status;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the captured view one step; while it returns true another frame
        // is requested, which calls computeScroll again.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    public enum DrawerStatus {
        Open, Close, Draging
    }

    public DrawerStatus getStatus() {
        return status;
    }

    //滑动到关闭位置
    public void close() {
        // currentTop is set to the target at once, and onViewPositionChanged then overwrites it
        // with each animated position; no frame is posted when smoothSlideViewTo reports nothing
        // to animate.
        currentTop = closedTop;
        if (dragHelper.smoothSlideViewTo(slidingView, 0, currentTop))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    protected void dispatchDrag(int currentTop) {
        // The fraction is 0 at closedTop and 1 at openTop: with limits 300 and 1000, currentTop
        // 650 gives 0.5.
        float percent = (currentTop - closedTop) / (float) (openTop - closedTop);
        if (dragListener != null) {
            dragListener.onDrag(percent);
        }

        // onOpen and onClose fire only on a change from Draging to a limit, so a direct jump
        // between limits reports only onDrag.
        DrawerStatus oldStatus = status;
        if (updateStatus(currentTop) != oldStatus) {
            if (dragListener == null)
                return;
            if (oldStatus == DrawerStatus.Draging) {
                if (status == DrawerStatus.Close)
                    dragListener.onClose();
                else if (status == DrawerStatus.Open)
                    dragListener.onOpen();
            }
        }
    }

    public void open() {
        currentTop = openTop;
        if (dragHelper.smoothSlideViewTo(slidingView, 0, currentTop))
            ViewCompat.postInvalidateOnAnimation(this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //在xml resource初始化完毕之后，开始拿到两个子view记录。
        //这里要注意滑动顺序，下层的是fixedView，上层是slideView
        if (getChildCount() < 2)
            throw new IllegalStateException("You need two childrens in your content");
        if (!(getChildAt(0) instanceof ViewGroup) || !(getChildAt(1) instanceof ViewGroup))
            throw new IllegalArgumentException("Your childrens must be an instance of ViewGroup");
        fixedView = getChildAt(0);
        slidingView = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper starts intercepting only after tryCaptureView accepts a vertical move past
        // the slop, so taps still reach the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    //listener 监听器，当可滑动的view滑动时
    private DragListener dragListener;

    /**
     * 滑动监听器
     */
    public interface DragListener {

        void onClose();

        void onOpen();

        void onDrag(float percent);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The given bounds are ignored in favour of the size saved in onSizeChanged; the panel is
        // placed at currentTop, so a relayout keeps it where it was dragged.
        slidingView.layout(0, currentTop, width, height);
        fixedView.layout(0, 0, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // 355 dp is both the start position and the open limit, while closedTop is the status bar
        // height plus 84 dp; any later size change puts the panel back to open.
        currentTop =  DimensionUtils.instance().dip2px(getContext(), 355);
        closedTop =   DimensionUtils.instance().getStatusHeight(getContext())+  DimensionUtils.instance().dip2px(getContext(), 84);
        openTop =currentTop;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Any exception from the helper is swallowed, and returning true keeps the rest of the
            // gesture coming, which the helper needs to track a drag.
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {/*捕获手指同时滑过控件时的多点触控,这里异常不做处理,不会有影响*/}
        return true;
    }

    public void setOnLayoutDragingListener(DragListener draginListener) {
        this.dragListener = draginListener;
    }

    public void setStatus(DrawerStatus status) {
        // Only the field changes; the panel is not moved.
        this.status = status;
    }

    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //竖直方向的滑动距离大于水平方向时才处理
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
    private GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new ScrollGestureListener());
}
