/*
 * Hosts the main tabbed screen shown after login, embedding the Unity view kept by the application
 * and driving a bottom tab bar. initData runs the setup: it starts SDKs through the presenter and
 * wires the tab bar. It then opens figure selection if needed, either shows a three-second welcome
 * banner or checks for upgrades, and finishes with a fixed series of presenter loads. onResume
 * restores the tab index stored in the application, refreshes content and resumes Unity, and the
 * other lifecycle, key and memory callbacks are forwarded to the Unity view when one exists.
 * Activity results, EventBus messages and tab taps become tab switches or presenter calls, and
 * methods such as getUserToken send messages to named Unity objects.
 */
package com.obvadex.renrenplay.android.desktop.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.AppHelper;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.desktop.views.BottomSheetBar;
import com.obvadex.renrenplay.android.home.activitys.GameHomeActivity;
import com.obvadex.renrenplay.android.login.activitys.SelectFigureActivity;
import com.obvadex.renrenplay.android.login.bean.Event3dInfo;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.main.presenter.MainPresenter;
import com.obvadex.renrenplay.android.presenter.view.ChatUnreadView;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.ImMessageManager;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.unity3d.player.UnityPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view, for unread counts and layout status, and as the tab bar's
 * selection listener.
 */
public class DesktopActivity extends BaseActivity<MainPresenter> implements ChatUnreadView, BottomSheetBar.OnTabSelectListener {

    @BindView(R.id.ll_bar_bottom)
    LinearLayout ll_bar_bottom;

    /**
     * ButterKnife's DesktopActivity_ViewBinding assigns these fields directly, so they must stay
     * non-private. sheetbar_desktop is null before binding and after unbind, hence the null checks
     * in callbacks.
     */
    @BindView(R.id.sheetbar_desktop)
    BottomSheetBar sheetbar_desktop;

