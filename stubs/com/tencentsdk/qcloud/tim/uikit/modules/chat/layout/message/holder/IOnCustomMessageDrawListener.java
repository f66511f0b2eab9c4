// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): draws the custom messages of a chat.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;

import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info, Context context);
}
