/*
 * Runs the app from its launch intent through SplashActivity against the answers TestServer is
 * given, saving each reached screen with Screens. The first test follows the consent dialog, phone
 * and code login, then taps every desktop tab. The second starts with a stored session and the
 * permission prompt turned off. The third fetches recommended voices and checks the card on the
 * next splash. setUp gives every test the same server answers, and next() is the shared way to
 * follow the activity an action started.
 */
package com.obvadex.renrenplay.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.activitys.SplashActivity;
import com.obvadex.renrenplay.android.login.activitys.QuickLoginActivity;
import com.obvadex.renrenplay.android.login.activitys.VerifyLoginActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its launcher against the stand-in server; each screen it reaches is written as a PNG
 * with its visible texts (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * The user JSON used by TestSession's sign-in, reused here as the answer to login and user
     * info.
     */
    static final String USER = TestSession.USER;

    @Before
    public void setUp() {
        // Each test starts from a reset server carrying the main screen's answers, then adds the
        // login-specific ones below.
        TestSession.reset();
        // The im_sign answer supplies the IM app ids and signature. The login answer carries the
        // user plus an access_token header, which the first test later expects to find in the
        // session.
        TestServer.data("/user/im_sign", "{\"im_appid\":\"1400000001\",\"trtc_appid\":\"1400000001\",\"im_sign\":\"sig\"}");
        TestServer.data("/login/checkCodeLogin", USER);
        TestServer.headers("/login/checkCodeLogin", "access_token: token-login");
        TestServer.data("/user/info", USER);
    }

    @Test
    public void launcherSignsInByPhoneCodeAndOpensEachTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // setup() takes the splash through create, start and resume before its first screen is
        // saved.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Screens.save(splash, "01-splash");
        // First run: the consent dialog; "next" goes on without a session to the phone login.
        Dialog permission = ShadowDialog.getLatestDialog();
        Screens.save(permission, "02-permission");
        permission.findViewById(R.id.tv_permission_next).performClick();

        VerifyLoginActivity phone = next(VerifyLoginActivity.class);
        assertTrue(Screens.save(phone, "03-phone-login").contains("获取验证码"));
        ((EditText) phone.findViewById(R.id.et_verifylogin_phone)).setText("13800138000");
        phone.findViewById(R.id.tv_verifylogin_sendcode).performClick();
        // awaitRequest blocks until the send-code request arrives, so its body proves the typed
        // number reached the server under "mobile".
        assertEquals("13800138000", new JSONObject(TestServer.awaitRequest("/login/sendCode").body).getString("mobile"));

        QuickLoginActivity code = next(QuickLoginActivity.class);
        Screens.save(code, "04-code-login");
        ((EditText) code.findViewById(R.id.et_verifylogin_code)).setText("2468");
        code.findViewById(R.id.tv_quicklogin_login).performClick();
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/login/checkCodeLogin").body);
        assertEquals("2468", sent.getString("code"));

        DesktopActivity desktop = next(DesktopActivity.class);
        // The session keeps the token the login answer carried.
        assertEquals("token-login", UserSessionManager.getInstance().getAccessToken());
        assertTrue(Screens.save(desktop, "05-welcome").contains("欢迎，小明"));
        // Three seconds of main-looper time lets the welcome screen's delayed work run, after
        // which the home content is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.save(desktop, "06-home").contains("小明"));
        // Each row pairs a label expected among the visible texts with a screenshot name. ids and
        // indexes are matched to it by position, so the three arrays must keep the same order and
        // length.
        String[][] tabs = {{"语音房", "07-voice-rooms"}, {"发现", "08-find"}, {"消息", "09-chat"}, {"我的", "10-mine"}, {"首页", "11-home"}};
        int[] ids = {R.id.tv_desktop_bottombar_voice, R.id.tv_desktop_bottombar_find, R.id.tv_desktop_bottombar_msg,
                R.id.tv_desktop_bottombar_mine, R.id.tv_desktop_bottombar_home};
        // Tab index each click should leave in PlayApplication.getDesktopTab(): voice rooms 1,
        // find 2, messages 3, mine 4, and home back to 0.
        int[] indexes = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            desktop.findViewById(ids[i]).performClick();
            // Runs the click's queued work so the newly selected tab is drawn before it is saved.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = Screens.save(desktop, tabs[i][1]);
            // The failure message carries the saved texts, so a failing tab shows what it actually
            // displayed.
            assertTrue(tabs[i][1] + ": " + texts, texts.contains(tabs[i][0]));
            assertEquals(indexes[i], PlayApplication.getDesktopTab());
        }
    }

    @Test
    public void storedSessionGoesFromTheLauncherToTheMainScreen() {
        // The token and user are stored before the splash starts, as a previous login would have
        // left them.
        TestSession.signIn();
        // With this flag false no consent dialog is clicked; the splash is expected to go straight
        // on.
        SPUtil.putBoolean("applaunch_request_permission", false);
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // One second of main-looper time lets the splash's delayed hand-over start the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DesktopActivity desktop = next(DesktopActivity.class);
        // Handing over to the desktop finishes the splash.
        assertTrue(splash.isFinishing());
        assertTrue(Screens.save(desktop, "12-stored-session-home").contains("小明"));
        // Requests of the main screen carry the stored token.
        assertEquals("Bearer token-1001", TestServer.awaitRequest("/behavior/open_app").header("Authorization"));
    }

    @Test
    public void recommendedVoicesFetchedTodayShowTheirCardAtTheNextLaunch() {
        TestSession.signIn();
        SPUtil.putBoolean("applaunch_request_permission", false);
        // The voice URL points at TestServer, and ShadowMediaPlayer is told it lasts 6000 ms, so
        // the player can prepare it without real audio.
        String url = TestServer.url() + "/media/v1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // Two voices: the last one would fetch the next list ahead.
        String voice = "{\"media_id\":1,\"voice\":{\"id\":9,\"url\":\"" + url
                + "\",\"second\":6,\"author\":{\"id\":3,\"nick_name\":\"Ann\",\"age\":20}}}";
        TestServer.data("/circle/play/voices", "[" + voice + "," + voice + "]");
        VoiceStationPlayer.getInstance().loadRecommendList();
        // Waits until the fetched list has been saved, which is marked by a nonzero saveVoiceTime;
        // the next launch relies on that saved list.
        TestServer.idleUntil(() -> SPUtil.getLong("saveVoiceTime", 0L) > 0);
        // Playback is stopped so the player started by loading the list does not keep running
        // while the splash is built.
        VoiceStationPlayer.getInstance().stopPlayback(false);

        // Built without the launch intent; the splash is still expected to show the saved voice's
        // author and age.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Screens.save(splash, "13-splash-voice").containsAll(List.of("Ann", "20岁")));
    }

    /** The next screen the app started, opened the way Android would. */
    static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // Polls until the app has started an activity of the wanted type. Any other started
        // activity seen first is taken off the queue and dropped, so an intermediate screen cannot
        // block the wait forever.
        TestServer.idleUntil(() -> {
            Intent peek = shadowOf(app).peekNextStartedActivity();
            if (peek != null && !type.getName().equals(peek.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                return false;
            }
            // A null peek means nothing has started yet, so idling continues.
            return peek != null;
        });
        // The matching intent is now at the head of the queue; taking it removes it, so a later
        // call waits for a newer start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building from that intent gives the activity the extras the app put in it, as a real
        // start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
