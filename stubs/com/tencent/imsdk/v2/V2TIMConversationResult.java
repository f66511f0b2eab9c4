// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a page of conversations.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private final long nextSeq;
    private final boolean isFinished;
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(long nextSeq, boolean isFinished, List<V2TIMConversation> conversationList) {
        this.nextSeq = nextSeq;
        this.isFinished = isFinished;
        this.conversationList = conversationList;
    }

    /**
     * Only this getter exists here; the SDK's class also provides getNextSeq() and isFinished().
     */
    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
