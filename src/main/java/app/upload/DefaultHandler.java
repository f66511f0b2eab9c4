/*
 * Singleton adapter that forwards every uncaught exception, with its thread, to the CrashHandler
 * companion.
 */
package app.upload;

final class DefaultHandler implements Thread.UncaughtExceptionHandler {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

    DefaultHandler() {
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        CrashHandler.Companion companion = CrashHandler.companion;
        CrashHandler.Companion.handleUncaught(companion, thread, throwable);
    }
}
