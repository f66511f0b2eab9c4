// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): who a chat is with. The pin and no-notification flags are kept per logged-in user in the preferences files "<app id>-<user>is_top_chat" and "<app id>-<user>no_tips_list", by chat ID.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencentsdk.qcloud.tim.uikit.TUIKit;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String chatName;
    private String id;
    private int type;
    private String conversationId;
    private String faceUrl;
    private boolean topChat;
    private boolean noTips;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isTopChat() {
        return flags("is_top_chat") == null ? topChat : flags("is_top_chat").getBoolean(id, topChat);
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
        if (flags("is_top_chat") != null) {
            flags("is_top_chat").edit().putBoolean(id, topChat).apply();
        }
    }

    public boolean isNoTips() {
        return flags("no_tips_list") == null ? noTips : flags("no_tips_list").getBoolean(id, noTips);
    }

    public void setNoTips(boolean noTips) {
        this.noTips = noTips;
        if (flags("no_tips_list") != null) {
            flags("no_tips_list").edit().putBoolean(id, noTips).apply();
        }
    }

    /** The logged-in user's flags file of that name, or null before the kit starts or without a chat ID. */
    private SharedPreferences flags(String name) {
        Context context = TUIKit.getAppContext();
        if (context == null || id == null) {
            return null;
        }
        return context.getSharedPreferences(TUIKit.getConfigs().getGeneralConfig().getSDKAppId() + "-"
                + V2TIMManager.getInstance().getLoginUser() + name, Context.MODE_PRIVATE);
    }
}
