/*
 * Sends report events through PiaXiInstanceApiContext's report API and keeps up to 10 failed tasks
 * for a retry. reportDeduplicated first checks the reports stored by SQLUtils and skips any key
 * sent less than 30 minutes earlier; on success it stores the key with the current time. Either
 * report path, on success, re-executes every pending task and removes each one that then succeeds.
 * One shared instance is reached through the companion object.
 */
package com.alnedex.library.piaxi.report

import android.util.Log
import com.alnedex.android.api.bean.PiaXiReportRepeatBean
import com.alnedex.android.api.context.PiaXiInstanceApiContext
import com.alnedex.android.api.db.SQLUtils
import net.eltaria.Task

class ReportManager {
    var pendingRequests: MutableList<Task<String>> = mutableListOf()
    var reportRepeats = mutableListOf<PiaXiReportRepeatBean>()

    /**
     * Reloads reportRepeats from the database on every call, and only the first entry whose key
     * matches decides the result. An empty key is never treated as repeated. A key sent 20 minutes
     * ago gives 1,200,000 ms, which is not above 1,800,000, so the method returns true.
     */
    private fun isRecentlyReported(reportStr:String): Boolean {
        reportRepeats.clear()
        reportRepeats.addAll(SQLUtils.getInstance().getReportStr())
        if (reportStr.isEmpty()) {
            return false
        }
        for (item in reportRepeats) {
            if (item.reportStr == reportStr){
                val currentTime = System.currentTimeMillis()
                val diffMillis = currentTime - item.report_time
                if (diffMillis > 30 * 60 * 1000) { //超过半小时不去重
                    return false
                }
                return true
            }
        }
        return false
    }
    fun reportDeduplicated(
        pack: String,
        type: Int,
        reprotStr: String,
        subType: Int,
        time: Long = 0,
        value: Int = 0,
        extra: Int = 0,
        extra2: Int = 0,
        filter: String = ""
    ) {
        // The key is stored only after a successful send, so keys that fail or are still in flight
        // are not deduplicated.
        if(!isRecentlyReported(reprotStr)){
            val task = PiaXiInstanceApiContext
                .reportApi()
                .piaxiReport(pack, type, subType, time, value,extra,extra2,filter)
            task?.onSuccess {
                Log.i("wyjjjj","去重上报成功")
                val reportBean = PiaXiReportRepeatBean()
                reportBean.reportStr = reprotStr
                reportBean.report_time = System.currentTimeMillis()
                SQLUtils.getInstance().addReportStr(reportBean)
                if (pendingRequests.isNotEmpty()) {
                    // Iterates over a copy because the success callbacks remove entries from
                    // pendingRequests.
                    val pendingAll = mutableListOf<Task<String>>()
                    pendingAll.addAll(pendingRequests)
                    for (pendingRequest in pendingAll) {
                        pendingRequest.onSuccess {
                            pendingRequests.remove(pendingRequest)
                        }.onFail { _, _ ->
                        }.execute()
                    }
                }

            }?.onFail{ _, _ ->
                // Keep failed requests for a later retry, at most 10 of them
                pendingRequests.add(task)
                // Adding an eleventh task drops index 0, the oldest one kept.
                if (pendingRequests.size > 10) {
                    pendingRequests.removeAt(0)
                }
            }?.execute()
        }else{
            Log.i("wyjjjj","去重"+reprotStr)
        }

    }

    /**
     * Always sends, with no key check, and its result is not stored for deduplication.
     */
    fun reportDirect(pack: String, type: Int, subType: Int, value:Int = -2, time: Long = 0) {

        //封装一个上报方法
        val task = PiaXiInstanceApiContext
            .reportApi()
            .piaxiReport(pack, type, subType, time, value)
        task?.onSuccess {
            Log.i("wyjjjj", "${type} 不需要去重上报成功")
            if (pendingRequests.isNotEmpty()) {
                val pendingAll = mutableListOf<Task<String>>()
                pendingAll.addAll(pendingRequests)
                for (pendingRequest in pendingAll) {
                    pendingRequest.onSuccess {
                        pendingRequests.remove(pendingRequest)
                    }.onFail { _, _ ->
                    }.execute()
                }
            }

        }?.onFail { _, message ->
            Log.i("httputil", "${type} 上报失败message：$message")
            // Shares the same retry list and limit of 10 as reportDeduplicated.
            pendingRequests.add(task)
            if (pendingRequests.size > 10) {
                pendingRequests.removeAt(0)
            }
        }?.execute()

    }
    companion object {
        /**
         * SYNCHRONIZED ensures concurrent first calls still create only one ReportManager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReportManager()
        }

        val instance by instanceLazy

    }

}
