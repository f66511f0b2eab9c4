/*
 * Hosts the BGM picker fragment in a bare FragmentActivity and checks what it requests and shows
 * against a local test server. Each test seeds answers with TestServer.data before the fragment
 * asks, then waits for text on screen or for a recorded form. The fragment and the tests share
 * BgmViewModel through an activity-scoped ViewModelProvider, which is how the tests read the
 * selected and used BGM and post play status. Other tests cover recreation, removal before an
 * answer arrives, an offline start, and the repository used without any fragment.
 */
package com.alnedex.library.piaxi;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryBean;
import com.alnedex.library.piaxi.adapter.BgmAdapter;
import com.alnedex.library.piaxi.ui.fragment.PiaXiSelectBgmRightFragment;
import com.alnedex.library.piaxi.viewmodel.BgmViewModel;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The BGM list over BgmViewModel (PiaXiSelectBgmRightFragment), which nothing in the tree opens:
 * hosted here in an activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectBgmTest {

    @Before
    public void setUp() {
        // Every test needs the screen environment; tearDown finishes it again.
        PiaXiScreens.start();
    }

    @After
    public void tearDown() {
        PiaXiScreens.finish();
    }

    /**
     * Builds one BGM JSON object with a fixed 20 duration and link "x"; for example bgm(9, "Rain")
     * gives a BGM with id 9 whose user pid is "u9".
     */
    private static String bgm(int id, String title) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"duration\":20,\"link\":\"x\",\"bgm_user\":{\"pid\":\"u" + id + "\"}}";
    }

    /**
     * dramaID selects what the fragment lists: -3 is the recommended list sent as category 0, -4
     * is the collection, and a plain number such as 5 is used as the category itself. The second
     * constructor argument is always -1 here.
     */
    private static FragmentActivity show(int dramaID) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PiaXiSelectBgmRightFragment(dramaID, -1)).commitNow();
        return activity;
    }

    // The recommended BGMs (-3: category 0) are listed; a tapped one is selected for
    // preview, shows the status its player posts, is used and is collected.
    @Test
    public void recommendedBgmsAreListedPreviewedAndCollected() {
        TestServer.data("/newdubbing/bgm/list", PiaXiScreens.page("bgm_list", bgm(9, "Rain")));
        FragmentActivity activity = show(-3);
        PiaXiScreens.awaitText(activity, "Rain");
        // The recommended list (-3) must ask for category "0".
        assertEquals("0", DubbingApi.awaitForm("/bgm/list").get("category"));
        // This provider is scoped to the activity, so it returns the same BgmViewModel the
        // fragment uses, which is what lets the test read the tap's selection.
        BgmViewModel vm = new ViewModelProvider(activity).get(BgmViewModel.class);
        ((RecyclerView) activity.findViewById(R.id.bgm_data_recycle)).getChildAt(0).performClick();
        // Tapping row 0 must select BGM 9 in the shared view model.
        BgmBean rain = vm.getSelectedBgm().getValue();
        assertEquals(9, rain.getId());
        // Playing state is posted straight to the view model, and the row must then show 播放中.
        vm.getPlayBgm().setValue(rain);
        vm.getBgmStatusData().setValue(BgmAdapter.STATUS_PLAYING);
        PiaXiScreens.awaitText(activity, "播放中");
        activity.findViewById(R.id.piaxi_bgm_item_use).performClick();
        // The use button must make the tapped BGM the current one.
        assertEquals(rain, vm.getCurrentBgm().getValue());
        activity.findViewById(R.id.piaxi_bgm_item_collect).performClick();
        // Collecting sends the BGM's id as resource_id.
        assertEquals("9", DubbingApi.awaitForm("/collect/add").get("resource_id"));
    }

    // The collected BGMs (-4) are listed from /collect/list; their collect button cancels.
    @Test
    public void collectedBgmsAreListedAndCancelled() {
        TestServer.data("/newdubbing/collect/list", "{\"bgm_list\":[" + bgm(8, "Wind") + "]}");
        FragmentActivity activity = show(-4);
        PiaXiScreens.awaitText(activity, "Wind");
        // The collection is fetched with type "2".
        assertEquals("2", DubbingApi.awaitForm("/collect/list").get("type"));
        // In the collection the collect button cancels, so the request goes to /collect/cancel
        // with id 8.
        activity.findViewById(R.id.piaxi_bgm_item_collect).performClick();
        assertEquals("8", DubbingApi.awaitForm("/collect/cancel").get("resource_id"));
    }

    // A re-created activity (a rotation) gets the list of the same category back.
    @Test
    public void theListComesBackWhenTheActivityIsRecreated() {
        TestServer.data("/newdubbing/bgm/list", PiaXiScreens.page("bgm_list", bgm(9, "Rain")));
        // The controller is kept so the activity can be recreated; show() would return only the
        // activity.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PiaXiSelectBgmRightFragment(5, -1)).commitNow();
        PiaXiScreens.awaitText(controller.get(), "Rain");
        // recreate() destroys and rebuilds the activity, and the restored fragment must load the
        // list again.
        controller.recreate();
        PiaXiScreens.awaitText(controller.get(), "Rain");
        // get(1) is the second /bgm/list request, made after recreation, and it must still carry
        // category 5.
        assertEquals("5", DubbingApi.form(TestServer.requests(DubbingApi.ROOT + "/bgm/list").get(1)).get("category"));
    }

    // A list left before its answer comes is no crash when the answer comes.
    @Test
    public void aListLeftBeforeItsAnswerIsNoCrash() {
        TestServer.data("/newdubbing/collect/list", "{\"bgm_list\":[" + bgm(8, "Wind") + "]}");
        FragmentActivity activity = show(-4);
        // The fragment is removed right after it sends its request, before the answer is handled.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // Waits until the request has reached the server, so an answer is on its way to a fragment
        // that is gone.
        DubbingApi.awaitForm("/collect/list");
        // Half a second of wall-clock time is run through idleUntil so the late answer is
        // delivered; the test passes if nothing throws.
        long answered = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > answered);
    }

    // The collection opened offline is listed by the retry once the network is back.
    @Test
    public void theCollectionOpenedOfflineIsListedOnRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network, the fragment starts in its offline state.
        network.setActiveNetworkInfo(null);
        TestServer.data("/newdubbing/collect/list", "{\"bgm_list\":[]}");
        FragmentActivity activity = show(-4);
        // A /collect/list request is still recorded while offline; the test waits for it before
        // going back online.
        DubbingApi.awaitForm("/collect/list");
        network.setActiveNetworkInfo(online);
        TestServer.data("/newdubbing/collect/list", "{\"bgm_list\":[" + bgm(8, "Wind") + "]}");
        // Both lists are seeded with new content before the retry tap.
        TestServer.data("/newdubbing/bgm/list", PiaXiScreens.page("bgm_list", bgm(9, "Rain")));
        // The no-network image acts as the retry, and it must now show the collected "Wind".
        activity.findViewById(R.id.piaxi_works_list_no_net_iv).performClick();
        PiaXiScreens.awaitText(activity, "Wind");
    }

    // BgmRepository, through BgmViewModel, gives the first page of all BGMs and the categories.
    @Test
    public void theRepositoryGivesTheBgmListAndCategories() {
        TestServer.data("/newdubbing/bgm/list", PiaXiScreens.page("bgm_list", bgm(9, "Rain")));
        TestServer.data("/newdubbing/category/list", "{\"category_list\":[{\"id\":3,\"name\":\"Calm\"}]}");
        // Built directly, without an activity or fragment, so only the view model and its
        // repository are exercised.
        BgmViewModel vm = new BgmViewModel();
        LiveData<List<BgmBean>> bgms = vm.getBgmList();
        LiveData<List<BgmCategoryBean>> categories = vm.getBgmCategories(0);
        // Both LiveData values start null and are filled by the answers; the wait ends when both
        // have arrived.
        TestServer.idleUntil(() -> bgms.getValue() != null && categories.getValue() != null);
        assertEquals("Rain", bgms.getValue().get(0).getTitle());
        assertEquals("Calm", categories.getValue().get(0).getName());
        // Categories are requested with type "2" here, even though 0 is passed to
        // getBgmCategories.
        assertEquals("2", DubbingApi.awaitForm("/category/list").get("type"));
    }
}
