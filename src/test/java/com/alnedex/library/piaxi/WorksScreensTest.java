/*
 * Exercises the works tab the host embeds, and what it opens: a work's detail and player, search,
 * a web banner, an app banner, and the works list for a type. showWorksTab serves one web banner,
 * works 11 and 12, and work 12's detail, then waits until both works are shown. Tests that open
 * another screen take the recorded started intent and build that activity from it. Reports of
 * shown and tapped works are checked by searching the bodies of requests sent to /report. setUp
 * resets the player singleton so no playback carries over between tests.
 */
package com.alnedex.library.piaxi;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.library.piaxi.config.ShareConfig;
import com.alnedex.library.piaxi.ui.activity.PiaXiBrowserActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiSearchActivity;
import com.alnedex.library.piaxi.ui.activity.works.PiaXiWorksListActivity;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The works tab the host's find screen shows (PiaXiSdk.getWorksFragment), a work's detail opened
 * from it and played, and the works list opened by type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorksScreensTest {

    @After
    public void tearDown() {
        PiaXiScreens.finish();
    }
    /**
     * Returned by PiaXiScreens.start(); kept for tests that need the application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = PiaXiScreens.start();
        // Clears the shared player so earlier playback cannot make isPlaying true too soon.
        PlayerManager.instance.reset();
    }

    private FragmentActivity showWorksTab() {
        // link_type 2 with a web address marks the banner as a web link, which
        // aWebBannerOpensInTheBrowser relies on.
        TestServer.data("/newdubbing/banner/get", "{\"banners\":[{\"banner_image\":\"" + TestServer.url() + "/b.png\",\"link\":\"" + TestServer.url() + "/page.html\",\"link_type\":2}]}");
        TestServer.data("/newdubbing/core/play/recommend/list",
                PiaXiScreens.page("play_list", PiaXiScreens.work(11, "First work"), PiaXiScreens.work(12, "Second work")));
        // Detail for work 12 is served ahead of time because aTappedWorkOpensItsDetailAndPlays
        // opens it.
        TestServer.data("/newdubbing/play/detail", PiaXiScreens.detail(12, "Second work"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PiaXiSdk.getWorksFragment()).commitNow();
        // "Second work" is the last row, so waiting for it means both works are bound.
        PiaXiScreens.awaitText(activity, "Second work");
        return activity;
    }

    // The tab shows the banner and the recommended works of the stand-in server.
    @Test
    public void theWorksTabShowsTheBannerAndRecommendedWorks() {
        FragmentActivity activity = showWorksTab();
        assertTrue(PiaXiScreens.texts(activity).contains("First work"));
        // The toolbar layout must be visible on the tab.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_layout).getVisibility());
        Map<String, String> form = DubbingApi.awaitForm("/core/play/recommend/list");
        // The first page of recommended works is asked for with type 1 and page_num 1.
        assertEquals("1", form.get("type"));
        assertEquals("1", form.get("page_num"));
        // The first work (row 1, below the header) is reported as shown, 200 ms after its list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        TestServer.idleUntil(() -> TestServer.requests("/report").stream()
                .anyMatch(r -> r.body.contains("pack=11") && r.body.contains("event_id=2")));
    }

    // A tapped work opens its detail, which plays it; the host's mini player pauses it.
    @Test
    public void aTappedWorkOpensItsDetailAndPlays() {
        FragmentActivity activity = showWorksTab();
        RecyclerView list = activity.findViewById(R.id.piaxi_works_list_content_rv);
        // Row 0 is the header, so the second work is row 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PiaXiPlayDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The "postion" extra is the index in the works list, here 1 for work 12.
        assertEquals(1, opened.getIntExtra("postion", -1));
        // The tap is reported to the address in the work's pack.
        TestServer.idleUntil(() -> TestServer.requests("/report").stream()
                .anyMatch(r -> r.body.contains("pack=12") && r.body.contains("event_id=1")));

        // Building and setting up the activity is what starts playback; the test then waits for
        // the player.
        ActivityController<PiaXiPlayDetailActivity> detail = Robolectric.buildActivity(PiaXiPlayDetailActivity.class, opened).setup();
        TestServer.idleUntil(() -> PlayerManager.instance.isPlaying());
        assertEquals("12", DubbingApi.awaitForm("/play/detail").get("play_id"));
        // The current player entry must be work 12, the one tapped.
        assertEquals(12, PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
        PiaXiScreens.awaitText(detail.get(), "Second work");

        // Pausing through the SDK's player facade must stop the shared player.
        PiaXiSdk.getPlayer().pause();
        assertFalse(PiaXiSdk.getPlayer().isPlaying());
        // The detail activity is a local here, not a field, so this test destroys it itself.
        detail.destroy();
    }

    // The search icon opens a search of works, whose results show as a works grid.
    @Test
    public void worksAreSearchedFromTheTab() {
        FragmentActivity activity = showWorksTab();
        activity.findViewById(R.id.piaxi_works_search_img).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        PiaXiSearchActivity search = Robolectric.buildActivity(PiaXiSearchActivity.class, opened).setup().get();
        // Served after the search activity opens but before the search tap, which is when it is
        // asked for.
        TestServer.data("/newdubbing/play/search", PiaXiScreens.page("play_list", PiaXiScreens.work(41, "Found work")));
        ((EditText) search.findViewById(R.id.piaxi_search_et)).setText("found");
        search.findViewById(R.id.piaxi_search_btn).performClick();
        PiaXiScreens.awaitText(search, "Found work");
        // The typed text is sent as the "content" form field.
        assertEquals("found", DubbingApi.awaitForm("/play/search").get("content"));
    }

    // A banner with a web link opens that page in the module's browser.
    @Test
    public void aWebBannerOpensInTheBrowser() {
        FragmentActivity activity = showWorksTab();
        PiaXiScreens.firstBannerPage(activity).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        PiaXiBrowserActivity browser = Robolectric.buildActivity(PiaXiBrowserActivity.class, opened).setup().get();
        WebView page = browser.findViewById(R.id.piaxi_browser_web);
        // The browser's WebView must load the exact address from the banner's link.
        assertEquals(TestServer.url() + "/page.html", shadowOf(page).getLastLoadedUrl());
    }

    // An app banner's discovery link opens the works list of its target type, whatever
    // parameters follow the target id.
    @Test
    public void anAppBannerOpensTheWorksListOfItsLink() {
        // A link_type 1 banner whose link carries the discovery key, target_id=2 and a trailing
        // from=banner parameter.
        TestServer.data("/newdubbing/banner/get", "{\"banners\":[{\"banner_image\":\"" + TestServer.url() + "/b.png\",\"link_type\":1,"
                + "\"link\":\"https://share.example/pages/index?type=" + ShareConfig.discoveryShareKey + "&target_id=2&from=banner\"}]}");
        TestServer.data("/newdubbing/core/play/recommend/list", PiaXiScreens.page("play_list", PiaXiScreens.work(11, "First work")));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PiaXiSdk.getWorksFragment()).commitNow();
        PiaXiScreens.awaitText(activity, "First work");

        PiaXiScreens.firstBannerPage(activity).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PiaXiWorksListActivity.class.getName(), opened.getComponent().getClassName());
        // target_id 2 becomes the works_type extra even with another parameter after it.
        assertEquals(2, opened.getIntExtra("works_type", -1));
    }

    // The works list opened for a type opens on that type's tab (2, the newest works).
    @Test
    public void theWorksListOpensOnTheTypeAsked() {
        // An empty banner list lets the works list load without a banner.
        TestServer.data("/newdubbing/banner/get", "{\"banners\":[]}");
        // Type 2 lists are answered from /play/recomm/list, so "Newest work" must appear.
        TestServer.data("/newdubbing/play/recomm/list", PiaXiScreens.page("play_list", PiaXiScreens.work(21, "Newest work")));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opens the works list for type 2, which must reach the intent as works_type.
        PiaXiSdk.openWorksList(host, 2);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("works_type", -1));
        PiaXiWorksListActivity list = Robolectric.buildActivity(PiaXiWorksListActivity.class, opened).setup().get();
        PiaXiScreens.awaitText(list, "Newest work");
    }
}
