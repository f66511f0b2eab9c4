package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * Callbacks for the block settings: the four block flags, and the outcome of changing one.
 */
public interface ItemStateView extends IBaseView {
    void showEmptyState();

    void setFollowState(int blockType, boolean enable);

    void setBlockState(int blockType, boolean enable);

    void showStats(int blockCircle, int blockBlacklist, int blockGameInvite, int blockVisit);
}
