package com.obvadex.renrenplay.android.views.floating;

/**
 * Callbacks for a MagnetView: attach, detach, movement, clicks and the nearest edge.
 */
public interface MagnetViewListener {

    /**
     * Gets the view that was attached.
     */
    void onViewAttached(MagnetView view);

    void onViewDetached();

    /**
     * 磁场位置改变的时候回调该方法
     *
     * @param x 离左边的距离
     * @param y 离上边的距离
     */
    void onPositionChanged(int x,int y);

    /**
     * 返回点击事件
     */
    void onClick(MagnetView view);

    /**
     * 在哪一侧
     * @param left 左边
     */
    void onNearEdge(boolean left);

    void onProgressChanged(int progress);

    /**
     * The room-window state (closeType, state…) was changed by another screen.
     */
    void onStateChanged(MagnetView view);
}
