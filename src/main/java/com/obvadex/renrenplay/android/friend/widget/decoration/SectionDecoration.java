/*
 * Draws section headers over a RecyclerView from a single reused header ViewHolder that the
 * delegate creates and binds. getItemOffsets opens a gap above each section's first row, as tall
 * as that row's bound header. onDrawOver paints headers into those gaps and keeps the topmost
 * visible row's header pinned until the next section's gap pushes it up. startsSection decides
 * where sections begin by comparing neighbouring item ids.
 */
package com.obvadex.renrenplay.android.friend.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.message.contract.ListAdapterDelegate;

/**
 * 分组悬浮头：每组第一行上方画出该组的头部，列表顶部的头部停留在顶端，直到下一组的头部把它顶上去。
 * 组由 getItemIdAt 区分，负数表示该行没有头部；列表自己的头部行（getCount 行）不分组。
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final ListAdapterDelegate<RecyclerView.ViewHolder> delegate;
    /**
     * A single holder is rebound for every header measured or drawn, so a view returned by
     * headerFor is valid only until the next call.
     */
    private RecyclerView.ViewHolder header;

    public SectionDecoration(ListAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A row starts a section when it lies past the list's own header rows, has an id of zero or
     * more, and is either the first data row or has a different id from the row above. With header
     * count 1 and ids 5, 5, 7 on rows 1 to 3, rows 1 and 3 start sections. On the first data row,
     * the check stops before reading the row above it.
     */
    private boolean startsSection(int position) {
        long id = delegate.getItemIdAt(position);
        return position >= delegate.getHeaderCount() && id >= 0
                && (position == delegate.getHeaderCount() || id != delegate.getItemIdAt(position - 1));
    }

    /** The header of the row's section, bound and laid out to the list's width. */
    private View headerFor(RecyclerView parent, int position) {
        if (header == null) {
            header = delegate.createViewHolder(parent);
        }
        delegate.onBindHeaderViewHolder(header, position);
        View view = header.itemView;
        // The header is measured at the list's inner width exactly and with unspecified height, so
        // it takes its natural height. The layout at 0,0 must happen before it can be drawn.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Space is reserved only for rows the adapter still holds; positions at or past
        // getItemCount are ignored.
        if (position != RecyclerView.NO_POSITION && position < delegate.getItemCount() && startsSection(position)) {
            View sectionHeader = headerFor(parent, position);
            // A GONE header reserves no space, and onDrawOver skips drawing it as well.
            if (sectionHeader.getVisibility() != View.GONE) {
                outRect.top = sectionHeader.getMeasuredHeight();
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips rows with no position, rows past the data, header rows and rows with a
            // negative id. The topmost child (i == 0) is drawn even mid-section so its header can
            // stick. Other children are drawn only when they start a section.
            if (position == RecyclerView.NO_POSITION || position >= delegate.getItemCount() || position < delegate.getHeaderCount()
                    || delegate.getItemIdAt(position) < 0 || (i > 0 && !startsSection(position))) {
                continue;
            }
            // The next section's first visible row, which pushes a sticky header up.
            int nextTop = Integer.MAX_VALUE;
            // Only the pinned header needs the next section's top. This loop finds the first lower
            // child that starts a section.
            if (i == 0) {
                for (int j = 1; j < parent.getChildCount(); j++) {
                    int next = parent.getChildAdapterPosition(parent.getChildAt(j));
                    if (next != RecyclerView.NO_POSITION && next < delegate.getItemCount() && startsSection(next)) {
                        nextTop = parent.getChildAt(j).getTop();
                        break;
                    }
                }
            }
            View sectionHeader = headerFor(parent, position);
            if (sectionHeader.getVisibility() == View.GONE) {
                continue;
            }
            int height = sectionHeader.getMeasuredHeight();
            int top = child.getTop() - height;
            if (i == 0) {
                // For the topmost row, the header is held at the top padding but may not go below
                // nextTop - 2 * height, where its bottom meets the next header drawn in the next
                // row's gap. With height 40, padding 0 and nextTop 60, it is drawn at top -20,
                // half pushed off. With no next section, nextTop stays Integer.MAX_VALUE and the
                // clamp has no effect.
                top = Math.min(Math.max(top, parent.getPaddingTop()), nextTop - 2 * height);
            }
            canvas.save();
            // The canvas is moved to the header's place and restored afterwards, so the shared
            // header view is always drawn from its own 0,0 layout.
            canvas.translate(parent.getPaddingLeft(), top);
            sectionHeader.draw(canvas);
            canvas.restore();
        }
    }
}
