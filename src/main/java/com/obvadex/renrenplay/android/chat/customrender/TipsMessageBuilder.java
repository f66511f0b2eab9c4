/*
 * Adds a system tip row to a chat message. A tips layout is inflated and attached to the holder as
 * an item view, then its single text view is filled from the bean.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageTipsBean;

public class TipsMessageBuilder {
    public static void bindTips(com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup holder,
            CustomMessageTipsBean message){

        View contentView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_tips_layout, null, false);
        // The tip view goes to addMessageItemView, while share bubbles use addMessageContentView.
        holder.addMessageItemView(contentView);

        TextView timeTv = contentView.findViewById(R.id.chat_time_tv);
        // The system content is written into the view whose id is chat_time_tv.
        timeTv.setText(message.getSystem_content());

    }
}
