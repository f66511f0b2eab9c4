/*
 * Checks that the web resource interceptor serves a game host's requests from the unpacked package
 * chosen by a stored version number. Such answers carry a JavaScript MIME type and an open CORS
 * header. Null comes back for a path that climbs out of the package and for a host that is not the
 * game's.
 */
package com.obvadex.renrenplay.android.webresource;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renren.android.lib.base.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WebResourceInterceptorTest {

    @Test
    public void gameHostIsServedFromTheDownloadedPackageOnly() throws Exception {
        // The stored number 3 picks the version folder, so the script sits under
        // werewolf_release_html5/3/werewolf for the host werewolf.game.example.
        SPUtils.putInt("down_werewolf_release_zip_number", 3);
        File script = new File(FileUtils.instance().getDownloadGamePath() + "werewolf_release_html5/3/werewolf/js/app.js");
        script.getParentFile().mkdirs();
        Files.write(script.toPath(), "var a = 1;".getBytes(StandardCharsets.UTF_8));

        WebResourceResponse response = WebResourceInterceptor.interceptResource(Uri.parse("http://werewolf.game.example/js/app.js"));
        assertEquals("text/javascript", response.getMimeType());
        assertEquals("var a = 1;", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));

        File outside = new File(FileUtils.instance().getDownloadGamePath() + "werewolf_release_html5/secret.js");
        Files.write(outside.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // secret.js does exist above the version folder, so this null comes from the path check,
        // not from a missing file.
        assertNull(WebResourceInterceptor.interceptResource(Uri.parse("http://werewolf.game.example/../../secret.js")));
        assertNull(WebResourceInterceptor.interceptResource(Uri.parse("http://other.example/js/app.js")));
    }
}
