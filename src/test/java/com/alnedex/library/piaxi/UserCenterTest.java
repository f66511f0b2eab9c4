/*
 * Opens a user's works list the way a host profile does, through PiaXiSdk.openUserCenter, and
 * checks viewing and deleting. setUp starts the environment, clears the user-center list service
 * and saves a login user with pid "me". open() serves two works, 51 and 52, turns the started
 * intent into the list activity and waits until both rows show. Viewing another pid shows the
 * works with 他的作品, while viewing "me" lets a long press delete a work after confirmation.
 */
package com.alnedex.library.piaxi;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.library.piaxi.ui.activity.PiaXiUserCenterListActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's works as the host's profile opens them (PiaXiSdk.openUserCenter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterTest {

    @After
    public void tearDown() {
        PiaXiScreens.finish();
    }
    /**
     * Used to find the confirmation popup through the application's shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = PiaXiScreens.start();
        // Cleared so no list cached by an earlier test is shown.
        AlnedexServiceContext.userCenterListService().release();
        LoginUserBean me = new LoginUserBean();
        me.setPid("me");
        me.setToken("t");
        // The saved pid "me" is what open("me") must match for the works to count as one's own.
        PiaXiSdk.saveLoginUser(me);
    }

    private PiaXiUserCenterListActivity open(String viewPid) {
        // Two works are served, 51 and 52; row 0 is work 51.
        TestServer.data("/newdubbing/play/usercenter/list", PiaXiScreens.page("play_list",
                PiaXiScreens.work(51, "Mine A"), PiaXiScreens.work(52, "Mine B")));
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The final argument 1 is passed through as given; the test only checks the view_pid that
        // reaches the server.
        PiaXiSdk.openUserCenter(profile, viewPid, 1);
        // The intent is recorded, not launched, so the list activity is built from it here.
        Intent opened = shadowOf(profile).getNextStartedActivity();
        PiaXiUserCenterListActivity list = Robolectric.buildActivity(PiaXiUserCenterListActivity.class, opened).setup().get();
        // "Mine B" is the last row, so once it shows both works are listed.
        PiaXiScreens.awaitText(list, "Mine B");
        return list;
    }

    // The profile opens the user's works.
    @Test
    public void theProfileOpensTheUsersWorks() {
        PiaXiUserCenterListActivity list = open("v-3");
        // The viewed pid must reach the server as view_pid.
        assertEquals("v-3", DubbingApi.awaitForm("/play/usercenter/list").get("view_pid"));
        // v-3 is not the saved pid "me", and the list must show 他的作品.
        assertTrue(PiaXiScreens.texts(list).contains("他的作品"));
    }

    // One's own work is deleted after a long press and a confirmation.
    @Test
    public void anOwnWorkIsDeleted() {
        // Opening "me" matches the logged-in pid, which the delete path needs.
        PiaXiUserCenterListActivity list = open("me");
        RecyclerView works = list.findViewById(R.id.piaxi_user_center_content_rv);
        // A long press on row 0 (work 51) brings up the delete confirmation popup.
        works.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.piaxi_del_video_confirm).performClick();
        // The delete request carries id 51, and the row must then leave the list.
        assertEquals("51", DubbingApi.awaitForm("/play/delete").get("play_id"));
        TestServer.idleUntil(() -> !PiaXiScreens.texts(list).contains("Mine A"));
    }
}
