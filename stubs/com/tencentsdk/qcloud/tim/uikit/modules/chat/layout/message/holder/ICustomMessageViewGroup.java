// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): where a custom message's drawer puts its views.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Puts the view in place of the whole row (no avatar or bubble). */
    void addMessageItemView(View view);

    /** Puts the view inside the message bubble. */
    void addMessageContentView(View view);
}
