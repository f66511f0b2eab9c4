/*
 * Holds a shared cached thread pool for background work and a Handler bound to the main looper.
 * Initializer.init must run before runOnIo or runOnMain, because both static fields stay null
 * until then. Pool threads come from NamedThreadFactory and are named "io-<pool
 * number>-thread-<n>".
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static void runOnIo(Runnable runnable) {
        ioExecutor.execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static ExecutorService ioExecutor;
    private static Handler mainHandler;
    /**
     * Creates non-daemon, normal-priority threads named after the pool.
     */
    static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so each factory created in the process gets the next pool number; the first "io"
         * factory yields "io-1-thread-1".
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's group when one is installed, otherwise the creating
            // thread's group.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = name + "-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 asks for the platform default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    public static class Initializer {
        public static void init() {
            mainHandler = new Handler(Looper.getMainLooper());
            // A cached pool reuses idle threads, adds new threads with no upper limit, and lets
            // threads idle for 60 seconds end.
            ioExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("io"));
        }
    }
}
