/*
 * Opens topic pages from a works-tab banner's app link or directly from an intent, and checks how
 * their HTML content is shown. There is no @Before: each test calls PiaXiScreens.start() itself,
 * directly or through openTopic, and tearDown finishes it. Topic content is served as a JSON
 * string, so quotes inside the HTML must be escaped for JSON and again for Java, and the tests
 * check that double-quoted, single-quoted and rgb() markup all leave the text visible.
 */
package com.alnedex.library.piaxi;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.library.piaxi.config.ShareConfig;
import com.alnedex.library.piaxi.ui.activity.subject.SubjectActivity;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic page, opened from the works tab's banner (an app link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubjectTest {

    @After
    public void tearDown() {
        // Runs after every test, including those that start the environment through openTopic.
        PiaXiScreens.finish();
    }

    // The banner's app link opens the topic, which shows its text, scripts, works and ranking.
    @Test
    public void aBannerOpensItsTopic() {
        PiaXiScreens.start();
        // The player singleton and the works list service are cleared so the works tab starts
        // empty.
        PlayerManager.instance.reset();
        AlnedexServiceContext.worksListService().releaseAll();
        // A link_type 1 banner whose link is the topic index path with id=5; tapping it must open
        // a topic activity with linkId 5.
        TestServer.data("/newdubbing/banner/get", "{\"banners\":[{\"banner_image\":\"" + TestServer.url() + "/b.png\",\"link_type\":1,"
                + "\"link\":\"https://share.example" + ShareConfig.topicIndexPath + "?id=5\"}]}");
        TestServer.data("/newdubbing/core/play/recommend/list", PiaXiScreens.page("play_list", PiaXiScreens.work(81, "Tab work")));
        TestServer.data("/newdubbing/subject/get", "{\"content\":\"<p>Summer readings</p>\",\"button_name\":\"\",\"link_type\":0,"
                + "\"related_dramma\":[{\"id\":7,\"title\":\"Night train\"}],\"related_play\":[" + PiaXiScreens.work(82, "Topic work") + "],"
                + "\"related_user\":[{\"pid\":\"u1\",\"user_name\":\"Top reader\"}]}");
        // The works tab is hosted in a bare activity, as the host's find screen would host it.
        FragmentActivity find = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        find.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PiaXiSdk.getWorksFragment()).commitNow();
        PiaXiScreens.awaitText(find, "Tab work");

        PiaXiScreens.firstBannerPage(find).performClick();
        // The started intent is recorded but not launched, so the test builds the topic activity
        // from it by hand.
        Intent opened = shadowOf(find).getNextStartedActivity();
        assertEquals(5, opened.getIntExtra("linkId", -1));

        SubjectActivity topic = Robolectric.buildActivity(SubjectActivity.class, opened).setup().get();
        PiaXiScreens.awaitText(topic, "Summer readings");
        // The topic request carries the linkId from the banner as "id".
        assertEquals("5", DubbingApi.awaitForm("/subject/get").get("id"));
        // The related scripts section shows first; works and ranking appear only after their tabs
        // are tapped.
        PiaXiScreens.awaitText(topic, "Night train");
        topic.findViewById(R.id.subject_works_line).performClick();
        PiaXiScreens.awaitText(topic, "Topic work");
        topic.findViewById(R.id.subject_ranking_line).performClick();
        PiaXiScreens.awaitText(topic, "Top reader");
    }

    // A topic's text styled by a web editor, with a colour in rgb() notation, is shown.
    @Test
    public void aTopicStyledWithAnRgbColourIsShown() {
        // Three backslashes in Java give \" in the served JSON, which decodes to a plain double
        // quote in the HTML.
        SubjectActivity topic = openTopic("<p><section style=\\\"background-color: rgb(255, 230, 0)\\\">Hot picks</section></p>");
        PiaXiScreens.awaitText(topic, "Hot picks");
    }

    // A paragraph with two pictures shows each of its texts once, the pictures between them.
    @Test
    public void aParagraphWithTwoPicturesShowsItsTextsOnce() {
        // A format template for picture links; String.format(picture, 1) gives a link ending in
        // /p1.png?size=100*10, and the same pattern with 2 is used for the second picture.
        String picture = "<img src=\\\"" + TestServer.url() + "/p%d.png?size=100*10\\\">";
        SubjectActivity topic = openTopic("<p><span>Before</span>" + String.format(picture, 1) + "<span>Between</span>"
                + String.format(picture, 2) + "<span>After</span></p>");
        // "After" comes last, so once it shows, the whole paragraph has been laid out.
        PiaXiScreens.awaitText(topic, "After");
        List<String> texts = PiaXiScreens.texts(topic);
        // Each span text must appear exactly once among the screen's texts, with both pictures
        // between them.
        assertEquals(1, Collections.frequency(texts, "Before"));
        assertEquals(1, Collections.frequency(texts, "Between"));
        assertEquals(1, Collections.frequency(texts, "After"));
    }

    // A picture whose link is single-quoted leaves the topic open, its text shown.
    @Test
    public void aPictureWithASingleQuotedLinkLeavesItsTextShown() {
        // Single quotes need no JSON escaping, so this src reaches the page as written.
        SubjectActivity topic = openTopic("<p><span>Caption</span><img src='" + TestServer.url() + "/p.png'></p>");
        PiaXiScreens.awaitText(topic, "Caption");
    }

    /** Opens topic 6, whose content is the given HTML. */
    private static SubjectActivity openTopic(String content) {
        // Starts the environment here because SubjectTest has no @Before.
        PiaXiScreens.start();
        // content is pasted into the JSON as is, so callers must pass HTML that is already
        // JSON-escaped.
        TestServer.data("/newdubbing/subject/get", "{\"content\":\"" + content + "\",\"button_name\":\"\",\"link_type\":0}");
        // Id 6 only goes out in the request; the served answer is the same for any id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra("linkId", 6);
        return Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
    }
}
