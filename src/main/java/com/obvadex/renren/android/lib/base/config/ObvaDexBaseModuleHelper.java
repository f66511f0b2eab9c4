/*
 * Keeps module-wide settings in one shared instance that is created lazily: the application
 * context, debug flag, network timeout, primary and spare IP, main-thread Handler, database name,
 * screen scale and app version code. Callers reach it through instance() and should run an init
 * overload first, because those overloads are the only place the version code is filled in. The
 * one- and two-argument overloads funnel into the three-argument one with a null Handler. The
 * setters can change any other field at any time.
 */
package com.obvadex.renren.android.lib.base.config;

import android.content.Context;
import android.os.Handler;

import com.obvadex.imsdk.util.AppUtils;

/**
 * @Description 模块中的配置
 **/
public class ObvaDexBaseModuleHelper {
    /**
     * application
     */
    private Context context;
    /**
     * 测试状态
     */
    private boolean isDebug = false;
    /**
     * 超时时间设置
     */
    private long netTimeoutConfig = 3000;
    /**
     * ip地址
     */
    private String ipConfig;
    /**
     * 备用ip
     */
    private String SpareipConfig;
    /**
     * mainHandler
     */
    private Handler mainHandler;

    private String DBName = "base_obvadex.db";

    private static ObvaDexBaseModuleHelper sInstance;

    /**
     * 屏幕尺寸缩放比
     */
    private float scale = 1.0f;

    /**
     * App versionCode
     */
    private int appVersionCode = 0;

    private ObvaDexBaseModuleHelper() {

    }

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists. The
     * inner test, run under the class lock, stops two threads that both saw null from each
     * building their own instance.
     */
    public static ObvaDexBaseModuleHelper instance() {
        if (sInstance == null) {
            synchronized (ObvaDexBaseModuleHelper.class) {
                if (sInstance == null) {
                    sInstance = new ObvaDexBaseModuleHelper();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        // Delegates with isDebug false, which then passes a null Handler down the chain.
        init(context, false);
    }

    public void init(Context context, boolean isDebug) {
        // Passes a null Handler, so getMainHandler returns null after this path unless
        // setMainHandler is called later.
        init(context, isDebug, null);
    }

    /**
     * @param context    应用层
     * @param mainHandler
     */
    public void init(Context context, Handler mainHandler) {
        // Unlike the other overloads, this one never touches isDebug, so it keeps its previous
        // value: false unless setDebug ran.
        setContext(context);
        setMainHandler(mainHandler);
        appVersionCode = AppUtils.instance().getAppVersionCode(context);
    }

    /**
     * @param context    应用层
     * @param isDebug    是否debug
     * @param mainHandler
     */
    public void init(Context context, boolean isDebug,  Handler mainHandler) {
        setContext(context);
        setDebug(isDebug);
        setMainHandler(mainHandler);
        // appVersionCode is only set by the init overloads and stays 0 until one runs. Anything
        // that reads it earlier, such as ObvadexBaseConstant.BASE_URL, gets 0.
        appVersionCode = AppUtils.instance().getAppVersionCode(context);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public long getNetTimeoutConfig() {
        return netTimeoutConfig;
    }

    public void setNetTimeoutConfig(long netTimeoutConfig) {
        this.netTimeoutConfig = netTimeoutConfig;
    }

    public String getIpConfig() {
        return ipConfig;
    }

    public void setIpConfig(String ipConfig) {
        this.ipConfig = ipConfig;
    }

    public String getSpareipConfig() {
        return SpareipConfig;
    }

    public void setSpareipConfig(String spareipConfig) {
        SpareipConfig = spareipConfig;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public String getDBName() {
        return DBName;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }
}
