/*
 * Scroll listener that calls onLoadMore once each time the end of a linear or grid list is reached
 * with a new item count. Subclasses supply onLoadMore. Other layout managers are ignored.
 */
package com.obvadex.renrenplay.android.find.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.L;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener{
    private LinearLayoutManager layoutManager;
    private int itemCount;
    private int lastVisiblePosition;
    private int lastLoadCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy){
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            itemCount = layoutManager.getItemCount();
            lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            L.e("RecyclerView.onScrolled", "itemCount==" + itemCount + ",lastPosition==" + lastVisiblePosition);
            // Trigger once per item count, when the last item is fully visible
            if(lastLoadCount != itemCount && lastVisiblePosition == itemCount - 1){
                // Example: with 20 items and position 19 fully visible, onLoadMore runs and 20 is
                // stored, so more scrolling does nothing until the count changes. In an empty list
                // both sides give -1, but 0 equals the initial stored 0, so it never fires.
                lastLoadCount = itemCount;
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
