package com.obvadex.renrenplay.android.network.api;

import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.find.beans.SendTopicBean;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.request.ApiRequest;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.util.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request builders whose path differs from a plain get or post. */
@RunWith(RobolectricTestRunner.class)
public class ApiJobsTest {

    private final List<String> answers = new ArrayList<>();

    private ApiClient.ResultCallback record(String name) {
        return new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String body) {
                answers.add(name);
            }

            @Override
            public void onFail(int code, String msg, String body) {
                answers.add(name + " " + code);
            }
        };
    }

    private StringActionListener recordUpload() {
        return new StringActionListener() {
            @Override
            public void onSuccess(String data) {
                answers.add(data);
            }

            @Override
            public void onFail(String data) {
                answers.add("failed " + data);
            }
        };
    }

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** A shield blocks the user; taking someone off the blacklist unblocks. */
    @Test
    public void shieldBlocksAndBlacklistRemovalUnblocks() {
        UserApi.setBlockUser(31, "2", false, record("shield"));
        UserApi.setBlockUser(32, "4", true, record("remove"));
        TestServer.idleUntil(() -> answers.size() == 2);

        assertTrue(TestServer.requests("/block/block").get(0).body.contains("\"block_user_id\":31"));
        assertTrue(TestServer.requests("/block/unblock").get(0).body.contains("\"block_user_id\":32"));
    }

    /** A recorded voice goes up as the multipart field "upload"; the answer's data is its URL. */
    @Test
    public void voiceUploadSendsTheFileAndHandsBackItsUrl() throws Exception {
        uploadVoiceAnsweredWith("{\"code\":200,\"msg\":\"ok\",\"data\":\"http://cdn.example/v.aac\"}");

        TestServer.Request upload = TestServer.requests("/user/uploadVoice").get(0);
        assertTrue(upload.header("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.body.contains("name=\"upload\""));
        assertTrue(upload.body.contains("AAC-BYTES"));
        assertEquals(List.of("http://cdn.example/v.aac"), answers);
    }

    /** An upload the server answers with an empty body is reported as failed, not left waiting. */
    @Test
    public void voiceUploadWithAnEmptyAnswerIsReportedFailed() throws Exception {
        uploadVoiceAnsweredWith("");

        assertEquals(List.of("failed "), answers);
    }

    /** Uploads a recorded voice that the server answers with the given body, and waits for the answer. */
    private void uploadVoiceAnsweredWith(String body) throws Exception {
        File voice = File.createTempFile("voice", ".aac");
        Files.write(voice.toPath(), "AAC-BYTES".getBytes(StandardCharsets.UTF_8));
        TestServer.body("/user/uploadVoice", body);
        PostApi.uploadHeadImage(voice.getPath(), recordUpload());
        TestServer.idleUntil(() -> !answers.isEmpty());
    }

    /** A picture post carries its pictures, topics and place to /circle/send. */
    @Test
    public void picturePostCarriesPicturesTopicsAndPlace() {
        SendTopicBean topic = new SendTopicBean(4, "周末");
        PostApi.publishPost("2", "晒图", List.of("http://cdn.example/a.jpg"), null, null, List.of(topic),
                30.5, 104.1, record("post"));
        TestServer.idleUntil(() -> !answers.isEmpty());

        String body = TestServer.requests("/circle/send").get(0).body;
        assertTrue(body, body.contains("\"pics\":[\"http://cdn.example/a.jpg\"]"));
        assertTrue(body, body.contains("周末") && body.contains("\"latitude\":\"30.5\""));
        assertEquals(List.of("post"), answers);
    }

    /** The QR request goes out as a GET with the default parameters and returns the raw body. */
    @Test
    public void qrCodeRequestReturnsTheRawBody() {
        TestServer.data("/user/get_qr_code", "{\"url\":\"http://app.example/qr/7\"}");
        ApiRequest.send(new ResponseCallback() {
            @Override
            public void onSuccess(Object request, String body) {
                answers.add(body);
            }

            @Override
            public void onFailure(Object data) {
                answers.add("failed");
            }
        });
        TestServer.idleUntil(() -> !answers.isEmpty());

        assertEquals("GET", TestServer.requests("/user/get_qr_code").get(0).method);
        assertTrue(answers.get(0), answers.get(0).contains("http://app.example/qr/7"));
    }
}
