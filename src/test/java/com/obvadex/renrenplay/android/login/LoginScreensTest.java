/*
 * Robolectric tests, run in native graphics mode, that walk the screens reached around sign-in and
 * the account deletion flow. codeLogin opens the code login screen for a fixed phone number and
 * submits a code, and the stubbed /login/checkCodeLogin answer decides the branch. Code 501 leads
 * to a ban dialog. Code 502 leads to the figure choice, then the profile form, whose city row
 * opens a picker built by openCityPicker and scrolled with dragUp. setUp resets the test session
 * before each test, so a sign-in from one test does not carry over to the next.
 */
package com.obvadex.renrenplay.android.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.Screens;
import com.obvadex.renrenplay.android.TestSession;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.login.activitys.DelAccountActivity;
import com.obvadex.renrenplay.android.login.activitys.DelAccountReasonActivity;
import com.obvadex.renrenplay.android.login.activitys.QuickLoginActivity;
import com.obvadex.renrenplay.android.login.activitys.RegisterActivity;
import com.obvadex.renrenplay.android.login.activitys.SelectFigureActivity;
import com.obvadex.renrenplay.android.login.bean.Event3dInfo;
import com.obvadex.renrenplay.android.login.views.AddressSelectorDialog;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in side screens: a banned or unregistered phone, the figure choice, the profile
 * completion with its city picker, and the account deletion.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreensTest {


    @Before
    public void setUp() {
        TestSession.reset();
    }

    private QuickLoginActivity codeLogin() {
        // The phone number travels to the code screen as the mobile extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickLoginActivity.class).putExtra("mobile", "13800138000");
        QuickLoginActivity code = Robolectric.buildActivity(QuickLoginActivity.class, intent).setup().get();
        ((EditText) code.findViewById(R.id.et_verifylogin_code)).setText("2468");
        // The helper only submits the code. Callers stub the server answer beforehand and wait for
        // its effect themselves.
        code.findViewById(R.id.tv_quicklogin_login).performClick();
        return code;
    }

    @Test
    public void bannedAccountShowsTheBanNotice() {
        // Code 501 with the user id, reason and ban period in data is the answer that should lead
        // to the ban notice.
        TestServer.body("/login/checkCodeLogin", "{\"code\":501,\"msg\":\"封禁\",\"data\":{\"user_id\":1001,"
                + "\"reason\":\"违规发言\",\"start_time\":\"2026-01-01\",\"end_time\":\"2026-02-01\"}}");
        codeLogin();
        // The wait ends only once the latest dialog is showing and its saved rendering contains
        // the ban reason. Screens.save runs inside the condition, so the check repeats until the
        // notice has been drawn with its text.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.save(ShadowDialog.getLatestDialog(), "login-banned").contains("违规发言"));
        // The same notice must also show the user id 1001 from data.
        assertTrue(Screens.save(ShadowDialog.getLatestDialog(), "login-banned").contains("1001"));
    }

    @Test
    public void unregisteredPhoneChoosesAFigureThenCompletesTheProfile() throws Exception {
        // Code 502 marks the number as unregistered and should send the user on to
        // SelectFigureActivity.
        TestServer.body("/login/checkCodeLogin", "{\"code\":502,\"msg\":\"未注册\"}");
        QuickLoginActivity code = codeLogin();
        // peekNextStartedActivity looks without consuming, so the getNextStartedActivity call that
        // follows still gets the same intent.
        TestServer.idleUntil(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent figure = shadowOf(code).getNextStartedActivity();
        assertEquals(SelectFigureActivity.class.getName(), figure.getComponent().getClassName());
        SelectFigureActivity select = Robolectric.buildActivity(SelectFigureActivity.class, figure).setup().get();

        // Unity reports the chosen figure through DesktopActivity.processOpenURL, which posts this.
        Event3dInfo chosen = new Event3dInfo();
        // analysis splits the string on & and then on the colon. Here it yields sex 2 and goods
        // 15, as the extras checked below show.
        chosen.analysis("sex:2&goods:15");
        EventBus.getDefault().post(chosen);
        // On the posted event, SelectFigureActivity starts RegisterActivity with sex as an int
        // extra and goods as a string extra.
        Intent register = shadowOf(select).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(2, register.getIntExtra("sex", 0));
        assertEquals("15", register.getStringExtra("goods"));

        // The sign-in happens after the figure step and before the form is built, so the form
        // starts with a session in place.
        TestSession.signIn();
        RegisterActivity profile = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) profile.findViewById(R.id.et_register_nick_name)).setText("小红");
        Screens.save(profile, "register");
        profile.findViewById(R.id.tv_register_complete).performClick();
        // Completing the profile sends two requests: /user/improve with the typed nickname, and
        // /image/give with the goods value carried over from the figure choice.
        assertEquals("小红", new JSONObject(TestServer.awaitRequest("/user/improve").body).getString("nick_name"));
        assertEquals("15", new JSONObject(TestServer.awaitRequest("/image/give").body).getString("goods"));
    }

    @Test
    public void cityRowOfTheProfileLoadsTheProvincesAndShowsTheChosenCity() {
        // The picker opens on the first province and its first city, so finishing at once yields
        // 浙江·杭州, with province and city joined by a middle dot.
        RegisterActivity profile = openCityPicker();
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.save(picker, "city-picker");
        picker.findViewById(R.id.tv_addressselector_finish).performClick();
        assertEquals("浙江·杭州", ((TextView) profile.findViewById(R.id.tv_register_city)).getText().toString());
    }

    @Test
    public void cityPickerWithADismissListenerStillFollowsTheProvince() {
        RegisterActivity profile = openCityPicker();
        Dialog picker = ShadowDialog.getLatestDialog();
        boolean[] dismissed = {false};
        // The test sets its own dismiss listener on the picker, and the province column must still
        // drive the city column and the result.
        picker.setOnDismissListener(dialog -> dismissed[0] = true);
        // Drag each column to its last row: the province to 北京, whose only city is 北京.
        dragUp(picker.findViewById(R.id.pickerview_province));
        dragUp(picker.findViewById(R.id.pickerview_city));
        picker.findViewById(R.id.tv_addressselector_finish).performClick();
        assertEquals("北京·北京", ((TextView) profile.findViewById(R.id.tv_register_city)).getText().toString());
        // Dismissal may come after the city is written back, so it is awaited rather than asserted
        // at once.
        TestServer.idleUntil(() -> dismissed[0]);
    }

    // The profile screen with its city picker open, over two provinces: 浙江 (杭州, 宁波) and 北京 (北京).
    private static RegisterActivity openCityPicker() {
        TestServer.data("/user/cities", "[{\"code\":\"33\",\"name\":\"浙江\",\"children\":[{\"code\":\"3301\",\"name\":\"杭州\"},"
                + "{\"code\":\"3302\",\"name\":\"宁波\"}]},{\"code\":\"11\",\"name\":\"北京\",\"children\":[{\"code\":\"1101\",\"name\":\"北京\"}]}]");
        TestSession.signIn();
        // start is called on the application context, so its intent is taken from the application
        // shadow and then used to build the activity. The arguments are the nickname, an empty
        // string, sex 2 and goods 15.
        RegisterActivity.start(RuntimeEnvironment.getApplication(), "小红", "", 2, "15");
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RegisterActivity profile = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        profile.findViewById(R.id.layout_register_city).performClick();
        // The helper returns only once the latest dialog is the AddressSelectorDialog, after the
        // city list has been served.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AddressSelectorDialog);
        return profile;
    }

    private static void dragUp(View picker) {
        // The drag moves 2000 pixels upward in a single move, with all three events at time 0. The
        // test relies on it scrolling the column as far as it goes, so it ends on its last row.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, -1000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -1000, 0));
    }

    @Test
    public void accountDeletionAsksForTheImageCodeAndSendsTheReason() throws Exception {
        // A token is set on the session before the deletion screens send their requests.
        UserSessionManager.getInstance().setAccessToken("token-1001");
        TestServer.data("/block/impeachreasons", "[{\"id\":4,\"impeach_type\":5,\"reason\":\"不想玩了\"}]");
        TestServer.data("/user/code", "{\"url\":\"\"}");
        // The deletion answers a failure here: on success the app exits the process.
        TestServer.body("/user/delete", "{\"code\":400,\"msg\":\"验证码错误\"}");
        DelAccountActivity notice = Robolectric.buildActivity(DelAccountActivity.class).setup().get();
        // Agreeing to the notice opens the reason screen.
        notice.findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(DelAccountReasonActivity.class.getName(), next.getComponent().getClassName());

        DelAccountReasonActivity reasons = Robolectric.buildActivity(DelAccountReasonActivity.class, next).setup().get();
        // Waiting for the reasons request lets the list load before the free-text reason is typed.
        TestServer.awaitRequest("/block/impeachreasons");
        ((EditText) reasons.findViewById(R.id.et_input_reason)).setText("太忙");
        reasons.findViewById(R.id.tv_confirm).performClick();
        // Confirming opens the image-code dialog, which asks /user/code for its image.
        Dialog code = ShadowDialog.getLatestDialog();
        TestServer.awaitRequest("/user/code");
        // An empty code keeps the dialog open.
        code.findViewById(R.id.tv_del_account).performClick();
        assertTrue(code.isShowing());
        ((EditText) code.findViewById(R.id.et_input_code)).setText("8k3d");
        // With a code entered, the same button sends /user/delete carrying that code and the typed
        // reason as desc.
        code.findViewById(R.id.tv_del_account).performClick();
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/user/delete").body);
        assertEquals("8k3d", sent.getString("code"));
        assertEquals("太忙", sent.getString("desc"));
    }
}
