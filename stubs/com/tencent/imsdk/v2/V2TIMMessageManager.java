// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the messages of this device, kept in memory. A message reaches its receiver (the C2C peer, or each other member of the group) when the receiver is signed in here, at once or at their next sign-in.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager instance = new V2TIMMessageManager();

    /** Stored messages, in the order they were sent. */
    final List<V2TIMMessage> messages = new ArrayList<>();
    /** Messages for receivers who have not been signed in since they were sent, each with its receiver. */
    private final List<Object[]> waiting = new ArrayList<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /**
     * type is ignored.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, new V2TIMLocationElem(desc, longitude, latitude));
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, new V2TIMFaceElem(index, data));
    }

    /**
     * priority and offlinePushInfo are ignored and onProgress is never called, while the SDK
     * reports upload progress for media messages.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, onlineUserOnly, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return null;
        }
        boolean group = !TextUtils.isEmpty(groupID);
        if (message == null || (!group && TextUtils.isEmpty(receiver))) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message or receiver");
            return null;
        }
        if (group && !V2TIMGroupManager.instance.isMember(groupID, user)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "not a member of group " + groupID);
            return null;
        }
        TIMUserProfile self = V2TIMManager.profile(user);
        message.seq = V2TIMMessage.nextSeq();
        message.msgID = user + "-" + message.seq;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = user;
        message.receiver = group ? null : receiver;
        message.groupID = group ? groupID : null;
        message.nickName = self.getNickName() == null ? "" : self.getNickName();
        message.faceUrl = self.getFaceUrl() == null ? "" : self.getFaceUrl();
        message.onlineUserOnly = onlineUserOnly;
        // The send counts as done at once, with no network step and no failure from a server.
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        String conversationID = group ? V2TIMConversationManager.GROUP + groupID : V2TIMConversationManager.C2C + receiver;
        boolean isNew = V2TIMConversationManager.instance.find(user, conversationID) == null;
        if (!onlineUserOnly) {
            synchronized (messages) {
                messages.add(message);
            }
        }
        V2TIMManager.success(callback, message);
        if (!onlineUserOnly) {
            V2TIMConversationManager.instance.notifyChanged(conversationID, isNew);
        }
        if (!group && receiver.equals(user)) {
            deliver(message);
        } else if (!onlineUserOnly) {
            for (String other : group ? V2TIMGroupManager.instance.members(groupID) : Collections.singletonList(receiver)) {
                if (!other.equals(user)) {
                    // Other receivers get the message only when they next sign in on this device,
                    // through deliverWaiting, instead of having a server push it to them.
                    waiting.add(new Object[]{other, message});
                }
            }
        }
        return message.msgID;
    }

    private void deliver(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onRecvNewMessage(message));
        }
    }

    /** Hands the user the messages sent to them while they were not signed in. */
    void deliverWaiting(String user) {
        Iterator<Object[]> it = waiting.iterator();
        while (it.hasNext()) {
            Object[] entry = it.next();
            if (user.equals(entry[0])) {
                it.remove();
                V2TIMMessage message = (V2TIMMessage) entry[1];
                deliver(message);
                V2TIMConversationManager.instance.notifyChanged(message.groupID != null
                        ? V2TIMConversationManager.GROUP + message.groupID : V2TIMConversationManager.C2C + message.sender, false);
            }
        }
    }

    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (V2TIMManager.user(callback) == null) {
            return;
        }
        if (message == null || !message.isSelf()) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "only an own message can be revoked");
            return;
        }
        // No time limit is checked and no listener hears of the revoke, whereas the SDK tells
        // receivers through onRecvMessageRevoked.
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        V2TIMManager.success(callback);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        if (V2TIMManager.user(callback) == null) {
            return;
        }
        synchronized (messages) {
            if (!messages.remove(message)) {
                V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message not found");
                return;
            }
        }
        V2TIMManager.success(callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversationManager.C2C + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversationManager.GROUP + groupID, count, lastMsg, callback);
    }

    /** Newest first, older than lastMsg when it is given. */
    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMMessage> all = V2TIMConversationManager.instance.messagesOf(user, conversationID);
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            if (lastMsg == null || all.get(i).seq < lastMsg.seq) {
                page.add(all.get(i));
            }
        }
        V2TIMManager.success(callback, page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        for (V2TIMMessage message : V2TIMConversationManager.instance.messagesOf(user, V2TIMConversationManager.C2C + userID)) {
            if (!message.isSelf()) {
                message.read = true;
            }
        }
        V2TIMManager.success(callback);
        // No read receipt goes to the peer, so onRecvC2CReadReceipt never fires, unlike in the
        // SDK.
        V2TIMConversationManager.instance.notifyChanged(V2TIMConversationManager.C2C + userID, false);
    }
}
