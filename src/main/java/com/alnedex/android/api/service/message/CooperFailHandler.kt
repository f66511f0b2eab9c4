/*
 * Passes a failed Cooper-list request's code and message to the callback's onFail, if there is
 * one.
 */
package com.alnedex.android.api.service.message

/**
 * Desc: Cooper 消息列表获取 失败回调实现类
 */
internal class CooperFailHandler(private val callBack: IMessageDataService.CooperMessageCallBack?): (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorInfo: String) {
        callBack?.onFail(errorCode, errorInfo)
    }
}
