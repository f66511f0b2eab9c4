/*
 * Robolectric tests of the privacy switches, reached through the privacy row of a freshly built
 * settings screen. The get_setting answer sets the switches: onlooker 1 turns the nolook switch on
 * and stranger 0 leaves the stranger switch off. A tap sends /setting/setting with the setting
 * name and the new status, and a refused answer must bring the switch back to the state the server
 * reported.
 */
package com.obvadex.renrenplay.android.mine;

import android.widget.CompoundButton;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.activitys.BlackListActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.MineSettingActivity;
import com.obvadex.renrenplay.android.mine.activitys.PrivacySettingActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The privacy switches, opened from settings. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Before
    public void setUp() {
        UserArea.signIn();
    }

    /**
     * The privacy screen is taken from the intent the settings row starts, so it opens as a user
     * reaches it.
     */
    private PrivacySettingActivity open() {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        UserArea.click(settings.findViewById(R.id.rl_minesetting_privicy));
        return UserArea.next(settings, PrivacySettingActivity.class);
    }

    @Test
    public void switchesShowTheServersSettingsAndATapSendsTheNewOne() throws Exception {
        TestServer.data("/setting/get_setting", "{\"onlooker\":1,\"stranger\":0}");
        PrivacySettingActivity privacy = open();
        CompoundButton nolook = privacy.findViewById(R.id.sb_privacysetting_nolook);
        CompoundButton stranger = privacy.findViewById(R.id.sb_privacysetting_stranger);
        // The test waits for the loaded state before it taps, so that the tap toggles from the
        // server's value and not from the layout default.
        TestServer.idleUntil(nolook::isChecked);
        assertFalse(stranger.isChecked());

        // tap toggles the switch itself, so the stranger switch goes from 0 to status 1 under its
        // setting name.
        UserArea.tap(stranger);
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/setting/setting").body);
        assertEquals(1, sent.getInt("status"));
        assertEquals("stranger", sent.getString("setting"));

        UserArea.click(privacy.findViewById(R.id.tv_privacysetting_black));
        UserArea.next(privacy, BlackListActivity.class);
    }

    @Test
    public void aRefusedChangePutsTheSwitchBack() {
        TestServer.data("/setting/get_setting", "{\"onlooker\":1,\"stranger\":0}");
        // Every change is answered with code 500, which the client must treat as a refusal.
        TestServer.body("/setting/setting", "{\"code\":500,\"msg\":\"稍后再试\"}");
        PrivacySettingActivity privacy = open();
        CompoundButton nolook = privacy.findViewById(R.id.sb_privacysetting_nolook);
        TestServer.idleUntil(nolook::isChecked);

        UserArea.tap(nolook);
        TestServer.awaitRequest("/setting/setting");
        // The switch is tapped off, then must come back on once the refusal has been handled.
        TestServer.idleUntil(nolook::isChecked);
        assertTrue(nolook.isChecked());
    }
}
