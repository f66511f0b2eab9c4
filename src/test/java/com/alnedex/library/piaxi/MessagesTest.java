/*
 * Opens the module's message screen through PiaXiSdk.openMessages from a plain host activity and
 * switches its tabs. Each test serves its own /message/list answer after PiaXiScreens.start,
 * because start resets TestServer. The screen opens on the first tab and asks for type 0; the tab
 * clicks then show entries from the same served answer.
 */
package com.alnedex.library.piaxi;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.library.piaxi.ui.activity.message.PiaXiMessageActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The module's messages as the host's message screen opens them (PiaXiSdk.openMessages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesTest {

    @After
    public void tearDown() {
        PiaXiScreens.finish();
    }

    // The messages open on likes; the system tab shows the system messages.
    @Test
    public void theSystemTabShowsTheSystemMessages() {
        PiaXiScreens.start();
        // zan_list is empty, so the first tab has nothing to show; the one system entry only shows
        // on its own tab.
        TestServer.data("/newdubbing/message/list", "{\"zan_list\":[],\"system_list\":[{\"id\":1,\"content\":\"Welcome aboard\","
                + "\"message_time\":1700000000000,\"reason\":\"\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PiaXiSdk.openMessages(host);
        PiaXiMessageActivity messages = Robolectric.buildActivity(PiaXiMessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // This text appears once the first tab has loaded its empty list.
        PiaXiScreens.awaitText(messages, "暂无消息");
        assertEquals("0", DubbingApi.awaitForm("/message/list").get("type"));
        // The system entry is not shown before the tab switch.
        assertFalse(PiaXiScreens.texts(messages).contains("Welcome aboard"));

        messages.findViewById(R.id.piaxi_message_system_tab).performClick();
        PiaXiScreens.awaitText(messages, "Welcome aboard");
    }

    // The comments tab shows a reply to the user even when the reply carries no commenter.
    @Test
    public void theCommentsTabShowsAReplyWithoutItsCommenter() {
        PiaXiScreens.start();
        // A level 2 entry whose reply_user is the user; no field names who wrote the comment.
        TestServer.data("/newdubbing/message/list", "{\"zan_list\":[],\"comment_list\":[{\"id\":3,\"level\":2,\"content\":\"Nice reading\","
                + "\"time\":\"10:20\",\"reply_user\":{\"user_name\":\"Me\"}}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PiaXiSdk.openMessages(host);
        PiaXiMessageActivity messages = Robolectric.buildActivity(PiaXiMessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the first load before switching tabs, so the click comes after it.
        DubbingApi.awaitForm("/message/list");

        messages.findViewById(R.id.piaxi_message_comment_tab).performClick();
        // The shown line joins a fixed prefix to the content, so a missing commenter must not stop
        // the row from being built.
        PiaXiScreens.awaitText(messages, "回复了你: Nice reading");
    }
}
