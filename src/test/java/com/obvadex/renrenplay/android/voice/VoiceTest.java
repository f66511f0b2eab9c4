/*
 * Exercises the voice features under Robolectric: the AudioPlayer listener for a clip that plays
 * through and for one that fails to load, and the choice callback of the radio source sheet.
 * ShadowMediaPlayer fakes playback and is told each clip's length or load error before play. The
 * play report to the server is checked through the local TestServer. The main looper only runs
 * when the test idles it, so callbacks posted there wait until the test advances the clock.
 */
package com.obvadex.renrenplay.android.voice;

import android.app.Activity;
import android.os.Looper;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.voice.dialogs.VoiceSourceDialog;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /** A short voice plays to its end, and its play is reported. */
    @Test
    public void voiceClipPlaysToTheEndAndIsReported() {
        TestServer.reset();
        String url = TestServer.url() + "/media/clip.aac";
        // MediaInfo gives a 3000 ms clip with no preparation delay, so the 4 s idle further down
        // is long enough for the clip to finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<String> events = new ArrayList<>();
        AudioPlayer player = AudioPlayer.getInstance();
        player.setListener(new AudioPlayer.Listener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(int errcode) {
                events.add("complete " + errcode);
            }

            @Override
            public void onStop() {
                events.add("stop");
            }
        });

        // The second argument, 5, is what the test later expects in the report path
        // /behavior/play_audio/5.
        player.play(url, 5);
        ShadowLooper.idleMainLooper();
        // After one idle only start is recorded: the clip has begun, but its 3000 ms have not
        // passed on the paused clock.
        assertEquals(List.of("start"), events);
        // Advancing the clock by 4 s, past the clip's 3000 ms, lets the fake player complete;
        // awaitRequest then waits for the report for id 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestServer.awaitRequest("/behavior/play_audio/5");

        // Completion reports error code 0 and no stop event, and afterwards the player no longer
        // counts as playing.
        assertEquals(List.of("start", "complete 0"), events);
        assertFalse(player.isPlaying());
    }

    /** A clip that cannot be loaded is reported as stopped. */
    @Test
    public void clipThatCannotLoadIsReportedAsStopped() {
        String path = "/sdcard/voice/missing.aac";
        // ShadowMediaPlayer throws this IOException when the path is set as the data source, so
        // playback never starts.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException());
        List<String> events = new ArrayList<>();
        AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(int errcode) {
            }

            @Override
            public void onStop() {
                events.add("stop");
            }
        });

        AudioPlayer.getInstance().play(path, 0);
        // No looper idle comes before this check, so the failed load must reach onStop during the
        // play call itself.
        assertEquals(List.of("stop"), events);
    }

    /** The radio source sheet reports a changed choice and closes. */
    @Test
    public void sourceSheetReportsTheOtherSource() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        VoiceSourceDialog sheet = new VoiceSourceDialog(activity);
        List<Integer> picked = new ArrayList<>();
        // Of the two taps below, only the one on rl_my_like is expected to reach picked, with the
        // value 2.
        sheet.setSelectListener(picked::add);
        sheet.show();
        ShadowLooper.idleMainLooper();

        sheet.findViewById(R.id.rl_recommended_stations).performClick();
        // The sheet is shown again between the taps; after the second tap it must end up closed.
        sheet.show();
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.rl_my_like).performClick();

        assertEquals(List.of(2), picked);
        assertFalse(sheet.isShowing());
    }
}
