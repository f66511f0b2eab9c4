/*
 * Callback for a screen that receives upgrade details in an AppUpgradeBean to display.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;

public interface AppUpgradeView extends IBaseView {
    void showUpgrade(AppUpgradeBean data);
}
