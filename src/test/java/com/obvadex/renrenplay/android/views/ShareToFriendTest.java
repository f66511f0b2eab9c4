/*
 * Exercises ShareFriendView, which previews a post and sends it to one friend over the Tencent IM
 * SDK. The first test sets up the IM side and the app's TXManager, sends a forwarded post with a
 * typed note, then reads the friend's C2C history back to check the two messages. The second test
 * sends a forward that lacks its original post and checks only that the view closes.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obvadex.imsdk.SignIn;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.ForwardBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareToFriendTest {

    /** A forwarded voice post is previewed with its own text and sent as a post card plus the note. */
    @Test
    public void postIsSentToTheFriendAsACardAndANote() {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(activity, 3301);
        PlayApplication.txManager = TXManager.getInstance(activity, null);
        // Type 4 with a forward_message makes this a forward; the preview is expected to show its
        // original, a type 3 post, and not the forwarder's own text.
        DynamicBean post = new DynamicBean();
        post.id = 88;
        post.type = 4;
        post.content = "转发语";
        post.create_user = new ProfileBean();
        post.create_user.nick_name = "Ann";
        post.forward_message = new ForwardBean();
        post.forward_message.type = 3;
        post.forward_message.content = "原声";

        // The last two arguments are the friend's name and IM id; 3302 is also the conversation
        // the history is read from.
        ShareFriendView share = new ShareFriendView(activity, post, "", "Bob", 3302);
        share.show();
        assertEquals("原声", ((TextView) share.findViewById(R.id.tv_msg)).getText().toString());
        ((EditText) share.findViewById(R.id.et_input_message)).setText("看看这个");
        share.findViewById(R.id.tv_send).performClick();
        // The main looper is drained so the send started by the click can proceed before the
        // history is read.
        ShadowLooper.idleMainLooper();

        List<V2TIMMessage> sent = new ArrayList<>();
        // Up to ten messages are fetched; the callback may run later, so the list fills
        // asynchronously and is waited on below.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("3302", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestServer.idleUntil(() -> sent.size() == 2);
        assertEquals("看看这个", sent.get(0).getTextElem().getText());
        // The card is a custom element whose data is UTF-8 JSON carrying message type 53 and the
        // post id.
        String card = new String(sent.get(1).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("\"customMessageType\":53") && card.contains("\"dynamic_newsId\":88"));
        // The session token and user id are cleared so later tests in the process start without
        // them.
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setUserId(0);
    }

    /** A forward whose original post is gone is previewed empty and sent without a crash. */
    @Test
    public void forwardWithoutItsOriginalIsSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicBean post = new DynamicBean();
        post.type = 4;
        post.create_user = new ProfileBean();
        // No forward_message, id or content is set, and this test does no IM sign-in.
        ShareFriendView share = new ShareFriendView(activity, post, "", "Bob", 3302);
        share.show();
        share.findViewById(R.id.tv_send).performClick();
        assertFalse(share.isShowing());
    }
}
