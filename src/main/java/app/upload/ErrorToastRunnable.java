package app.upload;

import android.widget.Toast;

import base.context.AppContext;

/**
 * Runs on the "exception" HandlerThread. It lets ActivityStack react, shows a short toast, waits
 * three seconds, then passes the original thread and throwable to the previously installed default
 * handler.
 */
final class ErrorToastRunnable implements Runnable {
    final Throwable throwable;
    final Thread thread;

    ErrorToastRunnable(Throwable throwable, Thread thread) {
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final void run() {
        try {
            ActivityStack.companion.handleCrash(throwable);
            Toast.makeText(AppContext.companion.getContext(), "哎呀，出了点问题", Toast.LENGTH_SHORT).show();
            // Blocks only the exception thread, keeping the process alive while the toast is
            // visible.
            Thread.sleep(3000L);
            CrashHandler.getDefaultHandler().uncaughtException(thread, throwable);
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler, which
            // infers T as RuntimeException.
            throw rethrow(t);
        }

    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at run time, so the throwable propagates without
        // wrapping.
        throw (T) thrown;
    }
}
