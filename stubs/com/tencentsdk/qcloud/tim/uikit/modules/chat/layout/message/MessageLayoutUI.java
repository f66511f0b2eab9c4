// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the message list's look and its custom message drawer.
package com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;

public abstract class MessageLayoutUI extends RecyclerView {
    int avatar;
    int avatarRadius;
    int[] avatarSize = {40, 40};
    int chatContextFontSize = 15;
    int rightChatContentFontColor = 0xFF000000;
    int leftChatContentFontColor = 0xFF000000;
    int chatTimeFontSize = 12;
    int chatTimeFontColor = 0xFF999999;
    IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawable shown while, or instead of, loading an avatar. */
    public void setAvatar(int resId) {
        avatar = resId;
    }

    /** In dp. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** Width and height, in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    /** In sp. */
    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
    }

    /** In sp. */
    public void setChatTimeFontSize(int size) {
        chatTimeFontSize = size;
    }

    public void setChatTimeFontColor(int color) {
        chatTimeFontColor = color;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }
}
