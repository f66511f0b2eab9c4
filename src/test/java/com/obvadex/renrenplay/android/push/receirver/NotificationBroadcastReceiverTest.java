/*
 * Calls the notification receiver directly with the extras a chat notification carries, then
 * checks through the application's shadow which screen it starts. Screens.signedIn supplies a
 * signed-in activity whose application is the context handed to the receiver. The ChatInfo travels
 * as a Serializable extra and must come back with the same id.
 */
package com.obvadex.renrenplay.android.push.receirver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

    /** A tapped chat notification opens the chat with the sender, in a new task. */
    @Test
    public void chatNotificationOpensTheChat() {
        Activity launcher = Screens.signedIn(5101);
        Application app = launcher.getApplication();
        ChatInfo info = new ChatInfo();
        info.setId("5102");
        info.setChatName("Gil");
        info.setType(1);
        Bundle extras = new Bundle();
        extras.putSerializable("chatInfo", info);
        extras.putString("chat_type", "SINGLE");
        extras.putString("name", "Gil");

        // onReceive is called directly with an intent that has only extras and no action.
        new NotificationBroadcastReceiver().onReceive(app, new Intent().putExtras(extras));

        // The start is recorded on the application's shadow, because the receiver was given the
        // application as its context.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5102", ((ChatInfo) opened.getSerializableExtra("chatInfo")).getId());
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
