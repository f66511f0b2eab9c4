/*
 * Robolectric test of the nearby list on the add-friend screen. It clears process-wide state left
 * by earlier tests, grants the location permissions and fakes a last known GPS fix. It then gives
 * /game/playmate a reply with one person and opens AddFriendActivity through launchFrom. It polls
 * until that person's name shows, checks that the request carried the fix's coordinates and the
 * first page, and expects a tap on the row to start ProfileActivity.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.Screens;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.util.LocationManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    /** Add friend: people near this device's location are asked for and listed, and one opens its profile. */
    @Test
    public void peopleNearbyAreListed() throws Exception {
        Activity launcher = Screens.signedIn(5201);
        // Process-wide state that earlier tests in this JVM may have set: youth mode hides the nearby
        // list, and the location singleton keeps the location client of an earlier Application.
        ChatStateHolder.youthModeOn = false;
        // Reflection sets the private static "instance" of LocationManager2 to null, so the next
        // use makes a new one bound to this test's Application.
        Field location = LocationManager2.class.getDeclaredField("instance");
        location.setAccessible(true);
        location.set(null, null);
        // Both permissions are granted before the activity starts, so it can read the location at
        // once.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) launcher.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.25);
        here.setLongitude(121.5);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS enabled and this fix set as the last known location, a last-known lookup
        // returns 31.25, 121.5, stamped with the current time.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        TestServer.data("/game/playmate", "{\"data\":[{\"id\":5202,\"user_id\":5202,\"nick_name\":\"Hal\",\"status\":1}]}");

        // launchFrom only records an intent on the launcher; the activity is then built from that
        // intent.
        AddFriendActivity.launchFrom(launcher);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
        View list = add.findViewById(R.id.rcv_people_nearby);
        TestServer.idleUntil(() -> !Screens.texts(list, "Hal").isEmpty());
        String query = TestServer.requests("/game/playmate").get(0).query;
        // The query is checked as text, so "latitude=31.25" and "longitude=121.5" must appear
        // exactly as these doubles print; the query itself is the failure message.
        assertTrue(query, query.contains("latitude=31.25") && query.contains("longitude=121.5") && query.contains("page=1"));

        View row = Screens.texts(list, "Hal").get(0);
        // Climbs to the list's direct child, the row that takes the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(add).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
    }
}
