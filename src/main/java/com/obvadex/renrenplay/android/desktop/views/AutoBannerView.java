/*
 * Shows a horizontally paged banner of images, with a row of indicator bars below it that marks
 * the current image. setData builds the indicators, installs an adapter whose page count is
 * effectively endless, and starts a handler loop. Every intervalMillis that loop advances one
 * page, but only while auto-play is on, the window is visible and no touch is in progress. Each
 * page selection reduces the raw pager position modulo the number of actions to update
 * realPosition, the reported ids and the indicator. release stops the loop and drops the pager,
 * after which setData does nothing.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.beans.ActionBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ResourceUtils;
import com.obvadex.renrenplay.android.util.ScreenUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description: 自动更换图片的广告view
 */
public class AutoBannerView extends LinearLayout {

    /**
     * Delay between automatic advances. The handler's message code is a separate literal 3000 that
     * only happens to equal this value.
     */
    private final int intervalMillis = 3000;
    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private List<ActionBean> actions;
    /**
     * The raw, unwrapped pager position, which grows without bound as the banner loops.
     * realPosition is this value modulo the number of actions: with 3 actions, page 7 gives
     * realPosition 1.
     */
    private int currentPage;
    private BannerPagerAdapter pagerAdapter;

    private boolean isTouching;
    /**
     * Set when a touch ends, so the first tick after a swipe does nothing and the swiped-to page
     * stays for at least one more interval.
     */
    private boolean skipNextAutoScroll;

    private OnItemViewClickListener clickListener;

    private boolean isVisible;
    private boolean autoPlay;
    /**
     * Ids of actions whose page has been selected. The set is recreated on each setData.
     */
    private Set<Long> reportedIds;
    private int realPosition;

    /**
     * Set by release. It makes later setData calls return without touching the nulled pager.
     */
    private boolean destroyed;
    private boolean roundImage;
    private int cornerRadius;
    private static final int DEFAULT_OFFSET = 0;
    private static final int DEFAULT_PAGE_INDEX = 0;

    private String TAG = AutoBannerView.class.getSimpleName();
    private Context context;
    private int pagePadding = 0;

    public AutoBannerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("HandlerLeak")
    public AutoBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to 0 or false, so by default the banner has no background
        // colour, no rounding, no corner radius and no side padding.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoBannerView, defStyleAttr, 0);
        int bgColor = a.getColor(R.styleable.AutoBannerView_bannerBackground, 0);
        roundImage = a.getBoolean(R.styleable.AutoBannerView_bannerIsRound, false);
        cornerRadius = a.getDimensionPixelSize(R.styleable.AutoBannerView_bannerRadius, 0);
        pagePadding = a.getDimensionPixelOffset(R.styleable.AutoBannerView_bannerPagePadding, 0);
        a.recycle();
        setBackgroundColor(bgColor);
        this.context = context;

        viewPager = new ViewPager(context);
        addView(viewPager);
        indicatorContainer = new LinearLayout(context);
        addView(indicatorContainer);

        LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Keeps a 768:260 width-to-height ratio for the padded image width. For example, with a
        // 1080 px screen and no padding: 1080 * 260 / 768 = 365 after integer division.
        layoutParams.height = ((ScreenUtils.getScreenWidth(getContext()) - 2 * pagePadding) * 260 / 768);
        viewPager.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) indicatorContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The context is cast to Activity here and in the indicator code, so the view must be
        // created with an Activity context.
        layoutParams.height = ResourceUtils.getDimensionPixelOffset((Activity) context, R.dimen.dp_5);
        layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset((Activity) context, R.dimen.dp__16);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorContainer.setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        // The scroller is replaced before any adapter is set, so every page change, including
        // automatic ones, uses the slower scroll.
        replaceScroller();
        autoPlay = true;
        destroyed = false;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Wraps the unbounded position back into the actions list. With 4 actions,
                // position 9 selects action 1.
                realPosition = currentPage % actions.size();
                if (!reportedIds.contains(actions.get(realPosition).id)) {
                    reportedIds.add(actions.get(realPosition).id);

                }
                if (actions != null) {
                    updateIndicator(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void replaceScroller() {
        Field scrollerField = null;
        try {
            // 通过反射替换ViewPager内部的Scroller，让滚动时间变为原来的3倍
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // The replacement scroller reuses ViewPager's own interpolator, so only the duration
            // changes. If either field cannot be found or set, the exception is swallowed and the
            // default scroller stays.
            Scroller scroller = new Scroller(getContext(),
                    (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 3 * duration);
                }
            };
            scrollerField.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Resets every bar to a 5dp square in the off style, then widens the selected one to 23dp in
     * the on style. The index must be below the number of bars.
     */
    private void updateIndicator(int currentPage) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {

            View childAt = indicatorContainer.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.height = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
            layoutParams.width = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
            childAt.setLayoutParams(layoutParams);
            childAt.setBackgroundResource(R.drawable.shape_banner_off);
        }
        View childAt = indicatorContainer.getChildAt(currentPage);
        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
        layoutParams.height = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
        layoutParams.width = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_23);
        childAt.setLayoutParams(layoutParams);
        childAt.setBackgroundResource(R.drawable.shape_banner_on);
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children handle the event, so touches are tracked even though the
        // ViewPager consumes them.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                skipNextAutoScroll = true;
                isTouching = false;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }


    private class BannerPagerAdapter extends PagerAdapter {
        Map<Integer, View> pageViews = new HashMap<>();

        @Override
        public int getCount() {
            if (actions == null) {
                return 0;
            }
            // One action gives one fixed page with no looping.
            if (actions.size() == 1) {
                return 1;
            }
            // With two or more actions, a near-endless count lets the pager keep moving forward
            // while positions wrap. Paging starts at item 0, so no page exists to the left of the
            // first image.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (actions == null) {
                return null;
            }

            // With 3 actions, position 5 shows action 2.
            final int index = position % actions.size();
            final ActionBean action = actions.get(index);

            if (pageViews.get(index) == null) {
                ImageView imageView = new ImageView(getContext());
                view = imageView;
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                if (roundImage) {
                    ImageLoaderUtil.loadRoundedImage(imageView, action.img, cornerRadius, 0);
                } else {
                    ImageLoaderUtil.loadImageDefault(imageView, action.img);
                }

                // Matches the 2 * pagePadding subtracted from the width when the pager height was
                // computed.
                if (pagePadding > 0) {
                    view.setPadding(pagePadding, 0, pagePadding, 0);
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // The report id is logged only when a click listener is set and the id
                            // is non-empty. The listener receives the redirect url and the wrapped
                            // index.
                            if (!TextUtils.isEmpty(action.report_id)) {
                                Logger.log(action.report_id);
                            }
                            clickListener.onItemViewClick(v, action.redirect_url, index);
                        }
                    }
                });
            } else {
                view = pageViews.get(index);
                // A view cannot be added to the container while it still has another parent.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The wrapped index of the most recently selected page, kept up to date by both swipes and
     * automatic advances.
     */
    public int getNow_position() {
        return realPosition;
    }


    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.i(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Starts false, so the loop does not advance until this callback reports the window
        // visible.
        isVisible = visibility == VISIBLE;
    }

    public void setAuto(boolean auto) {
        // Changes only whether ticks advance. The loop itself is started only by setData, and only
        // when this is true at that moment.
        autoPlay = auto;
    }

    public void setClickListener(OnItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRoundImage(boolean round) {
        this.roundImage = round;
    }

    /**
     * 做一些回收
     */
    public void release() {
        // Pending ticks are removed before the pager is dropped, so no tick reaches the nulled
        // pager afterwards.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        viewPager = null;
    }

    public boolean isGifBanner() {
        if (actions == null) {
            return false;
        }
        // A plain substring check on the image URL: any URL containing neither ".png" nor ".jpg"
        // counts as a GIF.
        return !(actions.get(getNow_position()).img.contains(".png") ||
                actions.get(getNow_position()).img.contains(".jpg"));
    }

    public void setData(List<ActionBean> actions) {
        if (destroyed) {
            return;
        }
        // The reported ids and the skip flag are reset even when the new list is null or empty. In
        // that case the previous adapter and indicators stay.
        reportedIds = new HashSet<>();
        skipNextAutoScroll = false;
        if (actions != null && actions.size() > 0) {
            for (ActionBean actionBean : actions) {
                if (!TextUtils.isEmpty(actionBean.img)) {
                    break;
                }
            }

            // Clears pending ticks so repeated setData calls never leave two loops running.
            handler.removeCallbacksAndMessages(null);

            indicatorContainer.removeAllViews();
            this.actions = actions;
            currentPage = 0;
            // Bars are built only for two or more actions. The first starts wide and in the on
            // style to match page 0.
            if (actions.size() > 1) {
                for (int i = 0; i < actions.size(); i++) {
                    View view = new View(getContext());
                    int width;
                    if (i == 0) {
                        view.setBackgroundResource(R.drawable.shape_banner_on);
                        width = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_23);
                    } else {
                        view.setBackgroundResource(R.drawable.shape_banner_off);
                        width = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
                    }

                    indicatorContainer.addView(view);

                    LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.leftMargin = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_10);
                    view.setLayoutParams(layoutParams);
                }
            } else {
                // A single action switches auto-play off, and it stays off for later setData calls
                // until setAuto(true).
                autoPlay = false;
            }
            pagerAdapter = new BannerPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            if (actions.size() > 1 && autoPlay) {
                handler.removeMessages(3000);
                handler.sendEmptyMessageDelayed(3000, intervalMillis);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@SuppressLint("HandlerLeak") Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3000) {
                // Ticks that are paused, skipped or fall after a user swipe still re-post below,
                // so the loop keeps checking every interval.
                if (autoPlay && isVisible && !isTouching) {
                    if (!skipNextAutoScroll) {
                        currentPage++;
                        // Only reached after release has nulled the pager. Returning here also
                        // ends the loop, because no new tick is posted.
                        if (viewPager == null) {
                            return;
                        }
                        // The new selection reaches onPageSelected, which updates realPosition and
                        // the reported ids.
                        viewPager.setCurrentItem(currentPage);
                        updateIndicator(currentPage % actions.size());
                    } else {
                        skipNextAutoScroll = false;
                    }
                }
                // 继续接收消息循环播放
                handler.sendEmptyMessageDelayed(3000, intervalMillis);
            }
        }
    };
}
