/*
 * Callbacks ReportPresenter uses: the loaded reasons, the outcome of one image upload with its
 * URL, and the outcome of submitting a report.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;

import java.util.List;

public interface ReportView extends IBaseView {
    void showReportReasons(List<ReportReasonBean> data);

    void onUploadSuccess(String picUrl);

    void onUploadFail();

    void onReportSuccess();

    void onReportFail();
}
