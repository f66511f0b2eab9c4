/*
 * Robolectric tests of the desktop's message tab. Each test signs a user in through
 * Screens.signedIn, stores the session that UserSessionManager keeps, and seeds IM messages
 * through the app's TX manager. Where needed, it also gives TestServer the server replies. It then
 * builds DesktopActivity, taps the message item in the bottom bar and polls with
 * TestServer.idleUntil until the chat list has drawn. The first test checks the conversation row
 * and the two counters, then climbs from the matched text to the row container and expects a click
 * there to start an activity carrying the peer's ChatInfo. The other two check that a text from
 * the system account leaves the list drawing, and that the list header ignores a sideways drag.
 */
package com.obvadex.renrenplay.android.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvadex.imsdk.SignIn;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.SlideRecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    /** The chat tab: conversations from the IM, the notice and new-friend counters from the server, and a conversation opens its chat. */
    @Test
    public void conversationsAndCountersShowAndOpenAChat() {
        // Resets the test server, signs 5301 in and initialises the IM facade and chat kit, all of
        // which must come before the session save and the send below.
        Activity launcher = Screens.signedIn(5301);
        // The session that login keeps (UserSessionManager), as the login screen stores it from /login.
        String user = "{\"id\":5301,\"nick_name\":\"Ann\",\"mapping\":{\"id\":0}}";
        // Parses the same JSON into a UserBean and also passes the raw string, so the stored bean
        // and its text agree.
        UserSessionManager.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class), user);
        // Sends "hey there" from 5301 to 5302, which gives the tab the conversation it must list.
        PlayApplication.getTxManager().sendMessage(1, "hey there", "5302", "", false, null);
        // The new-friend count 2 and the unread notice total 4 are checked below as the exact
        // texts "2" and "4".
        TestServer.data("/friend/new_count", "{\"count\":2}");
        TestServer.data("/interactive/unread_total", "{\"total\":4}");

        // Built after the seeding so its first load already sees the conversation and both
        // counters.
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The poll below checks srv_chat for null because the tab's views may not exist straight
        // after this click.
        desktop.findViewById(R.id.tv_desktop_bottombar_msg).performClick();
        // Waits until all four hold at once: the list is present, the message text is drawn and
        // both counters show their exact values, so a missing row or an old count keeps it
        // waiting.
        TestServer.idleUntil(() -> desktop.findViewById(R.id.srv_chat) != null
                && !Screens.texts(desktop.findViewById(R.id.srv_chat), "hey there").isEmpty()
                && "2".contentEquals(((TextView) desktop.findViewById(R.id.tv_chat_newfriend_count)).getText())
                && "4".contentEquals(((TextView) desktop.findViewById(R.id.tv_chat_notify_count)).getText()));
        // isShown also needs every ancestor to be visible, so this catches a counter with the
        // right text inside a hidden header.
        assertTrue(desktop.findViewById(R.id.tv_chat_newfriend_count).isShown());
        View root = desktop.findViewById(R.id.srv_chat);

        // Screens.texts returns the TextView itself; its parents are climbed to the view with id
        // rl_content, the row container whose click opens the chat.
        View row = Screens.texts(root, "hey there").get(0);
        while (row.getId() != R.id.rl_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The click must start an activity with a serialised ChatInfo extra named "chatInfo" whose
        // id is the peer, 5302.
        Intent opened = shadowOf(desktop).getNextStartedActivity();
        assertEquals("5302", ((ChatInfo) opened.getSerializableExtra("chatInfo")).getId());
    }

    /** A plain text from the system account leaves the chat list working: the friend's conversation still shows. */
    @Test
    public void aTextFromTheSystemAccountLeavesTheChatListShowing() {
        Activity launcher = Screens.signedIn(5311);
        // Switches the IM session to "administrator" and sends the plain text "welcome" to 5311;
        // the null callbacks mean neither result is awaited.
        V2TIMManager.getInstance().login("administrator", "sig-admin", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("welcome"),
                "5311", null, 0, false, null, null);
        // Back as 5311, so the system text is an incoming message in his conversation list when
        // the tab loads.
        SignIn.as(launcher, 5311);
        String user = "{\"id\":5311,\"nick_name\":\"Ann\",\"mapping\":{\"id\":0}}";
        UserSessionManager.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class), user);
        PlayApplication.getTxManager().sendMessage(1, "hey there", "5312", "", false, null);

        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        desktop.findViewById(R.id.tv_desktop_bottombar_msg).performClick();
        // Passes only if the friend's row still draws next to the system account's conversation;
        // no counters are given here.
        TestServer.idleUntil(() -> desktop.findViewById(R.id.srv_chat) != null
                && !Screens.texts(desktop.findViewById(R.id.srv_chat), "hey there").isEmpty());
    }

    /** The list's header (new friends, notices) stays in place when dragged sideways: only conversations slide to a menu. */
    @Test
    public void theChatListHeaderDoesNotSlideSideways() {
        // No message is sent, so the list holds only its header.
        Screens.signedIn(5321);
        String user = "{\"id\":5321,\"nick_name\":\"Ann\",\"mapping\":{\"id\":0}}";
        UserSessionManager.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class), user);
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        desktop.findViewById(R.id.tv_desktop_bottombar_msg).performClick();
        // A height above zero means the header is laid out, so the drag below has real
        // coordinates.
        TestServer.idleUntil(() -> desktop.findViewById(R.id.rl_chat_notify) != null
                && desktop.findViewById(R.id.rl_chat_notify).getHeight() > 0);
        SlideRecyclerView list = desktop.findViewById(R.id.srv_chat);
        View header = desktop.findViewById(R.id.rl_chat_notify);
        // Climbs to the list's direct child, the item view a SlideRecyclerView would slide,
        // because rl_chat_notify may be nested inside it.
        while (header.getParent() != list) {
            header = (View) header.getParent();
        }
        // dragLeft comes from the Screens class of the parent package; the Screens of this package
        // has no drag helper.
        com.obvadex.renrenplay.android.Screens.dragLeft(list, header);
        // A sliding item would be left with a nonzero scrollX after the drag; zero means the
        // header stayed in place.
        assertEquals(0, header.getScrollX());
    }
}
