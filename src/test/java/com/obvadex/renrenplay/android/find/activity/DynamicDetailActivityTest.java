/*
 * Opens DynamicDetailActivity the way a feed does, through startWithOptions from a plain
 * AppCompatActivity. The detail, comment list and new-comment answers are scripted first. Before
 * each test, setup waits until the last comment shows. One test checks the post, its comments and
 * the detail query. The other sends a comment and a like, then checks the result handed back on
 * finish: position, source and the updated counts. Session signs in before and out after each
 * test; Screen reads the visible texts after a frame.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.find.Session;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's detail opened from a feed row: the post with its comments, a new comment, a like, and
 * the counts handed back to the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DynamicDetailActivityTest {

    /**
     * Built in setUp from the intent recorded for a result, so the activity has a caller to hand
     * its result to.
     */
    private DynamicDetailActivity detail;

    @After
    public void tearDown() {
        Session.signOut();
    }

    @Before
    public void setUp() {
        // Reset drops answers and requests left by earlier tests before new answers are scripted.
        TestServer.reset();
        Session.signIn();
        TestServer.data("/circle/message/detail", "{\"id\":9,\"type\":1,\"content\":\"今天去爬山\",\"status\":1,"
                + "\"create_user_id\":20,\"create_user\":{\"id\":20,\"nick_name\":\"小山\"},\"created_at\":\"2024-05-01 10:00:00\","
                + "\"like_count\":4,\"comment_count\":2,\"is_like\":0,\"relation\":3}");
        TestServer.data("/circle/message/comments", "{\"data\":["
                + "{\"id\":1,\"content\":\"风景真好\",\"create_user_id\":30,\"create_user\":{\"id\":30,\"nick_name\":\"阿水\"},\"created_at\":\"2024-05-01 11:00:00\"},"
                + "{\"id\":2,\"content\":\"下次带上我\",\"create_user_id\":31,\"create_user\":{\"id\":31,\"nick_name\":\"阿木\"},\"created_at\":\"2024-05-01 12:00:00\"}]}");
        TestServer.data("/circle/comment", "{\"id\":3,\"content\":\"我也想去\",\"create_user_id\":1,"
                + "\"create_user\":{\"id\":1,\"nick_name\":\"我\"},\"created_at\":\"2024-05-01 13:00:00\"}");

        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Message id 9; the 3 and 2 come back as the "position" and "source" extras asserted in
        // the second test.
        DynamicDetailActivity.startWithOptions(feed, 9, 3, 2, false);
        // The detail is started for a result, so its intent is read from the for-result record.
        Intent started = shadowOf(feed).getNextStartedActivityForResult().intent;
        detail = Robolectric.buildActivity(DynamicDetailActivity.class, started).setup().get();
        // The second comment is the last item, so once it shows, the post and both comments have
        // loaded.
        TestServer.idleUntil(() -> Screen.texts(root()).contains("下次带上我"));
    }

    private android.view.View root() {
        // The decor view spans the whole window, including views outside the content layout.
        return detail.getWindow().getDecorView();
    }

    @Test
    public void showsThePostAndItsComments() {
        assertTrue(Screen.texts(root()).contains("今天去爬山"));
        assertTrue(Screen.texts(root()).contains("风景真好"));
        assertTrue(TestServer.requests("/circle/message/detail").get(0).query.contains("message_id=9"));
    }

    @Test
    public void commentAndLikeAreSentAndHandedBackToTheFeed() {
        // Screen.click idles the looper after each tap so that the next tap is not ignored.
        Screen.click(detail.findViewById(R.id.rl_send_comment_layout_s));
        ((EditText) detail.findViewById(R.id.et_input_comment)).setText("我也想去");
        Screen.click(detail.findViewById(R.id.tv_send_comment));
        String comment = TestServer.awaitRequest("/circle/comment").body;
        // The body is passed as the assert message, so a failure shows what was actually sent.
        assertTrue(comment, comment.contains("\"content\":\"我也想去\"") && comment.contains("\"message_id\":9"));
        // The new comment is in the list (the input shows the same text until the answer clears it).
        TestServer.idleUntil(() -> Screen.texts(detail.findViewById(R.id.rcv_comment_list)).contains("我也想去"));

        Screen.click(detail.findViewById(R.id.rl_like_layout));
        String like = TestServer.awaitRequest("/circle/like").body;
        assertTrue(like, like.contains("\"like\":\"1\""));
        // The like icon becomes selected once the like has been handled.
        TestServer.idleUntil(() -> detail.findViewById(R.id.iv_dynamic_like).isSelected());

        // finish is called so the result intent and code set by the activity can be read below.
        detail.finish();
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(3, result.getIntExtra("position", -1));
        assertEquals(2, result.getIntExtra("source", -1));
        // The detail started with 2 comments and 4 likes; one comment and one like make 3 and 5.
        assertEquals(3, result.getIntExtra("commentCount", -1));
        assertEquals(5, result.getIntExtra("likeCount", -1));
        // is_like was 0 in the detail answer and is 1 after the like.
        assertEquals(1, result.getIntExtra("isLike", -1));
    }
}
