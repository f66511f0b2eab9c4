/*
 * Runs RequestClient against a local test server. It checks that a GET carries params in the query
 * and headers, and that a value with spaces, ampersands and non-ASCII text stays one encoded pair.
 * It also checks that a JSON POST sends params as a body, that a download writes a file and
 * reports progress, and that a request without a URL fails at once. Except in the missing-URL
 * test, each test waits through TestServer.idleUntil until the recorder holds a success before
 * reading the recorded request.
 */
package app.net.client;

import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.net.callback.ProgressCallback;
import app.net.callback.ResponseCallback;
import app.net.request.RequestParams2;
import app.net.response.CallbackHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    /** Records what the client hands back, on the main thread. */
    private static class Recorder implements ProgressCallback {
        /**
         * successes gets the response body and messages the text passed with it; the assertions
         * read the text for GET and POST and the body for downloads.
         */
        final List<Object> successes = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        final List<Object> failures = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();

        @Override
        public void onSuccess(Object responseBody, String message) {
            successes.add(responseBody);
            messages.add(message);
        }

        @Override
        public void onFailure(Object data) {
            failures.add(data);
        }

        @Override
        public void onProgress(int percentLoaded) {
            progress.add(percentLoaded);
        }
    }

    @Before
    public void setUp() {
        // Runs before every test, so the server is reset for each one.
        TestServer.reset();
    }

    @Test
    public void getSendsParamsInQueryAndHeadersAndReturnsBody() {
        TestServer.data("/voice/list", "{\"rooms\":[1,2]}");
        RequestParams2 params = new RequestParams2();
        params.setUrl(TestServer.url() + "/voice/list");
        params.addParam("page", 1);
        params.addHeader("Authorization", "Bearer token");
        Recorder recorder = new Recorder();

        // CallbackHolder wraps the recorder as its callback; its first argument is left null.
        RequestClient.getInstance().getWithRequest(params, new CallbackHolder(null, recorder));
        TestServer.idleUntil(() -> !recorder.successes.isEmpty());

        TestServer.Request request = TestServer.requests("/voice/list").get(0);
        assertEquals("GET", request.method);
        // A trailing '&' follows the single pair, as the assertion expects.
        assertEquals("page=1&", request.query);
        assertEquals("Bearer token", request.header("Authorization"));
        // The returned text holds the response data among other content, so the check is by
        // substring rather than equality.
        assertTrue(recorder.messages.get(0).contains("\"rooms\":[1,2]"));
    }

    @Test
    public void getSendsAParamValueWithSpacesAndAmpersandsWhole() throws Exception {
        RequestParams2 params = new RequestParams2();
        params.setUrl(TestServer.url() + "/user/search");
        params.addParam("keyword", "Tom & Jerry 猫");
        Recorder recorder = new Recorder();

        RequestClient.getInstance().getWithRequest(params, new CallbackHolder(null, recorder));
        TestServer.idleUntil(() -> !recorder.successes.isEmpty());

        // Splitting on a raw '&' gives one pair only if the '&' inside the value was
        // percent-encoded; decoding then restores the spaces and the Chinese character.
        String[] pairs = TestServer.requests("/user/search").get(0).query.split("&");
        assertEquals(1, pairs.length);
        assertEquals("keyword=Tom & Jerry 猫", URLDecoder.decode(pairs[0], "UTF-8"));
    }

    @Test
    public void postJsonSendsParamsAsJsonBody() throws Exception {
        RequestParams2 params = new RequestParams2();
        params.setUrl(TestServer.url() + "/report");
        params.addParam("name", "x");
        Recorder recorder = new Recorder();

        RequestClient.getInstance().postJson(params, new CallbackHolder(null, recorder));
        TestServer.idleUntil(() -> !recorder.successes.isEmpty());

        TestServer.Request request = TestServer.requests("/report").get(0);
        assertEquals("POST", request.method);
        assertEquals("x", new JSONObject(request.body).getString("name"));
        // The text handed to onSuccess is a JSON object whose code field is 200.
        assertEquals(200, new JSONObject(recorder.messages.get(0)).getInt("code"));
    }

    @Test
    public void downloadWritesFileAndGivesItsPath() throws Exception {
        TestServer.file("/static/pack.txt", "abc");
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/pack.txt");
        RequestParams2 params = new RequestParams2();
        params.setUrl(TestServer.url() + "/static/pack.txt");
        Recorder recorder = new Recorder();

        // A save path in the CallbackHolder makes the request a download: success carries the
        // file's absolute path, and progress ends at 100.
        RequestClient.getInstance().get(params,
                new CallbackHolder.Builder().setProgressCallback(recorder).setSavePath(target.getPath()).build());
        TestServer.idleUntil(() -> !recorder.successes.isEmpty());

        assertEquals(target.getAbsolutePath(), recorder.successes.get(0));
        assertEquals("abc", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals(Integer.valueOf(100), recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void missingUrlFailsAtOnce() {
        Recorder recorder = new Recorder();

        // No URL is set; the failure is recorded before postJson returns, so no idling is needed.
        RequestClient.getInstance().postJson(new RequestParams2(), new CallbackHolder(null, recorder));

        assertEquals(1, recorder.failures.size());
        assertTrue(recorder.successes.isEmpty());
    }
}
