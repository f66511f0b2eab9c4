/*
 * View fed by ReportReasonPresenter, which calls showReportReasons only with a non-empty list.
 */
package com.obvadex.renrenplay.android.account.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;

import java.util.List;

public  interface  ReportReasonView extends IBaseView {
    void showReportReasons(List<ReportReasonBean> reasons);
}
