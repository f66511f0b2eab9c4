/*
 * Covers the FloatViewManager singleton's floating room window and the voice station views shown
 * on activities. One test attaches the window to a plain activity, clicks its buttons and checks
 * the listener events. Another checks that the window still attaches while the script player flag
 * is set. Others reopen the station list on a second activity after the first is destroyed, and
 * send a like for the voice the station is playing. TestServer serves the station requests and
 * ShadowMediaPlayer is given the media's duration. Because the manager is shared, each test
 * removes or closes what it shows before it ends.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FloatViewManagerTest {

    /** The minimised room shows on the current screen; its close button reaches the room; remove() takes it away. */
    @Test
    public void roomWindowShowsOnTheScreenAndItsCloseReachesTheRoom() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FloatViewManager manager = FloatViewManager.getInstance();
        List<String> events = new ArrayList<>();
        manager.attach(activity);
        // The setters chain, and only onClose and onMicToggled record events; the other callbacks
        // are left empty.
        manager.setHeadImageUrl("").setProgress(1).show().setMagnetListener(new MagnetViewListener() {
            @Override
            public void onClose(MagnetView view) {
                events.add("close");
            }

            @Override
            public void onDroppedAtBottom() {
            }

            @Override
            public void onInviteChoice(int agree, int seatNo) {
            }

            @Override
            public void onClick(MagnetView view) {
            }

            @Override
            public void onSoundToggled(boolean soundOn) {
            }

            @Override
            public void onMicToggled(int micState) {
                events.add("mic " + micState);
            }

            @Override
            public void onStateChanged(MagnetView view) {
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        MagnetView window = manager.getFloatView();
        // The window is added straight to the activity's content frame.
        assertSame(content, window.getParent());

        // The volume icon reports mic state 2 to the listener before the close button reports
        // close.
        window.findViewById(R.id.iv_voice_volume).performClick();
        window.findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("mic 2", "close"), events);

        manager.remove();
        // Idling the looper lets any work queued by remove() finish before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(manager.getFloatView());
        assertEquals(-1, content.indexOfChild((View) window));
    }

    /** While a script plays, the room window still shows on the screen. */
    @Test
    public void roomWindowShowsWhileAScriptPlays() {
        FloatViewManager manager = FloatViewManager.getInstance();
        // The flag is set before the activity is created, so the window attaches while the script
        // player counts as showing.
        PlayApplication.setDragPlayerShowing(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        manager.attach(activity).show();
        assertSame(activity.findViewById(android.R.id.content), manager.getFloatView().getParent());
        // Cleanup leaves the singleton without a window for the next test.
        manager.closeDragView(false);
        manager.remove();
        ShadowLooper.idleMainLooper();
    }

    /** The station list opens on the screen in front, after the screen it first opened on has closed, with the choice made there. */
    @Test
    public void stationListOpensOnTheScreenInFront() {
        TestServer.reset();
        // Both station list requests get replies: an empty voice list, and an empty liked list
        // with has set to true.
        TestServer.data("/circle/play/voices", "[]");
        TestServer.data("/circle/play/voices/like", "{\"has\":true,\"data\":[]}");
        // With the station flag on, a plain activity is expected to carry the station view with
        // its list button.
        PlayApplication.setStationFloatShowing(true);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.get().findViewById(R.id.iv_voice_list).performClick();
        // Choosing my likes in the first screen's dialog is the choice expected to carry over.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_like).performClick();
        // The first activity goes through pause, stop and destroy before the second one opens the
        // list.
        first.pause().stop().destroy();

        Activity second = Robolectric.setupActivity(Activity.class);
        second.findViewById(R.id.iv_voice_list).performClick();
        ShadowLooper.idleMainLooper();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        // Matching window tokens show that the dialog belongs to the second activity, not the
        // destroyed one.
        assertSame(second.getWindow().getAttributes().token, list.getWindow().getAttributes().token);
        assertNotNull(((ImageView) list.findViewById(R.id.iv_select_my_like)).getDrawable());
        FloatViewManager.getInstance().closeScrollDragView();
        ShadowLooper.idleMainLooper();
    }

    /** Liking the voice of a user on the station sends a like, not an unlike. */
    @Test
    public void likingAUsersVoiceOnTheStationSendsALike() throws Exception {
        TestServer.reset();
        String url = TestServer.url() + "/media/v1.mp3";
        // The player is told the media lasts 60000 ms with no preparation delay, so playback can
        // start for this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // One voice, id 9, by author 7, with the media URL above.
        TestServer.data("/circle/play/voices", "[{\"media_id\":1,\"created_at\":\"2024-01-01 10:00:00\",\"voice\":{\"id\":9,"
                + "\"url\":\"" + url + "\",\"second\":60,\"source_id\":7,\"source_type\":2,\"author\":{\"id\":7,\"nick_name\":\"Ann\"}}}]");
        PlayApplication.setStationFloatShowing(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Play mode 1 is set, and the test idles until the player reports this URL as current.
        VoiceStationPlayer.getInstance().setPlayMode(1);
        TestServer.idleUntil(() -> url.equals(VoiceStationPlayer.getInstance().getCurrentUrl()));

        activity.findViewById(R.id.iv_like).performClick();
        // The like request body carries like as the string "1".
        assertEquals("1", new JSONObject(TestServer.awaitRequest("/user/like").body).getString("like"));
        // Playback is stopped and the station view closed so the shared players start the next
        // test without them.
        VoiceStationPlayer.getInstance().stopPlayback(false);
        FloatViewManager.getInstance().closeScrollDragView();
        ShadowLooper.idleMainLooper();
    }
}
