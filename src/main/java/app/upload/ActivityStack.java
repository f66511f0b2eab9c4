package app.upload;

import android.util.Log;

/**
 * Crash hook run before the crash toast: records the crash in the log.
 */
final class ActivityStack {

    public static final Companion companion = new Companion();

    private ActivityStack() {
    }

    public static final class Companion {

        private Companion() {
        }

        public final void handleCrash(Throwable throwable) {
            Log.e("CrashHandler", "uncaught exception", throwable);
        }
    }
}
