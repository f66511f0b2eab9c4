/*
 * Lists the report calls a sender must handle, each taking an entity string plus call-specific
 * values, and for most an int reportType. Two default overloads and the nested
 * ReportSenderDefaults helpers fill in omitted values. They use -1 for reportType and for
 * reportStepTime's last int, and true for its flag, then call the full method on the given object.
 */
package com.alnedex.library.piaxi.report;

import org.jetbrains.annotations.NotNull;

public interface ReportSender {
    void reportCollect(@NotNull String dramaID, @NotNull String isOut, int workID, int reportType);

    void reportComment(@NotNull String entityID, int reportType);

    void reportShare(@NotNull String entityID, int reportType);

    /**
     * ReportSenderImpl uses this int as a map key and stamps the current time under it, which
     * reportStepTime later reads back through its second argument.
     */
    void recordEnterTime(int reportType);

    void reportRecording(@NotNull String entityID, @NotNull String isOk, int reportType);

    void reportCategory(@NotNull String entityID, @NotNull String filterValue, int categoryZoomId, int categoryRelevance, @NotNull String actualVal, int reportType);

    /**
     * In ReportSenderImpl the second argument is the key given to recordEnterTime. isEnd true
     * sends the elapsed seconds, and the last int is sent as the report type.
     */
    void reportStepTime(@NotNull String entityID, int startTime, boolean isEnd, int field);

    void reportClick(@NotNull String entityID, @NotNull String isLike, int reportType);

    void reportShow(@NotNull String entityID, @NotNull String isShow, int reportType);

    /** reportType left out: -1. */
    default void reportShow(@NotNull String entityID, @NotNull String isShow) {
        reportShow(entityID, isShow, -1);
    }

    /** reportType left out: -1. */
    default void reportClick(@NotNull String entityID, @NotNull String isLike) {
        reportClick(entityID, isLike, -1);
    }

    void reportProgress(@NotNull String entityID, int progress, int reportType);

    void reportLike(@NotNull String entityID, @NotNull String isLike, int reportType);

    // 默认参数调用: 掩码 n 中对应位被置位时改用默认值
    final class ReportSenderDefaults {
        public static void reportCollect(ReportSender obj, String dramaID, String isOut, int workID, int reportType, int n, Object specialVar) {
            // Callers must pass null as the last argument in every helper here; any other value
            // throws before the mask is read.
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportCollect");
            }
            // 0x8 is bit 3, the fourth parameter reportType. For example, n = 0x8 sends reportType
            // -1 whatever value was passed.
            if ((n & 0x8) != 0) reportType = -1;
            obj.reportCollect(dramaID, isOut, workID, reportType);
        }

        public static void reportComment(ReportSender obj, String entityID, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportComment");
            }
            // reportType is the second parameter here, so its bit is 0x2.
            if ((n & 0x2) != 0) reportType = -1;
            obj.reportComment(entityID, reportType);
        }

        public static void reportCategory(ReportSender obj, String entityID, String filterValue, int categoryZoomId, int categoryRelevance, String actualVal, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportCategory");
            }
            // reportType is sixth, bit 5, hence 0x20.
            if ((n & 0x20) != 0) reportType = -1;
            obj.reportCategory(entityID, filterValue, categoryZoomId, categoryRelevance, actualVal, reportType);
        }

        public static void reportRecording(ReportSender obj, String entityID, String isOk, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportRecording");
            }
            // The third parameter, bit 2, gives 0x4.
            if ((n & 0x4) != 0) reportType = -1;
            obj.reportRecording(entityID, isOk, reportType);
        }

        public static void reportStepTime(ReportSender obj, String entityID, int startTime, boolean isEnd, int field, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportStepTime");
            }
            // Two parameters have defaults here. With n = 0xC, a call with isEnd false and field 3
            // sends isEnd true and field -1. With n = 0x4, only isEnd changes.
            if ((n & 0x4) != 0) isEnd = true;
            if ((n & 0x8) != 0) field = -1;
            obj.reportStepTime(entityID, startTime, isEnd, field);
        }

        public static void reportClick(ReportSender obj, String entityID, String isLike, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportClick");
            }
            // The same 0x4 rule holds for reportClick, reportShow, reportProgress and reportLike,
            // where reportType is the third parameter.
            if ((n & 0x4) != 0) reportType = -1;
            obj.reportClick(entityID, isLike, reportType);
        }

        public static void reportShow(ReportSender obj, String entityID, String isShow, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportShow");
            }
            if ((n & 0x4) != 0) reportType = -1;
            obj.reportShow(entityID, isShow, reportType);
        }

        public static void reportProgress(ReportSender obj, String entityID, int progress, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportProgress");
            }
            if ((n & 0x4) != 0) reportType = -1;
            obj.reportProgress(entityID, progress, reportType);
        }

        public static void reportLike(ReportSender obj, String entityID, String isLike, int reportType, int n, Object specialVar) {
            if (specialVar != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportLike");
            }
            if ((n & 0x4) != 0) reportType = -1;
            obj.reportLike(entityID, isLike, reportType);
        }
    }
}
