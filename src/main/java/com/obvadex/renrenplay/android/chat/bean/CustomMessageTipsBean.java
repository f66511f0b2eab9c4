/*
 * Data holder for a system-tips custom message: a customMessageType int and a system_content
 * string, with plain accessors.
 */
package com.obvadex.renrenplay.android.chat.bean;

/**
 * Describe ：系统消息
 */
public class CustomMessageTipsBean {

    private int customMessageType;
    private String system_content;

    public int getCustomMessageType() {
        return customMessageType;
    }

    public String getSystem_content() {
        return system_content;
    }

    public void setCustomMessageType(int customMessageType) {
        this.customMessageType = customMessageType;
    }

    public void setSystem_content(String system_content) {
        this.system_content = system_content;
    }
}
