/*
 * Checks the compose screen for a post through each start method its callers use: a plain text
 * post, a voice post, a forward and a topic share. Each test starts the screen from a plain caller
 * activity and builds it from the intent that start produced. It then asserts on the request body
 * the send reaches. The last test stores a draft of nine images and expects all nine back after
 * choosing to continue editing. Setup signs in and grants audio and storage permissions, and
 * teardown clears the draft so no later test gets the draft prompt.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.audio.view.RecordingView;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.find.Session;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Composing a post: text, voice, forward and topic share, each from the entry its caller uses;
 * a saved draft of nine images comes back whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SendDynamicActivityTest {

    /**
     * A bare activity used only to launch the compose screen, rebuilt before each test.
     */
    private AppCompatActivity caller;

    @After
    public void tearDown() {
        Session.signOut();
        // Empties the draft key so the next test that opens the compose screen finds no draft to
        // offer.
        SPUtil.putString("dynamic_draft", "");
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Session.signIn();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Builds the compose screen from the intent the caller last started, so it must follow exactly
     * one start call. Without one there is no intent to build from.
     */
    private SendDynamicActivity open() {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(SendDynamicActivity.class, intent).setup().get();
    }

    private static void type(SendDynamicActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_input_dynamic)).setText(text);
    }

    @Test
    public void textPostIsSentAndReportedToTheCaller() {
        // The plain entry sends a type "1" post and reports RESULT_SEND_OK to the caller.
        SendDynamicActivity.startSendForResult(caller);
        SendDynamicActivity screen = open();
        type(screen, "周末一起打球");
        Screen.click(screen.findViewById(R.id.tv_send));

        String body = TestServer.awaitRequest("/circle/send").body;
        assertTrue(body, body.contains("\"type\":\"1\"") && body.contains("\"content\":\"周末一起打球\""));
        TestServer.idleUntil(screen::isFinishing);
        assertEquals(SendDynamicActivity.RESULT_SEND_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void recordedClipSentFromTheEmojiPanelIsUploadedAndPostedAsVoice() throws Exception {
        // The post must carry the url from this stub, showing the clip is uploaded before the post
        // is sent.
        TestServer.data("/user/uploadVoice", "{\"url\":\"http://cdn.example/clip.m4a\",\"second\":3}");
        SendDynamicActivity.startSendForResult(caller);
        SendDynamicActivity screen = open();
        Screen.click(screen.findViewById(R.id.tv_add_voice));
        RecordingView recorder = screen.findViewById(R.id.rdv_voice);
        TestServer.idleUntil(() -> recorder.getVisibility() == View.VISIBLE);
        // Fixes the clip's file name so the file written below is the one the recorder sends.
        recorder.setFileName("clip.m4a");
        Screen.click(Screen.withText(recorder, "点击录音"));
        Screen.click(Screen.withText(recorder, "点击停止"));
        // The file is written after recording stops, so a file with content exists when the clip
        // is sent.
        Files.write(new File(FileUtils.instance().getAudioPath(), "clip.m4a").toPath(), new byte[]{1, 2, 3});
        Screen.click(Screen.withText(recorder, "发送"));
        TestServer.idleUntil(() -> screen.findViewById(R.id.rl_voice_layout).getVisibility() == View.VISIBLE);

        // Sends through the emoji panel's 发送 rather than tv_send, which is the path this test
        // covers.
        Screen.click(screen.findViewById(R.id.iv_senddynamic_emoji));
        Screen.click(Screen.withText(screen.findViewById(R.id.ev_emotion), "发送"));

        // Waiting for the upload first fixes the order: the post follows the upload.
        TestServer.awaitRequest("/user/uploadVoice");
        String body = TestServer.awaitRequest("/circle/send").body;
        assertTrue(body, body.contains("\"type\":\"3\"") && body.contains("http://cdn.example/clip.m4a"));
    }

    @Test
    public void forwardIsSentWithTheForwardedPostAndTheCommentFlag() {
        DynamicBean original = new DynamicBean();
        original.id = 5;
        original.content = "原文";
        original.create_user = new ProfileBean();
        original.create_user.nick_name = "原作者";
        SendDynamicActivity.startForwardDynamic(caller, original);
        SendDynamicActivity screen = open();
        // The forwarded post's content is shown before anything is typed.
        assertTrue(Screen.texts(screen.getWindow().getDecorView()).contains("原文"));
        type(screen, "转给大家看");
        Screen.click(screen.findViewById(R.id.tv_send));

        String body = TestServer.awaitRequest("/circle/forward").body;
        // The body carries the forwarded post's id, 5, the comment flag "1" and the typed text.
        assertTrue(body, body.contains("\"message_id\":5") && body.contains("\"and_comment\":\"1\"")
                && body.contains("转给大家看"));
    }

    @Test
    public void topicShareIsSentAsALinkPost() {
        TopicBean topic = new TopicBean();
        topic.id = 7;
        topic.name = "旅行";
        topic.desc = "去远方";
        SendDynamicActivity.startWithTopic(caller, topic);
        SendDynamicActivity screen = open();
        // Sends with no text typed; the topic alone makes the post.
        Screen.click(screen.findViewById(R.id.tv_send));

        String body = TestServer.awaitRequest("/circle/link").body;
        assertTrue(body, body.contains("\"link_type\":\"2\"") && body.contains("\"link_id\":7")
                && body.contains("\"link_name\":\"旅行\""));
    }

    @Test
    public void draftWithNineImagesComesBackWithAllNine() throws Exception {
        StringBuilder images = new StringBuilder();
        // Writes nine one-byte temp files and joins their paths, each in quotes and
        // comma-separated, into a JSON array.
        for (int i = 0; i < 9; i++) {
            File image = File.createTempFile("draft", ".png");
            Files.write(image.toPath(), new byte[]{1});
            images.append(i > 0 ? "," : "").append('"').append(image.getPath()).append('"');
        }
        SPUtil.putString("dynamic_draft", "{\"inputDynamicText\":\"草稿\",\"imageList\":[" + images + "]}");
        SendDynamicActivity.startSendForResult(caller);
        SendDynamicActivity screen = open();
        // Gives the draft prompt a second to appear before its 继续编辑 button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screen.click(Screen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续编辑"));

        RecyclerView grid = screen.findViewById(R.id.rcv_image);
        // All nine images come back.
        assertEquals(9, grid.getAdapter().getItemCount());
    }
}
