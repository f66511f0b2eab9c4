package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.content.Intent;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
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
        assertEquals(1, PlayApplication.getRoomIndex());
    }

    @Test
    public void voiceRoomTabIsClosedInYouthMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStateHolder.active = true;
        try {
            UrlJumpManager.getInstance().handlePushJump("VoiceRoom/Tab", "");
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            ChatStateHolder.active = false;
        }
    }
}
