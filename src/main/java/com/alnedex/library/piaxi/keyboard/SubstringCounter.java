/*
 * Counts non-overlapping occurrences of one string in another by recursing on the text after each
 * match; count resets the shared static total first, since countOccurrences alone keeps adding to
 * it.
 */
package com.alnedex.library.piaxi.keyboard;

import org.jetbrains.annotations.NotNull;

public final class SubstringCounter {
    private static int count;
    public static final SubstringCounter INSTANCE = new SubstringCounter();

    private SubstringCounter() {
    }

    // 递归统计target在text中出现的次数，结果累加到count
    public final int countOccurrences(@NotNull String text, @NotNull String target) {
        if (text.indexOf(target) == -1) {
            return 0;
        }
        if (text.indexOf(target) != -1) {
            count++;
            // Cutting after the whole match skips overlaps: "aa" in "aaa" gives 1, and "bc" in
            // "abcabc" gives 2.
            String substring = text.substring(text.indexOf(target) + target.length());
            countOccurrences(substring, target);
            return count;
        }
        return 0;
    }

    // 重置计数后统计
    public final int count(@NotNull String text, @NotNull String target) {
        count = 0;
        return countOccurrences(text, target);
    }
}
