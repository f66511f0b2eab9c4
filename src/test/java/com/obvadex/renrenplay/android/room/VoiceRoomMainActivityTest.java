/*
 * Drives the voice room screen under Robolectric from entry to exit, checking both what it shows
 * and the HTTP requests it sends to the test server. All but one test enter through RoomArea.enter
 * with an owner id, a flag that is "1" only in the queue-room tests, and a seat list in JSON.
 * Server replies are set with TestServer.data or body before the call that reads them, and the
 * main looper is idled until the expected request or text appears. Traffic from other users is
 * simulated by switching the V2TIM login to user 13 and back. The application-wide room state in
 * PlayApplication is checked after entering and after leaving.
 */
package com.obvadex.renrenplay.android.room;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.imsdk.trtc.agora.AgoraImpl;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.views.GiftFrameLayout;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.room.views.StrokeTextView;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.views.floating.MagnetView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import io.agora.rtc.IRtcEngineEventHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.obvadex.renrenplay.android.room.RoomArea.ME;
import static com.obvadex.renrenplay.android.room.RoomArea.ROOM;
import static com.obvadex.renrenplay.android.room.RoomArea.idle;
import static com.obvadex.renrenplay.android.room.RoomArea.param;
import static com.obvadex.renrenplay.android.room.RoomArea.tapRow;
import static com.obvadex.renrenplay.android.room.RoomArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room screen, entered from a room list as VoiceRoomFragment does. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomMainActivityTest {

    /**
     * Seat 1 is the owner (user 9), whose name shows in the header, so the seat list's rows start
     * at seat 2. Row 0 is seat 2 (user 11). Row 1 is seat 3, which this list leaves out, so it is
     * free. Row 2 is seat 4, empty and closed.
     */
    static final String SEATS = "[{\"seat_number\":1,\"user_id\":9,\"nick_name\":\"房主\"},"
            + "{\"seat_number\":2,\"user_id\":11,\"nick_name\":\"小明\"},"
            + "{\"seat_number\":4,\"user_id\":0,\"is_close\":1}]";

    /**
     * Runs before every test: signs in, starts the IM SDK, logs in as ME with its signature, then
     * drains the main looper so nothing from these steps runs inside a test.
     */
    @Before
    public void setUp() {
        RoomArea.signIn();
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig(), null);
        V2TIMManager.getInstance().login(String.valueOf(ME), "sig-7", null);
        idle();
    }

    @Test
    public void enteringShowsTheRoomItsSeatsAndStartsItsAudio() {
        // Owner 9 is another user, so ME enters as a listener; this is why isRoomHost is false
        // below.
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();

        // The enter request must carry this room's id, and the voice token request follows it;
        // awaitRequest idles until each has arrived.
        assertEquals(String.valueOf(ROOM), param(TestServer.awaitRequest("/voice/enter_room"), "room_id"));
        TestServer.awaitRequest("/user/agora_rtc_token");
        assertEquals("周末电台", text(room, R.id.tv_room_name));
        // The owner's name comes with the seats, which are asked for once the room is entered.
        TestServer.idleUntil(() -> text(room, R.id.tv_name).equals("房主"));
        assertEquals("房主", text(room, R.id.tv_name));
        RoomArea.awaitSeats(room, "小明");
        // Entering sets the application-wide state that other screens read: in a room, this room's
        // id, and not host.
        assertTrue(PlayApplication.getInVoiceRoom());
        assertEquals(ROOM, PlayApplication.getVoiceRoomId().longValue());
        assertFalse(PlayApplication.isRoomHost());
    }

    @Test
    public void aRoomWhoseSeatAnswerHasNoListIsStillEntered() {
        // A success with no data field, so the seat read must cope with the missing list rather
        // than close the page.
        TestServer.body("/voice/seat_user", "{\"code\":200,\"msg\":\"ok\"}");
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();
        TestServer.awaitRequest("/voice/seat_user");
        idle();

        assertFalse(room.isFinishing());
    }

    @Test
    public void aListenerTakesAFreeSeatAndJoinsTheMicQueue() {
        ActivityController<VoiceRoomMainActivity> controller = RoomArea.enter("9", "0", SEATS);
        VoiceRoomMainActivity room = controller.get();
        RoomArea.awaitSeats(room, "小明");

        // Seat 3 (the second seat under the owner) is free.
        tapRow(room.findViewById(R.id.rv_seat), 1);
        // Row 1 is seat 3, so the up request carries seat_number 3.
        assertEquals("3", param(TestServer.awaitRequest("/voice/up"), "seat_number"));
        // Taking the seat makes the page read the seats again, which shows up as a second
        // seat_user request.
        TestServer.idleUntil(() -> TestServer.requests("/voice/seat_user").size() == 2);

        // A closed seat takes nobody.
        tapRow(room.findViewById(R.id.rv_seat), 2);
        // The count is still the first request: row 2 is seat 4, which has is_close 1.
        assertEquals(1, TestServer.requests("/voice/up").size());
    }

    @Test
    public void theMicQueueOfAQueueRoomIsJoinedFromItsDialog() {
        // One queued user makes the queue label read 排麦(1).
        TestServer.data("/voice/get_queue", "[{\"user_id\":12,\"rank\":1,\"nick_name\":\"排队的人\",\"sex\":2}]");
        VoiceRoomMainActivity room = RoomArea.enter("9", "1", SEATS).get();
        TestServer.idleUntil(() -> text(room, R.id.tv_queue).equals("排麦(1)"));

        room.findViewById(R.id.tv_queue).performClick();
        idle();
        // The queue opens as a dialog, and its bottom button is the join action, posting set_queue
        // for this room.
        Dialog queue = ShadowDialog.getLatestDialog();
        queue.findViewById(R.id.tv_bottom_buttom).performClick();
        idle();
        assertEquals(String.valueOf(ROOM), param(TestServer.awaitRequest("/voice/set_queue"), "room_id"));
    }

    @Test
    public void aChatLineIsSentToTheRoomGroupAndShown() {
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();
        RecyclerView messages = room.findViewById(R.id.rv_im_msg);
        // Counted first, because entering may already have added lines to the message list.
        int before = messages.getAdapter().getItemCount();

        // The text is typed only after the keyboard icon's click, as a user would; the send button
        // then adds exactly one row.
        room.findViewById(R.id.iv_input_keyboard).performClick();
        idle();
        ((MentionEditText) room.findViewById(R.id.et_input_text)).setText("大家好");
        room.findViewById(R.id.tv_send).performClick();
        idle();

        assertEquals(before + 1, messages.getAdapter().getItemCount());
        tapRow(messages, before);
        assertTrue(text(messages.findViewHolderForAdapterPosition(before).itemView, R.id.tv_message).contains("大家好"));
        // Sending clears the input field.
        assertEquals("", text(room, R.id.et_input_text));
    }

    @Test
    public void theOwnerLeavesFromTheMoreSheetThroughTheSessionSummary() {
        // Summary figures: 12 is shown as "12人" and 520 as "520魅力值"; time is not checked.
        TestServer.data("/voice/settle_accounts", "{\"maxNumber\":12,\"time\":\"3600\",\"gift\":520}");
        // ME owns this room and no seat is taken.
        VoiceRoomMainActivity room = RoomArea.enter(String.valueOf(ME), "0", "[]").get();

        // The more sheet's exit item opens the summary dialog, which fills only once
        // settle_accounts answers, hence the wait.
        room.findViewById(R.id.iv_setting).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_room).performClick();
        idle();
        Dialog summary = ShadowDialog.getLatestDialog();
        TestServer.idleUntil(() -> text(summary.findViewById(R.id.ll_count), R.id.tv_count).equals("12人"));
        assertEquals("520魅力值", text(summary.findViewById(R.id.ll_gift_count), R.id.tv_gift_count));

        summary.findViewById(R.id.tv_exit_room).performClick();
        idle();
        // The owner's exit request carries seat_number 0.
        assertEquals("0", param(TestServer.awaitRequest("/voice/exit_room"), "seat_number"));
        assertTrue(room.isFinishing());
        assertFalse(PlayApplication.getInVoiceRoom());
    }

    @Test
    public void aRoomThatEndedWhileInTheBackgroundIsLeftWhenItComesBack() {
        ActivityController<VoiceRoomMainActivity> controller = RoomArea.enter("9", "0", SEATS);
        // The page goes to the background first, so the game-room reply below is read only on
        // return.
        controller.pause().stop();
        // The user's current room is now a game room.
        TestServer.data("/game/history", "{\"id\":77,\"is_voice\":0}");
        // Coming back makes the page ask for the user's current room; an answer with is_voice 0
        // finishes it and clears the in-room flag.
        controller.restart().start().resume();
        TestServer.idleUntil(() -> controller.get().isFinishing());
        assertFalse(PlayApplication.getInVoiceRoom());
    }

    /** User 13 says something in the room's IM group while user 7 is in the room. */
    static void fromUser13(Runnable send) {
        V2TIMManager.getInstance().login("13", "sig-13", null);
        V2TIMManager.getInstance().joinGroup(String.valueOf(ROOM), "", null);
        send.run();
        V2TIMManager.getInstance().login(String.valueOf(ME), "sig-7", null);
        idle();
    }

    @Test
    public void whatOthersSayAndGiveInTheRoomIsShown() {
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();
        RecyclerView messages = room.findViewById(R.id.rv_im_msg);
        int before = messages.getAdapter().getItemCount();

        // A plain text message from another user adds one row.
        fromUser13(() -> V2TIMManager.getInstance().sendGroupTextMessage("晚上好", String.valueOf(ROOM), 0, null));
        assertEquals(before + 1, messages.getAdapter().getItemCount());

        // Giver 13, receiver 11 (seat 2); the content carries a charm value after its comma.
        String gift = "{\"gift_content\":\"一朵玫瑰，魅力值+10\",\"gift_icon\":\"http://cdn.example/rose.png\",\"gift_number\":1,"
                + "\"give_user\":{\"id\":13,\"nick_name\":\"小刚\"},\"receive_user\":{\"id\":11,\"nick_name\":\"小明\"}}";
        fromUser13(() -> V2TIMManager.getInstance().sendGroupCustomMessage(gift.getBytes(), String.valueOf(ROOM), 0, null));
        assertEquals(before + 2, messages.getAdapter().getItemCount());
        tapRow(messages, before + 1);
        String line = text(messages.findViewHolderForAdapterPosition(before + 1).itemView, R.id.tv_message);
        // Only the giver-to-receiver start of the line is checked here.
        assertTrue(line, line.startsWith("小刚 送给 小明"));
        // The gift also plays in the banner, which names the giver.
        GiftFrameLayout banner = room.findViewById(R.id.gift_show);
        assertEquals("小刚", text(banner, R.id.gift_usernickname_tv));

        // The count pulses as often as fits in the banner's 3 s: 9 times.
        TestServer.idleUntil(() -> !banner.isAnimating());
        // The count is read only after the animation stops, when it shows its last value.
        assertEquals("x 9", text(banner, R.id.animation_num));
    }

    /** The banner's gift count is drawn in its white fill inside a yellow outline. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGiftCountIsFilledInsideItsOutline() {
        StrokeTextView count = new StrokeTextView(RuntimeEnvironment.getApplication());
        count.setTextSize(40);
        count.setText("x 9");
        // An unspecified measure gives the text its natural size, and layout is needed before
        // getWidth and getHeight are non-zero for the bitmap.
        count.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        count.layout(0, 0, count.getMeasuredWidth(), count.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(count.getWidth(), count.getHeight(), Bitmap.Config.ARGB_8888);
        count.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        boolean fill = false, outline = false;
        // Matches are exact, so antialiased edge pixels never count; one solid pixel of each
        // colour anywhere is enough.
        for (int pixel : pixels) {
            fill |= pixel == Color.WHITE;
            outline |= pixel == Color.YELLOW;
        }
        assertTrue("white fill", fill);
        assertTrue("yellow outline", outline);
    }

    /** A gift whose text carries no charm value is shown whole, to a receiver and to the room. */
    @Test
    public void aGiftWithoutACharmValueIsShown() {
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();
        RecyclerView messages = room.findViewById(R.id.rv_im_msg);
        int before = messages.getAdapter().getItemCount();

        // The JSON is left open so that each send closes it with its own receiver: user 11 first,
        // then id 0 named 全麦.
        String gift = "{\"gift_content\":\"一朵玫瑰\",\"gift_icon\":\"http://cdn.example/rose.png\",\"gift_number\":1,"
                + "\"give_user\":{\"id\":13,\"nick_name\":\"小刚\"}";
        fromUser13(() -> V2TIMManager.getInstance().sendGroupCustomMessage((gift + ",\"receive_user\":{\"id\":11,\"nick_name\":\"小明\"}}").getBytes(), String.valueOf(ROOM), 0, null));
        fromUser13(() -> V2TIMManager.getInstance().sendGroupCustomMessage((gift + ",\"receive_user\":{\"id\":0,\"nick_name\":\"全麦\"}}").getBytes(), String.valueOf(ROOM), 0, null));
        tapRow(messages, before + 1);

        // With no charm value, the whole content follows the names; trim drops the spaces around
        // the line.
        assertEquals("小刚 送给 小明一朵玫瑰", text(messages.findViewHolderForAdapterPosition(before).itemView, R.id.tv_message).trim());
        assertEquals("小刚 送给 全麦一朵玫瑰", text(messages.findViewHolderForAdapterPosition(before + 1).itemView, R.id.tv_message).trim());
    }

    @Test
    public void theVoiceTokenIsRenewedWhenTheEngineSaysItWillExpire() throws Exception {
        // The engine keeps its first listener: one left by an earlier test's page is dropped.
        Field instance = AgoraImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Entering builds the engine anew and fetches the first token.
        RoomArea.enter("9", "0", SEATS);
        TestServer.awaitRequest("/user/agora_rtc_token");
        // The engine's event handler, called as the voice SDK calls it.
        Field handler = AgoraImpl.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((IRtcEngineEventHandler) handler.get(AgoraImpl.getInstance(RuntimeEnvironment.getApplication(), null)))
                .onTokenPrivilegeWillExpire("rtc-token");
        // A second token request is the renewal; the first came with entering.
        TestServer.idleUntil(() -> TestServer.requests("/user/agora_rtc_token").size() == 2);
    }

    @Test
    public void theOwnersMuteOfMySeatMutesMyMic() {
        // ME sits on seat 2 with is_mute 1 set by the owner.
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", "[{\"seat_number\":1,\"user_id\":9,\"nick_name\":\"房主\"},"
                + "{\"seat_number\":2,\"user_id\":7,\"nick_name\":\"我自己\",\"is_mute\":1}]").get();
        RoomArea.awaitSeats(room, "我自己");
        // A selected mic icon means the mic is off.
        assertTrue(room.findViewById(R.id.iv_left_mic).isSelected());

        // Only my own unmute is posted, not the owner's mute.
        room.findViewById(R.id.iv_left_mic).performClick();
        // The click on the muted mic posts the unmute.
        TestServer.awaitRequest("/voice/speak_status");
        assertEquals(1, TestServer.requests("/voice/speak_status").size());
    }

    @Test
    public void aSeatShowsTheOwnersInvitationUntilItIsAnswered() {
        PlayApplication.txManager = TXManager.getInstance(RoomArea.host(), null);
        TestServer.data("/voice/get_queue", "[{\"user_id\":12,\"rank\":1,\"nick_name\":\"排队的人\",\"sex\":2}]");
        // ME owns this queue room and sits on seat 1, so row 0 of the seat list is the next seat,
        // which the invitation fills.
        VoiceRoomMainActivity room = RoomArea.enter(String.valueOf(ME), "1", "[{\"seat_number\":1,\"user_id\":7,\"nick_name\":\"我自己\"}]").get();
        TestServer.idleUntil(() -> text(room, R.id.tv_queue).equals("排麦(1)"));
        room.findViewById(R.id.tv_queue).performClick();
        idle();
        // Tapping the queued user in the queue dialog invites that user: the invite request names
        // user 12.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);
        assertEquals("12", param(TestServer.awaitRequest("/voice/invite"), "user_id"));
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        // Until the invitation is answered, that seat shows the inviting text.
        TestServer.idleUntil(() -> RoomArea.texts(seats, R.id.tv_name).get(0).equals("正在邀请..."));

        // The answer comes as a room event, upon which the seats are read again.
        fromUser13(() -> V2TIMManager.getInstance().sendGroupCustomMessage("{\"event\":30}".getBytes(), String.valueOf(ROOM), 0, null));
        // Once the seats are reread, the seat no longer shows the invitation.
        TestServer.idleUntil(() -> RoomArea.texts(seats, R.id.tv_name).get(0).isEmpty());
    }

    /** Two quick taps on the floating bubble: the first opens it, the second is its click. */
    static void tapBubble(MagnetView window) {
        View bubble = window.findViewById(R.id.rl_voice_room_layout);
        for (int i = 0; i < 2; i++) {
            bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        idle();
    }

    @Test
    public void theRoomGoesToTheFloatingWindowComesBackAndLeavesFromIt() {
        ActivityController<VoiceRoomMainActivity> controller = RoomArea.enter("9", "0", SEATS);
        VoiceRoomMainActivity room = controller.get();
        // An array, so that the lambda can set it.
        boolean[] switched = new boolean[1];
        // Records whether the pending room switch has run.
        VoiceRoomMainActivity.setRoomCallback(() -> switched[0] = true);

        // Back: the home screen comes to the front, the room stays in a floating window.
        room.findViewById(R.id.iv_back).performClick();
        idle();
        // Back does not finish the page; it starts the desktop screen.
        assertEquals(DesktopActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // The window is looked for after the page stops, and the user is still in the room.
        controller.pause().stop();
        idle();
        assertTrue(PlayApplication.getInVoiceRoom());
        MagnetView window = FloatViewManager.getInstance().getFloatView();
        assertNotNull(window);

        // A tap on the window brings the room back, which drops the window.
        tapBubble(window);
        // The bubble's tap starts the room page again; the intent is read from the application's
        // shadow.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceRoomMainActivity.class.getName(), back.getComponent().getClassName());
        // The same controller takes that intent and brings the page back to the front, which drops
        // the window.
        controller.newIntent(back).restart().start().resume();
        idle();
        assertNull(FloatViewManager.getInstance().getFloatView());
        assertTrue(PlayApplication.getInVoiceRoom());

        // Closing the window leaves the room and runs the pending room switch.
        room.findViewById(R.id.iv_back).performClick();
        idle();
        controller.pause().stop();
        // Closing the window while the page is stopped leaves the room: exit_room is posted, the
        // page finishes and the callback runs.
        FloatViewManager.getInstance().getFloatView().close();
        idle();
        TestServer.awaitRequest("/voice/exit_room");
        assertTrue(room.isFinishing());
        assertFalse(PlayApplication.getInVoiceRoom());
        assertTrue(switched[0]);
    }

}
