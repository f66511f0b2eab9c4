/*
 * Implements every report call by passing the entity string, an event id from ReportConstant and
 * the call's values to ReportManager's singleton. Calls that carry a text value use
 * reportDeduplicated. Comment, share, stay-time and progress reports use reportDirect with one int
 * value. State is kept per instance: a map of enter times keyed by an int, shared by
 * recordEnterTime and reportStepTime, and the time of the latest click report.
 */
package com.alnedex.library.piaxi.report;

import android.util.Log;

import app.component.LifecycleComponent;

import com.alnedex.android.api.report.ReportConstant;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 数据上报的实现类
 * 末尾两个参数为默认参数掩码和占位对象
 */
public final class ReportSenderImpl extends LifecycleComponent implements ReportSender {
    /**
     * Values are epoch milliseconds. A 0 marks a time already reported or reset, and a missing key
     * means recordEnterTime was never called for it.
     */
    private Map<Integer, Long> enterTimes = new HashMap<>();
    /**
     * Set only by markClickTime, just before a click report reads it.
     */
    private long lastClickTime;

    private void markClickTime() {
        this.lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void reportCollect(@NotNull String pack, @NotNull String reportString, int workID, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Intrinsics.checkParameterIsNotNull(reportString, "reportString");
        Log.i("wyjjjjjj", "收藏上报reportType:" + reportType);
        // The time, the first int, orderID and filter are ReportManager's defaults; only workID
        // is really sent.
        ReportManager.Companion.getInstance().reportDeduplicated(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_COLLECT(), reportString, reportType, 0L, 0, workID, 0, "");
    }

    @Override
    public void reportComment(@NotNull String pack, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Log.i("wyjjjjjj", "评论上报reportType:" + reportType);
        // Both trailing numbers are ReportManager's defaults (value -2, time 0).
        ReportManager.Companion.getInstance().reportDirect(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_COMMENTS(), reportType, -2, 0L);
    }

    @Override
    public void reportShare(@NotNull String pack, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        ReportManager.Companion.getInstance().reportDirect(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_SHARE(), reportType, -2, 0L);
    }

    @Override
    public void recordEnterTime(int workID) {
        Log.i("wyjjjjjj", "记录进入时间dataID：" + workID);
        this.enterTimes.put(workID, System.currentTimeMillis());
    }

    @Override
    public void reportRecording(@NotNull String pack, @NotNull String reportString, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Intrinsics.checkParameterIsNotNull(reportString, "reportString");
        Log.i("wyjjjjjj", "录音上报reportType:" + reportType);
        // Every trailing argument is ReportManager's default.
        ReportManager.Companion.getInstance().reportDeduplicated(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_RECORDING(), reportString, reportType, 0L, 0, 0, 0, "");
    }

    @Override
    public void reportCategory(@NotNull String pack, @NotNull String reportString, int workID, int orderID, @NotNull String filter, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Intrinsics.checkParameterIsNotNull(reportString, "reportString");
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Log.i("wyjjjjjj", "分类上报reportType:" + reportType);
        // Only the time and the first int are defaults. workID, orderID and filter are sent as
        // given.
        ReportManager.Companion.getInstance().reportDeduplicated(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_SCREENING_DRAMA(), reportString, reportType, 0L, 0, workID, orderID, filter);
    }

    @Override
    public void reportStepTime(@NotNull String pack, int entityID, boolean routeID, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        if (routeID) {
            Object storedTime = this.enterTimes.get(entityID);
            // An unknown key returns here without writing anything, so the map still lacks that
            // key afterwards.
            if (storedTime == null) {
                return;
            }

            Long enterTime = (Long) storedTime;
            // A 0 left by an earlier end call stops a second report for the same stay.
            if (enterTime <= 0L) {
                return;
            }

            Log.i("wyjjjjjj", "停留时长上报reportType:" + reportType);
            // The division truncates toward zero, and the long result is cast to int when sent.
            long stayTime = (System.currentTimeMillis() - this.enterTimes.get(entityID)) / (long) 1000;
            Log.i("wyjjjjjj", "停留时长:" + stayTime);
            // Only the time is the default, so stayTime is sent.
            ReportManager.Companion.getInstance().reportDirect(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_STEP_TIME(), reportType, (int) stayTime, 0L);
        }

        // Runs after a report or when routeID is false. It leaves 0, so the next end call needs a
        // fresh recordEnterTime.
        this.enterTimes.put(entityID, 0L);
    }

    @Override
    public void reportClick(@NotNull String pack, @NotNull String reportString, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Intrinsics.checkParameterIsNotNull(reportString, "reportString");
        Log.i("wyjjjjjj", "点击上报:" + reportString + ",reportType:" + reportType);
        // The time is stamped first, so the value sent below belongs to this click and not to the
        // previous one.
        this.markClickTime();
        // The click time stamped just above is sent as the time; the rest are defaults.
        ReportManager.Companion.getInstance().reportDeduplicated(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_CLICK(), reportString, reportType, this.lastClickTime, 0, 0, 0, "");
    }

    @Override
    public void reportShow(@NotNull String pack, @NotNull String reportString, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Intrinsics.checkParameterIsNotNull(reportString, "reportString");
        Log.i("wyjjjj", "上报展示reportString:" + reportString + ",reportType:" + reportType);
        // Unlike a click report, a show report sends time 0.
        ReportManager.Companion.getInstance().reportDeduplicated(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_SHOW(), reportString, reportType, 0L, 0, 0, 0, "");
    }

    @Override
    public void reportProgress(@NotNull String pack, int dataID, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Log.i("wyjjjjjj", "完成度上报reportType:" + reportType);
        // Zero and negative values become -1, so 0 sends -1 and 45 sends 45.
        int progress = dataID > 0 ? dataID : -1;
        ReportManager.Companion.getInstance().reportDirect(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_FINISH_PER(), reportType, progress, 0L);
    }

    @Override
    public void reportLike(@NotNull String pack, @NotNull String reportString, int reportType) {
        Intrinsics.checkParameterIsNotNull(pack, "pack");
        Intrinsics.checkParameterIsNotNull(reportString, "reportString");
        Log.i("wyjjjjjj", "点赞上报reportType:" + reportType);
        // Same shape as the show and recording reports; only the event id differs.
        ReportManager.Companion.getInstance().reportDeduplicated(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_LIKE(), reportString, reportType, 0L, 0, 0, 0, "");
    }
}
