/*
 * Requests Android runtime permissions through RxPermissions and reports the combined result to an
 * OnRequestPermissionListener. A denial the system may still ask about again is passed to the
 * listener directly. A denial it will no longer ask about opens a PermissionRequestDialog instead,
 * which offers the app's system settings page or a way to go on without the permission.
 * shouldShowRationale makes that choice, using hasPermission for each permission. The singleton's
 * one permissionRequestDialog field is shared by both checking methods, so a dialog left over from
 * an earlier call, even one from another activity, is checked, replaced or skipped before a new
 * one is shown.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.views.PermissionRequestDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Describe: 请求权限相关工具类
 */
public class PermissionUtils {
    /**
     * Request code used when opening the settings page, so the calling Activity can recognise that
     * return in onActivityResult.
     */
    public final static int PERMISSION_SETTING_REQUEST = 0x1001;

    private static PermissionUtils mPermissionUtils;
    /**
     * Holds the dialog that is currently or was last shown, together with the Activity it was
     * built with; a new one overwrites it on the next denial.
     */
    PermissionRequestDialog permissionRequestDialog;

    private PermissionUtils() {
    }

    /**
     * Takes the class lock on every call, not only the first, so concurrent first callers share
     * one instance.
     */
    public static PermissionUtils getInstance() {
        synchronized (PermissionUtils.class) {
            if (mPermissionUtils == null)
                mPermissionUtils = new PermissionUtils();
        }
        return mPermissionUtils;
    }


    /**
     * The permissions are requested first. If they are granted, or a denial may still be asked
     * again, the listener gets the result. Otherwise the dialog is shown on the UI thread. Any
     * Exception or Error raised during setup is
     * swallowed, and the listener is then not called.
     */
    public void checkPermission(@NonNull Activity activity, OnRequestPermissionListener listener, String... permissions) {
        try {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions)
                    .subscribe(allGranted -> {
                        // Example: with CAMERA granted and RECORD_AUDIO denied while the system
                        // still allows asking, shouldShowRationale is true and the listener gets
                        // false; if RECORD_AUDIO can no longer be asked for, the dialog branch
                        // runs instead.
                        if (allGranted || shouldShowRationale(activity, permissions)) {
                            if (listener != null) {
                                listener.onResponse(allGranted);
                            }
                        } else if (activity != null && (!activity.isFinishing() && !activity.isDestroyed())) {
                            // Dialog work is posted to the UI thread because Android dialogs must
                            // be created and shown there.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (permissionRequestDialog != null) {
                                        // A dialog already showing for this same activity is left
                                        // alone, so repeated denials never stack two dialogs.
                                        if (permissionRequestDialog.getContext() == activity && permissionRequestDialog.isShowing()) {
                                            return;
                                        }

                                        // A dialog left over from another activity is dismissed
                                        // before it is replaced; any exception from dismiss is
                                        // ignored so the new dialog still gets built.
                                        if (permissionRequestDialog != null && activity != null && (!activity.isFinishing() && !activity.isDestroyed())) {
                                            if (permissionRequestDialog.isShowing()) {
                                                try {
                                                    permissionRequestDialog.dismiss();
                                                } catch (Exception e) {
                                                    // ignored
                                                }
                                            }
                                        }
                                        permissionRequestDialog = null;
                                    }
                                    permissionRequestDialog = new PermissionRequestDialog(activity);
                                    permissionRequestDialog.setData(permissions, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens this app's details page in system settings and
                                            // closes the dialog. Unlike the "next" button, this
                                            // branch does not call the listener.
                                            if (v.getId() == R.id.tv_permission_setting) {
                                                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                activity.startActivityForResult(intent, PERMISSION_SETTING_REQUEST);
                                                permissionRequestDialog.cancel();
                                            } else if (v.getId() == R.id.tv_permission_next) {
                                                permissionRequestDialog.cancel();
                                                if (listener != null) {
                                                    listener.onResponse(false);
                                                }
                                            }
                                        }
                                    });
                                    if (activity != null && (!activity.isFinishing() && !activity.isDestroyed())) {
                                        if (permissionRequestDialog != null)
                                            permissionRequestDialog.show();
                                    }
                                }
                            });
                        }
                    });
        } catch (Exception e) {

        } catch (Error e) {

        }


    }

    /**
     * Works like checkPermission, with three differences: it has no try/catch, it returns without
     * calling the listener once the activity is finishing, and the settings button also reports
     * false.
     */
    public void checkShengShengPermission(@NonNull Activity activity, OnRequestPermissionListener listener, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions).subscribe(granted -> {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (granted || shouldShowRationale(activity, permissions)) {
                if (listener != null) {
                    listener.onResponse(granted);
                }
            } else if (activity != null && !activity.isFinishing()) {
                // Any showing dialog, whichever activity owns it, makes this call return without
                // telling the listener.
                if (permissionRequestDialog != null && permissionRequestDialog.isShowing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The previous dialog is not showing at this point, so it is simply
                        // overwritten rather than dismissed.
                        permissionRequestDialog = new PermissionRequestDialog(activity);
                        permissionRequestDialog.setData(permissions, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_permission_setting) {
                                    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    activity.startActivityForResult(intent, PERMISSION_SETTING_REQUEST);
                                    permissionRequestDialog.cancel();
                                    // Reports false, as nothing is granted when the settings
                                    // screen is opened; the outcome arrives through
                                    // onActivityResult with PERMISSION_SETTING_REQUEST.
                                    if (listener != null) {
                                        listener.onResponse(false);
                                    }

                                } else if (v.getId() == R.id.tv_permission_next) {
                                    permissionRequestDialog.cancel();
                                    if (listener != null) {
                                        listener.onResponse(false);
                                    }
                                }
                            }
                        });
                        permissionRequestDialog.show();
                    }
                });

            }
        });


    }


    /**
     * Checks a single permission against the calling app's own grants.
     */
    public boolean hasPermission(Activity activity, String permission) {
        boolean hasPermission;
        // Below API 23 (Marshmallow) permissions are granted at install time, so they count as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            hasPermission = true;
        else
            hasPermission = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    /**
     * Returns false as soon as one permission is neither held nor eligible for a rationale,
     * meaning the system will not prompt for it again. Held permissions are skipped, and an empty
     * array returns true.
     */
    private boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }


    public void requestPermission(@NonNull Activity activity, OnRequestPermissionListener listener, String... permissions) {
        // A finishing activity gets an immediate false, and no request is made.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onResponse(false);
            }
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Every result goes straight to the listener, with no rationale check and no dialog.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (listener != null)
                listener.onResponse(granted);
        });
    }

    /**
     * 权限请求返回
     */
    public interface OnRequestPermissionListener {
        /**
         * isSuccess is true only when every requested permission was granted. Declining, choosing
         * "next" and, in checkShengShengPermission, opening settings all report false.
         */
        void onResponse(boolean isSuccess);
    }
}
