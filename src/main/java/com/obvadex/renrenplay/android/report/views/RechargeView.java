/*
 * Receives the list of RechargeBean options for a recharge screen to show.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.RechargeBean;

import java.util.List;

public interface RechargeView extends IBaseView {
    void showRechargeList(List<RechargeBean> data);
}
