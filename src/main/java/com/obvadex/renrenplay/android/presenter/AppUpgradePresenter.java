/*
 * Asks the server for the latest release and passes it to the view only when its version code is
 * above the installed app's. Also chooses which youth-mode dialog to open from the session's
 * current youth-mode flag.
 */
package com.obvadex.renrenplay.android.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;
import com.obvadex.renrenplay.android.desktop.views.InputYouthPwdDialog;
import com.obvadex.renrenplay.android.desktop.views.YouthModelDialog;
import com.obvadex.renrenplay.android.report.views.AppUpgradeView;
import com.obvadex.renrenplay.android.util.ApiClient;

public class AppUpgradePresenter extends BasePresenter<AppUpgradeView> {

    public AppUpgradePresenter(@NonNull Context context, AppUpgradeView mView, String tag) {
        super(context, mView, tag);
    }

    public void checkUpgrade(final Activity activity) {
        ApiClient.checkAppUpgrade(activity, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                // Only an AppUpgradeBean result is acted on; a null or any other result type is
                // ignored silently.
                if (o != null && o instanceof AppUpgradeBean) {
                    AppUpgradeBean upgradeBean = (AppUpgradeBean) o;
                    int currentVersion = AppUtils.instance().getAppVersionCode(activity);
                    try {
                        // The server sends versionCode as a string. A non-numeric value throws,
                        // the empty catch swallows it, and no prompt appears. Example: "120"
                        // against installed 118 shows the upgrade; "118" against 118 does nothing.
                        int newVersionCode = Integer.parseInt(upgradeBean.versionCode);
                        if (newVersionCode > currentVersion) {
                            // The callback can arrive after the view has detached, so a null view
                            // skips the prompt.
                            if (getBaseView() != null) {
                                getBaseView().showUpgrade(upgradeBean);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {
            }
        });
    }


    /**
     * 展示青少年模式输入模态框
     */
    public void showYouthDialog(Activity activity) {
        Dialog youthDialog;
        // When youth mode is already on, the password-entry dialog (built with argument 1) opens;
        // otherwise the youth-mode dialog opens.
        if (UserSessionManager.getInstance().isOpenYouthMode()) {
            youthDialog = new InputYouthPwdDialog(activity, 1);
        } else {
            youthDialog = new YouthModelDialog(activity);
        }
        youthDialog.show();
    }
}
