/*
 * Covers youth mode, with TestSession reset and signed in before each test. The prompt dialog
 * leads to YouthSettingActivity, which sends the password only when the second entry matches the
 * first. The home data's pop_youth_mode flag shows the prompt on the main screen. Code 516 on
 * open_app shows a lockout whose password check fails on code 419. An almost used-up daily
 * allowance locks the main screen once it runs out. An allowance used up on the previous local day
 * does not lock. The last test changes the JVM default time zone and restores it in a finally
 * block.
 */
package com.obvadex.renrenplay.android.desktop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.Screens;
import com.obvadex.renrenplay.android.TestSession;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.activitys.YouthSettingActivity;
import com.obvadex.renrenplay.android.desktop.views.LeaveYouthModelDialog;
import com.obvadex.renrenplay.android.desktop.views.YouthModelDialog;
import com.obvadex.renrenplay.android.splash.cache.YouthModeTimer;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Youth mode: the prompt, setting the password, the night and daily lockouts and unlocking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YouthModeTest {

    @Before
    public void signIn() {
        TestSession.reset();
        TestSession.signIn();
    }

    @Test
    public void promptLeadsToTheSetupWhichSendsTheConfirmedPassword() throws Exception {
        // A bare Activity hosts the dialog so the prompt is checked apart from the main screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YouthModelDialog prompt = new YouthModelDialog(host);
        prompt.show();
        prompt.findViewById(R.id.tv_youthmodel_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is expected on the application's shadow rather than on the host
        // activity's shadow.
        assertEquals(YouthSettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        YouthSettingActivity setting = Robolectric.buildActivity(YouthSettingActivity.class).setup().get();
        VerifyCodeView code = setting.findViewById(R.id.verifycode_youthsetting);
        code.setCode("1234");
        // This tap takes the first entry; the same code view is then reused for the confirmation.
        setting.findViewById(R.id.tv_youthsetting_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A different confirmation is not sent; the same one is.
        code.setCode("4321");
        setting.findViewById(R.id.tv_youthsetting_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the mismatched 4321, no password request has been sent.
        assertTrue(TestServer.requests("/user/youth_mode/password").isEmpty());
        code.setCode("1234");
        setting.findViewById(R.id.tv_youthsetting_next).performClick();
        // Only the matching second entry 1234 sends a request, and its body carries the entry as
        // "password".
        assertEquals("1234", new JSONObject(TestServer.awaitRequest("/user/youth_mode/password").body).getString("password"));
        TestServer.idleUntil(() -> Screens.save(setting, "youth-set").contains("设置成功！"));
        // Success is also recorded in the session's youth-mode flag.
        assertTrue(UserSessionManager.getInstance().isOpenYouthMode());
    }

    /** The main screen's first start, the Mine tab never opened: the home data asks for the prompt. */
    @Test
    public void homeDataAskingForThePromptShowsItOnTheMainScreen() {
        // TestSession.USER is JSON object text. Dropping its first character, the opening brace,
        // puts its fields after pop_youth_mode:1 inside the "user/info" object.
        TestServer.data("/home/index", "{\"user/info\":{\"pop_youth_mode\":1," + TestSession.USER.substring(1) + "}");
        Robolectric.buildActivity(DesktopActivity.class).setup();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof YouthModelDialog);
    }

    @Test
    public void nightCodeFromTheServerLocksTheAppAndAWrongPasswordShowsTheError() throws Exception {
        // body scripts the whole answer, including its code, so the response itself reports 516.
        TestServer.body("/behavior/open_app", "{\"code\":516,\"msg\":\"\"}");
        TestServer.body("/user/youth_mode/offline", "{\"code\":419,\"msg\":\"密码错误\"}");
        Robolectric.buildActivity(DesktopActivity.class).setup();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LeaveYouthModelDialog);
        Dialog lockout = ShadowDialog.getLatestDialog();
        // The delay option is hidden for this server-driven lockout, whereas the daily-allowance
        // lockout below shows it.
        assertEquals(View.GONE, lockout.findViewById(R.id.tv_leaveyouth_delay).getVisibility());
        Screens.save(lockout, "youth-lockout");

        lockout.findViewById(R.id.tv_leaveyouth_leave).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        ((VerifyCodeView) unlock.findViewById(R.id.verifycode_youth_inputpwd)).setCode("0000");
        // Four digits entered are sent without any tap, and the body carries them as "password".
        assertEquals("0000", new JSONObject(TestServer.awaitRequest("/user/youth_mode/offline").body).getString("password"));
        View error = unlock.findViewById(R.id.tv_youth_inputpwd_error);
        // The 419 answer is expected to show the error view while the unlock dialog stays open.
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(unlock.isShowing());
    }

    @Test
    public void theDailyAllowanceRunsOutOnTheMainScreenAndOffersMoreTime() {
        UserSessionManager.getInstance().setOpenYouthMode(1);
        // Sixty seconds of allowance are left when the main screen starts.
        UserSessionManager.getInstance().setYouthModeDuration(YouthModeTimer.DURATION_LIMIT - 60_000);
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The voice room tab is hidden while youth mode is on.
        assertEquals(View.GONE, desktop.findViewById(R.id.tv_desktop_bottombar_voice).getVisibility());
        // After 50 s, 10 s of the allowance remain, so no lockout may be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LeaveYouthModelDialog);
        // Another 11 s makes 61 in all, which passes the 60 s that were left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog lockout = ShadowDialog.getLatestDialog();
        assertTrue(lockout instanceof LeaveYouthModelDialog && lockout.isShowing());
        // The daily lockout offers the delay option.
        assertEquals(View.VISIBLE, lockout.findViewById(R.id.tv_leaveyouth_delay).getVisibility());
    }

    /** The app still running the next day: yesterday's used-up allowance does not lock it. */
    @Test
    public void theNextDayStartsAFreshAllowance() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // The local date moves on a day: from twelve hours behind UTC to fourteen ahead.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
            UserSessionManager.getInstance().setOpenYouthMode(1);
            // The full allowance is stored while the local date is still the earlier day.
            UserSessionManager.getInstance().setYouthModeDuration(YouthModeTimer.DURATION_LIMIT);
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
            Robolectric.buildActivity(DesktopActivity.class).setup();
            // 61 s would run out even the 60 s left in the previous test, so no lockout here shows
            // the stored duration was not counted for the new day.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertFalse(ShadowDialog.getLatestDialog() instanceof LeaveYouthModelDialog);
        } finally {
            // Restoring the zone keeps the shift from reaching later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }
}
