/*
 * Callbacks a refresh view receives from CustomRefreshLayout as the user drags, refreshes and
 * resets.
 */
package com.obvadex.renrenplay.android.desktop.views;

public interface RefreshView {

    void onRefreshStart();

    void onRefreshEnd();

    void onRefreshing();

    void onDrag(float currentY, float refreshY, float percent, boolean isPullDown, CustomRefreshLayout.RefreshState refreshState);

    void reset();
}
