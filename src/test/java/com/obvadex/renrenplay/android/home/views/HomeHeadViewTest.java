/*
 * Robolectric tests that add HomeFragment to a bare activity, let it load its header from a
 * stubbed /home/index answer, and check how that data is spread over the header: the game list,
 * the live room list, the banner, the playing users, a sticky EventBus event and the drag layout
 * that folds the list. Each test stubs the answer first and then calls openHomeTab. That order
 * matters because the fragment asks for the data as soon as it is attached. setUp also clears
 * sticky events, so a game list posted by an earlier test cannot satisfy this test's sticky-event
 * check.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.desktop.fragments.HomeFragment;
import com.obvadex.renrenplay.android.home.activitys.GameHomeActivity;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's header (games, live rooms, banner, playing users) and its fold layout. */
@RunWith(RobolectricTestRunner.class)
public class HomeHeadViewTest {

    /**
     * One /home/index answer keyed by endpoint name: two games (ids 3 and 26), one voice room, one
     * banner, one playing user of type 3, and a task point count. Only game 3 is expected to reach
     * the game list.
     */
    static final String HOME_INDEX = "{\"game/list\":["
            + "{\"id\":3,\"name\":\"狼人杀\",\"full_name\":\"狼人杀\",\"img\":{\"home_background_image\":\"\"}},"
            + "{\"id\":26,\"name\":\"声声\",\"full_name\":\"声声\",\"img\":{\"home_background_image\":\"\"}}],"
            + "\"voice/home_recommend\":[{\"room_id\":5,\"name\":\"语音房\",\"label_name\":\"热门\"}],"
            + "\"activities\":{\"total\":1,\"data\":[{\"id\":1,\"img\":\"\",\"redirect_url\":\"http://web.test/a\"}]},"
            + "\"game/home_recommend_user\":[{\"user_id\":8,\"nick_name\":\"小明\",\"type\":3,\"room_id\":12}],"
            + "\"task/point\":{\"task_point\":2}}";

    private AppCompatActivity activity;
    private View header;

    @Before
    public void setUp() {
        TestServer.reset();
        HomeTestState.reset();
        // Sticky events outlive a test, so they are removed here before each new fragment posts
        // its own.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The home tab as the desktop adds it, after /home/index has answered. */
    private void openHomeTab() {
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        // The test first waits for the fragment to send its home request. It then idles until the
        // playing-users list has at least one row, which every stub in this class provides.
        TestServer.awaitRequest("/home/index");
        TestServer.idleUntil(() -> {
            View list = activity.findViewById(R.id.rv_home_playing);
            return list != null && ((RecyclerView) list).getAdapter().getItemCount() > 0;
        });
        // getRootView climbs from the game list to the top of the window's view hierarchy.
        header = activity.findViewById(R.id.rv_home_gamelist).getRootView();
    }

    @Test
    public void homeDataFillsTheHeader() {
        TestServer.data("/home/index", HOME_INDEX);
        openHomeTab();

        RecyclerView games = activity.findViewById(R.id.rv_home_gamelist);
        // Of the two games in HOME_INDEX, only one is expected as a game list row.
        assertEquals(1, games.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_home).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_home_live_in_room).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_home_live_in_room)).getAdapter().getItemCount());
        RecyclerView playing = activity.findViewById(R.id.rv_home_playing);
        // An unspecified measure followed by a layout makes the list bind its rows so getChildAt
        // can reach them.
        playing.measure(0, 0);
        playing.layout(0, 0, 1080, 1000);
        // The user's type 3 is shown as the name of game 3, inside the playing text.
        assertEquals("正在玩狼人杀...", ((TextView) playing.getChildAt(0).findViewById(R.id.tv_home_recommend_gamename)).getText().toString());

        // The game list waits, sticky, for the game room list.
        List<?> posted = EventBus.getDefault().getStickyEvent(java.util.ArrayList.class);
        assertEquals(1, posted.size());
        // The sticky list holds the same single game, id 3.
        assertEquals(3L, ((GameBean) posted.get(0)).id);

        // A game opens its game home.
        games.measure(0, 0);
        games.layout(0, 0, 1080, 1000);
        games.getChildAt(0).performClick();
        Intent gameHome = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameHomeActivity.class.getName(), gameHome.getComponent().getClassName());
        // The game id 3 travels as the long extra EXTRA_GAME_TYPE; the default of 0 would show up
        // if the extra were missing.
        assertEquals(3L, gameHome.getLongExtra(GameHomeActivity.EXTRA_GAME_TYPE, 0));
    }

    /** Home data without the activities and task point objects still lists the playing users. */
    @Test
    public void homeDataWithoutActivitiesOrPointsStillListsThePlayingUsers() {
        // This stub has no activities, voice rooms or task/point keys, and the game's img object
        // is empty, so the header must cope with absent keys.
        TestServer.data("/home/index", "{\"game/list\":[{\"id\":3,\"name\":\"狼人杀\",\"full_name\":\"狼人杀\",\"img\":{}}],"
                + "\"game/home_recommend_user\":[{\"user_id\":8,\"nick_name\":\"小明\",\"type\":3,\"room_id\":12}]}");
        openHomeTab();

        RecyclerView playing = activity.findViewById(R.id.rv_home_playing);
        assertEquals(1, playing.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, playing.getVisibility());
    }

    @Test
    public void theListStartsFoldedAndUnfoldsToTheTop() {
        TestServer.data("/home/index", HOME_INDEX);
        openHomeTab();
        VerticalDragFrameLayout drag = activity.findViewById(R.id.drag_layout);
        // Advancing the main looper by 500 ms lets the drag layout's delayed work run before its
        // fold state is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        // The folded state is a fold scale of 1 together with a negative scroll offset.
        assertTrue(drag.isFolded());
        assertEquals(1f, drag.getFoldScale(), 0f);
        assertTrue(drag.getScrollOffset() < 0);

        float[] reported = new float[1];
        // With false as the first argument, the unfold is expected to take effect at once, since
        // the next assertions run without idling.
        drag.unfoldWithListener(false, scale -> reported[0] = scale);
        assertEquals(0, drag.getScrollOffset());
        assertEquals(0f, drag.getFoldScale(), 0f);
        // The last value given to the listener is 1, while the layout's own fold scale drops to 0,
        // so the two run in opposite senses.
        assertEquals(1f, reported[0], 0f);
        // Back folds it again and is consumed while it was open.
        assertTrue(drag.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null));
        // The fold back after Back needs the looper advanced again before isFolded is true.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(drag.isFolded());
    }
}
