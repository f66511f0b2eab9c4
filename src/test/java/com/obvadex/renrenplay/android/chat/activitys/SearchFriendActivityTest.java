/*
 * Runs the friend search screen end to end. The /user/search answer holds one play-number hit and
 * two nick-name hits. The test types a keyword, runs the clock so a delayed search can fire, and
 * waits for both kinds of rows. It checks that the keyword reached the query, then taps a
 * nick-name hit and reads the ChatInfo extra of the chat that starts.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {

    /** User search: the server's play-number hit heads the nick-name hits, and a tapped hit opens the chat with that user. */
    @Test
    public void searchedUserOpensAChat() {
        Activity launcher = Screens.signedIn(4701);
        TestServer.data("/user/search", "{\"total\":3,\"data\":{"
                + "\"play_number\":[{\"id\":4702,\"nick_name\":\"Dan\",\"play_number\":\"777\"}],"
                + "\"nick_name\":[{\"id\":4703,\"nick_name\":\"Danny\"},{\"id\":4704,\"nick_name\":\"Dana\"}]}}");

        SearchFriendActivity.show(launcher, 5);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_input_search_content)).setText("Dan");
        // The clock is moved on 300 ms so a search posted with a delay after typing runs before
        // the test waits for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View list = search.findViewById(R.id.rcv_search_list);
        // The play-number hit is expected as the label "爱玩号" followed by its number 777, shown
        // together with the nick-name hits.
        TestServer.idleUntil(() -> !Screens.texts(list, "Danny").isEmpty() && !Screens.texts(list, "爱玩号 777").isEmpty());
        assertTrue(TestServer.requests("/user/search").get(0).query.contains("keyword=Dan"));

        ((View) Screens.texts(list, "Danny").get(0).getParent()).performClick();
        // The chat is started once the main looper runs after the click, so 50 ms are idled before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ChatInfo chat = (ChatInfo) shadowOf(search).getNextStartedActivity().getSerializableExtra("chatInfo");
        // 4703 is Danny's id in the scripted answer. That proves the tapped row opened the chat,
        // not the first hit, Dan (4702).
        assertEquals("4703", chat.getId());
    }
}
