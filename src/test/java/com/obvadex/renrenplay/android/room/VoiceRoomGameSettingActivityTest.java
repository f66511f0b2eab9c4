/*
 * Checks the PK and vote setup screens opened from the room's "more" panel. setUp enters room 501
 * as its owner with seats held by users 7, 11 and 12, then opens the panel. Row 0 of the panel
 * leads to the PK screen and row 1 to the vote screen. pick drives the PK player picker, and
 * customVote fills the vote screen's custom tab. Both wait on seat answers before tapping rows
 * built from them, then checks read the recorded start_gift_pk and start_vote requests or the
 * start button's clickable state.
 */
package com.obvadex.renrenplay.android.room;

import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomGameSettingActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomVoteSettingActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obvadex.renrenplay.android.room.RoomArea.ME;
import static com.obvadex.renrenplay.android.room.RoomArea.ROOM;
import static com.obvadex.renrenplay.android.room.RoomArea.idle;
import static com.obvadex.renrenplay.android.room.RoomArea.param;
import static com.obvadex.renrenplay.android.room.RoomArea.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting up a PK (with its player picker) and a vote from the room's "more" panel. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomGameSettingActivityTest {

    static final String SEATS = "[{\"seat_number\":1,\"user_id\":7,\"nick_name\":\"我自己\"},"
            + "{\"seat_number\":2,\"user_id\":11,\"nick_name\":\"小明\",\"avatar\":\"http://cdn.example/11.png\"},"
            + "{\"seat_number\":3,\"user_id\":12,\"nick_name\":\"小红\",\"avatar\":\"http://cdn.example/12.png\"}]";

    private VoiceRoomMainActivity room;

    @Before
    public void setUp() {
        RoomArea.signIn();
        room = RoomArea.enter(String.valueOf(ME), "0", SEATS).get();
        room.findViewById(R.id.iv_input_more).performClick();
        idle();
    }

    /**
     * side 0 taps the left head and side 1 the right. A negative seatRow picks the owner's head,
     * otherwise that row of the seat grid. The dialog is closed before it is returned.
     */
    private Dialog pick(VoiceRoomGameSettingActivity pk, int side, int seatRow) {
        // Counts the seat requests made before the tap, so the wait below ends only on the request
        // this tap sends and not on those from entering the room.
        int before = TestServer.requests("/voice/seat_user").size();
        pk.findViewById(side == 0 ? R.id.civ_head_user1 : R.id.civ_head_user2).performClick();
        idle();
        TestServer.idleUntil(() -> TestServer.requests("/voice/seat_user").size() > before);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (seatRow < 0) {
            dialog.findViewById(R.id.civ_owner_head).performClick();
            idle();
        } else {
            // The grid's seats are filled in from the answer.
            RecyclerView grid = dialog.findViewById(R.id.recycler_users);
            // The grid can show a row before its name is filled in, so the wait needs both the row
            // and a non-empty name.
            TestServer.idleUntil(() -> RoomArea.texts(grid, R.id.tv_name).size() > seatRow
                    && !RoomArea.texts(grid, R.id.tv_name).get(seatRow).isEmpty());
            tapRow(grid, seatRow);
        }
        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        return dialog;
    }

    /** The vote screen on its custom tab, with a duration picked and these option texts typed. */
    private VoiceRoomVoteSettingActivity customVote(String... options) {
        tapRow(room.findViewById(R.id.recyclerView_input_more), 1);
        VoiceRoomVoteSettingActivity vote = RoomArea.next(room, VoiceRoomVoteSettingActivity.class);
        vote.findViewById(R.id.tv_tab_custom_vote).performClick();
        tapRow(vote.findViewById(R.id.recyclerView_time), 0);
        RecyclerView list = vote.findViewById(R.id.recycler_option);
        for (int i = 0; i < options.length; i++) {
            // The option list starts with two rows, so the add button is tapped only from the
            // third option on.
            if (i > 1) {
                vote.findViewById(R.id.tv_add_option).performClick();
            }
            ((EditText) RoomArea.find(list, R.id.et_option).get(i)).setText(options[i]);
        }
        idle();
        return vote;
    }

    @Test
    public void aGiftPkBetweenTheOwnerAndASeatedUserIsStarted() {
        tapRow(room.findViewById(R.id.recyclerView_input_more), 0);
        VoiceRoomGameSettingActivity pk = RoomArea.next(room, VoiceRoomGameSettingActivity.class);

        // The owner (user 7) takes the left side and seat row 0 (小明, user 11) the right.
        pick(pk, 0, -1);
        pick(pk, 1, 0);
        assertEquals("小明", RoomArea.text(pk, R.id.tv_name2));
        // Duration row 1 is expected to be sent as time "5".
        tapRow(pk.findViewById(R.id.recyclerView_time), 1);
        pk.findViewById(R.id.tv_start).performClick();
        idle();

        TestServer.Request start = TestServer.awaitRequest("/voice/start_gift_pk");
        // The ids are joined in side order, left then right: "7,11".
        assertEquals(ME + ",11", param(start, "user_ids"));
        assertEquals("5", param(start, "time"));
        // The screen closes once the PK has started.
        TestServer.idleUntil(pk::isFinishing);
        assertTrue(pk.isFinishing());
    }

    @Test
    public void theVoteStartIsNotTappableBeforeAnyChoice() {
        tapRow(room.findViewById(R.id.recyclerView_input_more), 1);
        VoiceRoomVoteSettingActivity vote = RoomArea.next(room, VoiceRoomVoteSettingActivity.class);
        // With no users, options or duration picked, the start view is not clickable.
        assertFalse(vote.findViewById(R.id.tv_start_vote).isClickable());
    }

    @Test
    public void theVoteScreenStaysOpenWhenTheSeatAnswerHasNoList() {
        // Sets up an answer with code 200 but no seat list.
        TestServer.body("/voice/seat_user", "{\"code\":200,\"msg\":\"ok\"}");
        tapRow(room.findViewById(R.id.recyclerView_input_more), 1);
        VoiceRoomVoteSettingActivity vote = RoomArea.next(room, VoiceRoomVoteSettingActivity.class);
        // Two seat requests are expected: one from entering the room and one from the vote screen.
        TestServer.idleUntil(() -> TestServer.requests("/voice/seat_user").size() == 2);
        idle();

        // The screen still shows its first seat row, with an empty name, instead of closing.
        assertEquals("", RoomArea.texts(vote.findViewById(R.id.recycler_users), R.id.tv_name).get(0));
    }

    @Test
    public void aGuestVoteOnTwoSeatedUsersIsStarted() {
        tapRow(room.findViewById(R.id.recyclerView_input_more), 1);
        VoiceRoomVoteSettingActivity vote = RoomArea.next(room, VoiceRoomVoteSettingActivity.class);
        TestServer.idleUntil(() -> TestServer.requests("/voice/seat_user").size() == 2);
        idle();

        RecyclerView users = vote.findViewById(R.id.recycler_users);
        // The seats are filled in from the answer.
        TestServer.idleUntil(() -> RoomArea.texts(users, R.id.tv_name).size() > 1
                && RoomArea.texts(users, R.id.tv_name).get(1).equals("小红"));
        // Users 11 and 12 are picked, then duration row 0.
        tapRow(users, 0);
        tapRow(users, 1);
        tapRow(vote.findViewById(R.id.recyclerView_time), 0);
        // The server refuses the first start, so the screen stays for a second one.
        TestServer.body("/voice/start_vote", "{\"code\":500,\"msg\":\"稍后再试\"}");
        vote.findViewById(R.id.tv_start_vote).performClick();
        idle();

        TestServer.Request start = TestServer.awaitRequest("/voice/start_vote");
        // A guest vote is sent as type 1, with the picked user ids joined as "11,12".
        assertEquals("11,12", param(start, "content"));
        assertEquals("1", param(start, "type"));
        assertEquals(String.valueOf(ROOM), param(start, "room_id"));
        // The second start sends the same ids again, not ids added to the first ones.
        vote.findViewById(R.id.tv_start_vote).performClick();
        idle();
        TestServer.idleUntil(() -> TestServer.requests("/voice/start_vote").size() == 2);
        assertEquals("11,12", param(TestServer.requests("/voice/start_vote").get(1), "content"));
    }

    @Test
    public void theVoteStartFollowsTheTitleTypedAfterTheOptions() {
        // The options are typed before the title, so the start state has to change on the title's
        // own edits: clickable with a title, not clickable once it is cleared.
        VoiceRoomVoteSettingActivity vote = customVote("唱歌", "跳舞");
        EditText title = vote.findViewById(R.id.et_vote_title_input);
        title.setText("今晚玩什么");
        assertTrue(vote.findViewById(R.id.tv_start_vote).isClickable());
        title.setText("");
        assertFalse(vote.findViewById(R.id.tv_start_vote).isClickable());
    }

    @Test
    public void removingAFilledOptionLeavingOneStopsTheVoteStart() {
        // Three rows, with only the middle one filled. The title and the first option are then
        // filled in, giving two filled options.
        VoiceRoomVoteSettingActivity vote = customVote("", "跳舞", "");
        ((EditText) vote.findViewById(R.id.et_vote_title_input)).setText("今晚玩什么");
        RecyclerView list = vote.findViewById(R.id.recycler_option);
        ((EditText) RoomArea.find(list, R.id.et_option).get(0)).setText("唱歌");
        assertTrue(vote.findViewById(R.id.tv_start_vote).isClickable());

        // The first tap marks the option, the second removes it.
        RoomArea.find(list, R.id.iv_delete).get(0).performClick();
        RoomArea.find(list, R.id.iv_delete).get(0).performClick();
        idle();
        // After removing row 0, two rows are left but only "跳舞" is filled, so start is no longer
        // clickable.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(vote.findViewById(R.id.tv_start_vote).isClickable());
    }
}
