/*
 * Checks two topic screens. The topic picker is opened from the compose screen and returns the
 * chosen topic's name through an activity result. A topic's page shows the topic's details and its
 * posts, and backing out of a share to a friend must leave the page open. The server is stubbed
 * for topic lists, details and posts, and setup signs in before each test.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.find.Session;
import com.obvadex.renrenplay.android.find.fragments.DynamicFragmentTest;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic picker opened from the compose screen, and a topic's page opened from a feed row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TopicActivitiesTest {

    @After
    public void tearDown() {
        Session.signOut();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Session.signIn();
    }

    @Test
    public void pickedTopicTagsThePost() {
        TestServer.data("/circle/topics", "[{\"id\":7,\"name\":\"旅行\"},{\"id\":8,\"name\":\"美食\"}]");
        // Built with no intent, as a plain compose screen.
        SendDynamicActivity compose = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        Screen.click(compose.findViewById(R.id.rl_senddynamic_topic));
        ShadowActivity.IntentForResult picker = shadowOf(compose).getNextStartedActivityForResult();
        // Pins the request code the compose screen uses, so the result is delivered back under it.
        assertEquals(817, picker.requestCode);

        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, picker.intent).setup().get();
        TestServer.idleUntil(() -> Screen.withText(topics.findViewById(R.id.frg_topiclist), "美食") != null);
        // The topic list asks for up to fifty topics in one page.
        assertTrue(TestServer.requests("/circle/topics").get(0).query.contains("size=50"));
        Screen.click(Screen.withText(topics.findViewById(R.id.frg_topiclist), "美食"));
        assertTrue(topics.isFinishing());
        // Picking a topic finishes the picker with result code 818, which the compose screen reads
        // next.
        assertEquals(818, shadowOf(topics).getResultCode());

        shadowOf(compose).receiveResult(picker.intent, 818, shadowOf(topics).getResultIntent());
        assertEquals("美食", ((TextView) compose.findViewById(R.id.tv_senddynamic_topicname)).getText().toString());
    }

    @Test
    public void topicPageShowsTheTopicAndItsPostsAndSurvivesAnUnpickedShare() {
        TestServer.data("/circle/topic/detail", "{\"id\":7,\"name\":\"旅行\",\"desc\":\"去远方\",\"message_count\":12}");
        // Reuses the feed test's page builder, so the posts read 游记1 to 游记3.
        TestServer.data("/circle/topic/messages", DynamicFragmentTest.page("游记", 3));
        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopicDetailActivity.show(feed, 7);
        Intent started = shadowOf(feed).getNextStartedActivity();
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class, started).setup().get();
        // Waits for both stubs to land: 游记3 comes from the posts call and 12条动态 from the detail's
        // message_count of 12.
        TestServer.idleUntil(() -> Screen.texts(page.getWindow().getDecorView()).contains("游记3")
                && Screen.texts(page.getWindow().getDecorView()).contains("12条动态"));

        List<String> shown = Screen.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("#旅行") && shown.contains("去远方") && shown.contains("游记1"));
        assertTrue(TestServer.requests("/circle/topic/messages").get(0).query.contains("topic_id=7"));

        // Share -> 爱玩好友, then back out of the friend picker: the page stays.
        Screen.click(page.findViewById(R.id.iv_share_topic));
        // Lets the share dialog appear before its list is read.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_share)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        // Pins the request code for the friend picker the first share cell opens.
        assertEquals(827, picker.requestCode);
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertFalse(page.isFinishing());
    }
}
