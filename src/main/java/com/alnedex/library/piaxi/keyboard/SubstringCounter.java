package com.alnedex.library.piaxi.keyboard;

import org.jetbrains.annotations.NotNull;

public final class SubstringCounter {
    private static int count;
    public static final SubstringCounter INSTANCE = new SubstringCounter();

    private SubstringCounter() {
    }

    // 递归统计str2在str1中出现的次数，结果累加到count
    public final int countOccurrences(@NotNull String str1, @NotNull String str2) {
        // Matches do not overlap: counting "aa" in "aaa" gives 1.
        if (str1.indexOf(str2) == -1) {
            return 0;
        }
        if (str1.indexOf(str2) != -1) {
            count++;
            String substring = str1.substring(str1.indexOf(str2) + str2.length());
            countOccurrences(substring, str2);
            return count;
        }
        return 0;
    }

    // 重置计数后统计
    public final int count(@NotNull String str1, @NotNull String str2) {
        // Count is static and shared, so it is reset before each top-level count.
        count = 0;
        return countOccurrences(str1, str2);
    }
}
