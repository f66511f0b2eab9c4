/*
 * Robolectric tests for blocking and reporting another user, each started from a UserArea.signIn
 * session. The blacklist test seeds the IM SDK with one blocked user and checks that removing them
 * goes through a confirm dialog, an /block/unblock request and the loss of the row. The settings
 * test checks which block_type each switch sends and that a failed unblock puts the switch back.
 * The report test walks through the reason choice, a picture pick, the upload and the
 * /block/impeach request. Screens are reached through UserArea.host and UserArea.next.
 */
package com.obvadex.renrenplay.android.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.mine.activitys.BlackListActivity;
import com.obvadex.renrenplay.android.mine.activitys.PersonalSettingActivity;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blacklist, the per-user switches and reports with reasons and pictures. */
@RunWith(RobolectricTestRunner.class)
public class BlockAndReportTest {

    @Before
    public void setUp() {
        UserArea.signIn();
    }

    @Test
    public void removingSomeoneFromTheBlacklistUnblocksThemAndDropsTheRow() throws Exception {
        // The IM SDK is initialised and logged in as user 7 before user 9 gets a nickname and
        // joins its blacklist, so BlackListActivity finds one entry on load.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000001, null, null);
        V2TIMManager.getInstance().login("7", "sig", null);
        TIMUserProfile.of("9").setNickName("Ta");
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList("9"), null);

        BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = blacklist.findViewById(R.id.rv_blacklist);
        // The list fills asynchronously, so the test waits for exactly one row.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Laying the list out binds the row, which makes its child views reachable.
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_blacklist_name);
        assertEquals("Ta", name.getText().toString());

        // Remove opens a confirm dialog, and only its OK sends the unblock.
        UserArea.click(list.getChildAt(0).findViewById(R.id.tv_blacklist_remove));
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_customtip_ok));
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/block/unblock").body);
        // Unblocking from the blacklist uses block_type 4, and no /block/block request may go out.
        assertEquals("4", sent.getString("block_type"));
        assertTrue(TestServer.requests("/block/block").isEmpty());
        // The row goes away only after the unblock is answered.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aPerUserSwitchTurnedOnBlocksAndARefusalTurnsItBackOff() throws Exception {
        // The block info for user 9 has only the game invite switch on (1); the other three are 0.
        TestServer.data("/block/info", "{\"block_friendcircle\":0,\"block_blacklist\":0,\"block_gameinvite\":1,\"block_visit\":0}");
        Activity host = UserArea.host();
        PersonalSettingActivity.start(host, 9L, true, "Ta");
        PersonalSettingActivity settings = UserArea.next(host, PersonalSettingActivity.class);
        // The info request carries the user id passed to start, 9, in its query.
        assertTrue(TestServer.awaitRequest("/block/info").query.contains("user_id=9"));
        CompoundButton invite = settings.findViewById(R.id.sb_personalsetting_baninvite);
        CompoundButton dynamics = settings.findViewById(R.id.sb_personalsetting_bandynamic);
        // The invite switch turns on once the info has been applied, which reflects
        // block_gameinvite 1.
        TestServer.idleUntil(invite::isChecked);

        // Turning on the dynamics switch sends /block/block with block_type 1, and the switch
        // stays on.
        UserArea.tap(dynamics);
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/block/block").body);
        assertEquals("1", sent.getString("block_type"));
        assertTrue(dynamics.isChecked());

        // The unblock answer is stubbed as a failure before the invite switch is turned off.
        TestServer.body("/block/unblock", "{\"code\":500,\"msg\":\"稍后再试\"}");
        UserArea.tap(invite);
        // The unblock still goes out, with block_type 2, and after the failure the switch returns
        // to checked.
        assertEquals("2", new JSONObject(TestServer.awaitRequest("/block/unblock").body).getString("block_type"));
        TestServer.idleUntil(invite::isChecked);

        UserArea.click(settings.findViewById(R.id.tv_personalsetting_report));
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Report from the settings screen opens ReportActivity with impeachType 1.
        assertEquals(1, report.getIntExtra("impeachType", 0));
    }

    @Test
    public void aReportUploadsItsPicturesThenSendsReasonAndScreenshots() throws Exception {
        // Two reasons of type 1, with ids 3 and 4.
        TestServer.data("/block/impeachreasons", "[{\"id\":3,\"impeach_type\":1,\"reason\":\"骚扰\"},{\"id\":4,\"impeach_type\":1,\"reason\":\"其他\"}]");
        TestServer.body("/user/upload", "{\"code\":200,\"msg\":\"ok\",\"data\":\"http://cdn.example/shot.png\"}");
        // Storage permissions are granted so that no permission request stands between the picture
        // slot and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = UserArea.host();
        ReportActivity.start(host, 9L, 1);
        ReportActivity report = UserArea.next(host, ReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_report_reasons);
        TestServer.idleUntil(() -> reasons.getAdapter().getItemCount() == 2);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        // Choosing row 0 selects reason id 3.
        UserArea.click(reasons.getChildAt(0));

        // The first slot opens the picker; its answer is one picture.
        UserArea.click(report.findViewById(R.id.fl_report_img1));
        Intent picker = shadowOf(report).getNextStartedActivity();
        // A temporary three-byte file serves as the picked picture.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(shot.getPath()));
        // The picker's answer carries the selected LocalMedia list under selectList. With one
        // picture, the counter reads 1 of 3.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectList", picked));
        assertEquals("上传截图（1/3）", UserArea.text(report, R.id.tv_report_imgcount));

        // Saving first uploads the picture. It then sends /block/impeach with the reason id, the
        // reported user 9 and the uploaded URL as the first screenshot.
        UserArea.click(report.findViewById(R.id.tv_save));
        TestServer.awaitRequest("/user/upload");
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/block/impeach").body);
        assertEquals(3, sent.getInt("reason_id"));
        assertEquals(9, sent.getLong("impeach_object"));
        assertEquals("http://cdn.example/shot.png", sent.getJSONArray("screenshots").getString(0));
        // The report screen closes itself after the impeach request is answered.
        TestServer.idleUntil(report::isFinishing);
    }
}
