/*
 * Feeds push-style jump strings to the UrlJumpManager singleton and checks which screen, if any,
 * it starts from the current activity. Each test sets up a plain activity and reads its next
 * started intent through Robolectric's shadow. The room test also answers the lookup request
 * through TestServer and waits for the asynchronous start. Tests that change static state, such as
 * the youth-mode flag and the session's mobile and real-name fields, restore it.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.content.Intent;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlJumpManagerTest {

    /** Push links open their screen on top of the current one. */
    @Test
    public void pushLinksOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UrlJumpManager.getInstance().handlePushJump("WebView?url=www.app.example/news", "新闻");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("http://www.app.example/news"));

        UrlJumpManager.getInstance().handlePushJump("VoiceRoom/Tab", "");
        Intent desktop = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesktopActivity.class.getName(), desktop.getComponent().getClassName());
        // Besides opening the desktop, the tab link records tab 1 as the application-wide desktop
        // tab.
        assertEquals(1, PlayApplication.getDesktopTab());
    }

    /** A room link looks the room up (/voice/search) and opens it with its group and owner. */
    @Test
    public void roomLinkOpensTheRoomFoundByTheServer() {
        TestServer.reset();
        // The session gets a mobile number and a real-name flag before the jump; both are reset at
        // the end so later tests don't see them.
        UserSessionManager.getInstance().setMobile("13800000000");
        UserSessionManager.getInstance().setRealNameAuth(true);
        // The canned room has id 5, owner 8 and one group link with group id 77; these values come
        // back as the intent's extras.
        TestServer.data("/voice/search", "{\"id\":5,\"name\":\"夜聊\",\"is_password\":false,\"user_id\":8,\"type\":1,"
                + "\"label\":2,\"group\":[{\"pivot\":{\"group_id\":77,\"room_id\":5}}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UrlJumpManager.getInstance().handlePushJump("VoiceRoom/RoomId?id=5", "");
        // The lookup runs asynchronously, so the test idles until an activity start is queued;
        // peek leaves that start in place for the next read.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(TestServer.requests("/voice/search").get(0).query.contains("room_id=5"));
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceRoomMainActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5, room.getLongExtra("room_id", 0));
        // Group and owner ids reach the room screen as strings, and the room id as a long.
        assertEquals("77", room.getStringExtra("group_id"));
        assertEquals("8", room.getStringExtra("owner_id"));
        UserSessionManager.getInstance().setMobile("");
        UserSessionManager.getInstance().setRealNameAuth(false);
    }

    /** A topic or post link without a numeric id opens nothing. */
    @Test
    public void linkWithoutAnIdOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both links carry an empty id value.
        UrlJumpManager.getInstance().handlePushJump("Topic/Detail?id=", "");
        UrlJumpManager.getInstance().handlePushJump("News/NewsDetail?id=", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void voiceRoomTabIsClosedInYouthMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is a plain static field, so it is reset in finally even when the assertion
        // fails.
        ChatStateHolder.youthModeOn = true;
        try {
            UrlJumpManager.getInstance().handlePushJump("VoiceRoom/Tab", "");
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            ChatStateHolder.youthModeOn = false;
        }
    }
}
