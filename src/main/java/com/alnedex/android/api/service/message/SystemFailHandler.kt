/*
 * Passes a failed system-notice request's code and message to the callback's onFail, if there is
 * one.
 */
package com.alnedex.android.api.service.message

/**
 * Desc: 系统通知列表获取 失败回调实现类
 */
internal class SystemFailHandler(private val callBack: IMessageDataService.SystemMessageCallBack?): (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorInfo: String) {
        callBack?.onFail(errorCode, errorInfo)
    }
}
