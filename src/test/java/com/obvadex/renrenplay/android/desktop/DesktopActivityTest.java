/*
 * Builds DesktopActivity for a freshly reset and signed-in TestSession, with scripted server
 * answers. It checks the requests sent on start, the unread badge summed from two counts, the
 * welcome that gives way to a reward dialog after login, the rejoin prompt for a previous game
 * room, and a web result without a type. Screens.save both stores a screenshot and returns text
 * that the asserts search.
 */
package com.obvadex.renrenplay.android.desktop;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.RewardDialog;
import com.obvadex.renrenplay.android.Screens;
import com.obvadex.renrenplay.android.TestSession;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a signed-in user: its start tasks, the welcome and reward after login, the
 * rejoin prompt, and the tab bar's unread badge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesktopActivityTest {

    @Before
    public void signIn() {
        // Reset comes before sign-in so that state left in the shared session by another test is
        // gone.
        TestSession.reset();
        TestSession.signIn();
    }

    @Test
    public void startTasksReportToTheServerAndFillTheUnreadBadge() throws Exception {
        TestServer.data("/interactive/unread_total", "{\"total\":3}");
        TestServer.data("/friend/new_count", "{\"count\":2}");
        // Location permissions are granted up front so the start tasks can send /user/geo with
        // coordinates, which is asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        TestServer.awaitRequest("/behavior/open_app");
        JSONObject geo = new JSONObject(TestServer.awaitRequest("/user/geo").body);
        assertTrue(geo.has("latitude") && geo.has("longitude"));
        TextView badge = desktop.findViewById(R.id.tv_chat_un_read_count);
        // 5 is the unread total of 3 plus the 2 new friend requests scripted above.
        TestServer.idleUntil(() -> "5".equals(badge.getText().toString()));
        Screens.save(desktop, "desktop-badge");
    }

    @Test
    public void afterLoginTheWelcomeGivesWayToTheRewardDialog() {
        TestServer.data("/user/channel/got", "[{\"reward\":\"100\",\"reward_type\":\"2\"}]");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), DesktopActivity.class)
                .putExtra("isFromLogin", true);
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class, intent).setup().get();
        assertTrue(Screens.save(desktop, "desktop-welcome").contains("欢迎，小明"));
        // Three seconds of clock pass before the reward dialog is expected to replace the welcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        // The scripted reward "100" is expected in the dialog as "x100".
        assertTrue(Screens.save(reward, "desktop-reward").contains("x100"));
    }

    @Test
    public void lastGameRoomIsOfferedAndDecliningTellsTheServer() {
        TestServer.data("/game/history", "{\"id\":88,\"name\":\"狼人杀\",\"group\":[]}");
        Robolectric.buildActivity(DesktopActivity.class).setup();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(Screens.save(prompt, "desktop-rejoin").contains("点击进入 88 房间"));
        // Showing the prompt sends nothing; only the cancel tap below is expected to send
        // /game/clear_room.
        assertEquals(0, TestServer.requests("/game/clear_room").size());
        prompt.findViewById(R.id.tv_customtip_cancel).performClick();
        TestServer.awaitRequest("/game/clear_room");
    }

    /** A web page closed after a gift was sent answers without a "type": the main screen stays. */
    @Test
    public void webPageResultWithoutTypeLeavesTheTabs() {
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The result intent carries only sendgift_time and no "type" extra, which is the case
        // under test.
        desktop.onActivityResult(PublicWebActivity.REQUEST_CODE_WEB, 4098, new Intent().putExtra("sendgift_time", 1L));
        assertFalse(desktop.isFinishing());
    }
}
