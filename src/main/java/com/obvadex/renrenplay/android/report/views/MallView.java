/*
 * Receives the list of MallBean entries for a mall listing screen.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.MallBean;

import java.util.List;

public interface MallView extends IBaseView {
    void showMallList(List<MallBean> data);
}
