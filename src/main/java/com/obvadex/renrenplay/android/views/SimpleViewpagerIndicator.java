/*
 * Draws a horizontally scrolling row of text tabs, one per ViewPager page, with a rounded bar
 * under the current tab's title that slides between tabs as the pager scrolls. setViewPager is the
 * entry point: it registers the inner PageListener, scales the size fields to pixels in initViews,
 * and builds one TextView per page in populateTabs. From then on, scroll events update
 * currentPosition and positionOffset for onDraw and scroll the strip through scrollToTab. Page
 * selection restyles the tab texts. Each event is then passed on to any listener set with
 * setPageChangeListener. Setters return this for chaining and should run before setViewPager,
 * since sizes are scaled once and tabs read their options when created.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;

public class SimpleViewpagerIndicator extends HorizontalScrollView {

	/**
	 * When true, tabs split the width equally through weightParams; otherwise each tab wraps its
	 * text. It is read only when tabs are created.
	 */
	private boolean equalWidthTabs = false;
	private boolean autoScroll = true;
	private int indicatorColor = Color.parseColor("#FDCF44");
	/**
	 * From here on, the size fields (indicatorHeight, bottomLineHeight, dividerPadding,
	 * dividerWidth, text sizes, tabPadding, scrollOffset) hold dp until initViews multiplies them
	 * by density. For example, 4 at density 3 becomes 12px.
	 */
	private int indicatorHeight = 4;
	private boolean bottomLineVisible = false;
	private int bottomLineColor;
	private int bottomLineHeight;
	private boolean dividersVisible = false;
	private int dividerPadding;
	/**
	 * After scaling, text sizes are applied as pixels, so 16 at density 2 gives 32px text that
	 * ignores the user's font scale.
	 */
	private int unselectedTextSize = 16;
	private int unselectedColor = Color.parseColor("#5D5D5D");
	private Typeface unselectedTypeface = Typeface.defaultFromStyle(Typeface.NORMAL); 
	private int unselectedStyle = Typeface.NORMAL;
	private int tabBackgroundRes = 0;
	private int tabPadding = 10;
	private int selectedTextSize = 19;
	private int selectedColor = Color.parseColor("#111111");
	private Typeface selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
	/**
	 * With Typeface.NORMAL, TextView.setTypeface uses the given typeface unchanged, so the
	 * selected tab stays bold through selectedTypeface.
	 */
	private int selectedStyle = Typeface.NORMAL;
	/**
	 * Distance, in pixels after scaling, that scrollToTab leaves between the strip's left edge and
	 * the current tab.
	 */
	private int scrollOffset = 100;

	private Paint indicatorPaint;
	private Paint dividerPaint;
	private int tabCount;
	/**
	 * currentPosition and positionOffset follow the pager's live scroll and drive the indicator.
	 * selectedPosition changes only on page selection and drives the text styles.
	 */
	private int currentPosition = 0;
	private float positionOffset = 0;
	private int selectedPosition = 0;

	private final PageListener pageListener = new PageListener();
	private OnItemClickListener onItemClickListener;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private LinearLayout.LayoutParams wrapParams;
	private LinearLayout.LayoutParams weightParams;
	private LinearLayout tabContainer;
	private ViewPager viewPager;
	private int dividerColor;
	private int dividerWidth;

	/**
	 * Last value passed to scrollTo, so repeated events with the same target skip the call.
	 */
	private int lastScrollX = 0;
	private Paint textMeasurePaint;
	/**
	 * Shared output of calculateIndicatorBounds; each call overwrites it.
	 */
	private ItemBounds itemBounds = new ItemBounds();

	public SimpleViewpagerIndicator(Context context) {
		this(context, null);
	}

	public SimpleViewpagerIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleViewpagerIndicator(Context context, AttributeSet attrs, int def) {
		super(context, attrs, def);
		// Fill viewport stretches the tab container to this view's width when the tabs are
		// narrower, which equal-width tabs need in order to share it. setWillNotDraw(false) is
		// needed because a ViewGroup skips onDraw by default.
		setFillViewport(true);
		setWillNotDraw(false);

	}

	private void updateTabStyles() {

		for (int i = 0; i < tabCount; i++) {

			View v = tabContainer.getChildAt(i);

			// Every child is a TextView made by addTab, so these casts hold. The selected tab gets
			// the selected size, typeface and color, and all others get the unselected set.
			if (i == selectedPosition) {
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
				((TextView) v).setTypeface(selectedTypeface, selectedStyle);
				((TextView) v).setTextColor(selectedColor);
			} else {
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
				((TextView) v).setTypeface(unselectedTypeface, unselectedStyle);
				((TextView) v).setTextColor(unselectedColor);
			}

		}

	}
	
	private void addTab(final int position, String title) {
		TextView textView = new TextView(getContext());
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine();
		textView.setText(title);
		if (tabBackgroundRes != 0) {
			textView.setBackgroundResource(tabBackgroundRes);
		}
		textView.setPadding(tabPadding, 0, tabPadding, 0);
		// position is captured per tab, so each listener reports its own index. The item listener
		// runs before the pager switches page.
		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onItemClickListener) {
					onItemClickListener.onItemClick(position);
				}
				viewPager.setCurrentItem(position);
			}
		});

		// populateTabs removes all views and then adds tabs 0..tabCount-1 in order, so each child
		// index equals its page number.
		tabContainer.addView(textView, position, equalWidthTabs ? weightParams : wrapParams);

	}
	
	class ItemBounds{
		int left;
		int right;
	}

	// The indicator spans the title text of the tab, inset by 20px on each side
	private void calculateIndicatorBounds(int position){
		View currentTab = tabContainer.getChildAt(position);
		// Requires a non-null page title from the adapter. Every tab's text is measured at the
		// selected text size. Example: tab left 100, width 200, text width 120 gives left
		// 100+40+20=160 and right 300-40-20=240.
		String title = viewPager.getAdapter().getPageTitle(position).toString();
		float textWidth = textMeasurePaint.measureText(title); 
		int viewWidth = currentTab.getWidth();
		itemBounds.left = currentTab.getLeft() + (int)((viewWidth - textWidth)/2) + 20;
		itemBounds.right = currentTab.getRight() - (int)((viewWidth - textWidth)/2) - 20;
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			SimpleViewpagerIndicator.this.positionOffset = positionOffset;

			if (autoScroll) {
				// Converts the fraction into pixels of the current tab's width. For example,
				// offset 0.5 on a 200px tab targets 100px past that tab's left edge.
				scrollToTab(position, (int) (positionOffset * tabContainer.getChildAt(position).getWidth()));
			}

			// Redraws so onDraw moves the indicator to the new offset.
			invalidate();

			if (pageChangeListener != null) {
				pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			selectedPosition = position;
			updateTabStyles();

			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// When scrolling stops and auto-scroll is on, the strip snaps to the current item with
			// no partial offset.
			if (autoScroll && state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToTab(viewPager.getCurrentItem(), 0);
			}
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrollStateChanged(state);
			}
		}
	}

	private void scrollToTab(int tabPosition, int positionOffset) {

		if (tabCount == 0) {
			return;
		}

		int newScrollX = tabContainer.getChildAt(tabPosition).getLeft() + positionOffset;

		// The first tab with no offset scrolls to its own left edge, which is 0. Any other case
		// backs off by scrollOffset so the tab sits that far in from the left. Example: left 500
		// with scrollOffset 200 gives scrollX 300.
		if (tabPosition > 0 || positionOffset > 0) {

			newScrollX -= scrollOffset;

		}

		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}

	}
	
	private void initViews() {

		// Multiplies whatever the size fields hold at this moment. Values given to setters after
		// setViewPager are therefore used as raw pixels.
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		indicatorHeight = (int) (indicatorHeight * dm.density);
		bottomLineHeight = (int) (bottomLineHeight * dm.density);
		dividerPadding = (int) (dividerPadding * dm.density);
		dividerWidth = (int) (dividerWidth * dm.density);
		unselectedTextSize = (int) (unselectedTextSize * dm.density);
		tabPadding = (int) (tabPadding * dm.density);
		selectedTextSize = (int) (selectedTextSize * dm.density);
		scrollOffset = (int) (scrollOffset * dm.density);

		tabContainer = new LinearLayout(getContext());
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(tabContainer);

		indicatorPaint = new Paint();
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setStyle(Paint.Style.FILL);

		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dividerWidth);
		
		textMeasurePaint = new Paint();
		// Used only to measure titles for the indicator width, always at the selected text size.
		textMeasurePaint.setTextSize(selectedTextSize);
	
		wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Width 0 with weight 1 gives every tab an equal share of the container width.
		weightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

		
	}
	
	private void populateTabs() {

		currentPosition = viewPager.getCurrentItem();
		selectedPosition = viewPager.getCurrentItem();

		tabContainer.removeAllViews();

		tabCount = viewPager.getAdapter().getCount();

		for (int i = 0; i < tabCount; i++) {

			addTab(i, viewPager.getAdapter().getPageTitle(i).toString());

		}
		updateTabStyles();

		// Tab positions are unknown until layout, so the first scroll waits for the next global
		// layout, and the listener removes itself so it runs only once. API levels below 16 need
		// the older removal method.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				if (Build.VERSION.SDK_INT < 16) {
					getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				scrollToTab(currentPosition, 0);
			}
		});

	}

	public SimpleViewpagerIndicator setViewPager(ViewPager pager) {
		this.viewPager = pager;

		// The pager is stored before this check, but without an adapter this throws before any
		// listener is attached or any tab is built.
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		// pageListener handles each event first and then forwards it to the optional
		// pageChangeListener.
		pager.addOnPageChangeListener(pageListener);

		initViews();

		populateTabs();

		return this;
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Nothing is drawn in the layout editor or before tabs exist, which also keeps the
		// getChildAt calls below in range.
		if (isInEditMode() || tabCount == 0) {
			return;
		}

		final int height = getHeight();

		// Draws one divider at the right edge of each tab except the last, inset by dividerPadding
		// at top and bottom.
		if (dividersVisible) {
			dividerPaint.setColor(dividerColor);
			for (int i = 0; i < tabCount - 1; i++) {
				View tab = tabContainer.getChildAt(i);
				canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
			}
		}

		if (bottomLineVisible) {
			indicatorPaint.setColor(bottomLineColor);
			canvas.drawRect(0, height - bottomLineHeight, tabContainer.getWidth(), height, indicatorPaint);
		}

		indicatorPaint.setColor(indicatorColor);		
		calculateIndicatorBounds(currentPosition);
		float lineLeft = itemBounds.left;
		float lineRight = itemBounds.right;			
		// While scrolling toward the next page, both edges move linearly toward that tab's bounds.
		// The current values are copied first because the next call overwrites itemBounds.
		// Example: a left edge going from 160 to 360 at offset 0.25 is drawn at 210.
		if(positionOffset > 0f && currentPosition < (tabCount - 1)){
			
			calculateIndicatorBounds(currentPosition + 1);			
			float nextTabLeft = itemBounds.left;
			float nextTabRight = itemBounds.right;
			lineLeft = (lineLeft + positionOffset * (nextTabLeft - lineLeft));
			lineRight = (lineRight + positionOffset * (nextTabRight - lineRight));
		}
		RectF rectF = new RectF();
		rectF.left = lineLeft;
		rectF.top = height - indicatorHeight;
		rectF.right = lineRight;
		rectF.bottom = height;
		// The bar is indicatorHeight pixels tall along the bottom edge, with a 2dp corner radius
		// in both directions.
		canvas.drawRoundRect(rectF, DimensionUtils.instance().dip2px(getContext(), 2.0f), DimensionUtils.instance().dip2px(getContext(), 2.0f), indicatorPaint);

	}

	public SimpleViewpagerIndicator setEqualWidthTabs(boolean equalWidthTabs) {
		this.equalWidthTabs = equalWidthTabs;
		return this;
	}

	/**
	 * Read at draw time, so it can change after setViewPager and shows on the next redraw.
	 */
	public SimpleViewpagerIndicator setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		return this;
	}

	public SimpleViewpagerIndicator setIndicatorHeight(int indicatorHeight) {
		this.indicatorHeight = indicatorHeight;
		return this;
	}

	/**
	 * bottomLineHeight is scaled by density only when this is called before setViewPager.
	 */
	public SimpleViewpagerIndicator setBottomLine(boolean bottomLineVisible, int bottomLineColor, int bottomLineHeight) {
		this.bottomLineVisible = bottomLineVisible;
		this.bottomLineColor = bottomLineColor;
		this.bottomLineHeight = bottomLineHeight;

		return this;
	}

	public SimpleViewpagerIndicator setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;

		return this;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Called with the tapped tab's index before the pager moves to it.
	 */
	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * Receives every pager event after this view has processed it.
	 */
	public SimpleViewpagerIndicator setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
		return this;
	}

	public SimpleViewpagerIndicator setTabBackground(int tabBackgroundResId) {
		this.tabBackgroundRes = tabBackgroundResId;
		return this;
	}

	public SimpleViewpagerIndicator setTabPadding(int tabPadding) {
		this.tabPadding = tabPadding;
		return this;
	}

	public SimpleViewpagerIndicator setScrollOffset(int scrollOffset) {
		this.scrollOffset = scrollOffset;
		return this;
	}

	public SimpleViewpagerIndicator setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
		return this;
	}

	public SimpleViewpagerIndicator setUnselectedColor(int unselectedColor){
		this.unselectedColor = unselectedColor;
		return this;
	}

	public SimpleViewpagerIndicator setSelectedTextSize(int selectedTextSize) {
		this.selectedTextSize = selectedTextSize;
		return this;
	}
	
	public SimpleViewpagerIndicator setUnselectedTextSize(int unselectedTextSize) {
		this.unselectedTextSize = unselectedTextSize;
		return this;
	}
	
	public SimpleViewpagerIndicator setSelectedTypeface(@Nullable Typeface typeface) {
		this.selectedTypeface = typeface;
		return this;
	}
	
	public SimpleViewpagerIndicator setUnselectedTypeface(@Nullable Typeface typeface) {
		this.unselectedTypeface = typeface;
		return this;
	}
	
	public SimpleViewpagerIndicator setSelectedStyle(int selectedStyle) {
		this.selectedStyle = selectedStyle;
		return this;
	}
	
	public SimpleViewpagerIndicator setUnselectedStyle(int unselectedStyle) {
		this.unselectedStyle = unselectedStyle;
		return this;
	}
	
	/**
	 * dividerPadding and dividerWidth are treated as dp when set before setViewPager. The paint
	 * stroke takes dividerWidth only in initViews, so a width set afterwards does not change the
	 * stroke.
	 */
	public SimpleViewpagerIndicator setDividers(boolean dividersVisible, int dividerColor, int dividerPadding, int dividerWidth) {

		this.dividersVisible = dividersVisible;
		this.dividerColor = dividerColor;
		this.dividerPadding = dividerPadding;
		this.dividerWidth = dividerWidth;

		return this;
	}
	

}
