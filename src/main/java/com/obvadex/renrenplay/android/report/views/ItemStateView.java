package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * Callbacks for follow, block and count state; user ids here are int.
 */
public interface ItemStateView extends IBaseView {
    void showEmptyState();

    void setFollowState(int showUser, boolean follow);

    void setBlockState(int showUser, boolean isBlock);

    void showStats(int likeCount, int followCount, int fansCount, int visitorCount);
}
