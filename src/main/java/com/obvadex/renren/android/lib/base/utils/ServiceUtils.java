package com.obvadex.renren.android.lib.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static helpers around Context service calls. Each public method treats a null context as a no-op
 * or a negative result.
 */
public final class ServiceUtils {

    private static ServiceUtils mServiceUtils;


    private ServiceUtils() {

    }


    /**
     * 绑定服务
     *
     * @param context
     * @param cls     The service to bind to.
     * @param conn    Receives information as the service is started and stopped.
     * @param flags   Operation options for the binding.  May be any combination
     *                of {@link Context#BIND_AUTO_CREATE},
     *                {@link Context#BIND_DEBUG_UNBIND},
     *                {@link Context#BIND_NOT_FOREGROUND}, and
     *                {@link Context#BIND_ABOVE_CLIENT}.
     */
    public static void bindService(Context context, Class<?> cls,
                                   ServiceConnection conn, int flags) {
        if (context != null) {
            Intent service = new Intent(context, cls);
            context.bindService(service, conn, flags);
        }
    }

    /**
     * 绑定服务
     *
     * @param context
     * @param className The name of the class to bind to.
     * @param conn      Receives information as the service is started and stopped.
     * @param flags     Operation options for the binding.  May be any combination
     *                  of {@link Context#BIND_AUTO_CREATE},
     *                  {@link Context#BIND_DEBUG_UNBIND},
     *                  {@link Context#BIND_NOT_FOREGROUND}, and
     *                  {@link Context#BIND_ABOVE_CLIENT}.
     */
    public static void bindService(Context context, String className,
                                   ServiceConnection conn, int flags) {
        // An unknown class name is printed and ignored. Nothing is bound, and the caller is not
        // told.
        try {
            bindService(context, Class.forName(className), conn, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有正在运行的服务类名
     *
     * @param context 可以是启动服务的页面  可以是应用的context对象
     * @return 没有运行中的服务时返回null
     */
    public static Set getAllRunningServices(Context context) {
        // Returns null, never an empty set, both for a null context and when no services are
        // listed. Callers must check for null.
        if (context == null) {
            return null;
        }
        Set hashSet = null;

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running service with no cap. On recent Android
        // releases, this call lists only the calling app's own services.
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);// 获得运行服务的最大数
        if (list != null && list.size() != 0) {
            hashSet = new HashSet();
            for (ActivityManager.RunningServiceInfo info : list) {
                hashSet.add(info.service.getClassName());
            }
        }

        return hashSet;
    }

    /**
     * 判断服务是否正在运行
     *
     * @param context
     * @param cls     服务名称
     * @return
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // cls must not be null. Matching is by fully qualified class name.
        return isServiceRunning(context, cls.getName());
    }

    /**
     * 判断服务是否正在运行
     *
     * @param context   可以是启动服务的页面  可以是应用的context对象
     * @param className 服务的完整包名路径
     * @return
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (context == null) {
            return false;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);// 获得运行服务的最大数
        if (list != null && list.size() != 0) {
            for (ActivityManager.RunningServiceInfo info : list) {
                // className must not be null once the list is non-empty, because equals is called
                // on it.
                if (className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 启动服务
     *
     * @param context
     * @param cls     The service to start.
     */
    public static void startService(Context context, Class<?> cls) {
        if (context != null) {
            Intent service = new Intent(context, cls);
            context.startService(service);
        }
    }

    /**
     * 启动服务
     *
     * @param context
     * @param className The name of the service class to start.
     */
    public static void startService(Context context, String className) {
        try {
            startService(context, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止服务
     *
     * @param context
     * @param cls     The service to stop.
     */
    public static boolean stopService(Context context, Class<?> cls) {
        if (context != null) {
            Intent service = new Intent(context, cls);
            // Returns true only if a running service was told to stop. A null context gives false.
            return context.stopService(service);
        }
        return false;
    }

    /**
     * 停止服务
     *
     * @param context
     * @param className The name of the service class to stop.
     */
    public static boolean stopService(Context context, String className) {
        // Also gives false when the class name cannot be loaded.
        try {
            return stopService(context, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 解绑服务
     *
     * @param context
     * @param conn    Receives information as the service is started and stopped.
     */
    public static void unbindService(Context context,
                                     ServiceConnection conn) {
        if (context != null) {
            // Throws IllegalArgumentException if conn was never bound or is already unbound.
            context.unbindService(conn);
        }
    }
}
