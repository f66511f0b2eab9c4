/*
 * Pull-to-refresh header whose shown height follows the user's drag and whose hint text and
 * spinner follow four states: normal, release to refresh, refreshing and complete. onMove grows or
 * shrinks the height and switches between states 0 and 1 by comparing it with the measured natural
 * height. releaseAction either starts a refresh, parking the header at that height, or collapses
 * it. refreshComplete shows state 3, then after delays collapses the header and returns it to
 * state 0. Every height change goes through setVisibleHeight, which also starts or stops the
 * spinner.
 */
package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.config.ObvaDexBaseModuleHelper;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;

public class CommonRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    private RelativeLayout headView;

    /**
     * 用来显示加载动画的View
     */
    private ImageView loadingView;

    /**
     * 显示提示文案的TextView
     */
    private TextView mStatusTextView;

    /**
     * loading的动画对象
     */
    private Animation loadingAnim;

    /**
     * The natural header height, measured once in initView. It is the threshold for release to
     * refresh and the height held while refreshing.
     */
    public int mMeasuredHeight;

    private String normalText;

    private String releaseText;

    private String loadingText;

    private String completeText;
    /**
     * 状态  0 普通 1 松手刷新开始  2 刷新中 3 刷新完成
     */
    private int mState = 0;

    public CommonRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_header_layout, this);
        headView = findViewById(R.id.view_refresh_header);
        headView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The inner content is fixed at 45 dp, converted to pixels for the screen density.
        LinearLayout.LayoutParams headViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.instance().dip2px(getContext(), 45));
        headViewParams.gravity = Gravity.BOTTOM;
        headView.setLayoutParams(headViewParams);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingView = findViewById(R.id.iv_header_loading);
        mStatusTextView = findViewById(R.id.tv_header_loading);
        // Measures the freshly inflated content so that mMeasuredHeight holds its natural height
        // before the height is forced to 0 below.
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMeasuredHeight = getMeasuredHeight();
        // By default all four state texts share the same loading string.
        normalText =  loadingText = releaseText = completeText = getResources().getString(R.string.obvadex_base_loading);
        // The header starts collapsed at height 0, so it takes no space until pulled.
        setVisibleHeight(0);
    }

    /**
     * 控制布局显示高度
     * @param height
     */
    private void setVisibleHeight(int height) {
        if (headView == null) return;
        // Negative heights from an upward drag are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        // Any visible height keeps the spinner running; reaching 0 stops it.
        showLoading(height > 0 ? true : false);
        setLayoutParams(lp);
    }

    /**
     * 是否显示加载动画
     * @param isLoading
     */
    private void showLoading(boolean isLoading) {
        if (loadingView != null) {
            if (isLoading) {
                if (loadingAnim == null) {
                    loadingAnim = getCenterRotateAnimation();
                }
                // Starts the animation only if none is attached, so repeated height updates during
                // a drag don't restart the spin on each step.
                if (loadingView.getAnimation() == null) {
                    loadingView.startAnimation(loadingAnim);
                }
            } else {
                loadingView.clearAnimation();
            }
        }
    }

    /**
     * 高度变化动画
     * @param targetHeight
     */
    private void smoothScrollTo(int targetHeight) {
        // Animates from the current layout height to the target over 300 ms. Each value is fed
        // into setVisibleHeight, so the spinner follows the height too.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), targetHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * 设置header之间的距离，根据这个距离不断的刷新刷新头
     * @param delta
     */
    @Override
    public void onMove(float delta) {
        // A move has effect only when the header is already showing or the delta is positive. For
        // example, height 0 with delta -5 does nothing, while height 30 with delta -40 is clamped
        // to height 0.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only the pull states 0 and 1 switch here, so dragging during refresh (2) or complete
            // (3) changes the height but not the text. With mMeasuredHeight 120, a height of 130
            // gives state 1 and a height of 100 gives state 0.
            if (mState <= 1) {
                if (getVisibleHeight() > mMeasuredHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    /**
     * 手指放开后执行的操作，判断否是是否需要将header进行隐藏
     * @return
     */
    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // A refresh starts only if the header is pulled past its natural height and is neither
        // refreshing nor complete; only that case returns true.
        if (getVisibleHeight() > mMeasuredHeight && mState < 2) {
            setState(2);
            isOnRefresh = true;
        }
        int destHeight = 0;
        // While refreshing, the header springs back to its natural height, and in any other state
        // it collapses to 0. This also holds when a refresh was already running before this
        // release.
        if (mState == 2) {
            destHeight = mMeasuredHeight;
        }
        smoothScrollTo(destHeight);
        return isOnRefresh;
    }

    /**
     * 重置操作，隐藏刷新头
     */
    public void reset() {
        smoothScrollTo(0);
        // The state returns to 0 after 500 ms, longer than the 300 ms collapse, so the normal text
        // only appears once the header is closed.
        ObvaDexBaseModuleHelper.instance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);
    }

    /**
     * 设置刷新头的状态
     * @param state
     */
    @Override
    public void setState(int state) {
        // A repeated state is ignored, so the setState call on every onMove only changes the text
        // when the state actually changes.
        if (state == mState) return;
        if (headView == null) return;
        switch (state) {
            case 2:  // 刷新中，显示进度
                // Entering state 2 also animates the header to its natural height.
                smoothScrollTo(mMeasuredHeight);
                mStatusTextView.setText(loadingText);
                break;
            case 1:  // 释放刷新
                mStatusTextView.setText(releaseText);
                break;
            case 0:  // 普通状态
                mStatusTextView.setText(normalText);
                break;
            case 3: // 刷新完成
                mStatusTextView.setText(completeText);
                break;
            default:
        }
        mState = state;
    }

    /**
     * 获取状态
     * @return
     */
    @Override
    public int getState() {
        return mState;
    }

    /**
     *  刷新完成后的操作
     */
    @Override
    public void refreshComplete() {
        setState(3);
        // The complete text shows for 200 ms before reset starts collapsing the header. With
        // reset's 500 ms delay, the state is back to 0 about 700 ms after this call.
        ObvaDexBaseModuleHelper.instance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Makes one turn per second around the view's centre at linear speed, repeating until cleared.
     */
    public Animation getCenterRotateAnimation() {
        Animation rotateAnimation = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        return rotateAnimation;
    }

    /**
     * Nothing is released here; the spinner already stops whenever the height reaches 0.
     */
    @Override
    public void destroy() {

    }

    /**
     * The visible height is the layout height written by setVisibleHeight, so it relies on the
     * layout params that initView sets.
     */
    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp.height;
    }

}
