/*
 * Tests two network helpers against the test server. The first stores a token and user 1001 and
 * asks NetUtils for the IM signature. It then checks that the request carried the token as a
 * Bearer header, that the signature and both app ids were stored in ProfileManager, and that the
 * IM logged the user in. The second runs a plain OkHttp call with a DownloadFileCallback and
 * checks that the body landed in the given file.
 */
package com.obvadex.imsdk.util;

import android.app.Activity;

import com.obvadex.imsdk.IMSDK;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.nets.listeners.DownloadFileListener;
import com.obvadex.imsdk.nets.responses.DisposeDataHandle;
import com.obvadex.imsdk.nets.responses.DownloadFileCallback;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /** IM sign-in: the signature that /user/im_sign returns is stored and the stored user signs in with it. */
    @Test
    public void userSignFromTheServerSignsTheUserIn() {
        // The IM SDK is initialised first, since the sign-in that follows the server's answer goes
        // through it.
        IMSDK.getInstance().init(RuntimeEnvironment.getApplication(), false);
        TestServer.reset();
        TestServer.data("/user/im_sign", "{\"im_appid\":\"1400000001\",\"trtc_appid\":\"1400000002\",\"im_sign\":\"sig-1001\"}");
        SPUtils.putString(SPConstant.USER_TOKEN, "token-1001");
        ProfileManager.getInstance().setUserId(1001);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the listener record either the response or a failure text; any
        // non-null value ends the wait.
        String[] answer = new String[1];

        NetUtils.getUserSign(activity, "1001", new CommonResponseListener() {
            @Override
            public void onSuccess(Object tag, String response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Object error) {
                // A failure also fills the slot, so the wait ends and the assertions below show
                // what went wrong instead of idling on.
                answer[0] = "failed " + error;
            }
        });
        TestServer.idleUntil(() -> answer[0] != null);

        assertEquals("Bearer token-1001", TestServer.requests("/user/im_sign").get(0).header("Authorization"));
        assertEquals("sig-1001", ProfileManager.getInstance().getUserSign());
        // The app ids arrive as JSON strings and are read back as ints.
        assertEquals(1400000001, ProfileManager.getInstance().getIMAppId());
        assertEquals(1400000002, ProfileManager.getInstance().getTRTCAppId());
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
    }

    /** A download is written to the path it was given and that file is handed to the listener. */
    @Test
    public void downloadIsWrittenToItsPath() throws Exception {
        TestServer.reset();
        TestServer.file("/media/note.txt", "HELLO");
        // A fresh temporary directory means no file exists at the target path before the download.
        File target = new File(Files.createTempDirectory("download").toFile(), "note.txt");
        Object[] answer = new Object[1];
        DownloadFileListener listener = new DownloadFileListener() {
            @Override
            public void onProgress(int rate) {
            }

            @Override
            public void onSuccess(Object file, String response) {
                answer[0] = file;
            }

            @Override
            public void onFailure(Object error) {
                answer[0] = "failed " + error;
            }
        };

        // No NetUtils call is involved here. The callback is attached straight to an OkHttp call,
        // with a DisposeDataHandle whose first argument is null and which holds the listener to
        // notify.
        new OkHttpClient().newCall(new Request.Builder().url(TestServer.url() + "/media/note.txt").build())
                .enqueue(new DownloadFileCallback(new DisposeDataHandle(null, listener), target.getPath()));
        TestServer.idleUntil(() -> answer[0] != null);

        // The listener is handed a File equal to target, which is the path the callback was given.
        assertEquals(target, answer[0]);
        assertEquals("HELLO", new String(Files.readAllBytes(target.toPath())));
    }
}
