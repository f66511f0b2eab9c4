// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): marks the name of an @-mentioned user in edited text.
package com.tencentsdk.qcloud.tim.uikit.utils;

public class AtTextSpan {
    private final String name;
    private final String userId;

    public AtTextSpan(String name, String userId) {
        this.name = name;
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
