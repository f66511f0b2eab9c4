/*
 * Drives the room screen under Robolectric against TestServer. setUp signs in user 7 with 100
 * coins and starts the IM SDK. Each test sets up the answers it needs, enters a room with
 * RoomArea.enter, taps views, then checks what was sent through RoomArea.param on the recorded
 * requests. Answers are set up before enter because the room's first requests, such as
 * get_activity, go out while enter is still waiting on the screen. Tests that need a listener log
 * user 13 into the room's IM group, then log back in as user 7 before entering.
 */
package com.obvadex.renrenplay.android.room;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomFriendListActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.views.VoiceRoomShowUsersMenuDialog;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.obvadex.renrenplay.android.room.RoomArea.ME;
import static com.obvadex.renrenplay.android.room.RoomArea.ROOM;
import static com.obvadex.renrenplay.android.room.RoomArea.idle;
import static com.obvadex.renrenplay.android.room.RoomArea.param;
import static com.obvadex.renrenplay.android.room.RoomArea.tapRow;
import static com.obvadex.renrenplay.android.room.RoomArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What happens on the room screen besides seats and chat: a running PK or vote, the topic
 * card, gifts from the user card and inviting a listener to a seat.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomActivitiesTest {

    /**
     * Seat 1 holds user 9, and seats 2 and 3 hold users 11 and 12. RoomArea.awaitSeats waits for
     * "小明" in row 0 of rv_seat, so row 0 of that list is seat 2, the seat under the owner.
     */
    static final String SEATS = "[{\"seat_number\":1,\"user_id\":9,\"nick_name\":\"房主\"},"
            + "{\"seat_number\":2,\"user_id\":11,\"nick_name\":\"小明\"},"
            + "{\"seat_number\":3,\"user_id\":12,\"nick_name\":\"小红\"}]";

    @Before
    public void setUp() {
        // Resets the server and the session, so each test starts as user 7 out of any room.
        RoomArea.signIn();
        // Gives a known starting balance. The gift test checks that it becomes 90, the value the
        // send answer carries.
        UserSessionManager.getInstance().setGoldCoin(100);
        // The SDK is started here so that the login and joinGroup calls in the user-list and
        // invite tests run against an initialised manager.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig(), null);
    }

    @Test
    public void aRunningCountPkIsShownAndAVoteGoesToTheTappedSide() {
        // get_activity type 3 has its running round answered by get_user_vote: 小明 with 4 votes, 小红
        // with 1, and 120 seconds.
        TestServer.data("/voice/get_activity", "{\"type\":3}");
        TestServer.data("/voice/get_user_vote", "{\"option\":{\"type\":3,\"time\":120,\"data\":["
                + "{\"user_id\":11,\"nick_name\":\"小明\",\"votes\":4},{\"user_id\":12,\"nick_name\":\"小红\",\"votes\":1}]}}");
        // Owner "9" with the mic queue off ("0"), so the signed-in user 7 is not the owner.
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();
        TestServer.idleUntil(() -> room.findViewById(R.id.rl_game_view).getVisibility() == View.VISIBLE);
        assertEquals("小明", text(room, R.id.tv_game_name1));
        assertEquals("小红", text(room, R.id.tv_game_name2));
        // 120 seconds formats as "02:00". "01:59" is also accepted in case the countdown ticks
        // once before this check.
        String left = text(room, R.id.tv_game_time);
        assertTrue(left, left.equals("02:00") || left.equals("01:59"));

        // Tapping the second side should send type 3 from the round and option_id 12, the user_id
        // of the second data entry.
        room.findViewById(R.id.tv_vote2).performClick();
        idle();
        TestServer.Request vote = TestServer.awaitRequest("/voice/vote");
        assertEquals("3", param(vote, "type"));
        assertEquals("12", param(vote, "option_id"));
    }

    @Test
    public void theRoomsTopicCardTurnsFoldsAndComesBack() {
        TestServer.data("/voice/get_activity", "{\"type\":5}");
        // The current question has id 3 but topic_id 30. The random request below must carry 30,
        // not 3.
        TestServer.data("/voice/get_question_list", "{\"now\":{\"id\":3,\"topic_id\":30,\"topic\":\"旅行\",\"content\":\"最想去哪里？\"},\"list\":[]}");
        VoiceRoomMainActivity room = RoomArea.enter(String.valueOf(ME), "0", SEATS).get();
        RelativeLayout cards = room.findViewById(R.id.rl_vr_topiccard_container);
        // The container gets exactly one card view once the question list has arrived.
        TestServer.idleUntil(() -> cards.getChildCount() == 1);
        assertEquals("最想去哪里？", text(cards, R.id.tv_topiccard_content));
        // Without a next card in the room's list, the card offers a random one of its topic.
        cards.findViewById(R.id.tv_topiccard_next).performClick();
        idle();
        assertEquals("30", param(TestServer.awaitRequest("/voice/random_question"), "id"));

        // Folding removes the card view, leaving the container at zero children, and shows the
        // fold icon in the input bar.
        cards.findViewById(R.id.tv_topiccard_fold).performClick();
        idle();
        assertEquals(0, cards.getChildCount());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_input_foldtopiccard).getVisibility());
        // Tapping the fold icon adds a card again, with the same question content as before.
        room.findViewById(R.id.iv_input_foldtopiccard).performClick();
        idle();
        assertEquals(1, cards.getChildCount());
        assertEquals("最想去哪里？", text(cards, R.id.tv_topiccard_content));
    }

    @Test
    public void theRoomsTopicCardMovesOnToTheNextCardOfItsList() {
        TestServer.data("/voice/get_activity", "{\"type\":5}");
        // Unlike the previous test, is_next is true and the list has a next entry. So the button
        // reads "下一个" and its tap asks next_question for room 501 rather than random_question.
        TestServer.data("/voice/get_question_list", "{\"now\":{\"id\":3,\"topic_id\":30,\"topic\":\"旅行\",\"content\":\"最想去哪里？\"},"
                + "\"is_next\":true,\"list\":[{\"id\":4,\"content\":\"最爱的城市\"}]}");
        VoiceRoomMainActivity room = RoomArea.enter(String.valueOf(ME), "0", SEATS).get();
        RelativeLayout cards = room.findViewById(R.id.rl_vr_topiccard_container);
        TestServer.idleUntil(() -> cards.getChildCount() == 1);
        assertEquals("下一个", text(cards, R.id.tv_topiccard_next));
        cards.findViewById(R.id.tv_topiccard_next).performClick();
        idle();
        assertEquals(String.valueOf(RoomArea.ROOM), param(TestServer.awaitRequest("/voice/next_question"), "room_id"));
    }

    @Test
    public void theOwnerPicksTopicsFromACategoryForTheRoom() {
        TestServer.data("/voice/question_classification", "[{\"id\":1,\"name\":\"生活\"}]");
        TestServer.data("/voice/question_content", "[{\"id\":101,\"content\":\"早餐吃什么？\"},{\"id\":102,\"content\":\"最爱的城市\"}]");
        TestServer.data("/voice/get_question_list", "{\"list\":[]}");
        // The signed-in user is the owner here, which the topic picker in the "more" panel is
        // opened from.
        VoiceRoomMainActivity room = RoomArea.enter(String.valueOf(ME), "0", SEATS).get();
        room.findViewById(R.id.iv_input_more).performClick();
        idle();
        // Row 2 of the "more" panel opens the topic dialog, picked up below as the latest dialog.
        tapRow(room.findViewById(R.id.recyclerView_input_more), 2);
        Dialog topics = ShadowDialog.getLatestDialog();
        // Tapping category row 0 requests its contents with that category's id, 1.
        tapRow(topics.findViewById(R.id.rv_topiccard_titlelist), 0);
        assertEquals("1", param(TestServer.awaitRequest("/voice/question_content"), "id"));
        // Lets the question_content answer fill the topic list before row 1, question 102, is
        // tapped.
        idle();
        tapRow(topics.findViewById(R.id.rv_topiccard_topiclist), 1);
        // The count view submits the picked topics. Only the tapped one, 102, is expected in ids.
        topics.findViewById(R.id.tv_topiccard_list_count).performClick();
        idle();
        assertEquals("102", param(TestServer.awaitRequest("/voice/set_question_list"), "ids"));
    }

    @Test
    public void aGiftIsSentToASeatedUserFromTheUserCard() {
        PlayApplication.txManager = TXManager.getInstance(RoomArea.host(), null);
        TestServer.data("/user/showInfo", "{\"id\":11,\"nick_name\":\"小明\",\"avatar\":\"http://cdn.example/11.png\"}");
        TestServer.data("/gift/list", "[{\"id\":66,\"name\":\"玫瑰\",\"price\":10,\"price_type\":1}]");
        // The send answer carries gold_coin 90, which the session is expected to take up at the
        // end of the test.
        TestServer.data("/gift/send", "{\"gold_coin\":90,\"diamond\":0}");
        VoiceRoomMainActivity room = RoomArea.enter("9", "0", SEATS).get();
        // Row 0 of the seat list must show 小明 before it is tapped, so the tap hits user 11.
        RoomArea.awaitSeats(room, "小明");

        tapRow(room.findViewById(R.id.rv_seat), 0);
        assertEquals("11", param(TestServer.awaitRequest("/user/showInfo"), "show_user"));
        // The user card is ready once it is the latest dialog and its gift pager has an adapter,
        // which is set once the gift list arrives.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewpager_givegift)).getAdapter() != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("小明", text(card.findViewById(R.id.rl_vr_usercard), R.id.tv_name));

        // The dialog's window is measured and laid out at 1080x1920 so the pager builds its pages
        // and the gift list can be found inside them.
        View decor = card.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, 1920);
        ViewPager pages = card.findViewById(R.id.viewpager_givegift);
        RecyclerView gifts = pages.findViewById(R.id.rv_viewpageritem_givegift);
        tapRow(gifts, 0);
        card.findViewById(R.id.tv_givegift_give).performClick();
        idle();

        TestServer.Request send = TestServer.awaitRequest("/gift/send");
        // object_id is the tapped seat's user 11, good_id is gift 66, and room_id is room 501.
        assertEquals("11", param(send, "object_id"));
        assertEquals("66", param(send, "good_id"));
        assertEquals(String.valueOf(ROOM), param(send, "room_id"));
        // The coins left come with the answer.
        TestServer.idleUntil(() -> UserSessionManager.getInstance().getGoldCoin() == 90L);
        assertEquals(90L, UserSessionManager.getInstance().getGoldCoin());
    }

    @Test
    public void aGiftTappedOnTheNextPageOfTheUserCardIsTheOneGiven() {
        // Nine free gifts with ids 1 to 9, enough to need a second page.
        StringBuilder gifts = new StringBuilder("[");
        for (int i = 1; i <= 9; i++) {
            gifts.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"price\":0,\"price_type\":1}");
        }
        TestServer.data("/gift/list", gifts.append("]").toString());
        // The card is built on a plain host screen without a room, and showGiftDialog is called on
        // it directly for user 11.
        VoiceRoomShowUsersMenuDialog card = new VoiceRoomShowUsersMenuDialog(RoomArea.host());
        card.show();
        card.showGiftDialog(11, "", "小明", 2);
        ViewPager pages = card.findViewById(R.id.viewpager_givegift);
        TestServer.idleUntil(() -> pages.getAdapter() != null);
        // Idles once more after the adapter is set so the pager's page lists are attached as
        // children 0 and 1.
        idle();
        // The first row of page 0 is tapped, then the first row of page 1. The send must use the
        // later tap. good_id 9 means page 0 holds gifts 1 to 8.
        tapRow((RecyclerView) pages.getChildAt(0), 0);
        tapRow((RecyclerView) pages.getChildAt(1), 0);
        card.findViewById(R.id.tv_givegift_give).performClick();
        assertEquals("9", param(TestServer.awaitRequest("/gift/send"), "good_id"));
    }

    @Test
    public void theRoomsUsersAreListedWithTheOwnerFirstAndOpenTheirProfile() {
        // User 13 listens in the IM group of room 503 (a group no other test uses).
        V2TIMManager.getInstance().login("13", "sig-13", null);
        V2TIMManager.getInstance().joinGroup("503", "", null);
        // Logging back in as user 7 before entering makes the room screen act for the signed-in
        // user rather than for 13.
        V2TIMManager.getInstance().login(String.valueOf(ME), "sig-7", null);
        idle();
        // Room 503, owned by user 9, so 13 is found in that room's IM group.
        VoiceRoomMainActivity room = RoomArea.enter(503L, "9", "0", SEATS).get();
        RoomArea.awaitSeats(room, "小明");

        room.findViewById(R.id.iv_userlist).performClick();
        idle();
        VoiceRoomFriendListActivity list = RoomArea.next(room, VoiceRoomFriendListActivity.class);
        RecyclerView users = list.findViewById(R.id.recyclerView);
        // The owner, the two seated users, then the listeners (13 and me).
        TestServer.idleUntil(() -> RoomArea.find(users, R.id.tv_name).size() == 5);

        // Index 3 in the order owner, 11, 12, 13, me is listener 13. Its row click should start
        // the profile screen with user_id 13.
        RoomArea.rowOf(users, RoomArea.find(users, R.id.tv_name).get(3)).performClick();
        idle();
        android.content.Intent profile = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(com.obvadex.renrenplay.android.mine.activitys.ProfileActivity.class.getName(),
                profile.getComponent().getClassName());
        assertEquals(13L, profile.getLongExtra("user_id", 0));
    }

    @Test
    public void theOwnerInvitesAListenerToAFreeSeat() {
        // User 13 listens in the IM group of room 502 (a group no other test uses); the owner (me)
        // then enters.
        V2TIMManager.getInstance().login("13", "sig-13", null);
        V2TIMManager.getInstance().joinGroup("502", "", null);
        V2TIMManager.getInstance().login(String.valueOf(ME), "sig-7", null);
        idle();
        // Only seat 1 is taken, by the owner (user 7), so row 0 of the seat list is the free seat
        // 2.
        VoiceRoomMainActivity room = RoomArea.enter(502L, String.valueOf(ME), "0",
                "[{\"seat_number\":1,\"user_id\":7,\"nick_name\":\"我自己\"}]").get();
        idle();

        // The first seat under the owner is free: its sheet offers the invitation.
        tapRow(room.findViewById(R.id.rv_seat), 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The invite entry of the free seat's sheet opens the user list as an invitation list.
        sheet.findViewById(R.id.tv_invite).performClick();
        idle();
        VoiceRoomFriendListActivity list = RoomArea.next(room, VoiceRoomFriendListActivity.class);
        idle();

        RecyclerView users = list.findViewById(R.id.recyclerView);
        // Row 0 of the invitation list is listener 13.
        View name = RoomArea.find(users, R.id.tv_name).get(0);
        RoomArea.rowOf(users, name).performClick();
        // The invitation names user 13 and seat_number 2, the seat whose sheet was opened.
        TestServer.Request invite = TestServer.awaitRequest("/voice/invite");
        assertEquals("13", param(invite, "user_id"));
        assertEquals("2", param(invite, "seat_number"));
    }
}
