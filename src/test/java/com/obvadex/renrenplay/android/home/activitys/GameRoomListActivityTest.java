/*
 * Checks the game room list screen against paths registered on TestServer: listing rooms, tapping
 * one, creating a room from the games the home tab loaded, and entering by invite code. setUp
 * signs the user in with a phone and the real-name flag, grants storage and audio permissions, and
 * sleeps past the 1.5 s re-entry guard. Each entry then goes through its lookup and
 * /game/exit_room and ends in a started PublicWebActivity. openList must run before row, because
 * row reads the list field that openList sets. The create tests first run loadHomeTab, whose
 * sticky EventBus list supplies the games the create dialog shows.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.fragments.HomeFragment;
import com.obvadex.renrenplay.android.home.views.CreateGameRoomDialog;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game room list: rooms from /game/room_list, entering one, creating one from the home tab's games. */
@RunWith(RobolectricTestRunner.class)
public class GameRoomListActivityTest {

    /**
     * Two rooms; each row shows its full_name under the room's name, and the tap test picks the
     * second one, room_id 8.
     */
    private static final String ROOMS = "[{\"room_id\":7,\"name\":\"房间A\",\"full_name\":\"狼人杀9人局\",\"male\":2,\"female\":1,\"total_number\":9},"
            + "{\"room_id\":8,\"name\":\"房间B\",\"full_name\":\"狼人杀6人局\",\"male\":1,\"female\":1,\"total_number\":6}]";

    /**
     * Set by openList; row and the tests read it, so openList has to come before them.
     */
    private GameRoomListActivity list;

