/*
 * A FrameLayout that folds and unfolds by scrolling its own content between 0 (fully shown) and
 * miniHeight minus the shown height (folded). Touches pass through onInterceptTouchEvent, which
 * decides whether a vertical move belongs to this layout or to its children. Once a drag is
 * claimed, onTouchEvent feeds a GestureDetector whose scroll and fling callbacks move or animate
 * the offset. Every offset change goes through setScrollOffset, which derives foldScale and folded
 * and notifies the FoldListener. Releasing a drag calls settle, which snaps to whichever end is
 * nearer when autoFold is on.
 */
package com.obvadex.renrenplay.android.home.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.renren.android.lib.base.utils.L;

public class VerticalDragFrameLayout extends FrameLayout {

    private final static int INVALID_POINTER_ID = -1;

    private ValueAnimator animator;
    private GestureDetector gestureDetector;

    /**
     * When false, both touch methods fall back to FrameLayout behaviour and the back key is not
     * handled, so children receive every gesture.
     */
    private boolean dragEnabled = true;

    /**
     * Becomes true only when the offset reaches the folded end, and false only when it reaches the
     * fully shown end. Offsets in between keep the last value.
     */
    private boolean folded;

    /**
     * Reset on ACTION_DOWN and again each time a drag is claimed, so the slop check measures from
     * the down point or from the last claim.
     */
    private int lastTouchY;
    private int touchSlop;

    /**
     * default is true
     * 设置是否启用自动收缩展开.
     */
    private boolean autoFold = true;

    /**
     * 设置默认会显示的高度,  0 表示剩余的高度
     * 单位是 px
     */
    private int maxHeight = 0;
    /**
     * 设置第一次时默认是否隐藏起来
     */
    private boolean firstVisibility = true;
    /**
     * Fold progress from 0 (fully shown) to 1 (folded), recomputed by setScrollOffset. It starts
     * at 0 until the first offset change.
     */
    private float foldScale;
    private FoldListener foldListener;
    private boolean dragging = false;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL. Moves are only measured against this
     * pointer.
     */
    private int activePointerId = INVALID_POINTER_ID;
    /**
     * 设置折叠状态至少要显示的高度
     */
    private int miniHeight;
    /**
     * verticalOnly and canFold are fixed at true here, so scroll and fling always act and single
     * taps are not consumed.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        private boolean verticalOnly = true;
        private boolean canFold = true;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false while folded makes onTouchEvent decline ACTION_DOWN, so this view
            // receives no further events in that gesture.
            return !folded;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A negative velocityY unfolds. A positive one folds only above 2000 px/s, so slower
            // downward flings leave the release to settle.
            if (verticalOnly && canFold) {
                if (velocityY < 0) {
                    unfold(true);
                } else if (velocityY > 2000) {
                    fold(true);
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            boolean ret = false;
            // Only steps under 150 px are applied. A larger jump between two scroll events is
            // ignored, not clamped.
            boolean isVertical = (Math.abs(distanceY) < Math.abs(150));
            if (isVertical && verticalOnly && canFold) {
                setScrollTo(distanceY);
                ret = true;
            }
            return ret;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap folds only when canFold is false, and is consumed in that case.
            if (!canFold) {
                fold(true);
            }
            return !canFold;
        }
    };

    public VerticalDragFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public VerticalDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 检查按 dy 拖动后是否仍在可折叠范围内
     */
    private boolean canDragBy(float dy) {
        // Moving by a positive dy when the offset is already 0 or above would pass the fully shown
        // end. Moving by a negative dy once the visible part is at or below miniHeight would pass
        // the folded end. A miniHeight of 0 skips this second check, and setScrollTo's clamp
        // applies instead.
        if (dy > 0 && getScrollOffset() >= 0) {
            return false;
        }
        if (dy < 0 && miniHeight > 0 && getShowHeight() + getScrollOffset() <= miniHeight) {
            return false;
        }
        return true;
    }


    /**
     * 滑动拖动结束后松手时做处理
     */
    private boolean settle() {
        boolean handle = false;
        // 拖动后松手进行自动展开或收起.
        boolean isAnimating = animator.isRunning();
        // Nothing happens while an animation is running, so a release during a fold or unfold
        // animation does not restart it.
        if (!isAnimating && autoFold) {
            // 不在动画中时, 滚动超过可折叠距离的一半则收起, 否则展开.
            if ((getScrollOffset() + (getShowHeight() - miniHeight) / 2) < 0) {
                fold(true);
            } else {
                unfold(true);
            }
        }
        return handle || getScrollOffset() != 0;
    }

