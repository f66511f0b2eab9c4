/*
 * Exercises the IM facade against the test server as user 3101. Replies arrive as JSON strings
 * through the listener given to setListener, while conversation lists come through a separate
 * ConversationReciver. The test sends a text to 3102 and waits for it to show as a conversation's
 * last message. It then revokes and deletes that message, reads stored room info and the login
 * user, and matches each reply by its bridgeName prefix.
 */
package com.obvadex.imsdk.trtc;

import android.app.Activity;

import com.obvadex.imsdk.SignIn;
import com.obvadex.imsdk.util.ProfileManager;
import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TXManagerTest {

    /** The IM facade: a sent message shows in the conversation list, is revoked and deleted, the stored room info and the login user are reported. */
    @Test
    public void sentMessageShowsInTheConversationList() throws Exception {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(activity, 3101);
        TXManager txManager = TXManager.getInstance(activity, null);
        List<String> replies = new ArrayList<>();
        // Every reply is appended in arrival order; reply() later picks the first one for each
        // bridge name.
        txManager.setListener(replies::add);
        List<V2TIMConversation> conversations = new ArrayList<>();
        txManager.setConversationReciver(new TXManager.ConversationReciver() {
            @Override
            public void onGetConversationListSuccess(List<V2TIMConversation> list) {
                // Each callback replaces the whole list, so it holds only the latest snapshot.
                conversations.clear();
                conversations.addAll(list);
            }

            @Override
            public void onGetConversationListError(int code, String desc) {
            }

            @Override
            public void onDeleteConversationError(int errorCode, String errorDesc) {
            }

            @Override
            public void onDeleteConversationSuccess(String conversationID) {
            }
        });

        txManager.getConversationList(0, 50);
        txManager.sendMessage(1, "hello 3102", "3102", "", false, null);
        // Waits for a list whose first conversation has a last message. The loop then looks it up
        // by c2c_3102, the IM's id form for a one-to-one conversation with 3102.
        TestServer.idleUntil(() -> !conversations.isEmpty() && conversations.get(0).getLastMessage() != null);
        V2TIMConversation conversation = null;
        for (V2TIMConversation c : conversations) {
            if ("c2c_3102".equals(c.getConversationID())) {
                conversation = c;
            }
        }
        assertEquals("hello 3102", conversation.getLastMessage().getTextElem().getText());

        txManager.revokeMessage(conversation.getLastMessage());
        txManager.deleteMessageFromLocalStorage(conversation.getLastMessage());
        // The room_id 88 asserted below comes from this stored roomInfo value.
        SPUtils.putString("roomInfo", "{\"room_id\":88}");
        txManager.getRoomInfo("onRoomInfo", "88");
        // Only the delete reply is awaited; the revoke and room-info replies must have arrived by
        // then.
        TestServer.idleUntil(() -> reply(replies, "deleteMessageFromLocalStorage") != null);
        assertEquals("success", new JSONObject(reply(replies, "revokeMessage")).getString("data"));
        assertEquals("success", new JSONObject(reply(replies, "deleteMessageFromLocalStorage")).getString("data"));
        assertEquals(88, new JSONObject(reply(replies, "onRoomInfo")).getJSONObject("data").getInt("room_id"));

        txManager.getLoginUser();
        TestServer.idleUntil(() -> replies.stream().anyMatch(r -> r.contains("getLoginUser")));
        String reply = replies.stream().filter(r -> r.contains("getLoginUser")).findFirst().get();
        assertEquals("success", new JSONObject(reply).getString("data"));
        // The user id set by SignIn is unchanged after the login-user query.
        assertEquals(3101, ProfileManager.getInstance().getUserId());
    }

    /** The first reply under the bridge name, or null. */
    private static String reply(List<String> replies, String bridgeName) {
        // Matches on the exact start of the serialized reply, so it finds a reply only when
        // bridgeName is its first key.
        return replies.stream().filter(r -> r.startsWith("{\"bridgeName\":\"" + bridgeName + "\"")).findFirst().orElse(null);
    }
}
