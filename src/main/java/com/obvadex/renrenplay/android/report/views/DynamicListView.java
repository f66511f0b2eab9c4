/*
 * Callbacks for a feed list: a loaded DynamicListBean page or a failure, a total count, and the
 * list position of a deleted post.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;

public interface DynamicListView extends IBaseView {
    void showTotalCount(int total);
    void onDynamicDeleted(int position);
    void getDynamicListSuccess(DynamicListBean rooms);
    void getDynamicListFail();
}
