/*
 * Reads app and device facts for callers through one lazily built shared instance: package version
 * code and name from the PackageManager, build serial and model, a UUID composed from telephony
 * and settings identifiers, and screen sizes from the window manager or an activity's window. Each
 * single-argument version overload takes the context's own package name and delegates to its
 * two-argument form. Many methods return 0, an empty string or null instead of throwing when the
 * context, package or service is missing, so callers must check results rather than catch
 * exceptions.
 */
package com.obvadex.imsdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.UUID;

/**
 * 1. app 工具类
 */
public class AppUtils {

    private AppUtils(){ }

    private static AppUtils sInstance;

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AppUtils instance(){
        if(sInstance == null){
            synchronized (AppUtils.class){
                if(sInstance == null) sInstance = new AppUtils();
            }
        }
        return sInstance;
    }

    /**
     * 2. 应用版本code
     * @param context
     * @return
     */
    public int getAppVersionCode(Context context) {
        if (context == null) return 0;
        return getAppVersionCode(context, context.getPackageName());
    }

    /**
     * 3. 应用版本code
     *
     * @param context
     * @param pkgName 应用包名
     * @return
     */
    public int getAppVersionCode(Context context, String pkgName) {
        // A blank package name yields 0 without querying, and an unknown package is caught below
        // and also yields 0, so 0 means the version could not be read.
        if (StringUtils.instance().isSpace(pkgName)) return 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, 0);
            return pi == null ? 0 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 4. 应用版本名称
     *
     * @param context
     * @return
     */
    public String getAppVersionName(Context context) {
        if (context == null) return "";
        return getAppVersionName(context, context.getPackageName());
    }


    /**
     * 5. 应用版本名称
     *
     * @param context
     * @param pkgName
     * @return
     */
    public String getAppVersionName(Context context, String pkgName) {
        if (context == null) return "";
        // Unlike the null-context case above, which returns an empty string, a blank name or an
        // unknown package returns null here, so callers may see either.
        if (StringUtils.instance().isSpace(pkgName)) return null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 6. 获取设备SN码
     * @return
     */
    public String getDeviceSN() {
        return android.os.Build.SERIAL;
    }

    /**
     * 7. 获取设备唯一标识码
     * @param context
     * @return
     */
    public String getDeviceToken(Context context) {
        if (context == null) return "";
        // If the phone service is missing, both telephony values stay null and become empty
        // strings below; if it exists but READ_PHONE_STATE is not granted, the method returns an
        // empty string before reading anything.
        String deviceId = null;
        String simSerialNumber = null;
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null){
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            deviceId = tm.getDeviceId();
            simSerialNumber  =  tm.getSimSerialNumber();
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        if(TextUtils.isEmpty(deviceId)) deviceId = "";
        if(TextUtils.isEmpty(simSerialNumber)) simSerialNumber = "";
        if(TextUtils.isEmpty(androidId)) androidId = "";
        // The Android ID hash fills the high 64 bits, and the device ID hash shifted left 32
        // combined with the SIM serial hash fills the low 64; e.g. hashes 1 and 2 give low bits
        // 0x0000000100000002. The same three inputs always produce the same string.
        UUID  deviceUuid = new UUID(androidId.hashCode(),((long)deviceId.hashCode() << 32) | simSerialNumber.hashCode());
        return deviceUuid.toString();
    }

    /**
     * 8. 获取设备类型
     * @return
     */
    public String getDeviceType() {
        return android.os.Build.MODEL;
    }

    /**
     * 9. 获取包名
     * @param context
     * @return
     */
    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 10. 获取屏幕分辨率
     *
     * @param context
     * @return
     */
    public String getResolution(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Formatted as width, an asterisk, then height in pixels, e.g. "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 11. 获取屏幕高度
     * @param context
     * @return
     */
    public int getScreenHeight(Context context){
        if(context == null){
            return 0;
        }
        // Size comes from the default display's metrics; a null context or a missing window
        // manager gives 0 instead.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if(wm == null){
            return 0;
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 12. 获取屏幕宽度
     * @param context
     * @return
     */
    public int getScreenWidth(Context context){
        if(context == null){
            return 0;
        }
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if(wm == null){
            return 0;
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 13. 获取界面的可见高度
     * 界面可见高度含义是 ： 窗口可见显示区域的高度
     * @param activity
     * @return
     */
    public int getVisibleHeight(Activity activity){
        // A finishing activity returns 0 rather than measuring a window that is being torn down.
        if (activity == null || activity.isFinishing()) {
            return 0;
        }
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible display frame excludes areas covered by system windows such as the status
        // bar or soft keyboard, so e.g. top 80 and bottom 1200 give 1120.
        return rect.bottom - rect.top;
    }
}
