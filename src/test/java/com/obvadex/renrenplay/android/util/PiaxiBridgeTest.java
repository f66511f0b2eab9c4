/*
 * Checks that an audio session dispatched through the dubbing library's AudioPlayerManager
 * singleton reaches the app's PiaxiManager singleton and its listener. The test registers a
 * listener that records each event as a string. It then drives the library through dispatch,
 * progress and completion, checking the shared session, the application-wide player-window flag
 * and the order of events.
 */
package com.obvadex.renrenplay.android.util;

import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.audio.AudioState;
import com.obvadex.renrenplay.android.PlayApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PiaxiBridgeTest {

    /** The dubbing player's session, progress and end reach the app's player window. */
    @Test
    public void playerEventsReachTheAppAndTheEndClosesThePlayer() {
        Robolectric.buildActivity(android.app.Activity.class).setup();
        List<String> events = new ArrayList<>();
        // Both managers are singletons, so the listener set here stays on the shared instance
        // after the test ends.
        PiaxiManager manager = PiaxiManager.getInstance();
        manager.setListener(new PiaxiManager.PiaxiStateListener() {
            @Override
            public void onProgress(int current, int duration) {
                events.add(current + "/" + duration);
            }

            @Override
            public void onReady() {
                events.add("ready");
            }
        });
        AudioState session = new AudioState();

        // Dispatching hands the session to PiaxiManager and shows the player window; the
        // listener's "ready" is expected from this step, before any progress.
        AudioPlayerManager.INSTANCE.dispatchAudio(session);
        assertSame(session, manager.getSession());
        assertTrue(PlayApplication.isDragPlayerShowing());
        AudioPlayerManager.INSTANCE.updateProgress(5, 10);
        // Completion adds no listener event; its only visible effect is the window flag turning
        // false.
        AudioPlayerManager.INSTANCE.notifyComplete();

        assertEquals(List.of("ready", "5/10"), events);
        assertFalse(PlayApplication.isDragPlayerShowing());
    }
}
