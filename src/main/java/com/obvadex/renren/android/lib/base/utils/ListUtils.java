/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.obvadex.renren.android.lib.base.utils;

import java.util.Collection;

/**
 * 集合工具
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * null or empty
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
