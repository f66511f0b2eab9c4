// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): whether group voice playback is muted.
package com.tencentsdk.qcloud.tim.uikit.component;

public class GroupChatInfoHolder {
    private static final GroupChatInfoHolder instance = new GroupChatInfoHolder();

    private boolean mute;

    public static GroupChatInfoHolder getInstance() {
        return instance;
    }

    public boolean isMute() {
        return mute;
    }

    public void mute() {
        mute = true;
    }
}
