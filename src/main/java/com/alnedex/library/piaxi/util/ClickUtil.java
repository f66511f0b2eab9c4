package com.alnedex.library.piaxi.util;

/**
 * Guards a button against repeated taps: a tap counts only when the previous counted tap was at
 * least MIN_INTERVAL ms before.
 */
public final class ClickUtil {
    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    private ClickUtil() {
    }

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
