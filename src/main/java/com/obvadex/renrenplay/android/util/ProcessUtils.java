/*
 * Reports which Android process the code runs in, and whether a service is running, by querying
 * ActivityManager. getCurrentProcessName matches this process's pid against the running app
 * processes. isMainProcess and isUnityProcess compare that name with the package name alone or
 * with the :unity suffix.
 */
package com.obvadex.renrenplay.android.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    /**
     * @return 当前进程名
     */
    public static String getCurrentProcessName(final Context context) {
        // Returns an empty string for a null context, when no running process has this pid, or
        // when any exception is thrown. The name comparisons below then give false.
        if (context == null) {
            return "";
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return "";
        } catch (Exception e) {

        }

        return "";
    }

    /**
     * @return 当前进程是否是主进程
     */
    public static boolean isMainProcess(final Context context) {
        try {
            // A process with no separate name runs under the package name, so equality marks the
            // main process; any exception gives false.
            return context.getApplicationContext().getPackageName().equals(getCurrentProcessName(context));
        } catch (Exception e) {

        }

        return false;
    }
    /**
     * @param className Service类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(40);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString()
                    .equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 当前进程是否是Unity进程
     */
    public static boolean isUnityProcess(final Context context) {
        try {
            return (context.getApplicationContext().getPackageName()+":unity")
                    .equals(getCurrentProcessName(context));
        } catch (Exception e) {

        }

        return false;
    }
}
