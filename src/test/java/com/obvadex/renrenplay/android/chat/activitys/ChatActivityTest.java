/*
 * Robolectric tests of the one-to-one chat screen, each opened through openChat with its own
 * signed-in user. One types and sends three texts, then checks that they reach the peer in order
 * once he signs in. Another feeds a picked friend back to the chat fragment and checks the card
 * message that results. The last opens the gift dialog from the input's more panel. Views are
 * found by walking the ChatLayout with Screens, either by type or by the label text they show.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obvadex.imsdk.SignIn;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.chatroom.ChatRoomFragment;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencentsdk.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * ChatActivity.start only records an intent on the launcher. The activity is built from that
     * intent and the main looper is drained, so work posted at start-up has run before the caller
     * looks at the screen.
     */
    private static ChatActivity openChat(Activity launcher, String nick, String userId) {
        ChatActivity.start(launcher, nick, userId, 1, "", "", false);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    /** A chat with one user: typed messages are sent, shown in the list, and reach the peer when he signs in. */
    @Test
    public void typedMessagesAreShownAndReachThePeer() {
        Activity launcher = Screens.signedIn(4101);
        ChatActivity chat = openChat(launcher, "Bob", "4102");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The nick passed to start becomes the title.
        assertEquals("Bob", layout.getTitleBar().getTv_center().getText().toString());
        EditText input = Screens.first(layout.getInputLayout(), EditText.class);
        // The send button is found by its label "发送" (send), so changing that string breaks this
        // lookup.
        Button send = (Button) Screens.texts(layout.getInputLayout(), "发送").get(0);
        List<String> texts = Arrays.asList("hi Bob", "are you there", "see you");

        // Each text is typed and sent in turn, so the order in the list must match texts.
        for (String text : texts) {
            input.setText(text);
            send.performClick();
        }
        // Waits for three messages and for the last to reach the send-success status; the text
        // checks below cover all three.
        TestServer.idleUntil(() -> layout.getMessageLayout().getMessages().size() == 3
                && layout.getMessageLayout().getMessages().get(2).getTimMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        // An extra 100 ms of looper time lets the list draw the rows before their texts are
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (String text : texts) {
            assertFalse(text, Screens.texts(layout.getMessageLayout(), text).isEmpty());
        }

        List<String> received = new ArrayList<>();
        // Registered before 4102 signs in; it keeps only texts whose sender is 4101, in arrival
        // order.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if ("4101".equals(msg.getSender())) {
                    received.add(msg.getTextElem().getText());
                }
            }
        });
        // Signing in as 4102 is what delivers the three messages; assertEquals then needs the same
        // texts in the same order.
        SignIn.as(launcher, 4102);
        TestServer.idleUntil(() -> received.size() == 3);
        assertEquals(texts, received);
    }

    /** The friend picked for a contact card is sent as a card message and drawn in the chat with the friend's name. */
    @Test
    public void pickedFriendIsSentAsACard() throws Exception {
        Activity launcher = Screens.signedIn(4203);
        // Signs in as 4203 to set his own nick "Carol" and a custom charm field, then switches to
        // 4201, who sends the card.
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", "Carol");
        profile.put("Tag_Profile_Custom_Charm", "7");
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        SignIn.as(launcher, 4201);
        ChatActivity chat = openChat(launcher, "Bob", "4202");
        // The ChatRoomFragment is found under the container id empty_view.
        ChatRoomFragment fragment = (ChatRoomFragment) chat.getFragmentManager().findFragmentById(R.id.empty_view);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);

        // Calls onActivityResult directly with the friend picker's request code and user_id 4203
        // as a long, the form a picker result takes here.
        fragment.onActivityResult(MyFriendActivity.REQUEST_MY_FRIEND, Activity.RESULT_OK, new Intent().putExtra("user_id", 4203L));
        TestServer.idleUntil(() -> !layout.getMessageLayout().getMessages().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        MessageInfo card = layout.getMessageLayout().getMessages().get(0);
        // The custom element's bytes are read as JSON: card_userId must be 4203 and
        // customMessageType 50, and the drawn card must show the nick "Carol" set above.
        JSONObject data = new JSONObject(new String(card.getTimMessage().getCustomElem().getData()));
        assertEquals(4203L, data.getLong("card_userId"));
        assertEquals(50, data.getInt("customMessageType"));
        assertFalse(Screens.texts(layout.getMessageLayout(), "Carol").isEmpty());
    }

    /** The chat's "more" panel offers a gift, which opens the gift dialog. */
    @Test
    public void giftItemOpensTheGiftDialog() {
        Activity launcher = Screens.signedIn(4301);
        // An empty gift list lets the dialog open with nothing to show.
        TestServer.data("/gift/list", "[]");
        ChatActivity chat = openChat(launcher, "Bob", "4302");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);

        // Taps the "+" item to open the more panel, then the parent of the "送礼物" (give gift)
        // label, since the parent holds the click listener.
        Screens.texts(layout.getInputLayout(), "+").get(0).performClick();
        ((View) Screens.texts(layout.getInputLayout(), "送礼物").get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiveGiftDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
