package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.BackPackDetailBean;

/**
 * Callbacks a backpack screen implements; the item callbacks receive the item's list position.
 */
public interface BackpackView extends IBaseView {
    void showEmpty();

    void onItemUsed(int position);

    void showDetail(BackPackDetailBean data);

    void onItemTakenOff(int position);
}
