/*
 * Base floating frame that follows the finger, clamps itself to the screen and slides to the
 * nearer side on release. onTouchEvent calls onPreTouch and records the down position, then moves
 * the view on each move through updatePosition. On release it reports a click if the press lasted
 * under 150 ms and starts EdgeScroller. Events go out through one static MagnetViewListener shared
 * by every instance, and also through an optional per-instance MagnetTouchCallback. maxX and maxY
 * are refreshed on each down and on configuration changes.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.imsdk.util.StatusBarUtils;

/**
 * 漂浮的view的基类，吸边控制
 */
public class MagnetView extends FrameLayout {

    public int statusBarHeight;
    /**
     * Gap in px kept between the view and the left or right screen edge.
     */
    public static final int EDGE_MARGIN = 13;
    private static final int CLICK_TIME_LIMIT = 150;

    /**
     * Static, so one listener serves all instances and each set replaces the previous one; every
     * notify method does nothing while it is null.
     */
    private static MagnetViewListener magnetViewListener;
    private MagnetTouchCallback onViewListener;

    private float viewX, viewY, touchRawX, touchRawY;//child view的x，y ，触摸时候的x，y
    private long downTime;//记录触摸时间

    /**
     * maxX is the largest left x, the screen width minus this view's width.
     */
    protected int maxX, maxY;//界面宽高
    protected EdgeScroller edgeScroller;//左右滚动控制

    /**
     * Side recorded by the last isOnLeftSide call; onConfigurationChanged reuses it.
     */
    private boolean isOnLeft = true;//是否在左边
    public int displayMode = 0;
    public boolean touchLocked = false;
    public boolean snapEnabled = true;
    public int dragOffset;
    /**
     * 锁定横向滚动
     */
    private boolean scrollLocked;

    /**
     * Room-window state: other screens set it, then call close() or refresh(); the room's
     * MagnetViewListener reads it. closeType tells why the room is left; state tells the room
     * what other sound does (2 started, 3 ended; 1, 4, 5, 6 another part opens).
     */
    public int closeType;
    public int state;
    public int soundEnabled;
    public boolean isSwitchRoom;
    public boolean enabled = true;

    public MagnetView(Context context) {
        this(context, null);
    }

    public MagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 记录触摸事件
     */
    private void recordTouchDown(MotionEvent event) {
        viewX = getX();
        viewY = getY();
        touchRawX = event.getRawX();
        touchRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    private void init() {
        edgeScroller = new EdgeScroller();
        // Read once here; it is the top limit for dragging.
        statusBarHeight = StatusBarUtils.instance().getStatusBarHeight(getContext());
        this.setClickable(true);
        updateScreenBounds();
    }

    /**
     * 移动
     */
    private void moveBy(float x, float y) {
        this.setX(this.getX() + x);
        this.setY(this.getY() + y);
    }

    /**
     * 拖动的时候更新坐标
     */
    private void updatePosition(MotionEvent event) {
        if (!scrollLocked) {//如果没锁定滚动那么需要判断x
            // x is kept in [13, maxX - 13] and y in [statusBarHeight, maxY - height]; e.g. with
            // maxX 906, a raw x of -40 becomes 13 and 950 becomes 893.
            float x = viewX + event.getRawX() - touchRawX;
            if (x < EDGE_MARGIN) {
                x = EDGE_MARGIN;
            }
            if (x > maxX - EDGE_MARGIN) {
                x = maxX - EDGE_MARGIN;
            }
            this.setX(x);
        }
        //判断y
        float y = viewY + event.getRawY() - touchRawY;
        if (y < statusBarHeight) {
            y = statusBarHeight;
        }
        if (y > maxY - this.getHeight()) {
            y = maxY - this.getHeight();
        }
        this.setY(y);
    }

    /**
     * Leaves the room, as the close button does.
     */
    public void close() {
        displayMode = 0;
        notifyClose();
    }

    /**
     * Hands the room the current state.
     */
    public void refresh() {
        if (null != magnetViewListener) {
            magnetViewListener.onStateChanged(this);
        }
    }

    public static void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        MagnetView.magnetViewListener = magnetViewListener;
    }

    /**
     * 通知点击事件
     */
    protected void notifyClicked() {
        if (null != magnetViewListener) {
            magnetViewListener.onClick(this);
        }
    }

    /**
     * 触摸事件前的回调
     */
    public void onPreTouch() {
    }

    /**
     * 判断是否在左边
     */
    protected boolean isOnLeftSide() {
        // Compares x with half of maxX, e.g. 453 when maxX is 906, and stores the answer for
        // onConfigurationChanged.
        isOnLeft = getX() < maxX / 2;
        return isOnLeft;
    }