    @Before
    public void setUp() throws InterruptedException {
        TestServer.reset();
        HomeTestState.reset();
        // Clears any sticky games list left by an earlier test, so loadHomeTab waits for this
        // test's own list and the dialog never sees stale games.
        EventBus.getDefault().removeAllStickyEvents();
        // A phone number and the real-name flag pass the checks that, as PlayGameTest shows,
        // otherwise send the user to EditInfoActivity or a real-name dialog instead of the server
        // calls.
        UserSessionManager.getInstance().setMobile("13800000000");
        UserSessionManager.getInstance().setRealNameAuth(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Entering a game room ignores a second entry within 1.5 s.
        Thread.sleep(1600);
    }

    private void openList() {
        // The response is registered before the activity is built, because setup already sends
        // /game/room_list.
        TestServer.data("/game/room_list", ROOMS);
        list = Robolectric.buildActivity(GameRoomListActivity.class).setup().get();
        TestServer.awaitRequest("/game/room_list");
        RecyclerView rooms = list.findViewById(R.id.rv_gameroom);
        // Waits for both rooms to be in the adapter's data, not just for the request, because
        // binding happens after the response is handled.
        TestServer.idleUntil(() -> ((GameRoomListActivity) list).adapter.getData().size() == 2);
        // An exact 1080 width with an unspecified height, followed by a 2000-tall layout, turns
        // both rows into real child views for row() to find.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rooms.layout(0, 0, 1080, 2000);
    }

    /**
     * Searches only the laid-out children, so it needs the layout done in openList; a missing name
     * fails the test with an AssertionError instead of returning null.
     */
    private View row(String name) {
        RecyclerView rooms = list.findViewById(R.id.rv_gameroom);
        for (int i = 0; i < rooms.getChildCount(); i++) {
            TextView tv = rooms.getChildAt(i).findViewById(R.id.tv_gameroom_name);
            // contentEquals compares the name with the CharSequence as it is, so the text does not
            // have to be a String.
            if (tv != null && name.contentEquals(tv.getText())) {
                return rooms.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void tappingARoomLeavesTheLastOneAndEntersIt() {
        openList();
        // The info response supplies the game page through label_type.href and the group id
        // through group[0].pivot.group_id, and both reach the started intent.
        TestServer.data("/game/info", "{\"id\":8,\"name\":\"房间B\",\"type\":3,\"label_type\":{\"href\":\"http://game.test/wolf6\"},"
                + "\"group\":[{\"pivot\":{\"group_id\":4}}]}");

        assertEquals("狼人杀6人局", ((TextView) row("房间B").findViewById(R.id.tv_gameroom_fullname)).getText().toString());
        row("房间B").performClick();
        // Both requests are awaited: the tap looks the room up with /game/info and also sends
        // /game/exit_room before the room opens.
        TestServer.Request info = TestServer.awaitRequest("/game/info");
        TestServer.Request exit = TestServer.awaitRequest("/game/exit_room");
        TestServer.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);

        assertTrue(info.query, info.query.contains("room_id=8"));
        assertTrue(exit.body, exit.body.contains("\"room_id\":8"));
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("http://game.test/wolf6?room_id=8", room.getStringExtra("loadUrl"));
        // 4 comes from group[0].pivot.group_id; getLongExtra would return the default 0 if the
        // extra were missing.
        assertEquals(4L, room.getLongExtra("group_id", 0));
    }

    /** Loads the home tab's games, as the desktop does on start. */
    private static void loadHomeTab() {
        AppCompatActivity desktop = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its /home/index request is sent before
        // awaitRequest looks for it.
        desktop.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        TestServer.awaitRequest("/home/index");
        // The home tab posts its games as a sticky ArrayList, and the wait ends as soon as that
        // event exists.
        TestServer.idleUntil(() -> EventBus.getDefault().getStickyEvent(java.util.ArrayList.class) != null);
    }

    @Test
    public void createUsesTheHomeTabsGamesAndTheDefaultMode() {
        // The home tab loads the games first, as the desktop does on start.
        TestServer.data("/home/index", "{\"game/list\":[{\"id\":3,\"name\":\"狼人杀\",\"full_name\":\"狼人杀\",\"img\":{},"
                + "\"subordinate\":[{\"id\":31,\"name\":\"9人局\",\"href\":\"http://game.test/wolf9\"},{\"id\":32,\"name\":\"6人局\",\"href\":\"http://game.test/wolf6\"}]}],"
                + "\"activities\":{\"total\":0}}");
        loadHomeTab();

        openList();
        TestServer.data("/game/create", "{\"id\":99,\"type\":3}");
        list.findViewById(R.id.tv_gameroom_createroom).performClick();
        // Idling the main looper lets the click's posted work run, so the dialog exists when
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CreateGameRoomDialog);
        RadioGroup modes = dialog.findViewById(R.id.frg_creategameroom_roomtype);
        // Two buttons, one for each subordinate of the only game (ids 31 and 32).
        assertEquals(2, modes.getChildCount());
        assertTrue(((RadioButton) modes.getChildAt(0)).isChecked());

        // The first mode is checked when the dialog opens, so create goes straight on.
        dialog.findViewById(R.id.rv_create_gameroom_create).performClick();
        TestServer.Request create = TestServer.awaitRequest("/game/create");
        TestServer.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);

        // The name and label come from the checked first mode: 9人局, id 31.
        assertTrue(create.body, create.body.contains("\"name\":\"9人局\"") && create.body.contains("\"label\":31"));
        // The page is that mode's href plus the created id: wolf9 with ?room_id=99 appended.
        assertEquals("http://game.test/wolf9?room_id=99", shadowOf(list).getNextStartedActivity().getStringExtra("loadUrl"));
    }

    /** A game without modes, picked after one with modes, leaves no mode chosen: create asks for one and makes no room. */
    @Test
    public void aGameWithoutModesKeepsNoModeOfTheGameBefore() {
        // Game 3 has one mode and game 4 an empty subordinate list, so picking game 4 after game 3
        // shows whether game 3's mode is carried over.
        TestServer.data("/home/index", "{\"game/list\":[{\"id\":3,\"name\":\"狼人杀\",\"full_name\":\"狼人杀\",\"img\":{},"
                + "\"subordinate\":[{\"id\":31,\"name\":\"9人局\",\"href\":\"http://game.test/wolf9\"}]},"
                + "{\"id\":4,\"name\":\"你画我猜\",\"full_name\":\"你画我猜\",\"img\":{},\"subordinate\":[]}],"
                + "\"activities\":{\"total\":0}}");
        loadHomeTab();

        openList();
        list.findViewById(R.id.tv_gameroom_createroom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView games = dialog.findViewById(R.id.rv_create_gameroom);
        // The games list is laid out so that the second game's row exists as child 1.
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        games.layout(0, 0, 1080, 1000);
        games.getChildAt(1).performClick();
        // Picking game 4 leaves the mode group with no buttons at all.
        assertEquals(0, ((RadioGroup) dialog.findViewById(R.id.frg_creategameroom_roomtype)).getChildCount());

        dialog.findViewById(R.id.rv_create_gameroom_create).performClick();
        // Create stops at this toast because no mode is checked.
        assertEquals("请选择一个游戏类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchingAnInviteCodeEntersThatRoom() {
        openList();
        // The search result names its game by room_type, but the page is taken from the first
        // subordinate, not from room_type.href.
        TestServer.data("/game/search", "{\"id\":7,\"type\":3,\"room_type\":{\"name\":\"狼人杀\",\"href\":\"http://game.test/wolf\","
                + "\"subordinate\":[{\"name\":\"9人局\",\"href\":\"http://game.test/wolf9\"}]}}");

        list.findViewById(R.id.tv_gameroom_searchroom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.et_input_search)).setText("123456");
        search.findViewById(R.id.tv_enterRoom).performClick();
        TestServer.Request lookup = TestServer.awaitRequest("/game/search");
        // Entering by code also sends /game/exit_room before the room opens, as tapping a room
        // does.
        TestServer.awaitRequest("/game/exit_room");
        TestServer.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);

        assertTrue(lookup.query, lookup.query.contains("123456"));
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals("http://game.test/wolf9?room_id=7", room.getStringExtra("loadUrl"));
        // game_fullname is the subordinate's name, 9人局, not the game's name.
        assertEquals("9人局", room.getStringExtra("game_fullname"));
    }
}
