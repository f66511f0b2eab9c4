/*
 * Keeps at most one detail-screen launch waiting, in static fields shared by every caller in the
 * process. startOrQueue stores the first launch and calls the listener's onReady. A later call
 * while one is waiting starts its own intent at once and clears the stored intent.
 * resolvePending(true) starts the stored intent with its stored context, and every call that gets
 * past its early return clears both.
 */
package com.alnedex.library.piaxi.navigation;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailStarter {

    public static final DetailStarter INSTANCE = new DetailStarter();

    private static Context pendingContext;
    private static Intent pendingIntent;
    private static StartDetailListener startDetailListener;

    private DetailStarter() { }

    @Nullable
    public final StartDetailListener getStartDetailListener() {
        return startDetailListener;
    }

    public final void setStartDetailListener(@NotNull StartDetailListener startDetailListener) {
        Intrinsics.checkParameterIsNotNull(startDetailListener, "startDetailListener");
        DetailStarter.startDetailListener = startDetailListener;
    }

    // 无待启动的页面时先暂存并通知监听者, 否则直接启动
    public final void startOrQueue(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (pendingIntent == null) {
            pendingContext = context;
            pendingIntent = intent;
            StartDetailListener listener = startDetailListener;
            if (listener != null) {
                // With no listener set, the launch stays stored until resolvePending(true) starts
                // it.
                listener.onReady();
            }
        } else {
            context.startActivity(intent);
            // Only the intent is cleared here; pendingContext keeps the earlier context until
            // resolvePending runs or the next stored launch overwrites it.
            pendingIntent = null;
        }
    }

    /**
     * A false flag discards the stored launch without starting it. A true flag with nothing stored
     * returns early and leaves pendingContext as it was.
     */
    public final void resolvePending(boolean flag) {
        if (flag) {
            Intent intent = pendingIntent;
            if (intent == null) return;
            Context ctx = pendingContext;
            if (ctx != null) {
                ctx.startActivity(intent);
            }
        }
        pendingIntent = null;
        pendingContext = null;
    }

    public interface StartDetailListener {
        void onReady();
    }
}
