/*
 * Keeps one shared instance holding a context and a debug flag; callers set both through init and
 * read them back through getContext and isDebug.
 */
package com.obvadex.imsdk;

import android.app.Application;
import android.content.Context;

/**
 * 业务初始化的上下文
 *
 */
public class IMSDK extends Application {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 单例模式
     */
    private static IMSDK imsdk;

    /**
     * 是否是debug
     */
    private boolean isDebug;

    /**
     * 是否使用Agora
     */
    public static boolean isUseAgora;

    /**
     * 提供单例
     */
    public static IMSDK getInstance() {
        // Lazily creates the instance with new on first call, so it is not the Application object
        // Android builds, and its context stays null until init runs.
        if (imsdk == null) {
            synchronized (IMSDK.class) {
                if (imsdk == null) {
                    imsdk = new IMSDK();
                }
            }
        }
        return imsdk;
    }


    /**
     * 提供上下文
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 初始化
     */
    public void init(Context context, boolean isDebug) {
        this.mContext = context;
        this.isDebug = isDebug;
    }


    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
