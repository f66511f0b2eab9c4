/*
 * Adds a bottom gap under every grid item and one side gap chosen by position: positions divisible
 * by spanCount get it on the right, all others on the left.
 */
package com.obvadex.renrenplay.android.room.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 2, position 0 gets right, 1 left and 2 right. A spanCount of 0 throws
        // ArithmeticException here.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.right = spacing;
        } else {
            outRect.left = spacing;
        }
        outRect.bottom = spacing;
    }
}
