/*
 * Routes the splash screen to one of four places: a permission dialog, today's cached recommended
 * players, the one-key login flow or DesktopActivity. checkPermissions leads either to the dialog
 * or to loadRecommendOrRoute. The dialog's clicks start the SDKs and call routeOnce.
 * loadRecommendOrRoute shows the cached list or falls back to routeToHome. initSdks runs on each
 * of these paths and can run more than once per launch. The routed field makes routeOnce navigate
 * at most once, but routeToHome neither checks nor sets it.
 */
package com.obvadex.renrenplay.android.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.imsdk.util.ProfileManager;
import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.OneKeyLoginHelper;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.config.AppConfigManager;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.views.PermissionDialog;
import com.obvadex.renrenplay.android.home.beans.RecommendPlayerBean;
import com.obvadex.renrenplay.android.splash.cache.SplashVoiceCache;
import com.obvadex.renrenplay.android.presenter.view.RecommendPlayerView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.tencentsdk.qcloud.tim.uikit.TUIKit;
import com.tencentsdk.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencentsdk.qcloud.tim.uikit.config.GeneralConfig;
import com.tencentsdk.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;

/**
 * 闪屏相关逻辑处理
 */
public class SplashPresenter extends BasePresenter<RecommendPlayerView> {

    public SplashPresenter(@NonNull Context context, RecommendPlayerView view, String tag) {
        super(context, view, tag);
    }

    /**
     * 当天已缓存推荐列表时直接展示，否则进入跳转流程
     */
    public void loadRecommendOrRoute(Activity activity) {
        // Today's cache is used only when the stored save time and now fall on the same day, as
        // DateUtils.isSameDay judges. Otherwise, or when the cached list is empty, control falls
        // through to routeToHome.
        long saveVoiceTime = SPUtil.getLong("saveVoiceTime", 0L);
        long currentTime = System.currentTimeMillis();
        if (DateUtils.isSameDay(saveVoiceTime, currentTime)) {
            List<RecommendPlayerBean> splashList = SplashVoiceCache.getInstance().getSplashList();
            if (!ListUtils.isEmpty(splashList)) {
                // This branch returns without routing, so the SDKs are started here because
                // routeToHome, which would start them, is skipped.
                initSdks(activity);
                if (getBaseView() != null) {
                    getBaseView().showRecommendPlayers(splashList);
                }
                return;
            }
        }

        routeToHome(activity);
    }

    /**
     * 启动第三方sdk
     *
     * @param activity
     */
    public void initSdks(Activity activity) {
        //启动异常捕捉
        try {
            // The first two SDK starts are each wrapped so that a thrown failure is swallowed and
            // the rest of the setup still runs.
            CrashReport.initCrashReport(PlayApplication.getInstance(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {

        }
        try {
            // The TXManager is kept in the static PlayApplication.txManager, which
            // VoiceRoomPresenter later uses to join and quit IM groups. If getInstance throws, the
            // field keeps its previous value.
            PlayApplication.txManager = TXManager.getInstance(activity, null);
        } catch (Error | Exception e) {
        }

        // TUIKit gets fresh default SDK, general and face configs before init, with the IM app id
        // taken from ProfileManager.
        TUIKitConfigs config = TUIKit.getConfigs();
        config.setSdkConfig(new V2TIMSDKConfig());
        config.setGeneralConfig(new GeneralConfig());
        config.setCustomFaceConfig(new CustomFaceConfig());
        TUIKit.init(PlayApplication.getInstance(), ProfileManager.getInstance().getIMAppId(), config);

        //注册友盟
        String channel = ApiClient.getChannel();
        // Umeng starts with the channel from ApiClient, logging off, the normal scenario type and
        // a 1000 ms session-continue interval.
        UMConfigure.init(PlayApplication.getInstance(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setScenarioType(PlayApplication.getInstance(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSessionContinueMillis(1000L);
        //初始化MobSDK
        MobSDK.init(PlayApplication.getInstance());
        AppConfigManager.getInstance().init();
    }

    /**
     * 跳转首页
     */
    public void routeToHome(Activity activity) {
        // When logged out, the one-key login flow starts at once. When logged in, DesktopActivity
        // opens and this activity finishes after 1000 ms. new Handler() binds to the calling
        // thread's Looper, so this must be called from a Looper thread.
        initSdks(activity);
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            L.e("splash:未登录跳转登录页面");
            OneKeyLoginHelper.getInstance().initAuth(activity);
        } else {
            L.e("splash:已登录延迟进入首页");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DesktopActivity.show(activity);
                    activity.finish();
                }
            }, 1000);
        }
    }

    /**
     * 检查权限，
     *
     * @param activity
     */
    public void checkPermissions(Activity activity) {
        // The flag defaults to true, so the dialog shows unless the stored value is false. This
        // class never writes the flag.
        if (SPUtil.getBoolean("applaunch_request_permission", true)) {
            PermissionDialog permissionDialog = new PermissionDialog(activity);
            permissionDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SDKs start on a click of any view the dialog reports, but only the next
                    // and request buttons route.
                    initSdks(activity);
                    int id = v.getId();
                    if (id == R.id.tv_permission_next || id == R.id.tv_permission_request) {
                        routeOnce(activity);
                    }
                }
            });
            permissionDialog.show();
        } else {
            loadRecommendOrRoute(activity);
        }
    }

    /**
     * This only registers a listener on the AudioPlayer singleton. When playback completes,
     * routeOnce is posted to the application's main handler; the other events are ignored.
     */
    public void startDownload(Activity activity) {
        AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
            @Override
            public void onComplete(int duration) {
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        routeOnce(activity);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    /**
     * Set on the first routeOnce call, so a later call does nothing, for example a dialog click
     * after the audio has completed.
     */
    private boolean routed = false;

    /**
     * 确保只跳转一次
     *
     * @param activity
     */
    public void routeOnce(Activity activity) {
        if (!routed) {
            routed = true;
            // Unlike routeToHome, the logged-in path here navigates at once, without the 1000 ms
            // delay.
            if (!UserSessionManager.getInstance().isLoggedIn()) {

                OneKeyLoginHelper.getInstance().initAuth(activity);
                L.e("splash:未登录跳转登录页面");
            } else {
                L.e("splash:已登录直接跳转首页");
                DesktopActivity.show(activity);
                activity.finish();
            }
        }
    }
}
