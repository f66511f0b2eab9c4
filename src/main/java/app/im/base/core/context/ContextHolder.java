package app.im.base.core.context;

import android.content.Context;

/**
 * 应用上下文，启动时由 Application 设置
 */
public class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    /**
     * Keeps the application context, never an Activity.
     */
    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
