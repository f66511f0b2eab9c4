/*
 * View contract for RequestPresenter; adds nothing beyond IBaseView.
 */
package com.obvadex.renrenplay.android.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface ContentView extends IBaseView {
}
