/*
 * Drives the game home screen under Robolectric against responses registered on TestServer. Each
 * test registers a /game/home payload and opens the screen through GameHomeActivity.show, so the
 * game type travels in the launch intent. It then waits for the request and the adapters before
 * reading views. The shared WEREWOLF_HOME payload feeds every test, and the second test turns it
 * into another game with a string replace. setUp resets the server and the app-wide flags first,
 * so no request record or room state leaks from an earlier test.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHomeActivityTest {

    /**
     * One game of id 3 with two groups, each holding one mode (ids 31 and 32), a record with
     * win_rate 60, one recommended room labelled 31 and one recommended user labelled 32. The
     * labels point at mode ids, which is how the hot-room line checked at the end of the first
     * test gets its text.
     */
    static final String WEREWOLF_HOME = "{\"game\":[{\"id\":3,\"name\":\"狼人杀\",\"full_name\":\"狼人杀\",\"href\":\"http://game.test/wolf\","
            + "\"img\":{\"second_background_image\":\"\"},\"group\":["
            + "{\"id\":1,\"game_id\":3,\"name\":\"标准模式\",\"game\":[{\"id\":31,\"parent_id\":3,\"name\":\"9人局\",\"href\":\"http://game.test/wolf9\",\"img\":{}}]},"
            + "{\"id\":2,\"game_id\":3,\"name\":\"娱乐模式\",\"game\":[{\"id\":32,\"parent_id\":3,\"name\":\"6人局\",\"href\":\"http://game.test/wolf6\",\"img\":{}}]}]}],"
            + "\"record\":{\"win_rate\":60},"
            + "\"recommend_room\":[{\"room_id\":7,\"room_name\":\"房间A\",\"label\":31,\"created_at\":\"10:00\"}],"
            + "\"recommend_user\":[{\"user_id\":8,\"nick_name\":\"小明\",\"label\":32}]}";

    @Before
    public void setUp() {
        // Both resets run before every test because the server and the app flags are reached
        // through static calls and would otherwise carry requests and room state over from the
        // previous test.
        TestServer.reset();
        HomeTestState.reset();
    }

    /** Opens the game home the way the home tab does: GameHomeActivity.show(context, type). */
    static GameHomeActivity open(long type) {
        // A plain activity plays the home tab; show only records the started intent on this
        // activity's shadow, where the next line reads it back.
        Activity from = Robolectric.setupActivity(Activity.class);
        GameHomeActivity.show(from, type);
        // If show declines the type, no intent is recorded, this returns null and the class-name
        // check fails with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameHomeActivity.class.getName(), intent.getComponent().getClassName());
        // Building the screen from the very intent show produced means the type extra is exactly
        // what show put there.
        return Robolectric.buildActivity(GameHomeActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void werewolfHomeShowsModesRecordRoomsAndUsers() {
        TestServer.data("/game/home", WEREWOLF_HOME);

        GameHomeActivity activity = open(3);
        // The request is sent during setup; waiting for it and then idling until the hot-room
        // adapter exists puts the assertions after the response has been bound.
        TestServer.awaitRequest("/game/home");
        RecyclerView rooms = activity.findViewById(R.id.rv_game_home_hot_room);
        TestServer.idleUntil(() -> rooms.getAdapter() != null);

        // The type given to show reaches the request body: open(3) must yield "type":3.
        assertTrue(TestServer.requests("/game/home").get(0).body.contains("\"type\":3"));
        assertEquals("标准模式", text(activity, R.id.tv_game_home_canon_mode));
        assertEquals("娱乐模式", text(activity, R.id.tv_game_home_other_mode));
        // The win_rate of 60 in record is shown with one decimal and a percent sign, so 60 becomes
        // 60.0%.
        assertEquals("60.0%", text(activity, R.id.tv_game_home_user_win_rate));
        // The rule button shows for type 3; the next test expects it gone for type 4.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_game_home_help).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_game_home_canon_mode)).getAdapter().getItemCount());
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_game_home_friend)).getAdapter().getItemCount());

        // A hot room's line names its group and mode.
        rooms.measure(0, 0);
        // Without measure and layout the RecyclerView has no child views and getChildAt(0) would
        // be null; measure(0, 0) passes unspecified specs, and layout gives a 1080-wide box.
        rooms.layout(0, 0, 1080, 1000);
        // The room's label 31 is mode 31 inside group 1, so the line is that group's name followed
        // by the mode's name, with no separator.
        assertEquals("标准模式9人局", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_game_home_recommend_room_num)).getText().toString());
    }

    @Test
    public void otherGamesHideTheRuleButtonAndOtherTypesNeverOpen() {
        // Changing the game entry's id to 4 makes this a type-4 home, while the groups, rooms and
        // users stay the same.
        TestServer.data("/game/home", WEREWOLF_HOME.replace("\"id\":3,\"name\":\"狼人杀\"", "\"id\":4,\"name\":\"你画我猜\""));

        GameHomeActivity activity = open(4);
        TestServer.awaitRequest("/game/home");

        assertEquals(View.GONE, activity.findViewById(R.id.iv_game_home_help).getVisibility());
        Activity from = Robolectric.setupActivity(Activity.class);
        // Type 26 is declined by show, so no intent is recorded on the caller.
        GameHomeActivity.show(from, 26);
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void refreshingUsersStartsOverAfterAShortPage() {
        TestServer.data("/game/home", WEREWOLF_HOME);
        // Three users, fewer than a page of 10, so this response marks the last page.
        TestServer.data("/game/recommend_user", "[{\"user_id\":9,\"nick_name\":\"a\"},{\"user_id\":10,\"nick_name\":\"b\"},{\"user_id\":11,\"nick_name\":\"c\"}]");
        GameHomeActivity activity = open(3);
        RecyclerView friends = activity.findViewById(R.id.rv_game_home_friend);
        TestServer.idleUntil(() -> friends.getAdapter() != null);

        View refresh = activity.findViewById(R.id.tv_game_home_refresh_friend);
        refresh.performClick();
        // The second click waits until refresh is enabled again and the list holds the three
        // users, so it is made from the state after a short page.
        TestServer.idleUntil(() -> refresh.isEnabled() && friends.getAdapter().getItemCount() == 3);
        refresh.performClick();
        // Two recorded requests mean both clicks reached the server, and the loop below checks
        // each of them.
        TestServer.idleUntil(() -> TestServer.requests("/game/recommend_user").size() == 2);

        // Pages hold 10 users: 3 mean the end, so the next refresh asks for page 2 again.
        for (TestServer.Request request : TestServer.requests("/game/recommend_user")) {
            assertTrue(request.body, request.body.contains("\"page\":2"));
            assertTrue(request.body, request.body.contains("\"size\":10"));
        }
    }
}
