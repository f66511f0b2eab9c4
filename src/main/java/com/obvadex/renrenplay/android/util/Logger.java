/*
 * Accepts a tag and any messages and discards them, so calls compile but print nothing.
 */
package com.obvadex.renrenplay.android.util;

import androidx.annotation.NonNull;

public class Logger {
    public static void log(@NonNull String tag, Object... msg) {
        // 空实现，不输出任何日志
    }
}
