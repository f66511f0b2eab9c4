package com.alnedex.android.api.report

/**
 * Event ids and list sources of the module's reports. Step time (3) and finish percentage (4)
 * carry a value; drama screening (5) carries the filter fields (see PiaXiReportApi).
 */
object ReportConstant {
    val EVENT_ID_REPORT_CLICK = 1
    val EVENT_ID_REPORT_SHOW = 2
    val EVENT_ID_REPORT_STEP_TIME = 3
    val EVENT_ID_REPORT_FINISH_PER = 4
    val EVENT_ID_REPORT_SCREENING_DRAMA = 5
    val EVENT_ID_REPORT_LIKE = 6
    val EVENT_ID_REPORT_COLLECT = 7
    val EVENT_ID_REPORT_COMMENTS = 8
    val EVENT_ID_REPORT_SHARE = 9
    val EVENT_ID_REPORT_RECORDING = 10

    val TYPE_RECOMMEND = 1
    val TYPE_NEW = 2
    val TYPE_SUBJECT = 3
    val TYPE_SEARCH = 4
    val TYPE_COLLECT = 5
    val TYPE_SAME = 6
    val TYPE_MINE_USERCENTER = 7
    val TYPE_OTHER_USERCENTER = 8
}
