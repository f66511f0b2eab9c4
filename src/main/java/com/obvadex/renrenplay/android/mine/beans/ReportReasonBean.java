/*
 * A report reason with an id and type, plus an isChecked flag for selection.
 */
package com.obvadex.renrenplay.android.mine.beans;

/**
 * 举报理由
 */
public class ReportReasonBean {
    public int id;
    public int impeach_type; // 2
    public String reason; // 可能是金钱欺诈或倒卖黑产等非法服务

    public boolean isChecked;
}