    /**
     * 是否已按过一次返回键（2秒内再按一次则退出）
     */
    private boolean exitPending = false;
    // 是否需要完善形象（已打开选择形象页面）
    private boolean needImprove;


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this, this, initTag());
    }

    @Override
    protected void onResume() {
        super.onResume();


        //未登录时直接返回
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            // Returning here also skips resuming the Unity view paused in onPause and restoring
            // the tab.
            return;
        }

        // Re-read on each resume so the shared flag matches the account's current setting.
        ChatStateHolder.youthModeOn = UserSessionManager.getInstance().isOpenYouthMode();
        if (null != sheetbar_desktop) {
            sheetbar_desktop.updateVoiceRoomVisibility();
        }

        // The application-wide index picks the tab: 0 home, 1 voice room, 2 find, 3 chat, 4 mine.
        // Any other value leaves the current tab as it is.
        switch (PlayApplication.getDesktopTab()) {
            case 0:
                sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.HOME);
                break;
            case 1:
                sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.VOICEROOM);
                break;
            case 2:
                sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.FIND);
                break;
            case 3:
                sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.CHAT);
                break;
            case 4:
                sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.MINE);
                break;
        }

        if (getPresenter() != null) {
            getPresenter().refreshHomeContent();
        }

        // Runs after the tab is restored, so a resume that lands on the mine tab also refreshes
        // its settings.
        if (sheetbar_desktop != null && sheetbar_desktop.getCurrentTab() == BottomSheetBar.Tab.MINE && getPresenter() != null) {
            getPresenter().updateMineSettings();
        }

        // The load state is sent only when no figure selection is pending. Once the result with
        // request code 10086 clears needImprove, the next resume sends it.
        if (null != PlayApplication.getInstance().getUnityView(this)) {
            if (getPresenter() != null) {
                getPresenter().refreshHome();
            }
            PlayApplication.getInstance().getUnityView(this).resume();
            if (!needImprove) {
                sendUnityLoadState();
            }
        }

        // Reattaches the floating voice-room view to this activity whenever the app is still in a
        // voice room.
        if (PlayApplication.getInVoiceRoom()) {
            FloatViewManager.getInstance().attach(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which resumes Unity only for a logged-in user.
        if (null != PlayApplication.getInstance().getUnityView(this)) {
            PlayApplication.getInstance().getUnityView(this).pause();
        }
    }

    @Override
    public void setChatUnReadCount() {
        // Posted to the UI thread so this view callback can be called from any thread; the null
        // check covers calls made before binding or after unbind.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != sheetbar_desktop) {
                    sheetbar_desktop.updateUnreadCount();
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_desktop;
    }


    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, true);
    }

    private void openSelectFigure() {
        // Forwards this screen's own launch extras, which may be null, unchanged to the
        // figure-selection screen.
        Bundle bundle = getIntent().getExtras();
        SelectFigureActivity.startWithExtras(this, bundle);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLayoutStatus(1);
        if (getPresenter() != null) {
            getPresenter().initSdks(this);
        }

        // The tab listener is set here, before the home tab is chosen below.
        initTabBar();

        ChatStateHolder.youthModeOn = UserSessionManager.getInstance().isOpenYouthMode();

        if (getPresenter() != null) {
            getPresenter().checkYouthModeLimit(this);
        }

        // Resets the shared index to home, so a later onResume restores home rather than a tab
        // left over from an earlier visit.
        PlayApplication.setDesktopTab(0);
        sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.HOME);
        sheetbar_desktop.updateVoiceRoomVisibility();

        // Reports agreement to the MobSDK privacy policy on every creation; both callbacks ignore
        // the outcome.
        submitPolicyGrant(true);

        // Set by show(...) when the screen opens right after login.
        boolean isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);

        //需要完善形象时先打开选择形象页面
        if (UserCache.getInstance().getLastUser().need_improve) {
            // Set before the branch below, so a user who must pick a figure skips the welcome
            // banner even when coming from login and takes the upgrade-check path instead.
            needImprove = true;
            openSelectFigure();
        }

        // Example: with isFromLogin true and need_improve false, the banner is shown and
        // reportLocation waits for its three-second callback. Every other case reports location
        // and checks for an upgrade at once.
        if (isFromLogin && !needImprove) {
            showLoginUser();
        } else {
            AppHelper.checkUpgrade(this);
            if (getPresenter() != null) {
                getPresenter().reportLocation();
            }
        }

        if (getPresenter() != null) {
            // These run on every creation whichever branch was taken above, and all are skipped
            // together when there is no presenter.
            getPresenter().syncUserState();
            getPresenter().initStorageAndPermissions();
            getPresenter().fetchCreatedRoom();
            getPresenter().consumeSourceInfo();
            getPresenter().registerSdkCallbacks();
            getPresenter().loadConversations();
            getPresenter().loadUnreadCount();
            getPresenter().loadNotificationCount();
            getPresenter().loadTrtcConfig();
        }
    }

    private void showLoginUser() {
        // The banner views are looked up by id rather than bound. This method also runs for an OK
        // result with request code 831.
        final RelativeLayout loginLayout = (RelativeLayout) findViewById(R.id.rl_login_user);
        loginLayout.setVisibility(View.VISIBLE);
        CircleImageView avatar = (CircleImageView) findViewById(R.id.civ_login_head);
        ImageLoaderUtil.loadImageDefault(avatar, UserSessionManager.getInstance().getAvatar());
        TextView nameView = (TextView) findViewById(R.id.tv_login_name);
        nameView.setText("欢迎，" + UserSessionManager.getInstance().getUserName());

        // 3秒后隐藏欢迎页面
        PlayApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides the banner and only then reports location and offers the reward dialog, so
                // both wait until the welcome has been shown.
                loginLayout.setVisibility(View.GONE);
                if (getPresenter() != null) {
                    getPresenter().reportLocation();
                    getPresenter().showRewardDialog(DesktopActivity.this);
                }
            }
        }, 3 * 1000);
    }

    /**
     * 初始化BottomSheetBar部分
     */
    private void initTabBar() {
        sheetbar_desktop.setOnTabSelectListener(this);
        // The message listener registration and the voice-room rejoin happen once for each
        // creation of this screen.
        ImMessageManager.getInstance().registerMessageListener();
        ImMessageManager.getInstance().rejoinVoiceRoomOnLogin();
    }

    public static void show(Context context) {
        // isFromLogin false sends initData down the upgrade-check path.
        show(context, false);
    }

    public static void show(Context context, boolean isFromLogin) {
        Intent mIntent = new Intent(context, DesktopActivity.class);
        mIntent.putExtra("isFromLogin", isFromLogin);
        context.startActivity(mIntent);
    }

    public static void show(Context context, String avatar, String nick_name) {
        Intent intent = new Intent(context, DesktopActivity.class);
        intent.putExtra("isFromLogin", true);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nick_name", nick_name);
        // Lets a context that is not an activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes handled here are consumed locally; only other codes reach the presenter.
        switch (requestCode) {
            case 831:
                if (resultCode == Activity.RESULT_OK) {
                    showLoginUser();
                }

                break;
            case 10086:
                // Cleared whatever the result code, so the next onResume sends the Unity load
                // state.
                needImprove = false;
                break;
            case 4097:
                if (data != null) {
                    String extraData = data.getStringExtra("type");
                    // A result without a "type" extra, such as a gift page's, switches on "null"
                    // and changes no tab.
                    switch (String.valueOf(extraData)) {
                        case "#Square":
                            setFindTab();
                            break;
                        case "#VoiceRoom":
                            setVoiceRoomTab();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case GameHomeActivity.REQUEST_CODE_GAME_HOME:
                if (data != null) {
                    String nextTab = data.getStringExtra("SwitchTab");
                    // Only a SwitchTab value of exactly "Personal" moves to the mine tab; a
                    // missing extra gives null, for which TextUtils.equals returns false.
                    if (TextUtils.equals(nextTab, "Personal")) {
                        if (sheetbar_desktop != null) {
                            sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.MINE);
                        }
                    }
                }

                break;
            default:
                if (getPresenter() != null) {
                    getPresenter().onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * 切换到语音房标签
     */
    public void setVoiceRoomTab() {
        if (null != sheetbar_desktop) {
            sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.VOICEROOM);
        }
    }

    /**
     * 切换到发现标签
     */
    public void setFindTab() {
        if (null != sheetbar_desktop) {
            sheetbar_desktop.setCurrentTab(BottomSheetBar.Tab.FIND);
        }
    }

    /**
     * 关闭当前Activity
     */
    public void onQuit() {
        // Finishes whichever activity is on top of ActivityStack, which need not be this one.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 刷新用户信息
     */
    public void setUserInfo(UserBean userBean) {
        if (getPresenter() != null) {
            getPresenter().applyUserInfo(userBean);
        }
    }

    /**
     * 解析链接字符串并通过EventBus分发
     *
     * @param cmd 链接字符串
     */
    public void processOpenURL(String cmd) {
        // A null or empty link is dropped without posting an event.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        Event3dInfo eventInfo = new Event3dInfo();
        // Event3dInfo parses the string itself. Subscribers to that type receive it according to
        // their own thread mode.
        eventInfo.analysis(cmd);
        EventBus.getDefault().post(eventInfo);
    }

    /**
     * 将用户Token发送给Unity
     */
    public void getUserToken() {
        // The header name and value go as separate messages. The state is set to idle only after
        // the host and both header parts have been sent.
        UnityPlayer.UnitySendMessage("LoadScene", "SetLoadInfo", ApiUrls.getApiHost());
        UnityPlayer.UnitySendMessage("HttpTool", "SetHeaderName", "Authorization");
        // The token is read at call time, so calling again after the session's token changes sends
        // the new one.
        UnityPlayer.UnitySendMessage("HttpTool", "SetHeaderValue", "Bearer " + UserSessionManager.getInstance().getAccessToken());
        UnityPlayer.UnitySendMessage("LoadScene", "SetState", "idle");
    }

    /**
     * 显示充值
     */
    public void showRecharge() {
        L.e("unity:showRecharge");
        RechargeActivity.startRecharge(this);
    }

    /**
     * 显示兑换金币
     */
    public void showExchangeCoin() {
        L.e("unity:showExchangeCoin");
        MoreGoodsActivity.openIfAllowed(this);
    }

    public void getLoadScene() {
        UnityPlayer.UnitySendMessage("LoadScene", "SetDebug", "");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != PlayApplication.getInstance().getUnityView(this)) {
            PlayApplication.getInstance().getUnityView(this).configurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (null != PlayApplication.getInstance().getUnityView(this)) {
            PlayApplication.getInstance().getUnityView(this).windowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go to Unity; all others take the normal activity dispatch.
        if (null != PlayApplication.getInstance().getUnityView(this) && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return PlayApplication.getInstance().getUnityView(this).injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (null != PlayApplication.getInstance().getUnityView(this)) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the running-critical level is passed on, as a low-memory call; other trim levels
        // are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && null != PlayApplication.getInstance().getUnityView(this)) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
        }
    }

    @Override
    public void onDestroy() {
        L.e("onDestroy");
        if (getPresenter() != null) {
            getPresenter().stopHomeRefresh();
        }

        super.onDestroy();

        if (AudioPlayer.getInstance().isPlaying())
            AudioPlayer.getInstance().stop(false);

        // closeType is set to 7 before close(), so the float view's close path sees that value.
        if (PlayApplication.getInVoiceRoom() && null != FloatViewManager.getInstance().getFloatView()) {
            FloatViewManager.getInstance().getFloatView().closeType = 7;
            FloatViewManager.getInstance().getFloatView().close();
        }

        if (PlayApplication.isDragPlayerShowing()) {
            FloatViewManager.getInstance().closeDragView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMsgReceive(EventBusBean bean) {
        if (bean == null) {
            return;
        }
        // Types 1 and 12 share the unread refresh; any type not listed is ignored.
        switch (bean.updateType) {
            case 1:
            case 12:
                if (getPresenter() != null) {
                    getPresenter().updateMineUnread();
                }
                break;
            case 2:
                if (getPresenter() != null) {
                    getPresenter().updateMineSettings();
                }
                break;
            case 13:
                if (getPresenter() != null) {
                    getPresenter().loadUserProfile();
                }
                break;
            case 1031:
                if (getPresenter() != null) {
                    getPresenter().loadUnreadCount();
                }
                break;
            default:
                break;
        }
    }

    private void submitPolicyGrant(boolean agree) {
        MobSDK.submitPolicyGrantResult(agree, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: the first press sets exitPending and posts a reset two seconds later. A second
        // press inside that window finishes the activity, and a later one starts the cycle again.
        if (exitPending) {
            finish();
        } else {
            PlayApplication.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2 * 1000);
            // 2秒内再按一次返回键即退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitPending = true;
        }
    }

    @Override
    public void onTabSelect(BottomSheetBar.Tab tab) {
        // Any tab change stops audio playback first, before the tab-specific presenter call.
        if (AudioPlayer.getInstance().isPlaying())
            AudioPlayer.getInstance().stop(false);

        switch (tab) {
            case MINE:
                if (getPresenter() != null) {
                    getPresenter().selectMineTab();
                }
                break;
            case CHAT:
                if (getPresenter() != null) {
                    getPresenter().selectChatTab();
                }
                break;
            case FIND:
                if (getPresenter() != null) {
                    getPresenter().selectFindTab();
                }
                break;
            case HOME:
                if (getPresenter() != null) {
                    // Home refreshes its content before selecting, like the refreshHomeContent
                    // call in onResume.
                    getPresenter().refreshHomeContent();
                    getPresenter().selectHomeTab();
                }
                break;
            case VOICEROOM:
                if (getPresenter() != null) {
                    getPresenter().selectVoiceRoomTab();
                }
                break;
        }
    }

    private void sendUnityLoadState() {
        // Unlike getUserToken, sends "1" as the load info instead of the API host and sets no
        // header.
        UnityPlayer.UnitySendMessage("LoadScene", "SetLoadInfo", "1");
        UnityPlayer.UnitySendMessage("LoadScene", "SetState", "idle");
    }

    @Override
    public void showRootLayoutStatus(int status) {
        super.showLayoutStatus(status);
    }
}
