/*
 * Gives grid and staggered grid items horizontal and bottom offsets, so the gaps between and
 * beside columns are all spacing wide and each column loses the same width.
 */
package com.alnedex.library.piaxi.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps of spacing dp between the columns of a grid and below each item.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridSpacingDecoration(Context context, int spacingDp, int spanCount) {
        // Converts dp to pixels, rounded to nearest: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        this.spacing = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int column = -1;
        Object params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && !((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan()) {
            column = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // Full-span staggered items and views from other layout managers get no offsets at all.
        if (column < 0) {
            return;
        }
        // With spacing 30 and 3 columns, the left and right offsets are 30 and 10, then 20 and 20,
        // then 10 and 30. Every gap and both edges come to 30, and each item gives up 40 in total.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
