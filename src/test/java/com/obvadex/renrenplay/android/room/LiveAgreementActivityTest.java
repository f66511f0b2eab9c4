/*
 * Walks the live agreement screen from its protocol request to entering the voice room, using
 * RoomArea's sign-in, idle, param and text helpers against TestServer. The screen is built from an
 * explicit intent with the room id, group id, name and user id. It must ask for the protocol with
 * type 1 and show the returned content. On agreeing it must send agree_live with type 1, then
 * start VoiceRoomMainActivity for room 501 and finish.
 */
package com.obvadex.renrenplay.android.room;

import android.content.Intent;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.activitys.LiveAgreementActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obvadex.renrenplay.android.room.RoomArea.idle;
import static com.obvadex.renrenplay.android.room.RoomArea.param;
import static com.obvadex.renrenplay.android.room.RoomArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live agreement shown before a room is entered. */
@RunWith(RobolectricTestRunner.class)
public class LiveAgreementActivityTest {

    @Before
    public void setUp() {
        RoomArea.signIn();
    }

    @Test
    public void agreeingRecordsItAndEntersTheRoom() {
        TestServer.data("/voice/get_protocol", "{\"title\":\"直播协议\",\"content\":\"第一条\\n第二条\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAgreementActivity.class);
        // roomId is a long extra here, and it comes back as room_id on the room intent.
        intent.putExtra("roomId", 501L);
        intent.putExtra("group_id", "501");
        intent.putExtra("name", "周末电台");
        intent.putExtra("userId", "9");
        LiveAgreementActivity agreement = Robolectric.buildActivity(LiveAgreementActivity.class, intent).setup().get();
        // The protocol is requested as soon as the screen is set up, with type 1.
        assertEquals("1", param(TestServer.awaitRequest("/voice/get_protocol"), "type"));
        // The JSON escape becomes a real newline, and waiting for the second line shows the whole
        // content is displayed.
        TestServer.idleUntil(() -> text(agreement, R.id.tv_agreement).contains("第二条"));

        agreement.findViewById(R.id.tv_agree).performClick();
        // The main looper runs the click's queued work before the agree request is awaited.
        idle();
        assertEquals("1", param(TestServer.awaitRequest("/voice/agree_live"), "type"));
        // The room opens once the agreement is recorded.
        TestServer.idleUntil(() -> shadowOf(agreement).peekNextStartedActivity() != null);
        // peek only looked at the intent, while getNextStartedActivity takes it off the queue.
        Intent room = shadowOf(agreement).getNextStartedActivity();
        assertEquals(VoiceRoomMainActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(501L, room.getLongExtra("room_id", 0));
        // The agreement screen closes itself once the room is started.
        assertTrue(agreement.isFinishing());
    }
}
