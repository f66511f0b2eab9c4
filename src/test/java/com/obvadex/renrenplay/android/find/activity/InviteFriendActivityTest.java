/*
 * Checks the game room's invite screen against a stubbed server and the IM layer. Two cached
 * friends are split into online and offline by the online-friend reply, and selecting all and
 * inviting must send the room card to the online friend only. A listener on the app's IM manager
 * collects the raw replies, and the test decodes the sent message's byte payload to find the card.
 * A second test makes the online-friend call fail and expects both friends to be listed anyway.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvadex.imsdk.SignIn;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game room's invite screen: friends split by who is online, the chosen ones get the room's
 * card as an IM message.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    /**
     * Fills only the id and nick name, the fields the invite list shows and matches online ids
     * against.
     */
    private static FriendListBean friend(long id, String name) {
        FriendListBean bean = new FriendListBean();
        bean.id = id;
        bean.nickName = name;
        return bean;
    }

    @Test
    public void selectedOnlineFriendGetsTheGameRoomCard() throws Exception {
        TestServer.reset();
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Signs in as user 1 before anything reads the current user.
        SignIn.as(room, 1);
        // as the splash does after signing in
        PlayApplication.txManager = TXManager.getInstance(room, null);
        FriendCache.getInstance().saveFriends(Arrays.asList(friend(2, "在线的小明"), friend(3, "离线的小红")));
        // Marks only friend 2 as online, so the heading reads 在线好友(1) and friend 3 is offline.
        TestServer.data("/friend/online_friend", "[2]");
        TestServer.data("/block/blocked_info", "{\"block_gameinvite\":0}");

        InviteFriendActivity.start(room, 88, 66, "game://room/88", "狼人杀", "狼人杀·经典局", 3, 12, 1);
        Intent started = shadowOf(room).getNextStartedActivity();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, started).setup().get();
        TestServer.idleUntil(() -> Screen.texts(invite.getWindow().getDecorView()).containsAll(
                Arrays.asList("在线好友(1)", "在线的小明", "离线的小红")));

        // Selecting all picks only the online friend, so the button counts one.
        Screen.click(invite.findViewById(R.id.tv_select_all));
        assertEquals("邀请(1)", ((TextView) invite.findViewById(R.id.tv_invite)).getText().toString());
        // The card goes online only, so the IM keeps no history of it: the sender's reply shows it.
        List<String> replies = new ArrayList<>();
        // Set before the invite click so the send reply is not missed.
        PlayApplication.txManager.setListener(replies::add);
        Screen.click(invite.findViewById(R.id.tv_invite));
        // Waits for both the screen to close and the success reply, since either could come first.
        TestServer.idleUntil(() -> invite.isFinishing() && replies.stream().anyMatch(r -> r.contains("sendMessage_onSuccess")));
        // The block check is made for the chosen friend, id 2, before the card is sent.
        assertTrue(TestServer.requests("/block/blocked_info").get(0).query.contains("2"));

        JSONObject sent = new JSONObject(replies.stream().filter(r -> r.contains("sendMessage_onSuccess")).findFirst().get()).getJSONObject("data");
        assertEquals("2", sent.getString("receiver"));
        assertTrue(sent.getBoolean("onlineUserOnly"));
        JSONArray data = sent.getJSONObject("elem").getJSONArray("data");
        // The element's data arrives as a list of ints. Casting each to a byte keeps its low eight
        // bits, so 200 and -56 both give the same byte, and the bytes decode as UTF-8.
        byte[] bytes = new byte[data.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) data.getInt(i);
        }
        String card = new String(bytes, StandardCharsets.UTF_8);
        assertTrue(card, card.contains("\"customMessageType\":51") && card.contains("game://room/88"));
    }

    /** When the online list cannot be had, the cached friends are still offered, all as offline. */
    @Test
    public void friendsAreListedWhenTheOnlineListFails() {
        TestServer.reset();
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignIn.as(room, 1);
        FriendCache.getInstance().saveFriends(Arrays.asList(friend(2, "小明"), friend(3, "小红")));
        // Unlike data, body returns this raw reply, an error with code 500, in place of a list of
        // online ids.
        TestServer.body("/friend/online_friend", "{\"code\":500,\"msg\":\"服务器错误\"}");

        InviteFriendActivity.start(room, 88, 66, "game://room/88", "狼人杀", "狼人杀·经典局", 3, 12, 1);
        Intent started = shadowOf(room).getNextStartedActivity();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, started).setup().get();
        TestServer.idleUntil(() -> Screen.texts(invite.getWindow().getDecorView()).containsAll(Arrays.asList("小明", "小红")));
    }
}
