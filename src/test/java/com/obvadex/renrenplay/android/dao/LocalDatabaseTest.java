/*
 * Round-trips voice station beans through VoiceStationCache. Two stations are built, then saved
 * after a clear and read back in saved order. The cache is then cleared and read again as empty.
 */
package com.obvadex.renrenplay.android.dao;

import com.obvadex.renrenplay.android.api.VoiceStationCache;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /** Saved stations come back from the user's database, and clearing empties it. */
    @Test
    public void stationsAreStoredReadAndCleared() {
        List<PlayVoiceStationBean> stations = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            PlayVoiceStationBean station = new PlayVoiceStationBean();
            station.id = i;
            station.url = "http://cdn.example/v" + i + ".mp3";
            station.nick_name = "user" + i;
            stations.add(station);
        }
        VoiceStationCache cache = VoiceStationCache.getInstance();
        // Clearing first keeps rows left in the store by an earlier test from changing the counts.
        cache.clearStations();
        cache.saveStations(stations);

        List<PlayVoiceStationBean> loaded = cache.loadStations();
        assertEquals(2, loaded.size());
        // Index 1 holding user2 checks that loading keeps the order the stations were saved in.
        assertEquals("user2", loaded.get(1).nick_name);
        cache.clearStations();
        assertEquals(0, cache.loadStations().size());
    }
}
