/*
 * Covers the account side. UserSessionManager saves a user and token and later clears them along
 * with UserCache. UserBean must survive Java serialization through a Parcel. VerifyLoginActivity
 * raises an upgrade dialog from a /report answer and carries clickable agreement links.
 * InputValidator's phone and nickname checks close the set. setUp resets TestServer and its
 * main-screen answers before each test.
 */
package com.obvadex.renrenplay.android.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.Screens;
import com.obvadex.renrenplay.android.TestSession;
import com.obvadex.renrenplay.android.login.activitys.VerifyLoginActivity;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session and its cached user, the upgrade check, the agreement links and the input rules of
 * the sign-in screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Before
    public void setUp() {
        TestSession.reset();
    }

    @Test
    public void savedUserIsTheSessionAndTheCachedUserUntilCleared() {
        String json = "{\"id\":1001,\"nick_name\":\"小明\",\"mobile\":\"13800138000\",\"gold_coin\":12,"
                + "\"mapping\":{\"id\":7},\"area_name\":{\"province\":\"浙江\",\"city\":\"杭州\"}}";
        UserSessionManager session = UserSessionManager.getInstance();
        session.setAccessToken("token-1001");
        // The session takes both the parsed bean and the raw JSON it came from.
        session.saveUserInfo(new Gson().fromJson(json, UserBean.class), json);
        assertTrue(session.isLoggedIn());
        assertEquals(1001, session.getUserId());
        // The Agora id comes from the nested mapping.id (7), not from the user id 1001.
        assertEquals(7, session.getAgoraUserId());
        // The JSON carries a mobile, so the account counts as bound.
        assertTrue(session.isMobileBound());
        UserBean cached = UserCache.getInstance().getLastUser();
        assertEquals("小明", cached.nick_name);
        // The city is read from the nested area_name object into the bean's flat city field.
        assertEquals("杭州", cached.city);

        // Clearing the session also empties the user cache, as the null below shows.
        session.clearUserData();
        assertFalse(session.isLoggedIn());
        assertNull(UserCache.getInstance().getLastUser());
    }

    @Test
    public void userWithADefaultAvatarCanBePassedAsASerializable() {
        UserBean user = new Gson().fromJson("{\"id\":1001,\"default_avatar\":{\"male\":\"m.png\"}}", UserBean.class);
        Parcel parcel = Parcel.obtain();
        // writeSerializable goes through Java serialization, so UserBean and its nested
        // default-avatar object must both be Serializable or this write throws.
        parcel.writeSerializable(user);
        // Rewinds so the read starts at the object just written.
        parcel.setDataPosition(0);
        assertEquals("m.png", ((UserBean) parcel.readSerializable()).default_avatar.male);
        parcel.recycle();
    }

    @Test
    public void newerVersionIsOfferedWithItsNotes() {
        TestServer.body("/report", "{\"rs\":{\"versionCode\":\"99\",\"isForce\":true,\"content\":\"修复FEN优化\","
                + "\"apiRoot\":\"http://download.example/app.apk\",\"semVersion\":\"9.9\"}}");
        // The phone login screen checks for an upgrade when it opens.
        Robolectric.buildActivity(VerifyLoginActivity.class).setup();
        // The upgrade check answers asynchronously, so the test idles until a dialog is actually
        // showing.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The notes arrive with the marker between the two phrases turned into a line break, so
        // the dialog's text is the two halves on separate lines.
        assertTrue(Screens.save(dialog, "upgrade").contains("修复\n优化"));
        // A forced update cannot be dismissed.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity activity = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.tv_verifylogin_protocal);
        // The test expects exactly two links and clicks the second, which opens the privacy policy
        // page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        // The link starts an activity rather than opening the page in place; the page address
        // travels in the loadUrl extra.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://agreement.example/legal/privatepolicy.html", page.getStringExtra("loadUrl"));
    }

    @Test
    public void phoneAndNicknameRules() {
        // Phone: eleven digits starting with 1 pass, while a leading 2, ten digits or an empty
        // string fail. Nickname: two characters pass, while one character, a leading space or
        // eleven characters fail, and a new nickname equal to the current one is refused.
        assertTrue(InputValidator.validatePhone("13800138000"));
        assertFalse(InputValidator.validatePhone("23800138000"));
        assertFalse(InputValidator.validatePhone("1380013800"));
        assertFalse(InputValidator.validatePhone(""));
        assertTrue(InputValidator.validateNickname("小明"));
        assertFalse(InputValidator.validateNickname("明"));
        assertFalse(InputValidator.validateNickname(" 小明"));
        assertFalse(InputValidator.validateNickname("一二三四五六七八九十一"));
        assertFalse(InputValidator.validateNewNickname("小明", "小明"));
    }
}
