/*
 * Checks the online friends screen. setUp registers /friend/list with two friends, one of them in
 * a room, builds the screen and waits for the count label to show. One test reads the rows and
 * joins the friend's game, which looks up the room, sends /game/exit_room and opens a
 * PublicWebActivity. The other test checks the friends button and that refresh asks for page 1
 * again. As in the room list test, the user has a phone, the real-name flag and the permissions,
 * and setUp sleeps past the re-entry guard.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online friends: the list from /friend/list and joining the game a friend is playing. */
@RunWith(RobolectricTestRunner.class)
public class OnlineFriendListActivityTest {

    private OnlineFriendListActivity friends;

    @Before
    public void setUp() throws InterruptedException {
        TestServer.reset();
        HomeTestState.reset();
        UserSessionManager.getInstance().setMobile("13800000000");
        UserSessionManager.getInstance().setRealNameAuth(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Entering a game room ignores a second entry within 1.5 s.
        Thread.sleep(1600);
        // Friend 8 has a roomInfo for room 12, type 4; friend 9 has none, so only the first row
        // shows what is being played.
        TestServer.data("/friend/list", "{\"total\":2,\"data\":["
                + "{\"id\":8,\"nick_name\":\"小明\",\"status\":1,\"roomInfo\":{\"room_id\":12,\"is_voice\":0,\"type\":4,\"full_name\":\"你画我猜\"}},"
                + "{\"id\":9,\"nick_name\":\"小红\",\"status\":1}]}");
        friends = Robolectric.buildActivity(OnlineFriendListActivity.class).setup().get();
        TestServer.awaitRequest("/friend/list");
        // The count label turns visible once the list response is handled, which is the cue that
        // the data is in.
        TestServer.idleUntil(() -> friends.findViewById(R.id.tv_onlinefriendlist_count).getVisibility() == View.VISIBLE);
    }

    /**
     * Measures and lays out on every call so the rows exist; a name with no row fails with an
     * AssertionError.
     */
    private View row(String name) {
        RecyclerView list = friends.findViewById(R.id.rv_onlinefriendlist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_gameplaying_name);
            if (tv != null && name.contentEquals(tv.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void joiningAFriendsGameEntersItsRoom() {
        // The count is built from total, 2.
        assertEquals("2位好友在线", ((TextView) friends.findViewById(R.id.tv_onlinefriendlist_count)).getText().toString());
        TextView playing = row("小明").findViewById(R.id.tv_gameplaying_playing);
        // The playing label is a fixed prefix followed by roomInfo.full_name.
        assertEquals("在玩你画我猜", playing.getText().toString());
        assertEquals(View.GONE, row("小红").findViewById(R.id.tv_gameplaying_playing).getVisibility());

        // The page comes from label_type.href, so the URL is draw with ?room_id=12 appended.
        TestServer.data("/game/info", "{\"id\":12,\"name\":\"画画房\",\"type\":4,\"label_type\":{\"href\":\"http://game.test/draw\"}}");
        // The join starts from a tap on the playing label, not on the whole row.
        playing.performClick();
        TestServer.Request info = TestServer.awaitRequest("/game/info");
        TestServer.awaitRequest("/game/exit_room");
        TestServer.idleUntil(() -> shadowOf(friends).peekNextStartedActivity() != null);

        assertTrue(info.query, info.query.contains("room_id=12"));
        Intent room = shadowOf(friends).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("http://game.test/draw?room_id=12", room.getStringExtra("loadUrl"));
    }

    @Test
    public void theFriendsButtonOpensMyFriendsAndRefreshAsksPageOneAgain() {
        friends.findViewById(R.id.tv_onlinefriendlist_friend).performClick();
        assertEquals(MyFriendActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());

        friends.findViewById(R.id.iv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.idleUntil(() -> TestServer.requests("/friend/list").size() == 2);
        // The request at index 1 is the refresh; it asks for page 1 again rather than for the next
        // page.
        assertTrue(TestServer.requests("/friend/list").get(1).query.contains("page=1"));
    }
}
