/*
 * Checks the room create screen, opened with openType 0. With no fixed room, saving creates a room
 * and enters it. With a fixed room, saving updates that room and reopens it. setUp signs in and
 * grants RECORD_AUDIO. open() waits for the type list to have rows, and openFixedRoom also waits
 * for the name field to show the loaded room, so tests edit a filled form. Results are checked
 * through the recorded create, enter_room and update requests and the intents the screen starts.
 */
package com.obvadex.renrenplay.android.room;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.activitys.ChangeVRItemActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomCreateActivity;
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
import static com.obvadex.renrenplay.android.room.RoomArea.tapRow;
import static com.obvadex.renrenplay.android.room.RoomArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Creating a room and reopening one's fixed room, from the room list's create button. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomCreateActivityTest {

    @Before
    public void setUp() {
        RoomArea.signIn();
        // Robolectric grants no runtime permissions by default, so RECORD_AUDIO is granted before
        // any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.data("/game/clear_room", VoiceRoomSettingActivityTest.TYPES);
    }

    private VoiceRoomCreateActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomCreateActivity.class);
        intent.putExtra("openType", 0);
        VoiceRoomCreateActivity create = Robolectric.buildActivity(VoiceRoomCreateActivity.class, intent).setup().get();
        // Waits until the type list has at least one row, so the tapRow calls on types and labels
        // find their rows.
        TestServer.idleUntil(() -> create.<RecyclerView>findViewById(R.id.recyclerView_type).getAdapter().getItemCount() > 0);
        return create;
    }

    /** Opens the screen on the user's fixed room 42 "老房间", with or without a password (1 or 0). */
    private VoiceRoomCreateActivity openFixedRoom(int isPassword) {
        // Marks the user as having a fixed room. The room answer gives id 42, group 4200 and
        // is_password from the argument.
        PlayApplication.setHasFixedRoom(true);
        TestServer.data("/voice/room", "{\"id\":42,\"name\":\"老房间\",\"type\":1,\"label\":2,\"is_password\":" + isPassword + ","
                + "\"group\":[{\"id\":4200}],\"detail\":{\"start_reminder\":1}}");
        VoiceRoomCreateActivity create = open();
        TestServer.idleUntil(() -> text(create, R.id.et_input_name).equals("老房间"));
        return create;
    }

    @Test
    public void aNewRoomIsCreatedWithTheTappedTypeAndLabelThenEntered() {
        // No fixed room, so saving takes the create path.
        PlayApplication.setHasFixedRoom(false);
        VoiceRoomCreateActivity create = open();
        ((EditText) create.findViewById(R.id.et_input_name)).setText("夜聊");
        // The second type (普通) and its first label (交友)
        tapRow(create.findViewById(R.id.recyclerView_type), 1);
        tapRow(create.findViewById(R.id.recyclerView_label), 0);
        create.findViewById(R.id.tv_save).performClick();
        idle();

        // Set up after the save click and before next() sets up the room screen. The test expects
        // both the create request and the enter_room request for id 888 after that point.
        TestServer.data("/voice/create", "{\"id\":888}");
        VoiceRoomMainActivity room = RoomArea.next(create, VoiceRoomMainActivity.class);
        TestServer.Request created = TestServer.awaitRequest("/voice/create");
        assertEquals("夜聊", param(created, "name"));
        // 15 and 5 are the ids the TYPES data gives to the tapped type and label rows.
        assertEquals("15", param(created, "type"));
        assertEquals("5", param(created, "label"));
        assertEquals("888", param(TestServer.awaitRequest("/voice/enter_room"), "room_id"));
        TestServer.idleUntil(() -> text(room, R.id.tv_room_name).equals("夜聊"));
    }

    @Test
    public void theFixedRoomIsReopenedWithOnlyItsChangedName() {
        VoiceRoomCreateActivity create = openFixedRoom(0);

        ((EditText) create.findViewById(R.id.et_input_name)).setText("新房间");
        create.findViewById(R.id.tv_save).performClick();
        idle();

        TestServer.Request update = TestServer.awaitRequest("/voice/update/42");
        assertEquals("新房间", param(update, "name"));
        // Only the changed name is sent. The untouched label is absent from the update.
        assertNull(param(update, "label"));
        Intent room = shadowOf(create).getNextStartedActivity();
        assertEquals(VoiceRoomMainActivity.class.getName(), room.getComponent().getClassName());
        // The reopened room screen gets room id 42 and the group id "4200" from the first entry of
        // the room's group list.
        assertEquals(42L, room.getLongExtra("room_id", 0));
        assertEquals("4200", room.getStringExtra("group_id"));
    }

    @Test
    public void aPasswordSwitchedOffBeforeSavingIsNotSetOnTheFixedRoom() {
        VoiceRoomCreateActivity create = openFixedRoom(0);

        // The password page hands back a code, then the switch is turned off again.
        create.findViewById(R.id.iv_swich_password).performClick();
        idle();
        Intent pwd = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pwd, Activity.RESULT_OK, new Intent().putExtra("password", "1234"));
        create.findViewById(R.id.iv_swich_password).performClick();
        idle();
        create.findViewById(R.id.tv_save).performClick();
        idle();

        assertNull(param(TestServer.awaitRequest("/voice/update/42"), "password"));
    }

    @Test
    public void theFixedRoomsPasswordIsRemovedWhenItsSwitchIsTurnedOff() {
        VoiceRoomCreateActivity create = openFixedRoom(1);

        create.findViewById(R.id.iv_swich_password).performClick();
        idle();
        // Drains every started intent. Turning the switch off on a room with a password must not
        // open the ChangeVRItemActivity page.
        for (Intent next; (next = shadowOf(create).getNextStartedActivity()) != null; ) {
            assertNotEquals(ChangeVRItemActivity.class.getName(), next.getComponent().getClassName());
        }
        create.findViewById(R.id.tv_save).performClick();
        idle();

        // An empty password is sent, rather than leaving the key out, when the existing password
        // is removed.
        assertEquals("", param(TestServer.awaitRequest("/voice/update/42"), "password"));
    }

}
