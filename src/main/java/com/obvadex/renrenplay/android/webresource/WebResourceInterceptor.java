/*
 * Maps WebView requests for three whitelisted games, each reachable through an IP authority or a
 * host name, onto files of the matching downloaded HTML5 package. interceptResource filters by
 * authority, picks a MIME type from the path, builds a file path from the package's stored zip
 * number, checks with isInsideBase that the path stays under that package folder, and streams the
 * file with permissive CORS headers. Most failures along the way give null, meaning no local
 * response.
 */
package com.obvadex.renrenplay.android.webresource;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import androidx.annotation.RequiresApi;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WebResourceInterceptor {
    /**
     * 狼人杀
     */
    private static final String werewolfIpAuthority = "203.0.113.10:49842";
    private static final String werewolfStaticHost = "werewolf.game.example";
    /**
     * 谁是卧底
     */
    private static final String undercoverIpAuthority = "203.0.113.10:49841";
    private static final String undercoverStaticHost = "undercover.game.example";
    /**
     * 你画我猜
     */
    private static final String guessDrawIpAuthority = "203.0.113.10:49835";
    private static final String guessDrawStaticHost = "guessdraw.game.example";

    /**
     * 资源请求来源白名单
     */
    private static List<String> allowedAuthorities = new ArrayList<>();

    static {
        // Both the IP authority and the host name of each game are listed, since the switch below
        // maps each pair to one package.
        allowedAuthorities.add(guessDrawIpAuthority);
        allowedAuthorities.add(werewolfIpAuthority);
        allowedAuthorities.add(undercoverIpAuthority);
        allowedAuthorities.add(werewolfStaticHost);
        allowedAuthorities.add(guessDrawStaticHost);
        allowedAuthorities.add(undercoverStaticHost);
    }

    /**
     * Serves requests to the game hosts from the locally downloaded game package.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse interceptResource(Uri uri) {
        L.d("webview 开始加载资源", uri.getAuthority() + uri.getPath());
        // requireNonNull sits outside the try, so a URI with no authority throws
        // NullPointerException to the caller instead of returning null.
        if (!allowedAuthorities.contains(Objects.requireNonNull(uri.getAuthority()))) {
            return null;
        }
        try {
            String mime;
            // .json is tested before .js because every .json path also contains .js; in the other
            // order data.json would be served as JavaScript.
            if (uri.getPath().contains(".json")) {
                mime = "text/json";
            } else if (uri.getPath().contains(".js")) {
                mime = "text/javascript";
            } else if (uri.getPath().contains(".css")) {
                mime = "text/css";
            } else {
                // For /img/a.png lastIndexOf gives 6 and the extension is png; with no dot the
                // index is -1 and the whole path becomes the lookup key.
                int exIndex = uri.getPath().lastIndexOf(".");
                String extension = uri.getPath().substring(exIndex + 1);
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            // Types the map does not know end here with null, so no response is built without a
            // content type.
            if (TextUtils.isEmpty(mime)) {
                return null;
            }
            Map<String, String> headers = new HashMap<>();
            // These headers let pages from any origin read the local files.
            headers.put("Access-Control-Allow-Origin", "*");
            headers.put("Access-Control-Allow-Headers", "Content-Type");
            String path = "";
            String base = "";
            // Every whitelisted authority has a case, so base and path are always set once this
            // switch runs.
            switch (Objects.requireNonNull(uri.getAuthority())) {
                case guessDrawIpAuthority:
                case guessDrawStaticHost: {
                    // The zip number selects the downloaded version folder, and is 0 when none has
                    // been stored.
                    int zipNumber = SPUtils.getInt("down_nihuawocai" + "_release" + "_zip_number", 0);
                    base = FileUtils.instance().getDownloadGamePath() + "nihuawocai" + "_release" + "_html5/" + zipNumber + "/guess_draw";
                    path = base + uri.getPath();
                    break;
                }
                case werewolfIpAuthority:
                case werewolfStaticHost: {
                    int zipNumber = SPUtils.getInt("down_werewolf" + "_release" + "_zip_number", 0);
                    // E.g. zip number 3 and path /index.html give the download path followed by
                    // werewolf_release_html5/3/werewolf/index.html.
                    base = FileUtils.instance().getDownloadGamePath() + "werewolf" + "_release" + "_html5/" + zipNumber + "/werewolf";
                    path = base + uri.getPath();
                    break;
                }
                case undercoverIpAuthority:
                case undercoverStaticHost: {
                    int zipNumber = SPUtils.getInt("down_undercover" + "_release" + "_zip_number", 0);
                    base = FileUtils.instance().getDownloadGamePath() + "undercover" + "_release" + "_html5/" + zipNumber + "/undercover";
                    path = base + uri.getPath();
                    break;
                }
            }
            // A request path such as /../x resolves outside the package folder and gets null.
            if (!isInsideBase(base, path)) {
                return null;
            }
            L.d("webview 加载本地资源", path);
            // The stream is opened here, so a missing file throws FileNotFoundException, which is
            // logged and turns into a null result; this constructor with status and headers is the
            // API 21 one noted on the method.
            return new WebResourceResponse(mime, "", 200, "ok", headers, new FileInputStream(path));
        } catch (FileNotFoundException e) {
            L.e("webview 拦截资源:" + e.getMessage());
        } catch (Exception e) {
            L.e("webview 拦截资源:" + e.getMessage());
        }
        return null;
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links; appending the
     * separator rejects the base folder itself and sibling folders sharing its prefix, such as
     * guess_draw2 next to guess_draw. An IOException from canonicalization is caught by
     * interceptResource.
     */
    private static boolean isInsideBase(String base, String path) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        String filePath = new File(path).getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }
}
