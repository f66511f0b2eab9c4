/*
 * Passes a failed full message request's code and message to the callback's onFail, if any.
 */
package com.alnedex.android.api.service.message

/**
 * Desc: 消息获取 失败回调实现类
 */
internal class MessageFailHandler(private val callBack: IMessageDataService.MessageCallBack?): (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorInfo: String) {
        callBack?.onFail(errorCode, errorInfo)
    }
}
