/*
 * Robolectric test of the my-friends list. FriendTestData sets the nick of 4402 to Bob while
 * signed in as 4402, then the test signs back in as 4401 and makes the two friends, and
 * /friend/new_count returns 3. MyFriendActivity, started for a result, must list Bob, show 3 in
 * its new-friend counter and store Bob first in FriendCache. Tapping Bob's row must start a chat
 * whose ChatInfo carries id 4402 and the name Bob.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvadex.imsdk.SignIn;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.FriendTestData;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

    /** My friends: the IM friend list is shown by name and cached, the new-request count shows, and a friend opens a chat. */
    @Test
    public void friendsAreListedAndOpenAChat() {
        Activity launcher = Screens.signedIn(4401);
        FriendTestData.nick(launcher, 4402, "Bob");
        // The nick is set while signed in as 4402; the friendship is then made from 4401's side.
        SignIn.as(launcher, 4401);
        FriendTestData.befriend(4402);
        TestServer.data("/friend/new_count", "{\"count\":3}");

        MyFriendActivity.show(launcher, MyFriendActivity.OPEN_TYPE_MY_FREND);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class, intent).setup().get();
        View list = friends.findViewById(R.id.rv_contactList);
        TestServer.idleUntil(() -> !Screens.texts(list, "Bob").isEmpty()
                && "3".contentEquals(((TextView) list.findViewById(R.id.tv_myfriend_newfriend_count)).getText()));
        assertEquals("Bob", FriendCache.getInstance().loadFriends().get(0).nickName);

        // The parent of the name label takes the click, and 50 ms of looper time lets the click's
        // posted work start the chat.
        List<TextView> bob = Screens.texts(list, "Bob");
        ((View) bob.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ChatInfo chat = (ChatInfo) shadowOf(friends).getNextStartedActivity().getSerializableExtra("chatInfo");
        assertEquals("4402", chat.getId());
        assertEquals("Bob", chat.getChatName());
    }
}
