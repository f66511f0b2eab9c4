/*
 * Robolectric test of the chat settings screen, reached through the right icon on the chat's title
 * bar. It makes 4302 a friend with a conversation, opens ChatActivity and takes the intent that
 * the screen starts for a result. It then toggles pin, blacklists and unblacklists, and deletes
 * the friend on a second settings screen built from the same intent. Each step is checked by its
 * effect: the pin flag on the IM conversation, the blacklist button's label, and which server
 * endpoints got requests with 4302 in the body.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.chat.bean.ConversationBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    /** Taps the open dialog's OK, a frame after the tap that opened it (clicks are debounced per frame). */
    private static void confirm() {
        // Idles first so the dialog opened by the previous click is showing and a new frame has
        // begun; without it the OK tap can be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the latest dialog, so confirm must follow right after the click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_customtip_ok).performClick();
    }

    /** Chat settings, opened from the chat's title: pin, blacklist and unblacklist, delete friend, each on its own endpoint. */
    @Test
    public void settingsPinBlacklistAndDelete() {
        Activity launcher = Screens.signedIn(4301);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("4302"), new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The message gives 4302 a conversation, which the pin step reads back.
        PlayApplication.getTxManager().sendMessage(1, "hello", "4302", "", false, null);
        ChatActivity.start(launcher, "Bob", "4302", 1, "", "c2c_4302", false);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getTitleBar().getIv_right().performClick();
        // The settings screen is started for a result, so its delete outcome can be read with
        // getResultIntent below.
        Intent settingsIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, settingsIntent).setup().get();
        TestServer.idleUntil(() -> true);
        assertEquals("Bob", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());

        settings.findViewById(R.id.iv_swich_top).performClick();
        List<V2TIMConversation> conversations = new ArrayList<>();
        // Reads the first page of up to 10 conversations from the IM and waits until it arrives;
        // index 0 is taken as 4302's conversation.
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestServer.idleUntil(() -> !conversations.isEmpty());
        // parseIMBean turns the IM conversation into the app's bean, whose isTopChat must be set
        // after the pin tap.
        assertTrue(new ConversationBean().parseIMBean(new ConversationBean(), conversations.get(0)).isTopChat);

        // Blacklisting goes through a confirm dialog. The label must then read "移除黑名单" (remove
        // from blacklist), /block/block must get 4302, and /friend/delete must get nothing.
        settings.findViewById(R.id.tv_add_blacklist).performClick();
        confirm();
        TestServer.idleUntil(() -> "移除黑名单".contentEquals(((TextView) settings.findViewById(R.id.tv_add_blacklist)).getText()));
        assertTrue(TestServer.requests("/block/block").get(0).body.contains("4302"));
        assertTrue(TestServer.requests("/friend/delete").isEmpty());

        // The same button now unblacklists, posting to /block/unblock and restoring the label
        // "加入黑名单" (add to blacklist).
        settings.findViewById(R.id.tv_add_blacklist).performClick();
        confirm();
        TestServer.idleUntil(() -> "加入黑名单".contentEquals(((TextView) settings.findViewById(R.id.tv_add_blacklist)).getText()));
        assertTrue(TestServer.requests("/block/unblock").get(0).body.contains("4302"));

        // Blacklisting turned the delete button into add-friend, so deleting runs on a fresh settings screen.
        TestServer.reset();
        // The reset cleared the recorded requests, so the block check below sees only this
        // screen's requests.
        ChatSettingActivity again = Robolectric.buildActivity(ChatSettingActivity.class, settingsIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.tv_delete).performClick();
        confirm();
        // Waits until the screen sets a result, then expects 4302 at /friend/delete, no block
        // request, and a "delete" extra of 0; the default of 1 would mean the extra is missing.
        TestServer.idleUntil(() -> shadowOf(again).getResultIntent() != null);
        assertTrue(TestServer.requests("/friend/delete").get(0).body.contains("4302"));
        assertTrue(TestServer.requests("/block/block").isEmpty());
        assertEquals(0, shadowOf(again).getResultIntent().getIntExtra("delete", 1));
    }
}
