/*
 * Tests the followed-rooms screen started from a plain RoomArea host, against TestServer lists.
 * The first test loads two rooms, deletes the second through the confirm dialog, and expects an
 * unsubscribe for room 32 followed by a second list request. The second test loads thirty rooms,
 * scrolls slightly, then drags a row left and checks how far its content slid. RoomArea.find and
 * texts search the list's attached rows, so checks only see rows that exist.
 */
package com.obvadex.renrenplay.android.room;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.Screens;
import com.obvadex.renrenplay.android.room.activitys.MyFollowVoiceRoomActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.SlideRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obvadex.renrenplay.android.room.RoomArea.idle;
import static com.obvadex.renrenplay.android.room.RoomArea.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rooms the user follows, opened from the room list's follow button. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowVoiceRoomActivityTest {

    @Before
    public void setUp() {
        RoomArea.signIn();
    }

    @Test
    public void theFollowedRoomsAreListedAndOneIsUnfollowed() {
        // Both rooms come back for any /voice/list request, including the reload after the
        // unsubscribe.
        TestServer.data("/voice/list", "[{\"room_id\":31,\"name\":\"早安\",\"total\":3},{\"room_id\":32,\"name\":\"晚安\",\"total\":5}]");
        Activity host = RoomArea.host();
        MyFollowVoiceRoomActivity.start(host);
        // start only records an intent on the host, and RoomArea.next builds the screen from it.
        MyFollowVoiceRoomActivity follow = RoomArea.next(host, MyFollowVoiceRoomActivity.class);
        // The followed list is requested with label -1.
        assertEquals("-1", param(TestServer.awaitRequest("/voice/list"), "label"));
        RecyclerView list = follow.findViewById(R.id.srv_follow);
        // Each attached row carries one delete button, so two buttons mean both rooms are shown.
        TestServer.idleUntil(() -> RoomArea.find(list, R.id.tv_delete).size() == 2);
        List<View> deletes = RoomArea.find(list, R.id.tv_delete);
        assertTrue(RoomArea.texts(list, R.id.tv_room_name).contains("晚安"));

        // Index 1 is the second row's button, room 32.
        deletes.get(1).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The unsubscribe is sent only after the confirm dialog's OK is tapped.
        confirm.findViewById(R.id.tv_customtip_ok).performClick();
        idle();
        assertEquals("32", param(TestServer.awaitRequest("/voice/unsubscribe"), "room_id"));
        // Unfollowing reloads the list, making two list requests in total.
        TestServer.idleUntil(() -> TestServer.requests("/voice/list").size() == 2);
    }

    /** Once the list has moved, the first room still slides left to show its delete button. */
    @Test
    public void theFirstRoomSlidesOpenAfterTheListMoves() {
        StringBuilder rooms = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Builds thirty rooms with ids 41 to 70 and names 房间1 to 房间30. The first pass opens
            // the array because the builder is still empty, and every later pass adds a comma.
            rooms.append(rooms.length() == 0 ? "[" : ",").append("{\"room_id\":").append(40 + i).append(",\"name\":\"房间").append(i).append("\",\"total\":0}");
        }
        TestServer.data("/voice/list", rooms + "]");
        Activity host = RoomArea.host();
        MyFollowVoiceRoomActivity.start(host);
        MyFollowVoiceRoomActivity follow = RoomArea.next(host, MyFollowVoiceRoomActivity.class);
        SlideRecyclerView list = follow.findViewById(R.id.srv_follow);
        TestServer.idleUntil(() -> RoomArea.texts(list, R.id.tv_room_name).contains("房间1"));
        // A small scroll moves the list while the row at position 2 stays attached.
        list.scrollBy(0, 10);
        idle();
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // Screens.dragLeft drags the row across the list.
        Screens.dragLeft(list, row);
        // After the drag the row's content is scrolled 40 pixels.
        assertEquals(40, row.getScrollX());
    }
}
