/*
 * Drives playing from the game home. setUp registers /game/home with one game, one group and one
 * mode, builds GameHomeActivity with type 3 in the intent, and waits for the mode label. openModes
 * clicks create room and returns the HomeGameDialog; its join and create buttons lead to
 * /game/match or /game/create and then to a PublicWebActivity for the returned room. signedIn sets
 * the phone and real-name state on the session singleton before each flow. Without a phone the
 * user is sent to EditInfoActivity, without real name a RealnameAuthDialog shows, and in neither
 * case is a request sent.
 */
package com.obvadex.renrenplay.android.home.beans;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.activitys.GameHomeActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.views.RealnameAuthDialog;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.HomeGameDialog;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a game from the game home: match or create, behind the profile and real-name checks. */
@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    /**
     * Mode 31 is the only mode, so join and create both use it and its href wolf9.
     */
    private static final String HOME = "{\"game\":[{\"id\":3,\"name\":\"狼人杀\",\"full_name\":\"狼人杀\",\"type\":3,\"img\":{},"
            + "\"group\":[{\"id\":1,\"game_id\":3,\"name\":\"标准模式\",\"game\":[{\"id\":31,\"parent_id\":3,\"name\":\"9人局\",\"type\":3,"
            + "\"href\":\"http://game.test/wolf9\",\"img\":{}}]}]}]}";
    /**
     * Room 99 of type 3 with group id 5; these three values show up in the started intent.
     */
    private static final String ROOM = "{\"id\":99,\"type\":3,\"group\":[{\"pivot\":{\"group_id\":5}}]}";

    private GameHomeActivity home;

    @Before
    public void setUp() throws InterruptedException {
        TestServer.reset();
        HomeTestState.reset();
        TestServer.data("/game/home", HOME);
        // Entering a game room ignores a second entry within 1.5 s.
        Thread.sleep(1600);
        // Unlike GameHomeActivityTest, the intent is built by hand with EXTRA_GAME_TYPE, without
        // going through show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameHomeActivity.class).putExtra(GameHomeActivity.EXTRA_GAME_TYPE, 3L);
        home = Robolectric.buildActivity(GameHomeActivity.class, intent).setup().get();
        TestServer.awaitRequest("/game/home");
        // The canon mode label becomes visible once the home response has been bound.
        TestServer.idleUntil(() -> home.findViewById(R.id.tv_game_home_canon_mode).getVisibility() == android.view.View.VISIBLE);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * HomeTestState.reset does not touch the session, so every test calls this before clicking.
     */
    private static void signedIn(boolean mobile, boolean realName) {
        UserSessionManager.getInstance().setMobile(mobile ? "13800000000" : "");
        UserSessionManager.getInstance().setRealNameAuth(realName);
    }

    private HomeGameDialog openModes() {
        home.findViewById(R.id.tv_game_home_create_room).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HomeGameDialog);
        return (HomeGameDialog) dialog;
    }

    @Test
    public void joiningAModeMatchesARoomAndOpensIt() {
        signedIn(true, true);
        TestServer.data("/game/match", ROOM);

        openModes().findViewById(R.id.tv_add_room).performClick();
        TestServer.Request match = TestServer.awaitRequest("/game/match");
        TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        // The match body sends the label as a string, "31", whereas create sends the number 31.
        assertTrue(match.body, match.body.contains("\"label\":\"31\""));
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), room.getComponent().getClassName());
        // The href plus the room id: wolf9 with ?room_id=99 appended; room_id, group_id (from
        // group[0].pivot) and game_type (the room's type) come along as extras.
        assertEquals("http://game.test/wolf9?room_id=99", room.getStringExtra("loadUrl"));
        assertEquals(99L, room.getLongExtra("room_id", 0));
        assertEquals(5L, room.getLongExtra("group_id", 0));
        assertEquals(3, room.getIntExtra("game_type", 0));
    }

    @Test
    public void creatingARoomPostsTheModeAndOpensTheNewRoom() {
        signedIn(true, true);
        TestServer.data("/game/create", ROOM);

        openModes().findViewById(R.id.tv_create_room).performClick();
        TestServer.Request create = TestServer.awaitRequest("/game/create");
        TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        assertTrue(create.body, create.body.contains("\"name\":\"9人局\"") && create.body.contains("\"label\":31"));
        assertEquals("http://game.test/wolf9?room_id=99", shadowOf(home).getNextStartedActivity().getStringExtra("loadUrl"));
    }

    @Test
    public void withoutAPhoneOrRealNameNothingIsRequested() {
        signedIn(false, true);
        openModes().findViewById(R.id.tv_add_room).performClick();
        // With no phone, the join goes straight to EditInfoActivity; this call also takes that
        // intent off the queue.
        Intent bind = shadowOf(home).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), bind.getComponent().getClassName());

        signedIn(true, false);
        openModes().findViewById(R.id.tv_create_room).performClick();
        // With a phone but no real name, create shows the real-name dialog instead.
        Dialog realName = ShadowDialog.getLatestDialog();
        assertTrue(realName instanceof RealnameAuthDialog);
        assertTrue(realName.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestServer.requests("/game/match").isEmpty());
        assertTrue(TestServer.requests("/game/create").isEmpty());
        // The EditInfoActivity intent was already taken, so null here means the real-name path
        // started nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
