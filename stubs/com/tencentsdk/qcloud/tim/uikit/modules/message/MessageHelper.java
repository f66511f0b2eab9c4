// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): builds messages and keeps the avatar frames of the open chat.
package com.tencentsdk.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

public class MessageHelper {
    private static String peerHeadFrame;
    private static String selfHeadFrame;

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
    }

    public static void setPeerHeadFrame(String url) {
        peerHeadFrame = url;
    }

    public static void setSelfHeadFrame(String url) {
        selfHeadFrame = url;
    }

    public static String getHeadFrame(boolean self) {
        return self ? selfHeadFrame : peerHeadFrame;
    }
}
