/*
 * Tests the owner's room settings screen and its single-attribute editor by opening them from a
 * room the current user owns, changing each attribute, and checking both the update request and
 * what each screen then shows. setUp sets the room types with their labels and two backgrounds
 * before entering, because the settings read both when they open. Robolectric does not pass
 * results between these screens, so returnResult hands each editor's result to the screen that
 * started it before that screen's text is checked. Every edit is posted to /voice/update/ plus the
 * room id, and the tests count those requests to find the one each edit made.
 */
package com.obvadex.renrenplay.android.room;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.activitys.ChangeVRItemActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomSettingActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.obvadex.renrenplay.android.room.RoomArea.ME;
import static com.obvadex.renrenplay.android.room.RoomArea.ROOM;
import static com.obvadex.renrenplay.android.room.RoomArea.idle;
import static com.obvadex.renrenplay.android.room.RoomArea.param;
import static com.obvadex.renrenplay.android.room.RoomArea.tapRow;
import static com.obvadex.renrenplay.android.room.RoomArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's room settings and the editor of one attribute, opened from the room. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomSettingActivityTest {

    /**
     * Two room types with labels: type 1 has labels 2 and 3, type 15 has label 5. The settings
     * first show type 1 with label 2, so label row 1 is id 3 and mode row 1 is type 15.
     */
    static final String TYPES = "[{\"id\":1,\"name\":\"电台\",\"subordinate\":[{\"id\":2,\"name\":\"音乐\"},{\"id\":3,\"name\":\"故事\"}]},"
            + "{\"id\":15,\"name\":\"普通\",\"subordinate\":[{\"id\":5,\"name\":\"交友\"}]}]";
    /**
     * The owner, ME, sits on seat 1.
     */
    static final String SEATS = "[{\"seat_number\":1,\"user_id\":7,\"nick_name\":\"我自己\"}]";

    /**
     * The room page each test opens the settings from; setUp creates it fresh for each test.
     */
    private VoiceRoomMainActivity room;

    @Before
    public void setUp() {
        RoomArea.signIn();
        TestServer.data("/game/clear_room", TYPES);
        TestServer.data("/voice/background", "[{\"url\":\"http://cdn.example/bg1.png\",\"name\":\"星空\"},"
                + "{\"url\":\"http://cdn.example/bg2.png\",\"name\":\"海边\"}]");
        // ME owns this room and the flag is "1", so the queue switch starts on.
        room = RoomArea.enter(String.valueOf(ME), "1", SEATS).get();
    }

    /**
     * Opens the settings from the owner button and waits until both server-filled fields show: the
     * first background's name and a non-empty mode.
     */
    private VoiceRoomSettingActivity openSettings() {
        room.findViewById(R.id.iv_owner_setting).performClick();
        idle();
        VoiceRoomSettingActivity settings = RoomArea.next(room, VoiceRoomSettingActivity.class);
        TestServer.idleUntil(() -> text(settings, R.id.tv_room_bg).equals("星空")
                && text(settings, R.id.tv_room_model).length() > 0);
        return settings;
    }

    /** Hands the screen's result back to the screen that started it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        // receiveResult finds the request code from the intent that started the screen, so the
        // result reaches onActivityResult as it would on a device.
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    @Test
    public void eachAttributeIsSavedOnTheRoomAndShownInTheSettings() {
        VoiceRoomSettingActivity settings = openSettings();
        assertEquals("电台", text(settings, R.id.tv_room_model));
        assertEquals("音乐", text(settings, R.id.tv_room_label));

        // Name
        settings.findViewById(R.id.rl_room_name).performClick();
        idle();
        ChangeVRItemActivity name = RoomArea.next(settings, ChangeVRItemActivity.class);
        ((EditText) name.findViewById(R.id.et_room_name)).setText("新名字");
        name.findViewById(R.id.tv_save).performClick();
        idle();
        // Saving posts the edited field on the room's update route.
        assertEquals("新名字", param(TestServer.awaitRequest("/voice/update/" + ROOM), "name"));
        assertTrue(name.isFinishing());
        // The editor finishes and passes the new name back in its result.
        assertEquals("新名字", shadowOf(name).getResultIntent().getStringExtra("name"));

        // Announcement
        settings.findViewById(R.id.rl_room_public).performClick();
        idle();
        ChangeVRItemActivity notice = RoomArea.next(settings, ChangeVRItemActivity.class);
        ((EditText) notice.findViewById(R.id.et_public_input)).setText("每晚八点");
        notice.findViewById(R.id.tv_save).performClick();
        idle();
        // The second update is the announcement.
        TestServer.idleUntil(() -> TestServer.requests("/voice/update/" + ROOM).size() == 2);
        assertEquals("每晚八点", param(TestServer.requests("/voice/update/" + ROOM).get(1), "announcement"));

        // Label: the second label of the room's type
        settings.findViewById(R.id.rl_room_label).performClick();
        idle();
        ChangeVRItemActivity labels = RoomArea.next(settings, ChangeVRItemActivity.class);
        // Label row 1 is id 3, 故事.
        tapRow(labels.findViewById(R.id.recyclerView_label), 1);
        labels.findViewById(R.id.tv_save).performClick();
        idle();
        TestServer.idleUntil(() -> TestServer.requests("/voice/update/" + ROOM).size() == 3);
        assertEquals("3", param(TestServer.requests("/voice/update/" + ROOM).get(2), "label"));
        // The label text changes only after the editor's result is handed back.
        returnResult(labels, settings);
        assertEquals("故事", text(settings, R.id.tv_room_label));
    }

    @Test
    public void theBackgroundTheModeAndThePasswordAreSavedToo() {
        VoiceRoomSettingActivity settings = openSettings();

        settings.findViewById(R.id.rl_room_bg).performClick();
        idle();
        ChangeVRItemActivity backgrounds = RoomArea.next(settings, ChangeVRItemActivity.class);
        RecyclerView list = backgrounds.findViewById(R.id.recyclerView_bg);
        // The background list fills from the server, so the test waits for both rows before
        // picking the second.
        TestServer.idleUntil(() -> RoomArea.find(list, R.id.tv_name).size() == 2);
        // The row that holds the second name, 海边, is clicked.
        RoomArea.rowOf(list, RoomArea.find(list, R.id.tv_name).get(1)).performClick();
        idle();
        backgrounds.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("http://cdn.example/bg2.png", param(TestServer.awaitRequest("/voice/update/" + ROOM), "background_image"));
        returnResult(backgrounds, settings);
        assertEquals("海边", text(settings, R.id.tv_room_bg));

        settings.findViewById(R.id.rl_room_model).performClick();
        idle();
        ChangeVRItemActivity modes = RoomArea.next(settings, ChangeVRItemActivity.class);
        // Mode row 1 is type 15, and changing the mode asks for confirmation first.
        tapRow(modes.findViewById(R.id.recyclerView_model), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        idle();
        modes.findViewById(R.id.tv_save).performClick();
        idle();
        TestServer.idleUntil(() -> TestServer.requests("/voice/update/" + ROOM).size() == 2);
        // The second update sets type 15, which is shown as 普通.
        assertEquals("15", param(TestServer.requests("/voice/update/" + ROOM).get(1), "type"));
        returnResult(modes, settings);
        assertEquals("普通", text(settings, R.id.tv_room_model));

        settings.findViewById(R.id.iv_swich_password).performClick();
        idle();
        ChangeVRItemActivity password = RoomArea.next(settings, ChangeVRItemActivity.class);
        ViewGroup boxes = password.findViewById(R.id.verify_code);
        // Each box gets its position, 1 to n. There is no save click, because filling the boxes
        // alone posts the update.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        idle();
        TestServer.idleUntil(() -> TestServer.requests("/voice/update/" + ROOM).size() == 3);
        // With four boxes, the password reads 1234.
        assertEquals("1234", param(TestServer.requests("/voice/update/" + ROOM).get(2), "password"));
        returnResult(password, settings);
        assertEquals("1234", text(settings, R.id.tv_room_pwd));
    }

    @Test
    public void turningTheQueueOffGoesBackToTheRoom() {
        VoiceRoomSettingActivity settings = openSettings();
        // Turning the queue off posts queue 0; the icon changes only after the answer, hence the
        // wait.
        settings.findViewById(R.id.iv_swich_queue).performClick();
        idle();
        assertEquals("0", param(TestServer.awaitRequest("/voice/update/" + ROOM), "queue"));
        android.widget.ImageView queueSwitch = settings.findViewById(R.id.iv_swich_queue);
        TestServer.idleUntil(() -> shadowOf(queueSwitch.getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_off);

        // Back returns RESULT_ROOM_SETTING, and handing that result to the room hides its queue
        // label while the user stays in the room.
        settings.onBackPressed();
        assertEquals(VoiceRoomSettingActivity.RESULT_ROOM_SETTING, shadowOf(settings).getResultCode());
        returnResult(settings, room);
        assertEquals(android.view.View.GONE, room.findViewById(R.id.tv_queue).getVisibility());
        assertTrue(PlayApplication.getInVoiceRoom());
    }

    @Test
    public void closingTheRoomFromTheSettingsLeavesIt() {
        VoiceRoomSettingActivity settings = openSettings();
        // Closing the room needs the confirm dialog's OK, after which the settings finish.
        settings.findViewById(R.id.tv_close_room).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_customtip_ok).performClick();
        idle();
        assertTrue(settings.isFinishing());

        // The room leaves only once it receives the settings' result: exit_room is posted and the
        // page finishes.
        returnResult(settings, room);
        TestServer.awaitRequest("/voice/exit_room");
        assertTrue(room.isFinishing());
        assertFalse(PlayApplication.getInVoiceRoom());
    }
}
