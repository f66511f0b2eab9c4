/*
 * Checks the system notice screen against the IM SDK's message history. The test logs in as
 * "administrator" and sends user 4901 one event-18 custom message and one event-7 message. It then
 * signs in as 4901, opens SystemNotifyActivity for the administrator and waits for the notice
 * text. Finally it reads the conversation list and expects the administrator conversation to have
 * no unread messages, so opening the screen must have marked them read.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvadex.imsdk.SignIn;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemNotifyActivityTest {

    /**
     * Callback for the administrator login, whose outcome the test does not check; both methods do
     * nothing.
     */
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /** System notices: the administrator's notices (event 18) are shown from the IM history, other messages are not, and all are read. */
    @Test
    public void administratorNoticesAreShownAndRead() {
        Activity launcher = Screens.signedIn(4901);
        V2TIMManager.getInstance().login("administrator", "sig-admin", IGNORE);
        // The content carries HTML markup. The screen is expected to show it as plain text, so the
        // wait below matches "Welcome aboard" without the tags.
        String notice = "{\"event\":18,\"name\":\"系统通知\",\"content\":\"<b>Welcome</b> aboard\",\"time\":1700000000}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(notice.getBytes()),
                "4901", null, 0, false, null, null);
        // A custom message with another event value that must not produce a row.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage("{\"event\":7}".getBytes()),
                "4901", null, 0, false, null, null);
        SignIn.as(launcher, 4901);

        SystemNotifyActivity.start(launcher, "administrator");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        SystemNotifyActivity notices = Robolectric.buildActivity(SystemNotifyActivity.class, intent).setup().get();
        View list = notices.findViewById(R.id.crv_sysnotify);
        TestServer.idleUntil(() -> !Screens.texts(list, "Welcome aboard").isEmpty());
        // Exactly one row title proves that the event-7 message was left out.
        assertEquals(1, Screens.texts(list, "系统通知").size());

        List<V2TIMConversation> conversations = new ArrayList<>();
        // The conversation list is delivered through a callback, so its items are copied into a
        // list that the poll below watches.
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestServer.idleUntil(() -> !conversations.isEmpty());
        // The C2C conversation id is the peer id with the "c2c_" prefix.
        assertEquals("c2c_administrator", conversations.get(0).getConversationID());
        // Zero unread covers both sent messages, including the event-7 one the screen does not
        // show.
        assertEquals(0, conversations.get(0).getUnreadCount());
    }
}
