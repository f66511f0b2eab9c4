// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the logged-in user's conversations, made from the messages stored on this device.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager instance = new V2TIMConversationManager();
    static final String C2C = "c2c_";
    static final String GROUP = "group_";

    private V2TIMConversationListener listener;
    /** By user and conversation: the last message sequence that a deletion hid. */
    private final Map<String, Long> deletedUpTo = new HashMap<>();
    /** By user and conversation. */
    private final Map<String, String> drafts = new HashMap<>();
    private final Map<String, Long> draftTimes = new HashMap<>();

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** The conversation a message belongs to for the user, or null when the user is not in it. */
    private static String conversationOf(V2TIMMessage message, String user) {
        if (message.groupID != null) {
            return user.equals(message.sender) || V2TIMGroupManager.instance.isMember(message.groupID, user)
                    ? GROUP + message.groupID : null;
        }
        if (user.equals(message.sender)) {
            return C2C + message.receiver;
        }
        return user.equals(message.receiver) ? C2C + message.sender : null;
    }

    /** The user's visible messages in one conversation, oldest first. */
    List<V2TIMMessage> messagesOf(String user, String conversationID) {
        List<V2TIMMessage> result = new ArrayList<>();
        long hidden = deletedUpTo.containsKey(user + "|" + conversationID) ? deletedUpTo.get(user + "|" + conversationID) : 0;
        synchronized (V2TIMMessageManager.instance.messages) {
            for (V2TIMMessage message : V2TIMMessageManager.instance.messages) {
                if (message.seq > hidden && conversationID.equals(conversationOf(message, user))) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** The user's conversations, newest message first. */
    private List<V2TIMConversation> list(String user) {
        Map<String, V2TIMConversation> byID = new LinkedHashMap<>();
        synchronized (V2TIMMessageManager.instance.messages) {
            for (V2TIMMessage message : V2TIMMessageManager.instance.messages) {
                String id = conversationOf(message, user);
                Long hidden = deletedUpTo.get(user + "|" + id);
                if (id == null || (hidden != null && message.seq <= hidden)) {
                    continue;
                }
                V2TIMConversation conversation = byID.get(id);
                if (conversation == null) {
                    conversation = new V2TIMConversation();
                    conversation.conversationID = id;
                    byID.put(id, conversation);
                }
                conversation.lastMessage = message;
                // Only one-to-one messages are counted as unread here, so a group conversation
                // always shows zero, unlike the Tencent IM SDK, which also counts unread group
                // messages.
                if (message.groupID == null && !user.equals(message.sender) && !message.read) {
                    conversation.unreadCount++;
                }
            }
        }
        List<V2TIMConversation> result = new ArrayList<>(byID.values());
        for (V2TIMConversation conversation : result) {
            V2TIMMessage last = conversation.lastMessage;
            if (last.groupID != null) {
                conversation.type = V2TIMConversation.V2TIM_GROUP;
                conversation.groupID = last.groupID;
                V2TIMGroupInfo info = V2TIMGroupManager.instance.info(last.groupID);
                conversation.showName = info != null && !TextUtils.isEmpty(info.groupName) ? info.groupName : last.groupID;
                conversation.recvOpt = V2TIMGroupManager.instance.recvOpt(last.groupID, user);
            } else {
                conversation.type = V2TIMConversation.V2TIM_C2C;
                conversation.userID = conversation.conversationID.substring(C2C.length());
                TIMUserProfile peer = V2TIMManager.profile(conversation.userID);
                // The name shown here is the nickname, or the user ID when the nickname is empty;
                // the friend remark is never used, unlike the Tencent IM SDK, which puts a
                // friend's remark ahead of the nickname.
                conversation.showName = TextUtils.isEmpty(peer.getNickName()) ? conversation.userID : peer.getNickName();
                conversation.faceUrl = peer.getFaceUrl();
            }
            conversation.draftText = drafts.get(user + "|" + conversation.conversationID);
            Long draftTime = draftTimes.get(user + "|" + conversation.conversationID);
            conversation.draftTimestamp = draftTime == null ? 0 : draftTime;
        }
        Collections.sort(result, (a, b) -> Long.compare(b.lastMessage.seq, a.lastMessage.seq));
        return result;
    }

    V2TIMConversation find(String user, String conversationID) {
        for (V2TIMConversation conversation : list(user)) {
            if (conversation.conversationID.equals(conversationID)) {
                return conversation;
            }
        }
        return null;
    }

    /** Tells the listener that one of the logged-in user's conversations appeared or changed. */
    void notifyChanged(String conversationID, boolean isNew) {
        String user = V2TIMManager.getInstance().getLoginUser();
        V2TIMConversationListener current = listener;
        V2TIMConversation conversation = user == null ? null : find(user, conversationID);
        if (current == null || conversation == null) {
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        V2TIMManager.post(() -> {
            if (isNew) {
                current.onNewConversation(changed);
            } else {
                current.onConversationChanged(changed);
            }
        });
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMConversation> all = list(user);
        // The nextSeq value is used as an index into the newest-first list, and the next page's
        // value is the end index, for example 5 conversations with nextSeq 3 and count 10 give
        // items 3 to 5 and a finished page.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        V2TIMManager.success(callback, new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        V2TIMConversation conversation = find(user, conversationID);
        if (conversation != null) {
            // Deleting only hides this user's messages up to the last one's sequence, and a later
            // message brings the conversation back; the Tencent IM SDK removes the conversation
            // together with its messages.
            deletedUpTo.put(user + "|" + conversationID, conversation.lastMessage.seq);
        }
        drafts.remove(user + "|" + conversationID);
        V2TIMManager.success(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(draftText)) {
            drafts.remove(user + "|" + conversationID);
            draftTimes.remove(user + "|" + conversationID);
        } else {
            drafts.put(user + "|" + conversationID, draftText);
            draftTimes.put(user + "|" + conversationID, System.currentTimeMillis() / 1000);
        }
        V2TIMManager.success(callback);
        notifyChanged(conversationID, false);
    }
}
