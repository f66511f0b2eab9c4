/*
 * Keeps one process-wide application Context in a static field, reached only through the companion
 * singleton; getContext returns null until init has run.
 */
package base.context;

import android.content.Context;

/**
 * 应用上下文，启动时由 Application 设置
 */
public final class AppContext {

    private static Context context;

    public static final Companion companion = new Companion();

    private AppContext() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Keeps the application context, never an Activity.
         */
        public void init(Context context) {
            AppContext.context = context.getApplicationContext();
        }

        public Context getContext() {
            return context;
        }
    }
}
