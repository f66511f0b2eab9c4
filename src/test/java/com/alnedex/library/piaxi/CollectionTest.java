/*
 * Drives the collection screen the way the host opens it, through PiaXiSdk.openCollection. setUp
 * logs a user in and serves a collection with a live work (71), a deleted work (72, state 2) and
 * one BGM (8). It then builds the activity from the intent the host recorded and waits for the
 * first work to show. Each test clicks through a list and reads the form of the /collect/cancel
 * request sent to TestServer. tearDown calls PiaXiScreens.finish, so the module's singletons carry
 * no sent reports or message state into the next test.
 */
package com.alnedex.library.piaxi;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.library.piaxi.ui.activity.collect.PiaXiCollectionActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's collection (PiaXiSdk.openCollection): collected works and collected BGMs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionTest {

    @After
    public void tearDown() {
        PiaXiScreens.finish();
    }
    /**
     * Kept alongside the activity so a test can drive its lifecycle, as the leaving test does with
     * pause, stop and destroy.
     */
    private ActivityController<PiaXiCollectionActivity> controller;
    private PiaXiCollectionActivity collection;

    @Before
    public void setUp() {
        // start resets TestServer, so it must run before any data is served; answers served
        // earlier would be lost.
        PiaXiScreens.start();
        LoginUserBean me = new LoginUserBean();
        me.setPid("me");
        PiaXiSdk.saveLoginUser(me);
        // The deleted work is the JSON from work() with its state field changed from 1 to 2.
        String deleted = PiaXiScreens.work(72, "Gone work").replace("\"state\":1", "\"state\":2");
        // play_list holds 71 first and then 72, which fixes the row positions the tests click.
        TestServer.data("/newdubbing/collect/list", "{\"play_list\":[" + PiaXiScreens.work(71, "Kept work") + "," + deleted + "],"
                + "\"bgm_list\":[{\"id\":8,\"title\":\"Wind\",\"duration\":20,\"link\":\"x\",\"bgm_user\":{\"pid\":\"u8\"}}]}");
        // A plain FragmentActivity plays the host; openCollection only records a started intent on
        // it, and the next line builds the real screen from that intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PiaXiSdk.openCollection(host);
        controller = Robolectric.buildActivity(PiaXiCollectionActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        collection = controller.get();
        PiaXiScreens.awaitText(collection, "Kept work");
    }

    // Collected works are listed; a deleted one is removed after a confirmation.
    @Test
    public void aDeletedCollectedWorkIsRemovedAfterConfirming() {
        // The first list request, made on opening, asks for type 0, the works.
        assertEquals("0", DubbingApi.awaitForm("/collect/list").get("type"));
        RecyclerView works = collection.findViewById(R.id.piaxi_works_list_content_rv);
        // Row 0 is the header; the deleted work is the second.
        works.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the deleted row brings up a confirmation dialog; its right button confirms the
        // removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_bt).performClick();
        Map<String, String> form = DubbingApi.awaitForm("/collect/cancel");
        assertEquals("0", form.get("type"));
        // 72 is the id of the deleted work, so the cancel names the row that was tapped.
        assertEquals("72", form.get("resource_id"));
        TestServer.idleUntil(() -> !PiaXiScreens.texts(collection).contains("Gone work"));
    }

    // Leaving the collection before the removal is answered leaves the answer unshown.
    @Test
    public void leavingBeforeTheRemovalIsAnsweredDoesNotCrash() {
        RecyclerView works = collection.findViewById(R.id.piaxi_works_list_content_rv);
        works.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_bt).performClick();
        // The activity is destroyed right after confirming, before any answer to the cancel can be
        // handled.
        controller.pause().stop().destroy();
        TestServer.awaitRequest(DubbingApi.ROOT + "/collect/cancel");
        // Waits until the cancel call has finished, so its answer arrives after the destroy.
        TestServer.idleUntil(() -> !TestServer.callUnderWay());
        // Runs what the answer posted to the main looper against the destroyed screen; the test
        // passes if nothing throws.
        PiaXiScreens.idle();
    }

    // The BGM tab lists the collected music, which its collect button un-collects.
    @Test
    public void theBgmTabListsCollectedMusic() {
        // Switching to the BGM tab makes a second /collect/list request.
        collection.findViewById(R.id.piaxi_collect_bgm_tab).performClick();
        PiaXiScreens.awaitText(collection, "Wind");
        // Index 1 is that second request (index 0 is the type 0 one from opening); type 2 asks for
        // music.
        assertEquals("2", DubbingApi.form(TestServer.requests(DubbingApi.ROOT + "/collect/list").get(1)).get("type"));
        // There is one BGM row, so the first collect button found is Wind's.
        collection.findViewById(R.id.piaxi_bgm_item_collect).performClick();
        Map<String, String> form = DubbingApi.awaitForm("/collect/cancel");
        assertEquals("2", form.get("type"));
        assertEquals("8", form.get("resource_id"));
    }
}
