package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.BackPackDetailBean;

/**
 * Callbacks a backpack screen implements; onItemUsed receives the list position of the used item.
 */
public interface BackpackView extends IBaseView {
    void showEmpty();

    void showCount(int count);

    void showDetail(BackPackDetailBean data);

    void onItemUsed(int position);
}
