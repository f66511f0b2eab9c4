/*
 * Robolectric test of the friend request screen. /friend/record returns one pending request,
 * record 91 from 4502, named Eve, and FriendApplyActivity is started for a result. The test waits
 * for Eve to show and checks that the first page was asked for. It then taps "同意" (agree) and
 * expects "已接受" (accepted) to show, /friend/operate to get record 91 with operate agree, and the
 * result code RESULT_APPLY_CHANGED.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendApplyActivityTest {

    /** Friend requests: the server's requests are listed, and accepting one is posted and shown. */
    @Test
    public void acceptingARequestIsPostedAndShown() {
        Activity launcher = Screens.signedIn(4501);
        TestServer.data("/friend/record", "[{\"id\":91,\"user_id\":4501,\"request_user_id\":4502,\"status\":0,\"wording\":\"hi there\","
                + "\"created_at\":\"2024-01-02 10:00:00\",\"request_user\":{\"id\":4502,\"nick_name\":\"Eve\",\"age\":20,\"sex\":2}}]");

        FriendApplyActivity.start(launcher);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        FriendApplyActivity apply = Robolectric.buildActivity(FriendApplyActivity.class, intent).setup().get();
        View list = apply.findViewById(R.id.crv_friend_apply);
        TestServer.idleUntil(() -> !Screens.texts(list, "Eve").isEmpty());
        assertTrue(TestServer.requests("/friend/record").get(0).query.contains("page=1"));

        // Only one request is listed, so the first "同意" match is its button.
        Screens.texts(list, "同意").get(0).performClick();
        TestServer.idleUntil(() -> !Screens.texts(list, "已接受").isEmpty());
        String body = TestServer.requests("/friend/operate").get(0).body;
        // The body is matched as raw JSON text, so record_id must be written as a number and
        // operate as a quoted string, with no space after either colon.
        assertTrue(body, body.contains("\"record_id\":91") && body.contains("\"operate\":\"agree\""));
        // Accepting must set this result code on the screen.
        assertEquals(FriendApplyActivity.RESULT_APPLY_CHANGED, shadowOf(apply).getResultCode());
    }
}
