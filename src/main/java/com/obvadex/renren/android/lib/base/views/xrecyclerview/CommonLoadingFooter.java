/*
 * Load-more footer row that shows a spinning icon and a hint text for a loading state, a complete
 * state that hides the footer, and a no-more-data state. Hint strings come from resources at
 * construction and can be replaced through setHint. setState picks the hint, starts or stops the
 * spinner, sets the footer's own visibility, and records the state for getState. destroy stops the
 * spin.
 */
package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.R;

public class CommonLoadingFooter extends LinearLayout implements BaseLoadingMoreFooter {

    private ImageView ivLoading;

    private TextView tvHint;


    /**
     * loading的动画对象
     */
    private Animation loadingAnim;

    private String loadingHint;

    private String noMoreHint;

    private String loadComplete;
    /**
     * 获取状态
     */
    @Override
    public int getState() {
        return mState;
    }

    /**
     * 设置状态
     * @param state  0 加载中状态——显示加载中视图
     *               1 加载完成状态——隐藏
     *               2 没有多余数据状态
     */
    @Override
    public void setState(int state) {
        // Called before the switch so that every state except 0 stops the spinner. An unknown
        // state leaves the text and visibility as they were but is still stored in mState.
        showLoading(state == 0);
        switch (state) {
            case 0: //加载中状态
                tvHint.setText(loadingHint == null ? "" : loadingHint);
                setVisibility(View.VISIBLE);
                break;
            case 1:  //加载完成状态
                tvHint.setText(loadComplete == null ? "" : loadComplete);
                // GONE removes the footer from layout entirely, so the complete hint is set but is
                // not seen while hidden.
                setVisibility(View.GONE);
                break;
            case 2:   //没有多余数据状态
                tvHint.setText(noMoreHint == null ? "" : noMoreHint);
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        mState = state;
    }



    /**
     * 保持应用当前状态
     */
    private int mState;

    private View footLayout;

    public CommonLoadingFooter(Context context) {
        this(context, null);
    }

    public CommonLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化显示
     */
    private void initView() {
        // Inflating into this layout makes the layout's views children of the footer, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.common_loading_footer_layout, this);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ivLoading = findViewById(R.id.iv_footer_loading);
        tvHint = findViewById(R.id.tv_footer_loading);
        loadingHint = getContext().getResources().getString(R.string.obvadex_base_loading);
        noMoreHint = getContext().getResources().getString(R.string.load_no_more_comments_item_layout_1);
        loadComplete = "加载完成";
        // The defaults go through setHint so its null-to-empty rule applies to them as well.
        setHint(loadingHint, noMoreHint, loadComplete);
    }

    /**
     * 设置加载文字
     * @param loading
     * @param noMore
     * @param complete
     */
    @Override
    public void setHint(String loading, String noMore, String complete) {
        // Null becomes an empty string, so setState never shows null. New hints appear on the next
        // setState call, not in the text already shown.
        this.loadingHint = (loading == null ? "" : loading);
        this.noMoreHint = (noMore == null ? "" : noMore);
        this.loadComplete = (complete == null ? "" : complete);
    }
    /**
     * 显示加载动画
     * @param isLoading
     */
    private void showLoading(boolean isLoading) {
        // The animation object is built once on first use and reused for each later loading state.
        if (loadingAnim == null) {
            loadingAnim = getCenterRotateAnimation();
        }
        if (ivLoading != null) {
            // Clearing first makes a repeated loading state restart the spin from the beginning,
            // and makes any other state stop it.
            ivLoading.clearAnimation();
            if (isLoading) {
                ivLoading.setVisibility(View.VISIBLE);
                ivLoading.startAnimation(loadingAnim);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout while it is
                // hidden.
                ivLoading.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only stops the spinner; the footer keeps the state and visibility it last had.
     */
    @Override
    public void destroy() {
        if (ivLoading != null) {
            ivLoading.clearAnimation();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Makes one turn per 1000 ms around the view's own centre (0.5 of its width and height) at
     * linear speed, repeating until cleared.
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


}
