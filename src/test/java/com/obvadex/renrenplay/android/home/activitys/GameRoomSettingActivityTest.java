/*
 * Opens room settings the way a game page does: a toSetting message goes to GameRoomBridge, and
 * GameRoomSettingActivity is built from the intent the bridge starts. setUp registers /game/info
 * and /game/config_level first, then waits until the room id is shown, so each test starts with
 * room 7 loaded. One test saves edited settings and checks the /game/update/7 body. The other goes
 * through NoticeSettingActivity, hands its result back by hand, and then saves.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.HomeTestState;
import com.obvadex.renrenplay.android.jsbridge.GameRoomBridge;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Room settings, opened by the game room's page ("toSetting"), and the notice editor it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameRoomSettingActivityTest {

    /**
     * Room 7 with allow_strangers 1, minimum level 3 and two modes, 31 and 32; the update body is
     * expected to echo these values.
     */
    private static final String ROOM = "{\"id\":7,\"name\":\"房间A\",\"type\":3,\"announcement\":\"旧公告\","
            + "\"detail\":{\"password\":\"\",\"allow_strangers\":1,\"minimum_level\":3},"
            + "\"room_type\":{\"name\":\"狼人杀\",\"subordinate\":[{\"id\":31,\"name\":\"9人局\"},{\"id\":32,\"name\":\"6人局\"}]}}";

    private GameRoomSettingActivity settings;

    @Before
    public void setUp() {
        TestServer.reset();
        HomeTestState.reset();
        TestServer.data("/game/info", ROOM);
        TestServer.data("/game/config_level", "{\"min_level\":2,\"max_level\":5}");
        Activity room = Robolectric.setupActivity(Activity.class);
        // A toSetting message with empty data is enough for the bridge to start the settings
        // screen; the 7 passed here is the room_id that the info request later carries.
        new GameRoomBridge(room, new WebView(room), 7, 1, "me", "", "token", 3, true)
                .interactiveApp("{\"bridgeName\":\"toSetting\",\"data\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(room).getNextStartedActivity();
        assertEquals(GameRoomSettingActivity.class.getName(), open.getComponent().getClassName());
        // Built from the bridge's own intent, so the room id reaches the screen exactly as the
        // page passes it.
        settings = Robolectric.buildActivity(GameRoomSettingActivity.class, open).setup().get();
        TestServer.awaitRequest("/game/info");
        // The room id label reads 7 only after the info response has been bound.
        TestServer.idleUntil(() -> "7".contentEquals(text(R.id.tv_gameroomsetting_rooid)));
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private void save() {
        settings.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void theRoomIsShownAndSavedWithItsModeAndLevel() {
        assertTrue(TestServer.awaitRequest("/game/info").query.contains("room_id=7"));
        TestServer.awaitRequest("/game/config_level");
        // The old name is the hint, not the text, so the setText below types into an empty field
        // instead of appending.
        assertEquals("房间A", ((EditText) settings.findViewById(R.id.et_gameroomsetting_name)).getHint().toString());
        // The minimum_level of 3 from detail is shown with the level suffix, so 3 becomes 3级.
        assertEquals("3级", text(R.id.tv_gameroomsetting_minlevel));
        assertEquals("旧公告", text(R.id.tv_gameroomsetting_notice));
        RadioGroup modes = settings.findViewById(R.id.rg_gameroomsetting_roomtype);
        assertEquals(2, modes.getChildCount());
        assertTrue(((RadioButton) modes.getChildAt(0)).isChecked());

        ((EditText) settings.findViewById(R.id.et_gameroomsetting_name)).setText("新房间");
        save();
        // The room id is part of the update path, 7 here.
        TestServer.Request update = TestServer.awaitRequest("/game/update/7");
        // Waits for the screen to finish, which is the sign that the save went through.
        TestServer.idleUntil(settings::isFinishing);

        // The checked mode is sent even when the user did not touch it.
        for (String part : new String[]{"\"name\":\"新房间\"", "\"label\":31", "\"type\":3", "\"allow_strangers\":\"1\"",
                "\"minimum_level\":\"3\"", "\"announcement\":\"旧公告\""}) {
            assertTrue(update.body, update.body.contains(part));
        }
    }

    @Test
    public void theNoticeEditorReturnsTheNewNotice() {
        settings.findViewById(R.id.rl_gameroomsetting_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor has to be started for a result, with NoticeSettingActivity.REQUEST_CODE as
        // the request code.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        Intent edit = started.intent;
        assertEquals(NoticeSettingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(NoticeSettingActivity.REQUEST_CODE, started.requestCode);

        NoticeSettingActivity notice = Robolectric.buildActivity(NoticeSettingActivity.class, edit).setup().get();
        EditText field = notice.findViewById(R.id.met_noticesetting);
        // The editor opens with the current notice already filled in.
        assertEquals("旧公告", field.getText().toString());
        field.setText("今晚八点开局");
        notice.findViewById(R.id.tv_save).performClick();
        assertTrue(notice.isFinishing());
        assertEquals(NoticeSettingActivity.RESULT_CODE, shadowOf(notice).getResultCode());

        // Robolectric does not pass one built activity's result to another, so the result code and
        // intent are delivered with receiveResult.
        shadowOf(settings).receiveResult(edit, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("今晚八点开局", text(R.id.tv_gameroomsetting_notice));
        save();
        // The saved body carries the edited notice.
        assertTrue(TestServer.awaitRequest("/game/update/7").body.contains("\"announcement\":\"今晚八点开局\""));
    }
}
