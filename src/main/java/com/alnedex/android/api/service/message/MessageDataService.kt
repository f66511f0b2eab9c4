/*
 * Keeps one cached MessageBean and fills it through mainHttpApi().getMessageList, with one request
 * method per list and getters that read back whatever was last stored. requestMessage replaces the
 * whole bean, and the status objects in it supply the current_time that each per-list request
 * sends, or 0 while a status is absent. Within this class only requestMessage replaces those
 * statuses, so repeated per-list calls send the same time until a new full load. Per-list results
 * overwrite just their own list, and every failure reaches the caller's onFail through the
 * matching fail handler.
 */
package com.alnedex.android.api.service.message

import app.component.LifecycleComponent
import com.alnedex.android.api.bean.message.MessageBean
import com.alnedex.android.api.bean.message.data.CommentBean
import com.alnedex.android.api.bean.message.data.SystemMessageBean
import com.alnedex.android.api.bean.message.data.ZanMessageBean
import com.alnedex.android.api.context.PiaXiInstanceApiContext

/**
 * Desc: 消息数据接口实现类
 */
class MessageDataService : LifecycleComponent(), IMessageDataService {
    /**
     * Starts as an empty bean, so the getters return its initial lists before any load; if set to
     * null, the getters return null and per-list results are not stored.
     */
    var messageBean: MessageBean? = MessageBean()
    /**
     * Set while a full load is pending or after one has succeeded; only a failure clears it.
     */
    var isLoadAll = false

    override fun getMessage(): MessageBean? {
        return messageBean
    }

    override fun getCommentMessages(): List<CommentBean>? {
        return messageBean?.comment_list
    }

    override fun getSystemMessages(): List<SystemMessageBean>? {
        return messageBean?.system_list
    }

    override fun getZanMessages(): List<ZanMessageBean>? {
        return messageBean?.zan_list
    }

    override fun requestMessage(messageCallBack: IMessageDataService.MessageCallBack?) {
        // The flag is set before the request is sent and cleared again if it fails, so once a load
        // has succeeded (or while one is under way) later calls do nothing and never invoke their
        // callback.
        if (!isLoadAll) {
            isLoadAll = true
            (PiaXiInstanceApiContext.mainHttpApi().getMessageList(0))
                    ?.onSuccess {
                        // Replaces the whole cache, so lists stored earlier by the per-list
                        // requests are lost too.
                        messageBean = it.data
                        messageCallBack?.onSuccess(it.data)
                    }?.onFail { code, msg ->
                        isLoadAll = false
                        // isLoadAll is cleared before this, so calling requestMessage again from
                        // onFail sends a new request.
                        MessageFailHandler(messageCallBack)(code, msg)
                    }?.execute()
        }
    }

    /**
     * An empty system_list keeps the cached one and passes null to onSuccess; for example, a
     * response with size 0 leaves system_list unchanged.
     */
    override fun requestSystemMessages(systemMessageCallBack: IMessageDataService.SystemMessageCallBack?) {
        // a status without a current time is treated as an error
        val systemTime = if (messageBean?.system_status != null) messageBean?.system_status?.current_time!! else 0L
        (PiaXiInstanceApiContext.mainHttpApi().getMessageList(4, 0, 0, 0, systemTime))
                ?.onSuccess {
                    if (it.data.system_list.size > 0) {
                        messageBean?.system_list = it.data.system_list
                        systemMessageCallBack?.onSuccess(it.data.system_list)
                    } else {
                        systemMessageCallBack?.onSuccess(null)
                    }
                }?.onFail(SystemFailHandler(systemMessageCallBack))
                ?.execute()
    }

    /**
     * Same rule as the system request: the zan time is the second argument, and only a non-empty
     * list is cached.
     */
    override fun requestZanMessages(zanMessageCallBack: IMessageDataService.ZanMessageCallBack?) {
        val zanTime = if (messageBean?.zan_status != null) messageBean?.zan_status?.current_time!! else 0L
        (PiaXiInstanceApiContext.mainHttpApi().getMessageList(1, zanTime))
                ?.onSuccess {
                    if (it.data.zan_list.size > 0) {
                        messageBean?.zan_list = it.data.zan_list
                        zanMessageCallBack?.onSuccess(it.data.zan_list)
                    } else {
                        zanMessageCallBack?.onSuccess(null)
                    }
                }?.onFail(ZanFailHandler(zanMessageCallBack))
                ?.execute()
    }

    /**
     * The comment time goes in as the third argument, after a 0.
     */
    override fun requestCommentMessages(commentMessageCallBack: IMessageDataService.CommentMessageCallBack?) {
        val commentTime = if (messageBean?.comment_status != null) messageBean?.comment_status?.current_time!! else 0L
        (PiaXiInstanceApiContext.mainHttpApi().getMessageList(2, 0, commentTime))
                ?.onSuccess { basicBean ->
                    if (basicBean.data.comment_list.size > 0) {
                        messageBean?.comment_list = basicBean.data.comment_list
                        commentMessageCallBack?.onSuccess(basicBean.data.comment_list)
                    } else {
                        commentMessageCallBack?.onSuccess(null)
                    }
                }?.onFail(CommentFailHandler(commentMessageCallBack))
                ?.execute()
    }

    override fun requestCooperMessages(cooperMessageCallBack: IMessageDataService.CooperMessageCallBack?) {
        // Sends time 0 until a semi-play status has been loaded.
        val semiPlayTime = if (messageBean?.semi_play_status != null) messageBean?.semi_play_status?.current_time!! else 0L
        (PiaXiInstanceApiContext.mainHttpApi().getMessageList(5, semi_play_last_time = semiPlayTime))
                ?.onSuccess { basicBean ->
                    if (basicBean.data.semi_play_status.update_status == 1) {
                        // Stored whenever update_status is 1, even if the list is empty; any other
                        // value keeps the cached list and passes null.
                        messageBean?.semi_play_list = basicBean.data.semi_play_list
                        cooperMessageCallBack?.onSuccess(basicBean.data.semi_play_list)
                    } else {
                        cooperMessageCallBack?.onSuccess(null)
                    }
                }?.onFail(CooperFailHandler(cooperMessageCallBack))
                ?.execute()
    }
}
