package com.obvadex.renrenplay.android.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the user-area tests share: a signed-in session, and following a screen's own start
 * intent to the screen it opens.
 */
final class UserArea {

    static final long ME = 7L;

    private UserArea() {
    }

    /** A fresh stand-in server and the session of user 7 (player p7, phone bound). */
    static void signIn() {
        TestServer.reset();
        // ButterKnife's click debouncer is one static flag, set again by a message on the main
        // looper; a test that ended before that message ran would leave every later click dead.
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserSessionManager session = UserSessionManager.getInstance();
        session.setUserId(ME);
        session.setAccessToken("token-7");
        session.setPlayerId("p7");
        session.setUserName("我自己");
        session.setSex(1);
        session.setMobile("13800138000");
        // The app-wide flags the user area reads, as a fresh start has them.
        session.setOpenYouthMode(0);
        session.setRechargeProhibit(false);
        session.setRealNameAuth(false);
        PlayApplication.setInVoiceRoom(false);
    }

    /** A tap, then the main looper's work (the debouncer lets the next tap through again). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on a switch: pressed, so the screen takes it for the user's own change. */
    static void tap(CompoundButton button) {
        button.setPressed(true);
        click(button);
        button.setPressed(false);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the host asked for last, created and shown. */
    static <T extends Activity> T next(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started from " + host, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A plain host screen to start the user area's screens from. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
