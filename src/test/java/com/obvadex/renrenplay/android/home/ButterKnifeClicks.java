package com.obvadex.renrenplay.android.home;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife takes one click, then none until its re-enable task has run on the main looper; a test
 * that ends before that task runs leaves clicks off for the tests after it (the looper is cleared).
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() {
    }

    public static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
