/*
 * Wraps the caller's adapter in WrapAdapter and keeps the two in step through DataObserver, which
 * shifts each inner change past the header rows. Touch moves drive the refresh header through
 * onMove and releaseAction. A settled scroll that reaches the last row asks the listener for more
 * and sets isLoadingData, which only loadMoreComplete clears. The listener's owner must call
 * refreshComplete and loadMoreComplete once its data arrives. The layout manager should be set
 * before setAdapter so the grid span rule gets installed.
 */
package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a pull-to-refresh header at position 0, then the added header views, the
 * adapter's items, and a load-more footer last. Item positions the adapter reports include the
 * refresh header and the header views (see getHeadersIncludingRefreshCount).
 */
public class XRecyclerView extends RecyclerView {

    /**
     * The inner adapter's own view types must avoid 10000, 10001 and, while header views exist,
     * 10002 upward, or its rows would be built as header or footer rows.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * Header view i gets type 10002 + i, so the first added header is 10002 and the third is
     * 10004.
     */
    private static final int HEADER_INIT_INDEX = 10002;
    /**
     * Pull resistance: a 30-pixel finger move passes 10 to the header's onMove.
     */
    private static final float DRAG_RATE = 3;

    /**
     * List order is display order: index 0 sits at adapter position 1, right under the refresh
     * header.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * One observer instance, moved from adapter to adapter by setAdapter.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new DataObserver();

    private BaseRefreshHeader mRefreshHeader;
    private BaseLoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when load-more starts and cleared only by loadMoreComplete, so no second onLoadMore
     * fires while one is pending.
     */
    private boolean isLoadingData = false;
    /**
     * Last raw Y of the touch stream; -1 means unknown.
     */
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from the constructors; subclasses set their own header and footer here.
     */
    public void init() {
        // Header and footer are only stored, so a subclass replacing them must do it before
        // setAdapter; the wrapper reads them when it builds its row holders.
        setRefreshHeader(new CommonRefreshHeader(getContext()));
        setLoadingMoreFooter(new CommonLoadingFooter(getContext()));
        // State 1 is loading complete, so the footer starts idle instead of showing progress.
        mFootView.setState(1);
    }

