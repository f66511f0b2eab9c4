package com.obvadex.renrenplay.android.api;

import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Two voices: the last one would fetch the next list ahead.
        String voice = "{\"media_id\":%d,\"created_at\":\"2024-01-01 10:00:00\",\"voice\":{\"id\":%d,\"url\":\"%s\",\"second\":60,"
                + "\"author\":{\"id\":3,\"nick_name\":\"Ann\",\"avatar\":\"\"}}}";
        TestServer.data("/circle/play/voices", "[" + String.format(voice, 1, 9, url) + "," + String.format(voice, 2, 10, url) + "]");
        List<String> events = new ArrayList<>();
        VoiceStationPlayer player = VoiceStationPlayer.getInstance();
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
        TestServer.idleUntil(() -> events.contains("start 60000") && !TestServer.requests("/behavior/play_audio/9").isEmpty());

        assertEquals(url, player.getCurrentUrl());
        assertEquals("POST", TestServer.requests("/behavior/play_audio/9").get(0).method);
        player.stopPlayback(false);
    }
}
