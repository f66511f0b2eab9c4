/*
 * Declares the contract for loading a message summary and four lists of message entries. Each load
 * goes through its own callback type, which reports either the parsed data or an error code and
 * message. The get methods return data without a callback; what they hold before a request
 * completes is left to the implementation.
 */
package com.alnedex.android.api.service.message;

import com.alnedex.android.api.bean.message.MessageBean;
import com.alnedex.android.api.bean.message.data.CommentBean;
import com.alnedex.android.api.bean.message.data.SemiPlayMessageBean;
import com.alnedex.android.api.bean.message.data.SystemMessageBean;
import com.alnedex.android.api.bean.message.data.ZanMessageBean;

import java.util.List;

public interface IMessageDataService {

    interface MessageCallBack{
        void onSuccess(MessageBean data);
        void onFail(int code,String msg);
    }
    interface ZanMessageCallBack{
        void onSuccess(List<ZanMessageBean> data);
        void onFail(int code,String msg);
    }
    interface CommentMessageCallBack{
        void onSuccess(List<CommentBean> data);
        void onFail(int code,String msg);
    }
    interface SystemMessageCallBack{
        void onSuccess(List<SystemMessageBean> data);
        void onFail(int code,String msg);
    }
    interface CooperMessageCallBack{
        void onSuccess(List<SemiPlayMessageBean> data);
        void onFail(int code,String msg);
    }

    void requestZanMessages(ZanMessageCallBack zanMessageCallBack);
    void requestCooperMessages(CooperMessageCallBack cooperMessageCallBack);
    void requestCommentMessages(CommentMessageCallBack commentMessageCallBack);
    void requestSystemMessages(SystemMessageCallBack systemMessageCallBack);

    /**
     * There is no getter for the cooperation list, so its entries reach callers only through
     * CooperMessageCallBack.
     */
    MessageBean getMessage();
    List<ZanMessageBean> getZanMessages();
    List<CommentBean> getCommentMessages();
    List<SystemMessageBean> getSystemMessages();

    void requestMessage(MessageCallBack messageCallBack);
}
