/*
 * Shows a web page in a WebView that is built in code, and can act either as a plain browser page
 * or as a game room. Callers start it through the static starters, which pack the URL, the
 * title-bar style and the room extras into the Intent. initData reads them back, sets up the title
 * bar, then creates, configures and loads the WebView and attaches the JS bridges. File-chooser
 * requests from the page wait in filePathCallback until the presenter's picker result returns
 * through onActivityResult or onPickCancelled. onDestroy tears the WebView down and unhooks the
 * bridges.
 */
package com.obvadex.renrenplay.android.webview.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.obvadex.imsdk.interfaces.JSInterface;
import com.obvadex.imsdk.listener.JSCallListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.AppHelper;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ClickThrottle;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.views.LoadingDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.jsbridge.GameRoomBridge;
import com.obvadex.renrenplay.android.jsbridge.H5JsBridge;
import com.obvadex.renrenplay.android.jsbridge.WebPageView;
import com.obvadex.renrenplay.android.photo.ImagePickPresenter;
import com.obvadex.renrenplay.android.webresource.WebResourceInterceptor;
import com.obvadex.renrenplay.android.webview.dialog.GameRoomUserDialog;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * desc   :显示web网页的页面，页面的功能和加载路径会根据参数确定
 */

public class PublicWebActivity extends BaseActivity<ImagePickPresenter> implements WebPageView,JSCallListener {
    /**
     * Request code used by all three starters. When a result comes back under it, onActivityResult
     * drops any pending file-chooser request.
     */
    public static final int REQUEST_CODE_WEB = 0x1001;
    public static final int REQUEST_CODE_WEB_ALT = 0x1002;
    @BindView(R.id.progress_webview)
    ProgressBar progress_webview;
    @BindView(R.id.titleview_web)
    TitleLayout titleview_web;
    @BindView(R.id.titleview_web_immersive)
    TitleLayout titleview_web_immersive;
    @BindView(R.id.fl_public_web_container)
    FrameLayout flPublicWebContainer;
    private String loadUrl;
    private GameRoomBridge jsSdkListener;
    private JSInterface jsInterface;
    /**
     * roomId and groupId both above zero put the page in game-room mode: the screen stays on, the
     * game-room flag is set, and back presses are sent to the page.
     */
    private long roomId;//获来获取房间的id
    private long groupId;
    private int gameType;
    private LoadingDialog loadingDialog;
    private String webTitle;
    private WebView webView;
    private AudioManager audioManager;
    /**
     * Becomes true in onPause. Until then the audio-focus listener ignores every focus change.
     */
    private boolean paused = false;
    /**
     * Once paused, a permanent loss of audio focus makes the activity request transient focus
     * again. Transient losses are ignored.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    if (paused) {
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            requestAudioFocus();
                        }
                    }
                }
            };

    /**
     * Opens a game room, with titleType 1 so the plain title bar is hidden. The activity starts
     * only if the callback reports that storage and audio permissions were granted. A refusal does
     * nothing.
     */
    public static void startGameRoom(final Activity activity, final String loadUrl, final int gameType, final long roomId, final long groupId, final String gameName,
                              final String gameFullName) {
        // Taps share the throttle key. Example: a second tap 800 ms after the first falls inside
        // the 1500 ms window, so it only logs and returns.
        if (ClickThrottle.isKeyRapidClickWithin("进游戏房", 1500L)) {
            L.e("进游戏房 连续点击了"+System.currentTimeMillis());
            return;
        }
        L.e("进游戏房 " + System.currentTimeMillis());
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean isSuccess) {
                if (isSuccess) {
                    Intent intent = new Intent(activity, PublicWebActivity.class);
                    intent.putExtra("loadUrl", loadUrl);
                    intent.putExtra("room_id", roomId);
                    intent.putExtra("group_id", groupId);
                    intent.putExtra("titleType", 1);
                    intent.putExtra("game_name", gameName);
                    intent.putExtra("game_fullname", gameFullName);
                    intent.putExtra("game_type", gameType);
                    activity.startActivityForResult(intent, REQUEST_CODE_WEB);
                }
            }
        }, permissions);

    }

    /**
     * titleType 0 keeps the plain title bar, and its cancel button finishes the activity.
     */
    public static void startWebActivity(final Activity activity, final String loadUrl, final String title) {
            Intent intent = new Intent(activity, PublicWebActivity.class);
            intent.putExtra("loadUrl", loadUrl);
            intent.putExtra("web_title", title);
            intent.putExtra("titleType", 0);
            activity.startActivityForResult(intent, REQUEST_CODE_WEB);
    }

    /**
     * titleBarType goes straight to setupTitleBar: 0, 1 and 2 are handled there. Any other value
     * leaves the bars as the layout declares them, with no click listener.
     */
    public static void startWebActivityWithType(final Activity activity, final String loadUrl, final String title, int titleBarType) {
            Intent intent = new Intent(activity, PublicWebActivity.class);
            intent.putExtra("loadUrl", loadUrl);
            intent.putExtra("web_title", title);
            intent.putExtra("titleType", titleBarType);
            activity.startActivityForResult(intent, REQUEST_CODE_WEB);
    }

    @Override
    protected ImagePickPresenter createPresenter() {
        return new ImagePickPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_public_webview;
    }

    /**
     * Order matters here: the title bar is set before the WebView exists, and the WebView must be
     * created and configured before loadUrl and addJavascriptInterface use it.
     */
    @Override
    public void initData(Bundle bundle) {
        int titleType = 0;
        String game_name = "";
        String game_fullname = "";
        // With no extras, titleType stays 0 and loadUrl stays null, so no page loads and
        // jsSdkListener stays null.
        if (bundle != null) {
            loadUrl = bundle.getString("loadUrl");
            roomId = bundle.getLong("room_id");
            groupId = bundle.getLong("group_id");
            game_name = bundle.getString("game_name");
            game_fullname = bundle.getString("game_fullname");
            titleType = bundle.getInt("titleType");
            webTitle = bundle.getString("web_title");
            gameType = bundle.getInt("game_type");
            if (groupId > 0 && roomId > 0) {
                //在游戏房中保持屏幕常亮
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Only game types 3 and 5 ask for audio recording here. The callback is empty, so
                // a refusal does not block the room.
                if (gameType == 3 || gameType == 5) {
                    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
                    PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.OnRequestPermissionListener() {
                        @Override
                        public void onResponse(boolean isSuccess) {

                        }
                    }, permissions);
                }
                // Paired with setGameRoomActive(false) in onDestroy. That call runs for every
                // instance, game room or not.
                PlayApplication.setGameRoomActive(true);
            }
        }
        setupTitleBar(titleType, webTitle);

        createWebView();
        configureWebView();
        // With an empty URL, jsSdkListener stays null, so onBackPressed uses WebView history even
        // inside a room.
        if (!TextUtils.isEmpty(loadUrl)) {
            webView.loadUrl(loadUrl);
            jsSdkListener = new GameRoomBridge(this, webView, roomId, groupId, game_name, game_fullname, loadUrl, gameType, false);
            //在webView中添加一个全局变量
            webView.addJavascriptInterface(jsSdkListener, "sdkListener");
        }
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // 游戏房 SDK JS
        jsInterface = new JSInterface(this, webView, roomId, groupId, false);
        jsInterface.setJSCallListener(this);
    }

    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, true);
    }

    /**
     * 创建webview
     */
    private void createWebView() {
        // The WebView is built in code and added to the container so onDestroy can remove and
        // destroy it. The loading dialog stays up until progress reaches 100.
        webView = new WebView(this);
        flPublicWebContainer.addView(webView);
        loadingDialog = LoadingDialog.showLoadingCancelable(this, false);
    }

    /**
     * 给webview增加配置（页面基础配置，js桥样式配置，访问与下载监听）
     */
    private void configureWebView() {
        // false clears only the in-memory cache and keeps disk files.
        webView.clearCache(false);
        // KitKat and older draw this WebView in software.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // loading时屏蔽掉图片的加载，一般是提升速度的一方式  加载成功之后会进行图片的设置
        settings.setBlockNetworkImage(true);
        // Image loading stays on, but network images are held back by setBlockNetworkImage until
        // onPageFinished lifts the block.
        settings.setLoadsImagesAutomatically(true);
        //设置dom元素可存储
        settings.setDomStorageEnabled(true);
        //开启数据库支持
        settings.setDatabaseEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setTextZoom(100);
        //允许webview使用webview插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setGeolocationEnabled(true);
        // Geolocation data is stored in the app-private "database" directory.
        settings.setGeolocationDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android使用http加载https的图片附带android5.0系统以上限制请求网络避免加载不出来问题
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Called after every page load. It re-enables JavaScript and lets the network
                // images that were held back load.
                settings.setJavaScriptEnabled(true);
                // 等 loading结束，再加图片
                settings.setBlockNetworkImage(false);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, so pages with certificate errors do not load.
                handler.cancel();
            }

            /**
             * 本地资源的拦截
             */
            @Override
            @Nullable
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A non-null result from the interceptor is served to the page as a local
                // resource. Otherwise the request falls through to the default network loading.
                // This override is only called on Lollipop and later.
                Uri url = request.getUrl();
                if (WebResourceInterceptor.interceptResource(url) != null) {
                    return WebResourceInterceptor.interceptResource(url);
                } else {
                    L.e("webview", "没有拦截到本地资源" + url.getAuthority() + url.getPath());
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Any URL containing ".apk" opens in an external browser. Returning true stops the
                // WebView from navigating to it.
                if (!TextUtils.isEmpty(url) && url.contains(".apk")) {
                    AppHelper.openInBrowser(PublicWebActivity.this, url);
                    return true;
                } else if (!TextUtils.isEmpty(url) && url.startsWith("tel:") || url.startsWith("sms:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        // 下载
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                L.e("downloadurl:" + url);
                AppHelper.openInBrowser(PublicWebActivity.this, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            //获取js的日志报错
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                L.d("webview", "from line " + message.lineNumber() + " of " + message.sourceId() + ",message:" + message.message());
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Passing retain=false means the choice is not remembered, so the user is asked
                // again on the next request from that origin.
                new AlertDialog.Builder(PublicWebActivity.this)
                        .setTitle("是否允许获取位置信息")
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the progress bar is hidden and the loading dialog dismissed. Both are
                // guarded, since either may already be gone.
                if (progress_webview != null) {
                    progress_webview.setProgress(i);
                    if (i == 100) {
                        progress_webview.setVisibility(View.GONE);
                    }
                }
                if (i == 100 && loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Empty titles are ignored. The plain bar always takes the page title. The
                // immersive bar takes it only when a web_title extra was supplied.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (titleview_web.getVisibility() == View.VISIBLE) {
                    titleview_web.setTitle(s);
                } else if (titleview_web_immersive.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(webTitle)) {
                    titleview_web_immersive.setTitle(s);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                L.e("运行方法 onShowFileChooser");
                PublicWebActivity.this.filePathCallback = filePathCallback;
                PublicWebActivity.this.openFileChooser();
                return true;
            }
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // On API 16 and later, the setter is called reflectively to turn off universal access from
        // file URLs. Any reflection failure is only printed, and setup carries on.
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null only while the page waits for a file choice. Every delivery path sets it back to
     * null, so the callback is answered once.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Delivering null tells the page nothing was chosen.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (filePathCallback == null) {
            return;
        }
        Uri[] results = null;

        // Any result code other than RESULT_OK delivers null.
        if (resultCode == Activity.RESULT_OK) {
            // A camera result (531) whose intent carries no data falls back to the capture URI too.
            if (data != null && (requestCode != ImageUtils.REQUEST_CAPTURE || data.getDataString() != null || data.getClipData() != null)) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Example: a multi-select of 3 images with no data string yields 3 URIs taken from
                // the ClipData.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When both are present, the single data string replaces the ClipData list.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            } else {
                // This branch runs when data is null for either request code, or when a capture
                // result has neither a data string nor ClipData. It uses the presenter's camera
                // URI, and delivers null if that is missing.
                if (getPresenter() != null) {
                    Uri cameraImageUri = getPresenter().getCameraImageUri();
                    if (cameraImageUri != null) {
                        results = new Uri[]{cameraImageUri};
                    }
                }
            }
        }

        // Runs on every path, including null results, so the page is never left waiting.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
        if (getPresenter() != null) {
            getPresenter().cancelled = true;
        }
    }

    private void openFileChooser() {
        if (getPresenter() != null) {
            getPresenter().showImageSourceMenu(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestcode=" + requestCode + ",resultCode=" + resultCode);
        // Picker and camera results go to the file chooser only while a request is pending.
        switch (requestCode) {
            case ImageUtils.REQUEST_PICK_IMAGE: //图片的处理回来结果
            case ImageUtils.REQUEST_CAPTURE: //图片的处理回来结果
                if (filePathCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                }
                break;
            // Only RechargeActivity.RESULT_CODE_RECHARGE closes the gift dialog and reloads the
            // page. Any other result is ignored.
            case RechargeActivity.REQUEST_CODE_RECHARGE:
                if (resultCode == RechargeActivity.RESULT_CODE_RECHARGE) {
                    H5JsBridge.getInstance().dismissGiftDialog();
                    if (webView != null) {
                        webView.reload();
                    }
                    break;
                } else {
                    break;
                }
            // A REQUEST_CODE_WEB result cancels the pending chooser and marks the presenter
            // cancelled. Request code 0 only cancels the chooser.
            case REQUEST_CODE_WEB:
                // 取消文件选择
                cancelFileChooser();
                if (getPresenter() != null) {
                    getPresenter().cancelled = true;
                }
                break;
            case 0:
                cancelFileChooser();
                break;
        }
    }

    /**
     * Case 0 wires cancel on the plain bar. Case 1 hides the plain bar. Case 2 swaps to the
     * immersive bar and wires cancel there.
     */
    private void setupTitleBar(int titleBarType, String title) {
        TitleLayout.TitleLayoutListener listener;
        switch (titleBarType) {
            case 0:
                listener = new TitleLayout.TitleLayoutListener() {
                    @Override
                    public void onSave() {
                    }

                    @Override
                    public void onCancel() {
                        PublicWebActivity.this.finish();
                    }
                };
                titleview_web.setOnTitleBarClickListener(listener);
                break;
            case 1:
                titleview_web.setVisibility(View.GONE);
                break;
            case 2:
                titleview_web.setVisibility(View.GONE);
                titleview_web_immersive.setVisibility(View.VISIBLE);
                listener = new TitleLayout.TitleLayoutListener() {
                    @Override
                    public void onSave() {
                    }

                    @Override
                    public void onCancel() {
                        PublicWebActivity.this.finish();
                    }
                };
                titleview_web_immersive.setOnTitleBarClickListener(listener);
                break;
            default:

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (roomId > 0 && jsSdkListener != null) {
            if (webView != null) {
                webView.loadUrl("javascript:onBackPressed()");
            }
            RoomApi.setRoomStatus(roomId, 0,new ApiClient.ResultCallback() {
                @Override
                public void onFail(int status, String message, String data) {
                }

                @Override
                public void onSuccess(Object response, String message) {
                }
            });
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clients are detached and JavaScript turned off before destroy, so no callback reaches
        // the activity while it is torn down. CookieManager is process-wide, so cookies for every
        // WebView in the app are removed.
        if (webView != null) {
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.clearFormData();
            webView.onPause();
            webView.destroy();
            webView = null;
            if (flPublicWebContainer != null) {
                flPublicWebContainer.removeAllViews();
            }
            System.gc();
            // Audio focus is abandoned only when a WebView existed.
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
        PlayApplication.setGameRoomActive(false);
        // The bridges' message and IM listeners are removed so they stop calling into this
        // finished activity.
        if (jsSdkListener != null) {
            jsSdkListener.unregisterImListener();
            jsSdkListener.removeMsgListener();
        }
        if (jsInterface != null) {
            jsInterface.removeMsgListener();
        }
        if (getWindow() != null) {
            // The screen-on flag is cleared only under the same room condition that set it in
            // initData.
            if (groupId > 0 && roomId > 0) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        super.onDestroy();
    }

    @Override
    public void showRootLayoutStatus(int flag) {

    }

    @Override
    protected void onPause() {
        // pauseTimers pauses JavaScript timers for all WebViews in the process. Then paused is set
        // and transient audio focus is requested.
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        paused = true;
        requestAudioFocus();
    }

    @Override
    protected void onResume() {
        // Undoes onPause for the WebView, resuming its page and the process-wide timers.
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * Asks for transient focus on the music stream. The grant result is not checked.
     */
    private void requestAudioFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Override
    public void onPickCancelled() {
        cancelFileChooser();
    }

    @Override
    public void OnGameRoomUserDialogShow(final String profileJson) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProfileBean profileBean = new Gson().fromJson(profileJson, ProfileBean.class);
                GameRoomUserDialog gameRoomUserDialog = new GameRoomUserDialog(PublicWebActivity.this);
                gameRoomUserDialog.showProfile(profileBean.id, profileBean);
                gameRoomUserDialog.show();
            }
        });
    }

    @Override
    public void OnNetError(int code, String msg) {
        switch (code) {
            case 501:
            case 507:
                UserSessionManager.getInstance().showSecurityTip(msg);
                break;
            case 401:
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        UserSessionManager.getInstance().exitApp((BaseActivity) ActivityStack.getInstance().getCurrentActivity());
                    }
                });
                break;
            case 516:
                UserSessionManager.getInstance().showYouthModelDialog();
                break;
        }
    }
}
