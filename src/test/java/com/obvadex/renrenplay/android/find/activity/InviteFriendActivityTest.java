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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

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

    private static FriendListBean friend(long id, String name) {
        FriendListBean bean = new FriendListBean();
        bean.id = id;
        bean.nickName = name;
        return bean;
    }

    @Test
    public void selectedOnlineFriendGetsTheGameRoomCard() {
        TestServer.reset();
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignIn.as(room, 1);
        // as the splash does after signing in
        PlayApplication.txManager = TXManager.getInstance(room, null);
        FriendCache.getInstance().saveFriends(Arrays.asList(friend(2, "在线的小明"), friend(3, "离线的小红")));
        TestServer.data("/friend/online_friend", "[2]");
        TestServer.data("/block/blocked_info", "{\"block_gameinvite\":0}");

        InviteFriendActivity.start(room, 88, 66, "game://room/88", "狼人杀", "狼人杀·经典局", 3, 12, 1);
        Intent started = shadowOf(room).getNextStartedActivity();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, started).setup().get();
        TestServer.idleUntil(() -> Screen.texts(invite.getWindow().getDecorView()).containsAll(
                Arrays.asList("在线好友(1)", "在线的小明", "离线的小红")));

        Screen.click(invite.findViewById(R.id.tv_select_all));
        assertEquals("邀请(1)", ((TextView) invite.findViewById(R.id.tv_invite)).getText().toString());
        Screen.click(invite.findViewById(R.id.tv_invite));
        TestServer.idleUntil(invite::isFinishing);
        assertTrue(TestServer.requests("/block/blocked_info").get(0).query.contains("2"));

        List<V2TIMMessage> sent = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("2", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestServer.idleUntil(() -> !sent.isEmpty());
        String card = new String(sent.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("\"customMessageType\":51") && card.contains("game://room/88"));
    }
}
