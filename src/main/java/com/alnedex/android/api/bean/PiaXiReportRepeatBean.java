package com.alnedex.android.api.bean;

/**
 * The storage entity class that detects duplicate reports, where the first field is the string that determines duplicate reporting, and the second field is the determining time.
 */
public class PiaXiReportRepeatBean {
	private String reportStr;
	private long report_time;

	/**
	 * Leaves reportStr null and report_time 0 until the setters run.
	 */
	public PiaXiReportRepeatBean() {
		super();
	}

	/**
	 * Fills both fields at once; nothing here checks report_time against reportStr or against the
	 * clock.
	 */
	public PiaXiReportRepeatBean(String reportStr, long report_time) {
		super();
		this.reportStr = reportStr;
		this.report_time = report_time;
	}

	public String getReportStr() {
		return reportStr;
	}

	public long getReport_time() {
		return report_time;
	}

	public void setReportStr(String reportStr) {
		this.reportStr = reportStr;
	}

	public void setReport_time(long report_time) {
		this.report_time = report_time;
	}

}