    private GestureDetector getDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }
        return gestureDetector;
    }

    /**
     * 获取当前展示区域的高度
     *
     * @return 如果没有设置自动获取  注意需要在onCreate中布局加载完成后调用才能有值
     */
    private int getShowHeight() {
        // With maxHeight 0 the height comes from the laid-out size minus vertical padding. Before
        // layout this is 0, and setScrollOffset then skips updating foldScale.
        int showHeight;
        if (maxHeight == 0) {
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            showHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        } else {
            showHeight = maxHeight;
        }
        return showHeight;
    }

    private void init() {
        getDetector();
        animator = new ValueAnimator();
        // Every fold and unfold animation reuses this one animator and lasts 200 ms.
        animator.setDuration(200);
        setFocusable(true);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Touch slop is the minimum move in px before onInterceptTouchEvent considers claiming a
        // drag.
        touchSlop = vc.getScaledTouchSlop();
    }

    private void animateScroll(float from, float to, final FoldListener listener) {
        L.e("start:" + from + ",end:" + to);
        // The same animator is reused, so the new values and a fresh update listener replace those
        // of the previous run.
        animator.setupEndValues();
        animator.setFloatValues(from, to);
        // 移除上一次动画的监听, 避免重复回调
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastFraction;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (Float) animation.getAnimatedValue();
                setScrollOffset((int) currentValue);
                // The listener passed in is called each frame until a frame with fraction 1 has
                // been reported. Later frames still move the offset but do not call it. The
                // foldListener field is notified separately through setScrollOffset.
                if (lastFraction != 1) {
                    lastFraction = animation.getAnimatedFraction();
                    if (listener != null) {
                        listener.onFold(animation.getAnimatedFraction());
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 设置滑动距离
     *
     * @param y 滚动偏移量, 0 为完全展开, 负数为收缩
     */
    private void setScrollOffset(int y) {
        // Skipping an unchanged offset avoids repeated FoldListener calls for the same position.
        if (getScrollOffset() == y) {
            return;
        }
        setScrollY(y);
        if (getShowHeight() > 0) {
            // The visible part above miniHeight is divided by the foldable distance. For example,
            // with shown height 600 and miniHeight 100, y = -250 gives 250/500 = 0.5. y = 0 gives
            // 1, which becomes scale 0, and y = -500 gives 0, which becomes scale 1 (folded).
            float foldValue = (float) (getScrollOffset() + getShowHeight() - miniHeight) / (float) (getShowHeight() - miniHeight);
            // 由于滚动过程可能超过边界值, 由于 y坐标为比较控件坐标系, 所有 0 为最大尺寸, 负数为收缩尺寸. 缩放值需要根据收缩布局大小反向计算即 1 为收缩.
            foldValue = 1 - foldValue;
            // Values past either end are clamped to 0 or 1, which are also the only places where
            // folded changes.
            if (foldValue >= 1) {
                folded = true;
                foldScale = 1;
            } else if (foldValue <= 0) {
                folded = false;
                foldScale = 0;
            } else {
                foldScale = foldValue;
            }

            // An exception thrown by the listener is printed and swallowed, so the scroll position
            // has already been applied and stays applied.
            try {
                if (foldListener != null) {
                    foldListener.onFold(foldScale);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getScrollOffset() {
        return getScrollY();
    }

    /**
     * 按给定距离滚动, 并限制在折叠范围内
     *
     * @param destY 移动距离
     */
    private void setScrollTo(float destY) {
        boolean canDrag = canDragBy(destY);
        if (!canDrag) {
            return;
        }
        // The offset is clamped to the range from miniHeight minus the shown height up to 0. For
        // example, with shown height 600 and miniHeight 100, an offset of -480 moved by -40 gives
        // -520, which is clamped to -500.
        int destHeight = (int) (getScrollOffset() + destY);
        if (destHeight > 0) {
            destHeight = 0;
        } else if (destHeight < miniHeight - getShowHeight()) {
            //防止惯性滑动时超出折叠范围
            destHeight = miniHeight - getShowHeight();
        }
        setScrollOffset(destHeight);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports vertical scrollability over the fold range, so parents and nested views see this
        // layout as scrollable until it reaches the matching end.
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    @Override
    protected int computeVerticalScrollOffset() {
        // View's default offset is the scroll Y, so this maps the folded end to 0 and the fully
        // shown end to the foldable distance. For example, with shown height 600 and miniHeight
        // 100, scroll Y -500 gives 0 and scroll Y 0 gives 500.
        return Math.max(0, super.computeVerticalScrollOffset() + getShowHeight() - miniHeight);
    }

    @Override
    protected int computeVerticalScrollRange() {
        // The range minus the extent equals the foldable distance, so canScrollVertically compares
        // the offset against that distance.
        return getShowHeight() - miniHeight + computeVerticalScrollExtent();
    }

    /**
     * Folding targets miniHeight minus the shown height. For example, shown height 600 and
     * miniHeight 100 give -500.
     */
    public void fold(boolean animate) {
        if (animate) {
            animateScroll(getScrollOffset(), miniHeight - getShowHeight(), null);
        } else {
            setScrollOffset(miniHeight - getShowHeight());
        }
    }

    public void foldWithListener(boolean animate, FoldListener listener) {
        if (animate) {
            animateScroll(getScrollOffset(), miniHeight - getShowHeight(), listener);
        } else {
            setScrollOffset(miniHeight - getShowHeight());
            if (listener != null) {
                // Without animation the move is instant, so the listener gets a single call with
                // 1, the completed progress. unfoldWithListener also passes 1 for its completed
                // move.
                listener.onFold(1f);
            }
        }
    }

    public float getFoldScale() {
        return foldScale;
    }

    public boolean isFolded() {
        return folded;
    }

    public void unfold(boolean animate) {
        if (animate) {
            animateScroll(getScrollOffset(), 0, null);
        } else {
            setScrollOffset(0);
        }
    }

    public void unfoldWithListener(boolean animate, FoldListener listener) {
        if (animate) {
            animateScroll(getScrollOffset(), 0, listener);
        } else {
            setScrollOffset(0);
            if (listener != null) {
                listener.onFold(1f);
            }
        }
    }

    /**
     * 设置 是否自动收缩展开
     */
    public void setAutoFold(boolean autoFold) {
        this.autoFold = autoFold;
    }

    /**
     * 设置是否能拖动
     */
    public void setDragEnable(boolean dragEnable) {
        this.dragEnabled = dragEnable;
    }

    /**
     * 设置第一次的时候是否隐藏起来
     */
    public void setFirstVisibility(boolean firstVisible) {
        this.firstVisibility = firstVisible;
    }

    /**
     * 设置展示区域的高度, 0 表示自动计算 单位 px
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * 设置折叠状态至少要显示的高度
     */
    public void setMiniHeight(int miniHeight) {
        this.miniHeight = miniHeight;
    }

    public void setOnFoldListener(FoldListener listener) {
        this.foldListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled) {  //dragEnabled 为false时手指操作在视图内部中间嵌套联动View
            return false;
        }
        int action = ev.getAction();
        // Once a drag is claimed, every later move is intercepted at once without repeating the
        // slop check.
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }
        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerId = activePointerId;
                if (pointerId == INVALID_POINTER_ID) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    break;
                }
                final int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    break;
                }
                final int y = (int) ev.getY(pointerIndex);
                final int yDiff = y - lastTouchY;
                if (Math.abs(yDiff) > touchSlop) {
                    /**当全部是收起时 且向下滑动时 交由子View控制然后 parent不寻求拦截*/
                    if ((foldScale == 1 && yDiff > 0) || (getScrollOffset() == 0 && yDiff < 0)) {
                        dragging = false;
                        /** 当全部展开时 且向下滑动时 由 firstVisibility 决定是否拦截*/
                    } else if (foldScale == 0 && yDiff > 0) {
                        // Fully shown and moving down claims the drag only when firstVisibility is
                        // true.
                        dragging = firstVisibility;
                    } else {
                        dragging = true;
                        lastTouchY = y;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            // After claiming, ancestors are asked not to intercept, so an
                            // enclosing scroll container cannot take the rest of the drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = INVALID_POINTER_ID;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dragEnabled) {
            fold(true);
            // Back folds with animation. It is consumed only if the layout was not already folded
            // when the key arrived, so a folded layout lets back pass on.
            return !folded;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The release is settled before the detector sees ACTION_UP. A fling recognised by the
            // detector then starts its own animation in place of the settle animation.
            settle();
            dragging = false;
        }
        return getDetector().onTouchEvent(event);
    }

    public interface FoldListener {
        /**
         * 折叠滑动监听
         *
         * @param scale 指滑动折叠的进度 0.0 - 1.0,0为没有滑动,1为全部滑动.
         */
        void onFold(float scale);
    }
}
