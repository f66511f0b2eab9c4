/*
 * View callbacks for showing a message string, an empty state and a finished refresh.
 */
package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface MessageView extends IBaseView {
    void showMessage(String message);

    void showEmptyView();

    void onRefreshed();
}