    public void setRefreshHeader(BaseRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public void setLoadingMoreFooter(BaseLoadingMoreFooter footer) {
        mFootView = footer;
    }

    public void addHeaderView(View view) {
        // Each header change rebinds the whole list because every row below it shifts by one.
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(@NonNull View view) {
        // Only a view that was really in the list triggers a rebind.
        if (mHeaderViews.remove(view) && mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shown instead of the list while the adapter has no items.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // Applies the empty-view rule at once; with no adapter yet it does nothing, and setAdapter
        // applies it later.
        mDataObserver.onChanged();
    }

    /**
     * The refresh header plus the added header views: subtract it from an adapter position to get
     * the item index.
     */
    public int getHeadersIncludingRefreshCount() {
        // For example, two header views give 3, so adapter position 5 is item 2 of the inner
        // adapter.
        return mHeaderViews.size() + 1;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off resets the footer to state 1 and drops the footer row from
        // getItemCount, so the list is rebound to remove it; turning it on adds the row back.
        if (!enabled) {
            mFootView.setState(1);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void loadMoreComplete() {
        // Clears the guard so the next settled scroll at the end can ask for more again.
        isLoadingData = false;
        mFootView.setState(1);
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    /**
     * Shows the refreshing header and asks the listener for fresh data.
     */
    public void refresh() {
        // Does nothing while pull refresh is off or no listener is set; state 2 is refreshing,
        // which also blocks load-more while the header stays in it.
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(2);
            mLoadingListener.onRefresh();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches from the previous inner adapter first, so its later changes no longer reach the
        // new wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        // RecyclerView sees only the wrapper; a null adapter clears the list.
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            // Syncs the empty view with the new adapter's current count.
            mDataObserver.onChanged();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling settles, and never while a load is pending,
        // load-more is off or no listener is set.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids pass; other layout managers
        // never trigger load-more.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Fires when the last row (the footer, when enabled) is visible, the list has more rows
        // than views on screen, and the header is in state 0 or 1; a short list that fits on
        // screen never loads more. Example: refresh header, no header views, 20 items and the
        // footer give 22 rows; a settled scroll showing row 21 with 12 views attached calls
        // onLoadMore.
        if (layoutManager.getChildCount() > 0
                && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()
                && mRefreshHeader.getState() < 2) {
            isLoadingData = true;
            mFootView.setState(0);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Catches streams whose ACTION_DOWN never reached this view: a first move then measures
        // from itself and gives a delta of zero.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta is taken from the previous event, not from the down position, so each move
                // passes only its own step.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    ViewGroup.LayoutParams lp = mRefreshHeader.getView().getLayoutParams();
                    // Once refreshing (state 2 or higher) the event falls through, so the list
                    // scrolls again even with the header showing.
                    if (lp != null && lp.height > 0 && mRefreshHeader.getState() < 2) {
                        // The pull moves the header, not the list.
                        return false;
                    }
                }
                break;
            default:
                // Any action other than down and move, such as up or cancel, ends the gesture and
                // resets the last Y.
                mLastY = -1;
                // releaseAction is asked only while the header is attached; when it reports that a
                // refresh starts, the listener's onRefresh runs here, just as refresh() calls it
                // for a refresh started from code.
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        // Every event except the consumed pull above reaches RecyclerView, so normal scrolls and
        // flings keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * The refresh header is attached only while the list is scrolled to its top.
     */
    private boolean isOnTop() {
        return mRefreshHeader.getView().getParent() != null;
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Relays inner-adapter notifications to the wrapper, with positions shifted past the refresh
     * header and the header views.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            // A full change rebinds every wrapper row, header and footer included.
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        private void updateEmptyView() {
            if (mWrapAdapter != null && mEmptyView != null) {
                // Counts the inner adapter, because the wrapper always has at least one row. While
                // empty, the list itself is GONE, so it can't be pulled to refresh until items
                // arrive.
                boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
                mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                XRecyclerView.this.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with one header view, inner item 0 changing becomes wrapper row 2.
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeadersIncludingRefreshCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeadersIncludingRefreshCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + getHeadersIncludingRefreshCount(), itemCount);
            // Inserts and removals can cross the empty boundary, so the empty view is rechecked;
            // range changes and moves keep the count and skip it.
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + getHeadersIncludingRefreshCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = getHeadersIncludingRefreshCount();
            // Both ends shift by the same header offset.
            mWrapAdapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }
    }

    /**
     * Puts the refresh header, the header views and the footer around the given adapter.
     */
    private class WrapAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The caller's adapter; only rows in isInner's range reach it.
         */
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        private boolean isInner(int position) {
            // With 2 header views and 5 items, rows 0 to 2 are headers, rows 3 to 7 are inner and
            // row 8 is the footer.
            int adjPosition = position - getHeadersIncludingRefreshCount();
            return adjPosition >= 0 && adjPosition < adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            // With 2 header views, 5 items and load-more on: 3 + 5 + 1 = 9 rows.
            return getHeadersIncludingRefreshCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Row 0 is always the refresh header, even with pull refresh off; the header view at
            // list index i sits at row i + 1.
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isInner(position)) {
                return adapter.getItemViewType(position - getHeadersIncludingRefreshCount());
            }
            // Only the row after the inner items is left, which is the footer.
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            // Extra rows report NO_ID, so stable ids come only from the inner adapter.
            return isInner(position) ? adapter.getItemId(position - getHeadersIncludingRefreshCount()) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader.getView());
            }
            // The type maps back to the header's list index, e.g. 10003 to the second header view.
            if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(viewType - HEADER_INIT_INDEX));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView.getView());
            }
            // All other types are the inner adapter's own, so it builds their holders.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer rows are not bound: their views change through the header and
            // footer state setters.
            if (isInner(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersIncludingRefreshCount());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Payloads go to the inner adapter's partial-bind overload, so payload changes from
            // onItemRangeChanged reach it.
            if (isInner(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersIncludingRefreshCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // Read only at attach time, which setAdapter triggers, so the layout manager must
            // already be set for the full-width rule to apply.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header, header-view and footer rows span the whole line, each inner item
                        // one span; a 3-span grid shows three items per line under full-width
                        // headers.
                        return isInner(position) ? 1 : gridManager.getSpanCount();
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // Extra-row holders don't belong to the inner adapter, so only its own holders are
            // passed to it; recycling below follows the same rule.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds a view that already exists (refresh header, header view or footer) instead of
         * inflating one.
         */
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
