/*
 * Routes a tapped push notification to a screen: a broadcast whose "name" extra is "administrator"
 * opens the system notice screen on the current activity, and one whose "chat_type" extra is
 * "SINGLE" opens a one-to-one chat. In both cases, if the user is in a voice room, the floating
 * room view is shown first.
 */
package com.obvadex.renrenplay.android.push.receirver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.activitys.SystemNotifyActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getStringExtra("name").equals("administrator")) {
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                SystemNotifyActivity.start(ActivityStack.getInstance().getCurrentActivity(), "administrator");
            } else {
                Bundle extras = intent.getExtras();
                // Other chat types fall through and nothing is opened. TextUtils.equals compares
                // by content, so the extra's string form must be exactly "SINGLE".
                if (TextUtils.equals("SINGLE", extras.get("chat_type").toString())) {
                    if (PlayApplication.getInVoiceRoom()) {
                        FloatViewManager.getInstance().show();
                    }
                    Intent chatIntent = new Intent(context, ChatActivity.class);
                    // All incoming extras are passed on unchanged, so ChatActivity reads the same
                    // keys. A receiver's context is no activity, so the chat opens in a new task.
                    chatIntent.putExtras(extras);
                    chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chatIntent);
                }
            }
        }
    }
}
