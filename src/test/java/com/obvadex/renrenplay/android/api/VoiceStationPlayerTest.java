/*
 * Runs the VoiceStationPlayer singleton in recommended mode (setPlayMode(1)) against TestServer.
 * ShadowMediaPlayer is told each voice URL's duration, so playback starts without real audio. The
 * first test listens for start and track events and checks the play report. The second clears the
 * singleton, skips to the last voice, and checks that the next list is fetched and appended while
 * it plays. Both stop playback at the end so the shared player does not run on into later tests.
 */
package com.obvadex.renrenplay.android.api;

import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VoiceStationPlayerTest {

    /** The recommended radio: list fetched, first voice played, its play reported. */
    @Test
    public void recommendedModePlaysTheFirstVoiceAndReportsIt() {
        TestServer.reset();
        String url = TestServer.url() + "/media/v1.mp3";
        // MediaInfo(60000, 0) gives a 60 s duration and no preparation delay, so onStart reports
        // 60000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Two voices: the last one would fetch the next list ahead.
        String voice = "{\"media_id\":%d,\"created_at\":\"2024-01-01 10:00:00\",\"voice\":{\"id\":%d,\"url\":\"%s\",\"second\":60,"
                + "\"author\":{\"id\":3,\"nick_name\":\"Ann\",\"avatar\":\"\"}}}";
        TestServer.data("/circle/play/voices", "[" + String.format(voice, 1, 9, url) + "," + String.format(voice, 2, 10, url) + "]");
        List<String> events = new ArrayList<>();
        VoiceStationPlayer player = VoiceStationPlayer.getInstance();
        // The listener is set before the mode is chosen, so the first start is not missed.
        player.setListener(new VoiceStationPlayer.PlaybackListener() {
            @Override
            public void onStart(int duration) {
                events.add("start " + duration);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCompletion(int duration) {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onProgress(int postion) {
            }

            @Override
            public void onTrackChanged(PlayVoiceStationBean playInfo) {
                events.add("track " + playInfo.nick_name);
            }
        });

        player.setPlayMode(1);
        // The start event and the play report come by different paths, so the wait covers both;
        // the report path carries voice id 9 from the first entry.
        TestServer.idleUntil(() -> events.contains("start 60000") && !TestServer.requests("/behavior/play_audio/9").isEmpty());

        assertEquals(url, player.getCurrentUrl());
        assertEquals("POST", TestServer.requests("/behavior/play_audio/9").get(0).method);
        player.stopPlayback(false);
    }

    /** The last voice plays on while the next list is fetched ahead; that list is added after it. */
    @Test
    public void lastVoicePlaysOnWhileTheNextListIsFetched() throws Exception {
        TestServer.reset();
        // instance is cleared by reflection so this test gets a fresh player with an empty
        // playlist, not the one left by the other test.
        Field instance = VoiceStationPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        String first = TestServer.url() + "/media/v1.mp3";
        String last = TestServer.url() + "/media/v2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(last), new ShadowMediaPlayer.MediaInfo(60000, 0));
        String voice = "{\"media_id\":%d,\"created_at\":\"2024-01-01 10:00:00\",\"voice\":{\"id\":%d,\"url\":\"%s\",\"second\":60,"
                + "\"author\":{\"id\":3,\"nick_name\":\"Ann\",\"avatar\":\"\"}}}";
        TestServer.data("/circle/play/voices", "[" + String.format(voice, 1, 9, first) + "," + String.format(voice, 2, 10, last) + "]");
        VoiceStationPlayer player = VoiceStationPlayer.getInstance();

        player.setPlayMode(1);
        TestServer.idleUntil(() -> first.equals(player.getCurrentUrl()));
        // advance() moves to the second and last voice, which is what triggers fetching the next
        // list ahead.
        player.advance();
        // Waits until the second fetch has appended its two entries (playlist size 4). The other
        // condition ends the wait if the first URL is playing again, which the next assertion then
        // reports.
        TestServer.idleUntil(() -> player.getPlaylist().size() == 4 || first.equals(player.getCurrentUrl()));

        assertEquals(last, player.getCurrentUrl());
        // Two fetches in all: the initial list and the one fetched ahead.
        assertEquals(2, TestServer.requests("/circle/play/voices").size());
        player.stopPlayback(false);
    }
}
