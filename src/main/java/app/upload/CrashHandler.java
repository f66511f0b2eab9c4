/*
 * Installs a process-wide uncaught-exception handler that prints the stack trace and then posts an
 * ErrorToastRunnable to a dedicated "exception" HandlerThread. The handler that was the default
 * when this class initialized is kept so the runnable can hand the crash on to it. install must
 * run before any crash, because it both registers DefaultHandler and starts the thread whose
 * looper showError posts to.
 */
package app.upload;

import android.os.Handler;
import android.os.HandlerThread;

public final class CrashHandler {
    public static final Companion companion = new Companion();
    private static final Thread.UncaughtExceptionHandler defaultHandler;
    private static final HandlerThread handlerThread;

    public static HandlerThread getHandlerThread() {
        return handlerThread;
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    static {
        // Captured during class initialization, which happens before install replaces the default
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        handlerThread = new HandlerThread("exception");
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Static and taking the companion explicitly; DefaultHandler calls this form.
         */
        public static final void handleUncaught(Companion companion, Thread thread, Throwable e) {
            companion.showError(thread, e);
        }

        // The report runs on the handler thread, which later hands over to the previous default handler.
        private final void showError(Thread t, Throwable e) {
            e.printStackTrace();
            (new Handler(CrashHandler.getHandlerThread().getLooper())).post(new ErrorToastRunnable(e, t));
        }

        public final void install() {
            Thread.setDefaultUncaughtExceptionHandler(DefaultHandler.INSTANCE);
            // Starting the HandlerThread gives it the looper that showError's Handler is built on.
            CrashHandler.getHandlerThread().start();
        }
    }
}
