/*
 * Holds the link carried by a link chat message; there is no setter, so the value comes only from
 * whatever fills the private field.
 */
package com.obvadex.renrenplay.android.chat.bean;

/**
 * Describe ：链接消息
 */
public class CustomMessageLinkBean {

    private String link;

    public String getLink() {
        return link;
    }
}
