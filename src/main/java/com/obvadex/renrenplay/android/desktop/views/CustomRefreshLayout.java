/*
 * Pull-to-refresh container that places a header above a single content child and shifts both by
 * the same vertical offset, tracked in targetTop. dispatchTouchEvent takes over vertical drags
 * that the content cannot absorb and feeds scaled deltas to onPullMove. onPullMove damps each
 * step, drives the RESET/PULL/LOADING/COMPLETE state machine, notifies the listener and forwards
 * the position to a RefreshView header. Releases and programmatic refreshes use ScrollRunner,
 * which posts itself each frame and feeds per-frame deltas back into onPullMove, so dragging and
 * animation share one path. Callers start refreshes with autoRefresh or autoRefreshDelayed, and
 * only refreshComplete moves the state out of LOADING.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.AnimationManager;

public class CustomRefreshLayout extends ViewGroup {
    private static final String TAG = "RefreshLayout";
    /**
     * Measured header height, captured on the first measure pass; the header is laid out this far
     * above the content's top.
     */
    private int headerHeight;
    /**
     * Distance in pixels the finger must travel from downY before a move counts as a drag.
     */
    private int touchSlop;
    /**
     * 是否初始化
     */
    private boolean initialized;
    /**
     * 下拉的展示阈值
     */
    private int triggerOffset;
    private int pullLimit;
    /**
     * 当前刷新控件移动的Y
     */
    private int targetTop;
    /**
     * 记录上一次滑动的Y
     */
    private int previousTop;
    /**
     * Position of the active pointer at the previous event; each move's delta is taken against
     * lastY.
     */
    private float lastX;
    private float lastY;
    private float downX;
    /**
     * Gesture start position; downY is used only for the touch-slop test.
     */
    private float downY;
    /**
     * 当前处于激活状态的点id
     */
    private int activePointerId;
    /**
     * Finger movement is halved before use, so a 40 px finger move becomes a 20 px step before
     * damping.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int INVALID_POINTER_ID = -1;
    /**
     * 手指是否down下
     */
    private boolean isFingerDown;
    /**
     * 是否发送了取消事件
     */
    private boolean cancelSent;
    /**
     * 复位时长
     */
    private static final int RESET_DURATION = 400;
    /**
     * 加载时长
     */
    private static final int LOADING_DURATION = 250;
    /**
     * 加载完成后，复位的延迟时间
     */
    private static final long COMPLETE_DELAY_MS = 500;
    /**
     * 当前状态
     */
    private RefreshState state = RefreshState.RESET;
    /**
     * 当前是否处于拖动状态
     */
    private boolean isDragging;
    /**
     * 刷新监听器
     */
    private RefreshListener refreshListener;
    /**
     * Latest move or pointer-down event, which cancelChildTouch copies to build a cancel event for
     * the children.
     */
    private MotionEvent lastEvent;
    /**
     * 刷新头
     */
    private View refreshHeader;
    /**
     * 内容
     */
    private View contentView;
    /**
     * 等待刷新
     */
    private boolean pendingRefresh;
    /**
     * 刷新状态
     */
    public enum RefreshState {
        RESET,
        PULL,
        LOADING,
        COMPLETE
    }

    /**
     * 刷新监听器
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * 复位Action
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted by refreshComplete after COMPLETE_DELAY_MS. As this scroll passes zero,
            // onPullMove switches COMPLETE to RESET.
            scroller.startScrollTo(DEFAULT_OFFSET, RESET_DURATION);
        }
    };
    /**
     * 默认偏移
     */
    private static final int DEFAULT_OFFSET = 0;
    /**
     * 下拉刷新
     */
    private Runnable pullRunnable = new Runnable() {
        @Override
        public void run() {
            // Setting pendingRefresh makes the first animation frame call
            // checkPendingRefresh(false), which enters LOADING and notifies the listener while the
            // header slides into view.
            pendingRefresh = true;
            setRefreshState(RefreshState.PULL);
            scroller.startScrollTo(triggerOffset, LOADING_DURATION);
        }
    };
    /**
     * 显示加载状态
     */
    private void setRefreshState(RefreshState state) {
        // The state is stored before the type check, so it changes even when the header is not a
        // RefreshView; only RefreshView headers receive callbacks.
        this.state = state;
        RefreshView refreshView = refreshHeader instanceof RefreshView ? (RefreshView) refreshHeader : null;
        if (refreshView == null) {
            return;
        }
        switch (state) {
            case PULL:
                //下拉
                refreshView.onRefreshStart();
                break;
            case RESET:
                //重置
                refreshView.reset();
                break;
            case LOADING:
                //加载
                refreshView.onRefreshing();
                break;
            case COMPLETE:
                //完成
                refreshView.onRefreshEnd();
                break;
            default:
                break;
        }
    }

    /**
     * 转px
     */
    private int dpToPx(Context context, int dpValue) {
        // The cast truncates, so 25 dp at density 2.625 (65.625) gives 65 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 确保内容view
     */
    private void ensureContentView() {
        // Picks the first child other than the header. If the header is the only child,
        // contentView stays null and measure and layout return early.
        if (contentView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.equals(refreshHeader)) {
                continue;
            }
            contentView = child;
            return;
        }
    }

    public CustomRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // The scroller must exist before initHeader runs. initHeader adds the header as a child,
        // so the children added later become the content candidates.
        scroller = new ScrollRunner();
        initHeader();
    }

    /**
     * 结算动画，当前调整滚动条到上下两端
     */
    private void settleScroll() {
        // Called on release when the offset is positive. While LOADING and pulled past the
        // trigger, it returns to triggerOffset so the header stays visible. Every other case
        // scrolls to zero, including PULL, where onPullMove catches the frame that crosses
        // triggerOffset.
        if (state == RefreshState.LOADING && targetTop>triggerOffset) {
            //这里判断当前刷新状态，并且是否超出了刷新的偏移量。在调整到设定的偏移处
            scroller.startScrollTo(triggerOffset, LOADING_DURATION);
        } else {
            //默认则回到顶部
            scroller.startScrollTo(DEFAULT_OFFSET, RESET_DURATION);
        }
    }

    /**
     * Applies one vertical step, from either a scaled finger delta or an animation frame delta,
     * and updates state and header accordingly.
     */
    private void onPullMove(float yDiff) {
        int offset = Math.round(yDiff);
        if (offset == 0) {
            return;
        }
        //当前已经超出滚动条
        if (!cancelSent && isFingerDown && targetTop > 0) {
            //模拟发送手指取消
            cancelChildTouch();
            cancelSent = true;
        }
        //当前移动的Top
        int currentTop = Math.max(DEFAULT_OFFSET, targetTop + offset);
        //跟据视觉效果计算移动之后额顶部与正常顶部的距离
        float distanceToTriggerSync = Math.max(DEFAULT_OFFSET, Math.min(currentTop - triggerOffset, triggerOffset * 2f));
        //算出跟阈值之间的比例系数
        float slingshotDist = triggerOffset;
        float tensionSlingshotPercent = distanceToTriggerSync / slingshotDist;
        //y=x-(x/2)^2 计算阻尼系数
        float tensionPercent = (float) (tensionSlingshotPercent - Math.pow(tensionSlingshotPercent / 2.f, 2));
        // Only downward steps are damped, and the int compound assignment truncates (3 * 0.25
        // gives 0). Upward steps pass through unchanged.
        if (offset > 0) {
            offset *= (1 - tensionPercent);
            currentTop = Math.max(DEFAULT_OFFSET, targetTop + offset);
        }
        //当前刚从重置状态开始拉动，将立即切换到拉动状态
        if (state == RefreshState.RESET && targetTop == DEFAULT_OFFSET
                && currentTop > DEFAULT_OFFSET) {
            setRefreshState(RefreshState.PULL);
        }
        //拉回到顶部时重置状态
        if (targetTop > DEFAULT_OFFSET
                && currentTop <= DEFAULT_OFFSET
                && (state == RefreshState.PULL || state == RefreshState.COMPLETE)) {
            setRefreshState(RefreshState.RESET);
        }
        //当处于拉动过程，并且不是处于down事件，直接到阈值左右算是达到了回调位置
        if (state == RefreshState.PULL
                && !isFingerDown
                && targetTop > triggerOffset
                && currentTop <= triggerOffset) {
            scroller.stopScroll();
            setRefreshState(RefreshState.LOADING);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            offset += triggerOffset - currentTop;
        }
        setTargetOffsetTopAndBottom(offset);
        // The header gets the new top together with the top before this step, so it can tell the
        // direction of movement.
        if (refreshHeader instanceof RefreshView) {
            ((RefreshView) refreshHeader).onDrag(targetTop, previousTop, triggerOffset, isFingerDown, state);
        }
    }

    /**
     * 触发刷新
     */
    private void checkPendingRefresh(boolean immediate) {
        // Only a call for a still-running frame acts. Clearing pendingRefresh first keeps later
        // frames from notifying again. The new scroll toward triggerOffset restarts from the
        // current offset.
        if (pendingRefresh && !immediate) {
            pendingRefresh = false;
            //不是立即滑动
            setRefreshState(RefreshState.LOADING);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            scroller.startScrollTo(triggerOffset, LOADING_DURATION);
        }
    }

    /**
     * 处理抬起，切换手指id
     */
    private void handlePointerUp(MotionEvent ev) {
        // When the tracked finger lifts, tracking moves to index 1 if that finger was index 0, and
        // to index 0 otherwise. lastX and lastY jump to the new finger so the next move produces
        // no spike.
        int pointerIndex = MotionEventCompat.getActionIndex(ev);
        int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            int index = pointerIndex == 0 ? 1 : 0;
            lastY = ev.getY(index);
            lastX = ev.getX(index);
            activePointerId = MotionEventCompat.getPointerId(ev, index);
        }
    }

    /**
     * 取消事件传递
     */
    private void cancelChildTouch() {
        if (lastEvent == null) {
            return;
        }
        // The stored event is copied and then changed, and dispatching through super sends the
        // cancel to the children without entering this class's own gesture handling.
        MotionEvent ev = MotionEvent.obtain(lastEvent);
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }

    /**
     * 动画运行模拟移动
     */
    private class ScrollRunner implements Runnable {
        private Scroller scroller;
        /**
         * The Scroller always runs from 0 to the distance, and lastScrollY turns each absolute
         * position into a per-frame delta for onPullMove.
         */
        private int lastScrollY;

        public ScrollRunner() {
            scroller = new Scroller(getContext());
        }

        /**
         * 停止滚动动画
         */
        private void stopScroll() {
            removeCallbacks(this);
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            lastScrollY = 0;
        }

        /**
         * 开始滚动到
         */
        public void startScrollTo(int to, int duration) {
            // The distance is measured from the current targetTop, so going from 150 to a
            // triggerOffset of 200 scrolls +50. Any running animation is stopped, and a zero
            // distance posts nothing.
            int distance = to - targetTop;
            stopScroll();
            if (distance == 0) {
                return;
            }
            scroller.startScroll(0, 0, 0, distance, duration);
            post(this);
        }

        @Override
        public void run() {
            // Each unfinished frame applies its delta and reposts itself, and the loop stops once
            // the scroller reports completion.
            boolean finished = !scroller.computeScrollOffset() || scroller.isFinished();
            int currentY = scroller.getCurrY();
            int offset = currentY - lastScrollY;
            if (finished) {
                //滑动结束
                stopScroll();
                checkPendingRefresh(true);
            } else {
                lastScrollY = currentY;
                onPullMove(offset);
                post(this);
                checkPendingRefresh(false);
            }
        }
    }

    private ScrollRunner scroller;

    /**
     * 设置偏移
     */
    private void setTargetOffsetTopAndBottom(int offset) {
        // Content and header move together. targetTop is then read back from the content's real
        // top, and previousTop keeps the earlier value for onDrag. contentView must already be
        // resolved.
        if (offset == 0) {
            return;
        }
        contentView.offsetTopAndBottom(offset);
        refreshHeader.offsetTopAndBottom(offset);
        previousTop = targetTop;
        targetTop = contentView.getTop();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, or before a content child is found, events go to plain ViewGroup
        // dispatch.
        if (!isEnabled() || contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //down事件将当前手指设为主点
                activePointerId = ev.getPointerId(0);
                pendingRefresh = false;
                isFingerDown = true;
                cancelSent = false;
                isDragging = false;
                previousTop = targetTop;
                targetTop = contentView.getTop();
                lastX = downX = ev.getX(0);
                lastY = downY = ev.getY(0);
                //按下时停止滚动，并移除待执行的复位和下拉任务
                scroller.stopScroll();
                removeCallbacks(resetRunnable);
                removeCallbacks(pullRunnable);
                super.dispatchTouchEvent(ev);
                // Returning true on down keeps the rest of the gesture coming to this layout, and
                // the children still saw the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // After up or cancel the id is invalid, so stray moves pass straight to the
                // children.
                if (activePointerId == INVALID_POINTER_ID) {
                    return super.dispatchTouchEvent(ev);
                }
                lastEvent = ev;
                float x = ev.getX(MotionEventCompat.findPointerIndex(ev, activePointerId));
                float y = ev.getY(MotionEventCompat.findPointerIndex(ev, activePointerId));
                float yDiff = (y - lastY) * DRAG_RATE;
                lastX = x;
                lastY = y;
                // Slop is measured from the down position, not from the previous move, so small
                // jitters never start a drag.
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // The scaled step is positive when the finger moved down since the last event.
                    // Such steps pull only when the child is at its top; any other step is taken
                    // while the content is shifted down.
                    boolean fingerMovedDown = yDiff > 0;
                    boolean canChildScrollUp = canChildScrollUp();
                    boolean fingerMovedUp = !fingerMovedDown;
                    if (fingerMovedDown && !canChildScrollUp || (fingerMovedUp&&targetTop > 0)) {
                        //请求滑动
                        onPullMove(yDiff);
                        // A consumed move is not passed to the children, who have already been
                        // sent a cancel by onPullMove.
                        return true;
                    }
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isFingerDown = false;
                // At offset zero nothing animates on release.
                if (targetTop > DEFAULT_OFFSET) {
                    settleScroll();
                }
                activePointerId = INVALID_POINTER_ID;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_POINTER_DOWN:
                 // A newly placed finger becomes the active pointer, and lastX and lastY reset to
                 // it so the next delta starts from its position.
                 int pointerIndex = MotionEventCompat.getActionIndex(ev);
                 if (pointerIndex<0) {
                     return super.dispatchTouchEvent(ev);
                 }
                 lastX = ev.getX(pointerIndex);
                 lastY = ev.getY(pointerIndex);
                 lastEvent = ev;
                 activePointerId = MotionEventCompat.getPointerId(ev,pointerIndex);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                // Re-reads the active pointer, whether or not handlePointerUp switched it.
                lastY = ev.getY(ev.findPointerIndex(activePointerId));
                lastX = ev.getX(ev.findPointerIndex(activePointerId));
              return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 进行刷新，并且延迟{@link #COMPLETE_DELAY_MS}
     */
    public void autoRefresh() {
        // Uses COMPLETE_DELAY_MS, 500 ms, as the start delay.
        autoRefreshDelayed(COMPLETE_DELAY_MS);
    }

    /**
     * 延迟自动刷新
     */
    public void autoRefreshDelayed(long delay) {
        // Ignored unless in RESET. A later touch-down removes the posted pullRunnable.
        if (state != RefreshState.RESET) {
            //当前正在刷新中，取消此次事件
            return;
        }
        postDelayed(pullRunnable, delay);
    }

    /**
     * 检查内容View是否可以向上滚动。
     *
     * @return true if the content view can scroll up.
     */
    public boolean canChildScrollUp() {
        // Below API 14, list views scroll up if the first visible item is past 0 or the first
        // child's top lies above the top padding, and other views also count a positive scrollY.
        // From API 14 on, only canScrollVertically(-1) is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(contentView, -1) ||
                        contentView.getScrollY() > 0;
            }
        }
        return ViewCompat.canScrollVertically(contentView, -1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (null == contentView) {
            ensureContentView();
        }
        if (null == contentView) {
            /// if contentView is still null, the layout is finished.
            return;
        }
        int childLeft = getPaddingLeft();
        // Applying targetTop on every layout keeps the pulled position after a relayout.
        int childTop = getPaddingTop() + targetTop;
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();

        contentView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        int refreshWith = refreshHeader.getMeasuredWidth();
        // The header is centred horizontally with its bottom at targetTop. With headerHeight 220
        // and targetTop 100, it spans -120 to 100, and at offset 0 it sits entirely above the
        // view.
        refreshHeader.layout(width / 2 - refreshWith / 2, -headerHeight + targetTop, width / 2
                + refreshWith / 2, targetTop);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null == contentView) {
            ensureContentView();
        }
        if (null == contentView) {
            return;
        }
        // The content is measured exactly to the padded size, whatever its own layout params ask
        // for.
        contentView.measure(MeasureSpec
                        .makeMeasureSpec((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()),
                                MeasureSpec.EXACTLY),
                MeasureSpec
                        .makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                                MeasureSpec.EXACTLY));
        measureChild(refreshHeader, widthMeasureSpec, heightMeasureSpec);
        // Runs once. triggerOffset equals the header height, so a refresh triggers when the header
        // is fully exposed.
        if (!initialized) {
            initialized = true;
            headerHeight = refreshHeader.getMeasuredHeight();
            triggerOffset = headerHeight;
            if (pullLimit == 0) {
                pullLimit = headerHeight * 4 / 5;
            }
        }
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // The state always enters COMPLETE first, so a RefreshView gets onRefreshEnd. At offset
        // zero it drops straight to RESET. Otherwise resetRunnable scrolls home after 500 ms,
        // unless a finger is down, in which case settleScroll on release returns to zero because
        // the state is no longer LOADING.
        setRefreshState(RefreshState.COMPLETE);
        if (targetTop == 0) {
            setRefreshState(RefreshState.RESET);
        } else if (!isFingerDown) {
            postDelayed(resetRunnable, COMPLETE_DELAY_MS);
        }
    }

    /**
     * 设置刷新头
     */
    public void setRefreshHeader(View header) {
        // A null header or the current header is ignored. A header without layout params gets
        // MATCH_PARENT width and 80 dp height.
        if (header != null && header != refreshHeader) {
            removeView(refreshHeader);
            if (header.getLayoutParams() == null) {
                //没有设置layoutParams
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(getContext(), 80)));
            }
            refreshHeader = header;
            addView(header);
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }
    private ImageView loadingImage;
    public void initHeader() {
        // Inflating with a null root leaves the header without layout params, so the 80 dp default
        // in setRefreshHeader applies.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_header_layout,null);
        loadingImage = (ImageView) layoutView.findViewById(R.id.iv_header_loading);
        setRefreshHeader(layoutView);
    }

    /**
     * 是否显示加载动画
     * @param isShowAnimation true表示显示
     */
    public void setLoadingAnimation(boolean isShowAnimation) {
        // The rotation is created lazily and reused. It is started only when none is attached, so
        // repeated true calls do not restart it.
        if (null != loadingImage) {
            if (isShowAnimation) {
                if (loadingAnimation == null) {
                    loadingAnimation = AnimationManager.createRotateAnimation();
                }
                if (loadingImage.getAnimation() == null) {
                    loadingImage.startAnimation(loadingAnimation);
                }
            } else {
                loadingImage.clearAnimation();
            }
        }
    }
    private Animation loadingAnimation;
}
