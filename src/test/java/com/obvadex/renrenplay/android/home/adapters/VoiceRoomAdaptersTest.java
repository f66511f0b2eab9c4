/*
 * Loads the voice-room tab in a fragment with responses for /voice/list_type and /voice/list
 * registered. It checks that each room type becomes a pager page titled by its name and that the
 * room grid binds the listed room. Tapping that room looks it up through /voice/search by room id
 * and, with no phone bound, ends in EditInfoActivity.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.desktop.fragments.VoiceRoomFragment;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice-room tab: one page per room type (pager adapter) and a grid of rooms (list adapter). */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomAdaptersTest {

    @Before
    public void setUp() {
        TestServer.reset();
        HomeTestState.reset();
    }

    @Test
    public void roomTypesBecomePagesAndATappedRoomIsLookedUp() {
        // These responses are given whole, with code, msg and data, and two types should become
        // two pages titled by their names.
        TestServer.body("/voice/list_type", "{\"code\":200,\"msg\":\"\",\"data\":[{\"name\":\"推荐\",\"value\":0},{\"name\":\"情感\",\"value\":2}]}");
        TestServer.body("/voice/list", "{\"code\":200,\"msg\":\"\",\"data\":[{\"room_id\":5,\"name\":\"语音房A\",\"avatar\":\"\",\"label\":2,\"total\":3}]}");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its requests start before the wait.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VoiceRoomFragment()).commitNow();
        TestServer.awaitRequest("/voice/list");

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Waits for both adapters: the pager's, and the grid's holding the one room.
        TestServer.idleUntil(() -> pager.getAdapter() != null && ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("情感", pager.getAdapter().getPageTitle(1).toString());

        RecyclerView rooms = activity.findViewById(R.id.rv);
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rooms.layout(0, 0, 1080, 1000);
        View row = rooms.getChildAt(0);
        assertEquals("语音房A", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_type).getVisibility());

        // Without a bound phone the room asks for one first.
        UserSessionManager.getInstance().setMobile("");
        TestServer.data("/voice/search", "{\"id\":5,\"name\":\"语音房A\"}");
        row.performClick();
        // The lookup is sent with room_id 5 even though the phone check then stops the entry.
        assertTrue(TestServer.awaitRequest("/voice/search").query.contains("room_id=5"));
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(EditInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
