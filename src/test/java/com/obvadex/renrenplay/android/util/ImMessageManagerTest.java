/*
 * Robolectric tests of ImMessageManager's message listener: messages are sent through the IM SDK
 * to user 4101 and the test checks what the app does on receipt. The first test signs in, sets the
 * nick Ann and collects EventBusBean updates through Events. The second logs in as administrator
 * to send a text, logs back in as 4101, and counts views showing that text. Each test clears the
 * session token and user id at its end.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;

import com.obvadex.imsdk.SignIn;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.desktop.bean.EventBusBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImMessageManagerTest {

    /**
     * EventBus subscriber that records each updateType in arrival order.
     */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBusBean event) {
            types.add(event.updateType);
        }
    }

    /** A just-sent event message reaches the app as an EventBus update (it is not dropped as old). */
    @Test
    public void incomingEventMessageIsPostedOnTheEventBus() {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(activity, 4101);
        HashMap<String, Object> nick = new HashMap<>();
        nick.put("Tag_Profile_IM_Nick", "Ann");
        // The nick Ann is set both on the IM profile and in the session; the profile callbacks'
        // results are ignored.
        TIMFriendshipManager.getInstance().modifySelfProfile(nick, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        UserSessionManager.getInstance().setUserName("Ann");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The listener is registered only after the subscriber, so the first event cannot be
        // posted before anyone listens.
        ImMessageManager.getInstance().registerMessageListener();

        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        // A custom payload {"event":17} sent to 4101 is expected to arrive on the bus as
        // updateType 1031.
        messages.sendMessage(messages.createCustomMessage("{\"event\":17}".getBytes(StandardCharsets.UTF_8)),
                "4101", "", 2, false, null, null);
        TestServer.idleUntil(() -> !events.types.isEmpty());

        // The subscriber is unregistered before the assertion, so a failing check does not leave
        // it on the default bus for later tests.
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(1031), events.types);
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setUserId(0);
    }

    /** A text message from the administrator (it has no custom payload) is shown as a banner. */
    @Test
    public void administratorTextMessageIsShown() {
        Activity activity = Screens.signedIn(4101);
        UserSessionManager.getInstance().setUserName("Ann");
        ImMessageManager.getInstance().registerMessageListener();
        // Logging in as administrator makes it the sender; logging back in as 4101 before idling
        // lets the recipient receive the text.
        V2TIMManager.getInstance().login("administrator", "sig", null);
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        messages.sendMessage(messages.createTextMessage("欢迎"), "4101", "", 2, false, null, null);
        V2TIMManager.getInstance().login("4101", "sig-4101", null);
        TestServer.idleUntil(() -> true);

        // Exactly one view showing 欢迎 means the message was shown once as a banner.
        assertEquals(1, Screens.texts(activity.getWindow().getDecorView(), "欢迎").size());
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setUserId(0);
    }
}
