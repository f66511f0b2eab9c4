/*
 * Receives results of share, comment and report actions, each with the id and lang values passed
 * back.
 */
package com.alnedex.library.piaxi.callback;

import org.jetbrains.annotations.NotNull;

public interface ReportCallback {
    void onShareResult(@NotNull String conId, @NotNull String lang, @NotNull String srcId, @NotNull String source);
    void onCommentResult(@NotNull String conId, @NotNull String lang);
    void onReportResult(@NotNull String lang);
}
