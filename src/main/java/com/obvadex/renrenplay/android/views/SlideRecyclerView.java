/*
 * Lets a list row be dragged sideways to uncover its menu, then animates it fully open or shut
 * when the finger lifts. onInterceptTouchEvent picks the row under touch-down, reads its menu
 * width and claims the gesture once movement turns mainly horizontal. onTouchEvent then scrolls
 * that row within the menu width and, on lift or cancel, starts a Scroller that computeScroll
 * advances each frame. These methods share the active row and position, its menu width, the last
 * finger x, a sliding flag and one VelocityTracker, which is obtained lazily and recycled on lift.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.renren.android.lib.base.utils.L;

/**
 * A list whose rows can be dragged left to reveal a menu. Each row must be a ViewGroup. A row with
 * exactly two children treats the second child as the menu, and the menu's width is the furthest
 * the row can slide. Other rows, and the list's headers, never slide. Touching a different row
 * closes the one left open.
 */
public class SlideRecyclerView extends CommonRecycleView {
    private static final String TAG = "SlideRecyclerView";
    /**
     * Returned by getPositionAt when no visible row holds the point, and stored in activePosition
     * after a lift so onTouchEvent stops treating later events as a slide.
     */
    private static final int INVALID_POSITION = -1;
    /**
     * In pixels per second, since velocities are computed over 1000 ms; a sideways fling faster
     * than this settles the row whatever distance it covered.
     */
    private static final int MIN_FLING_VELOCITY = 600;
    private static final int INVALID_WIDTH = -1;

    private int touchSlop;     // 能够滑动的最小距离
    private int activePosition;// 被操作的item位置
    private ViewGroup activeItem;                  // 被操作的item
    private Rect childRect;                       // 用于命中检测的item区域

    private float downX;                          // 手指按下去的X坐标
    private float downY;
    /**
     * Finger x at the previous handled move, so each move scrolls the row by the distance since
     * then rather than since touch-down.
     */
    private float lastX;

    private boolean isSliding;                    // 是否正在滑动

    private Scroller scroller;
    private int activeMenuWidth;    // 菜单项宽度
    private VelocityTracker velocityTracker;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    // 处理速度追踪
    private void addVelocityMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {// 重写computeScroll()方法
        //scroller是否还在滑动中。computeScrollOffset这个方法会返回true或者false。true代表还在滑动中，false代表已经滑动结束
        if (scroller.computeScrollOffset()) {
            // 滑动到scroller当前的位置
            activeItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 重新绘制，随后会再次回调computeScroll()
            invalidate();
        }
    }

    // 关闭当前打开的item
    public void closeActiveItem() {
        if (activeItem != null && activeItem.getScrollX() != 0) {
            activeItem.scrollTo(0, 0);
        }
    }

    /**
     * Walks children from last to first, so the child drawn on top wins when hit rects overlap,
     * and adds the first visible position to the child index: with first visible 5 and a hit on
     * child 2 it returns 7. Requires a LinearLayoutManager and reuses one Rect across calls.
     */
    public int getPositionAt(int x, int y) {// 通过点击位置获取点击item位置信息
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect rect = childRect;
        if (rect == null) {
            rect = new Rect();
            this.childRect = rect;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                view.getHitRect(rect);
                if (rect.contains(x, y)) {
                    return first + i;
                }
            }
        }
        return INVALID_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Recorded before the switch so the tracker exists in every branch and the move case can
        // compute a velocity.
        addVelocityMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation where it is, leaving the row at its
                // current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                int position = getPositionAt(x, y);
                activePosition = position;
                // A touch that misses every row keeps the previous row and menu width.
                if (activePosition != INVALID_POSITION) {
                    ViewGroup oldItem = activeItem;
                    // The child index is the adapter position minus the first visible one,
                    // reversing getPositionAt.
                    activeItem = (ViewGroup) getChildAt(position - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    if (oldItem != null && activeItem != oldItem && oldItem.getScrollX() != 0) {
                        oldItem.scrollTo(0, 0);
                    }
                    // The menu width is read at touch-down. -1 marks a row that cannot slide, as
                    // the refresh header and the header container always are.
                    if (activeItem.getChildCount() == 2 && getChildAdapterPosition(activeItem) >= getHeadersIncludingRefreshCount()) {
                        activeMenuWidth = activeItem.getChildAt(1).getWidth();
                    } else {
                        activeMenuWidth = INVALID_WIDTH;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // && binds tighter than ||, so this intercepts on a fling over 600 px/s that is
                // more sideways than vertical, or once the finger has moved at least the touch
                // slop and more across than down; e.g. with a slop of 16, 20 px across and 5 px
                // down intercepts. Returning true sends the rest of the gesture to onTouchEvent.
                if (Math.abs(xVelocity) > MIN_FLING_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity) ||
                        Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    L.e("mPos=" + activePosition + ",ACTION_MOVE," + isSliding);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a gesture claimed by onInterceptTouchEvent on a hit row is handled here, and all
        // its events are consumed.
        if (isSliding && activePosition != INVALID_POSITION) {
            float x = ev.getX();
            addVelocityMovement(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (activeMenuWidth != INVALID_WIDTH) {
                        // A finger moving left gives a positive dx, which scrolls the content left
                        // and uncovers the menu. A step that would leave scrollX at or below 0 or
                        // past the menu width is skipped while lastX still advances: with a 200 px
                        // menu at 190, a 15 px step is lost.
                        float dx = lastX - x;
                        if (activeItem.getScrollX() + dx <= activeMenuWidth && activeItem.getScrollX() + dx > 0)
                            activeItem.scrollBy((int) dx, 0);
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (activeMenuWidth != INVALID_WIDTH) {
                        int scrollX = activeItem.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // A leftward fling opens, a rightward one closes, otherwise the row opens
                        // if at least half revealed. Duration in ms equals the distance: a 200 px
                        // menu released slowly at 120 animates the last 80 px over 80 ms.
                        if (velocityTracker.getXVelocity() < -MIN_FLING_VELOCITY) {
                            scroller.startScroll(scrollX, 0, activeMenuWidth - scrollX, 0, Math.abs(activeMenuWidth - scrollX));
                            invalidate();
                        } else if (velocityTracker.getXVelocity() >= MIN_FLING_VELOCITY) {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            invalidate();
                        } else {
                            // 平滑滚动
                            if (scrollX >= activeMenuWidth / 2) {
                                scroller.startScroll(scrollX, 0, activeMenuWidth - scrollX, 0, Math.abs(activeMenuWidth - scrollX));
                                invalidate(); // 不断执行onDraw
                            } else {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                                invalidate(); // 不断执行onDraw
                            }
                        }
                    }
                    // Cleared so the next gesture must read the width again at touch-down.
                    activeMenuWidth = INVALID_WIDTH;

                    isSliding = false;
                    activePosition = INVALID_POSITION;
                    recycleVelocityTracker();
                    break;
            }
            return true;
        }
        // Any event reaching here outside a slide snaps the open row shut without animation and
        // drops the tracker before normal list handling.
        closeActiveItem();
        recycleVelocityTracker();
        return super.onTouchEvent(ev);
    }
}
