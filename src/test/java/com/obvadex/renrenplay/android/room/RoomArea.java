package com.obvadex.renrenplay.android.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the voice-room tests share: a signed-in session, the room screen entered from its own start
 * method against the stand-in server, and following a screen's start intent.
 */
final class RoomArea {

    static final long ME = 7L;
    static final long ROOM = 501L;

    private RoomArea() {
    }

    /** A fresh stand-in server and the session of user 7, out of any room. */
    static void signIn() {
        TestServer.reset();
        com.obvadex.renrenplay.android.PlayApplication.setInVoiceRoom(false);
        com.obvadex.renrenplay.android.PlayApplication.setVoiceRoomId(0L);
        UserSessionManager session = UserSessionManager.getInstance();
        session.setUserId(ME);
        session.setAccessToken("token-7");
        session.setUserName("我自己");
        session.setAvatar("http://cdn.example/7.png");
        // What the room screen loads besides its seats; a test gives other data where it matters.
        TestServer.data("/voice/create_type", VoiceRoomSettingActivityTest.TYPES);
        TestServer.data("/voice/get_queue", "[]");
        TestServer.data("/voice/interactive_emoji", "[{\"id\":1,\"name\":\"鼓掌\",\"static_url\":\"http://cdn.example/e1.png\",\"url\":\"http://cdn.example/e1.gif\"}]");
        TestServer.data("/game/share", "{\"url\":\"http://web.example/room\"}");
        TestServer.data("/voice/get_activity", "{\"type\":0}");
        TestServer.data("/voice/seat_user", "[]");
        // The user's current room, which a room screen coming back to the front checks.
        TestServer.data("/game/history", "{\"id\":" + ROOM + ",\"is_voice\":1}");
        TestServer.data("/user/agora_rtc_token", "{\"token\":\"rtc-token\"}");
    }

    /** A plain screen to start the room screens from. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the host asked for last, created and shown. */
    static <T extends Activity> T next(Activity host, Class<T> type) {
        return nextController(host, type).get();
    }

    static <T extends Activity> ActivityController<T> nextController(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started from " + host, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The room screen of room 501, entered as a room-list tap does; the server gives the room
     * (enter_room data, its mic queue "1" on or "0" off) and the seats (seat_user data).
     */
    static ActivityController<VoiceRoomMainActivity> enter(String ownerId, String queue, String seatsJson) {
        return enter(ROOM, ownerId, queue, seatsJson);
    }

    static ActivityController<VoiceRoomMainActivity> enter(long roomId, String ownerId, String queue, String seatsJson) {
        TestServer.data("/voice/enter_room", "{\"name\":\"周末电台\",\"user_id\":" + ownerId
                + ",\"announcement\":\"欢迎\",\"queue\":\"" + queue + "\",\"type\":1,\"label\":2,"
                + "\"background_image\":\"http://cdn.example/bg1.png\"}");
        TestServer.data("/voice/seat_user", seatsJson);
        TestServer.data("/user/agora_rtc_token", "{\"token\":\"rtc-token\"}");
        Activity host = host();
        VoiceRoomMainActivity.start(host, roomId, ownerId, "", String.valueOf(roomId), "周末电台", false, 1, 3,
                "音乐", "http://cdn.example/room.png", 1, 2);
        ActivityController<VoiceRoomMainActivity> room = nextController(host, VoiceRoomMainActivity.class);
        // The room is entered once the screen shows the name the server gave.
        TestServer.idleUntil(() -> !TestServer.requests("/voice/get_activity").isEmpty()
                && text(room.get(), com.obvadex.renrenplay.android.R.id.tv_room_name).equals("周末电台"));
        idle();
        return room;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list and taps its row, once the row has arrived. */
    static void tapRow(RecyclerView list, int position) {
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Waits until the room's seats have arrived: the seat under the owner shows this name. */
    static void awaitSeats(Activity room, String firstSeatName) {
        RecyclerView seats = room.findViewById(com.obvadex.renrenplay.android.R.id.rv_seat);
        TestServer.idleUntil(() -> texts(seats, com.obvadex.renrenplay.android.R.id.tv_name).get(0).equals(firstSeatName));
    }

    /** Every view with this id in a laid-out list, in row order. */
    static java.util.List<View> find(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null) {
                out.add(found);
            }
        }
        return out;
    }

    /** The row of a list that holds this view. */
    static View rowOf(RecyclerView list, View inRow) {
        View v = inRow;
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    static java.util.List<String> texts(RecyclerView list, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View v : find(list, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The body's value for a key of the recorded request (form or JSON body). */
    static String param(TestServer.Request request, String key) {
        String all = (request.query == null ? "" : request.query) + "&" + (request.body == null ? "" : request.body);
        java.util.regex.Matcher json = java.util.regex.Pattern.compile("\"" + key + "\"\\s*:\\s*(\"([^\"]*)\"|[^,}]*)").matcher(all);
        if (json.find()) {
            return json.group(2) != null ? json.group(2) : json.group(1);
        }
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("(?:^|&)" + key + "=([^&]*)").matcher(all);
        return form.find() ? form.group(1) : null;
    }
}
