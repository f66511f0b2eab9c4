/*
 * RadioGroup that wraps its children into rows like flowing text. onMeasure adds up child widths
 * with their margins and starts a new row once the available width is exceeded, summing row
 * heights to size the group. onLayout repeats the walk to place each child left to right. Both
 * cast child layout params to MarginLayoutParams and rely on the children's measured sizes from
 * onMeasure.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int maxWidth = r - l;
		int tl = getPaddingLeft();
		int tt = getPaddingTop();
		int maxHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child
					.getLayoutParams();
			// Right edge this child would reach, counting the current x (which already includes
			// left padding) and the right padding; width 300, padding 10, x 200 and an 80px child
			// with 5px margins give exactly 300, which still fits.
			int childWantWidth = child.getMeasuredWidth() + lp.leftMargin
					+ tl + lp.rightMargin + getPaddingRight();
			int childWantHeight = child.getMeasuredHeight();
			// Wraps: x returns to the left padding, y moves down by the finished row's height, and
			// this child's height starts the new row.
			if (childWantWidth > maxWidth) {
				tl = getPaddingLeft();
				tt += maxHeight;
				maxHeight = childWantHeight + lp.topMargin + lp.bottomMargin;
			} else {
				maxHeight = Math.max(maxHeight, child.getMeasuredHeight()
						+ lp.topMargin + lp.bottomMargin);
			}
			int cl = tl + lp.leftMargin;
			int ct = tt + lp.topMargin;
			int cr = cl + child.getMeasuredWidth();
			int cb = ct + child.getMeasuredHeight();
			child.layout(cl, ct, cr, cb);
			// Advances x past this child and its horizontal margins for the next child in the row.
			tl += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthModel = MeasureSpec.getMode(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightModel = MeasureSpec.getMode(heightMeasureSpec);

		int childCount = getChildCount();
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int width = 0;
		int height = 0;
		int tw = 0;
		int th = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child
					.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin
					+ lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin
					+ lp.bottomMargin;
			// A child that would push the row past the offered width closes the current row. The
			// widest row so far sets the width, and the row height is added to the total.
			if (tw + childWidth + getPaddingLeft() + getPaddingRight() > widthSize) {
				width = Math.max(tw, width);
				tw = childWidth;
				height += th;
				th = childHeight;
			} else {
				tw += childWidth;
				th = Math.max(th, childHeight);
			}
			// The last child closes the final row; with no children, width and height are just the
			// padding.
			if (i == childCount - 1) {
				height += th;
				width = Math.max(width, tw);
			}
		}
		width += getPaddingLeft() + getPaddingRight();
		height += getPaddingTop() + getPaddingBottom();
		// An EXACTLY spec is used as given; otherwise the computed content size is used, even when
		// it exceeds an AT_MOST limit.
		setMeasuredDimension(
				(widthModel == MeasureSpec.EXACTLY) ? widthSize : width,
				(heightModel == MeasureSpec.EXACTLY) ? heightSize : height);
	}

}
