/*
 * Robolectric tests of the settings screen. The first opens settings from the profile editor with
 * /report answering version 99 (9.9.0), creates a file under the external cache's images folder,
 * then uses the same settings screen for clear cache, About, youth mode and account deletion in
 * turn. The second builds settings directly and opens the share sheet once per target, tapping the
 * grid cell at that target's index in SHARE_NAMES.
 */
package com.obvadex.renrenplay.android.mine;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.YouthModelDialog;
import com.obvadex.renrenplay.android.login.activitys.DelAccountActivity;
import com.obvadex.renrenplay.android.mine.activitys.AboutActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.MineSettingActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.ShareDialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings with clearing the cache, the upgrade check, About, youth mode and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {

    @Before
    public void setUp() {
        UserArea.signIn();
    }

    @Test
    public void settingsAnnounceANewerVersionAndLeadToAboutYouthModeAndAccountDeletion() throws Exception {
        // The screen must show its update label from this answer, and About must later show the
        // semVersion after a V.
        TestServer.body("/report", "{\"rs\":{\"versionCode\":\"99\",\"semVersion\":\"9.9.0\",\"apiRoot\":\"http://dl.example/app.apk\"}}");
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "images/a.jpg");
        // mkdirs and createNewFile both return false if the folder or file already exists, so the
        // assertion also requires a fresh cache.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        EditProfileActivity host = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        MineSettingActivity.start(host);
        MineSettingActivity settings = UserArea.next(host, MineSettingActivity.class);
        TestServer.awaitRequest("/report");
        TestServer.idleUntil(() -> settings.findViewById(R.id.tv_minesetting_update).getVisibility() == View.VISIBLE);

        UserArea.click(settings.findViewById(R.id.rl_minesetting_clearcache));
        // Clearing happens within the click: no looper idling runs before the file is checked.
        assertFalse(cached.exists());

        UserArea.click(settings.findViewById(R.id.rl_minesetting_about));
        // Taking About's start intent leaves settings in place, so the remaining rows are clicked
        // on the same settings screen.
        AboutActivity about = UserArea.next(settings, AboutActivity.class);
        assertEquals("有新版本更新V9.9.0", UserArea.text(about, R.id.tv_about_newversion));

        UserArea.click(settings.findViewById(R.id.rl_minesetting_youthmode));
        // Youth mode opens a dialog rather than a new activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof YouthModelDialog);

        UserArea.click(settings.findViewById(R.id.rl_minesetting_delAccount));
        UserArea.next(settings, DelAccountActivity.class);
    }

    /** The hidden 分享 test: QQ空间 and 微博 reach their stand-ins (which answer with an error) and the sheet closes. */
    @Test
    public void shareToQzoneAndWeiboReachesTheirApps() {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        // The sheet is opened again for each target because each tap closes it.
        for (String target : new String[]{"QQ空间", "微博"}) {
            UserArea.click(settings.findViewById(R.id.tv_minesetting_test));
            ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
            RecyclerView grid = sheet.findViewById(R.id.rv_share);
            // The grid position is the target's index in SHARE_NAMES, so the grid must list the
            // targets in that array's order.
            UserArea.click(grid.getChildAt(Arrays.asList(ShareDialog.SHARE_NAMES).indexOf(target)));
            assertFalse(sheet.isShowing());
        }
    }
}
