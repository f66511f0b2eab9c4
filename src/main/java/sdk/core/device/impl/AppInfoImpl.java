/*
 * Reads the host app's version code and version name from PackageManager once, in the constructor.
 * The getters return these cached values.
 */
package sdk.core.device.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import sdk.core.device.AppInfo;

public class AppInfoImpl implements AppInfo {

    private Long versionCode;
    private String versionName;

    public AppInfoImpl(Context context) {
        // Before API 28 only the int versionCode exists, so it is widened to long. From API 28 on,
        // getLongVersionCode returns the full 64-bit value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = pm.getPackageInfo(context.getPackageName(), 0);
                versionCode = (long) info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = pm.getPackageInfo(context.getPackageName(), 0);
                versionCode = info.getLongVersionCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String packageName = context.getPackageName();
        try {
            // Looks the package info up a second time; if the package is not found, versionName
            // stays null.
            versionName = context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public Long getVersionCode() {
        return versionCode;
    }

}