    protected boolean isClickGesture() {
        return System.currentTimeMillis() - downTime < CLICK_TIME_LIMIT;
    }

    public void notifyMicToggled(int micState) {
        if (null != magnetViewListener) {
            magnetViewListener.onMicToggled(micState);
        }
    }

    public void snapToEdge() {
        animateToSide(isOnLeftSide());
    }

    public void animateToSide(boolean toLeft) {
        // The left target is EDGE_MARGIN and the right target is maxX - EDGE_MARGIN; y is kept.
        float x = toLeft ? EDGE_MARGIN : (maxX - EDGE_MARGIN);
        edgeScroller.moveTo(x, this.getY());
    }

    public void notifyInviteChoice(int agree, int seatNo) {
        if (null != magnetViewListener) {
            magnetViewListener.onInviteChoice(agree, seatNo);
        }
    }

    public void notifySoundToggled(boolean isSoundOn) {
        if (null != magnetViewListener) {
            magnetViewListener.onSoundToggled(isSoundOn);
        }
    }

    public void notifyClose() {
        if (null != magnetViewListener) {
            magnetViewListener.onClose(this);
        }

    }

    public void notifyDroppedAtBottom() {
        if (null != magnetViewListener) {
            magnetViewListener.onDroppedAtBottom();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Bounds are updated first so the slide uses the new width; the side is the one recorded
        // earlier, not recomputed.
        updateScreenBounds();
        animateToSide(isOnLeft);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs before the null and cancelIntercept checks, on every event including moves.
        onPreTouch();
        if (event == null) {
            return false;
        }
        // Returning false here means this view does not take the gesture.
        if (cancelIntercept) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateScreenBounds();
                // Stops any snap in progress so it does not fight the drag.
                edgeScroller.cancel();
                if (onViewListener != null) {
                    onViewListener.onDown(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition(event);
                if (onViewListener != null) {
                    onViewListener.onTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isClickGesture()) {
                    notifyClicked();
                }
                snapToEdge();
                if (onViewListener != null) {
                    onViewListener.onTouchUp(event);
                }
                break;
            default:
                break;
        }
        // Consumes each event so the rest of the gesture keeps coming here.
        return true;
    }

    /**
     * 更新屏幕宽高
     */
    protected void updateScreenBounds() {
        maxX = AppUtils.instance().getScreenWidth(getContext()) - this.getWidth();
        maxY = AppUtils.instance().getScreenHeight(getContext());
    }

    /**
     * Eases the view toward a target over 400 ms: each frame moves a growing fraction of the
     * remaining distance. Going from x 500 to 13, at progress 0.25 the step is -121.75; at 400 ms
     * the fraction is 1 and the view lands on the target.
     */
    protected class EdgeScroller implements Runnable {
        private Handler handler;
        private float targetX, targetY;
        private long startTime;

        EdgeScroller() {
            handler = new Handler(Looper.getMainLooper());
        }

        private void cancel() {
            handler.removeCallbacks(this);
        }

        void moveTo(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // The chain stops once the root view has no parent.
            if (MagnetView.this.getRootView() != null && MagnetView.this.getRootView().getParent() != null) {
                float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400.0F);
                float deltaX = (targetX - MagnetView.this.getX()) * progress;
                float deltaY = (targetY - MagnetView.this.getY()) * progress;
                MagnetView.this.moveBy(deltaX, deltaY);
                if (progress < 1) {
                    handler.post(this);
                }
            }
        }
    }


    /**
     * 是否拦截事件
     */
    private boolean cancelIntercept;

    public void setCancelIntercept(boolean cancelIntercept) {
        this.cancelIntercept = cancelIntercept;
    }


    /**
     * 设置event
     */
    public void setChildEvent(MotionEvent event) {
        // Moves the view from the anchor recorded at the last down on this view, which lets a
        // child feed in its move events.
        updatePosition(event);
    }

    /**
     * 触摸回调接口
     */
    public interface MagnetTouchCallback {
        void onTouchUp(MotionEvent event);

        void onTouchMove(MotionEvent event);

        void onDown(MotionEvent event);
    }

    public void setOnViewListener(MagnetTouchCallback onViewListener) {
        this.onViewListener = onViewListener;
    }

    /**
     * Overloads View.setScrollX(int); this one only locks horizontal dragging in updatePosition.
     */
    public void setScrollX(boolean scrollLockX) {
        this.scrollLocked = scrollLockX;
    }
}
