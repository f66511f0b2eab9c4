/*
 * Checks for a newer app build and, when there is one, shows an upgrade dialog that can open the
 * download link in a browser. checkUpgrade starts the request with an UpgradeCallback that holds
 * the activity. On success, that callback reads the installed version code and posts an
 * UpgradeDialogTask to the UI thread. The task compares the two versions, builds and shows the
 * dialog, and attaches an UpgradeSubmitListener whose submit passes the bean's apiRoot to
 * openInBrowser.
 */
package com.obvadex.renrenplay.android.account;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

public class AppHelper {

    /**
     * Opens the upgrade link, using the activity and bean held by the task that created this
     * listener.
     */
    static final class UpgradeSubmitListener implements CustomTipsDialog.OnSubmitListener {

        final UpgradeDialogTask task;

        UpgradeSubmitListener(UpgradeDialogTask task) {
            this.task = task;
        }

        @Override
        public void onSubmitClick() {
            openInBrowser(task.callback.activity, task.bean.apiRoot);
        }

    }

    /**
     * Runs on the UI thread because it creates and shows a dialog; the installed version code is
     * read in onSuccess before posting and carried in currentVersionCode.
     */
    static final class UpgradeDialogTask implements Runnable {

        final UpgradeCallback callback;
        final AppUpgradeBean bean;
        final int currentVersionCode;

        UpgradeDialogTask(UpgradeCallback callback, AppUpgradeBean bean, int currentVersionCode) {
            this.callback = callback;
            this.bean = bean;
            this.currentVersionCode = currentVersionCode;
        }

        @Override
        public void run() {
            // bean.versionCode must hold a decimal integer string, or parseInt throws here.
            int versionCode = Integer.parseInt(bean.versionCode);
            // A dialog appears only for a newer build or for code 0; e.g. with 12 installed, a
            // server value of "15" shows an update tip, while "12" or "9" shows nothing.
            if (versionCode > currentVersionCode || versionCode == 0) {
                boolean force = bean.isForce,  cancelable;
                String content = bean.content.replaceAll("FEN", "\n");
                final CustomTipsDialog tipsDialog = new CustomTipsDialog(callback.activity);
                // Code 0 shows only the version tip; that dialog cannot be dismissed and gets no
                // submit listener.
                if (versionCode == 0) {
                    tipsDialog.showVersionTip(content);
                    cancelable = false;
                } else {
                    // For an update, the second argument and cancelable are both the inverse of
                    // isForce, so a forced update cannot be closed by back or by touching outside.
                    tipsDialog.showUpdateTip(content, force ? false : true);
                    cancelable = force ? false : true;
                }
                // 非强制更新可取消
                tipsDialog.setCancelable(cancelable);
                tipsDialog.setCanceledOnTouchOutside(cancelable);
                tipsDialog.show();

                // Only the update dialog opens the browser on submit.
                if (versionCode != 0) {
                    tipsDialog.setSubmitListener(new UpgradeSubmitListener(this));
                }
            }
        }

    }

    static final class UpgradeCallback implements ApiClient.ResultCallback {

        final Activity activity;

        UpgradeCallback(Activity activity) {
            this.activity = activity;
        }

        /**
         * tag is expected to be the parsed AppUpgradeBean; any other tag leaves the call without
         * effect.
         */
        @Override
        public void onSuccess(Object tag, String response) {
            if (tag != null && tag instanceof AppUpgradeBean) {
                final AppUpgradeBean bean = (AppUpgradeBean) tag;
                final int currentVersionCode = AppUtils.instance().getAppVersionCode(activity);

                try {
                    if (activity != null) {
                        // Posting needs a non-null activity; an exception from runOnUiThread is
                        // swallowed, so no dialog appears in that case.
                        activity.runOnUiThread(new UpgradeDialogTask(this, bean, currentVersionCode));
                    }
                } catch (Exception e) {

                }
            }
        }

        /**
         * A failed check is ignored and no dialog is shown.
         */
        @Override
        public void onFail(int alertType, String toast, String errorMsg) {

        }

    }

    public static void checkUpgrade(final Activity activity) {
        ApiClient.checkAppUpgrade(activity, new UpgradeCallback(activity));
    }

    /**
     * Resolves an ACTION_VIEW intent for the URL. When some activity can handle it, a chooser
     * starts so the user picks the app; otherwise a short toast is shown. The resolved component
     * is only logged.
     */
    public static void openInBrowser(Context context, String downloadUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(downloadUrl);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName choseDefaultBrowser = intent.resolveActivity(context.getPackageManager());
            L.d("componentName = " + choseDefaultBrowser.getClassName());
            Intent innerIntent = Intent.createChooser(intent, "请选择浏览器");
            context.startActivity(innerIntent);
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

}
