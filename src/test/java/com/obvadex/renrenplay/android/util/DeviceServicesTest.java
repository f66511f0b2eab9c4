/*
 * Robolectric tests of NotificationHelper and LocationManager2, read back through the shadow
 * NotificationManager and LocationManager. The notification tests fetch the one notification
 * posted under NotificationHelper.NOTIFICATION_ID and the intent its contentIntent saved. The
 * location test preloads a GPS fix before making its request.
 */
package com.obvadex.renrenplay.android.util;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.renrenplay.android.chat.activitys.SystemNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {

    /** A system message becomes one notification that opens the system notices. */
    @Test
    public void systemMessageIsNotifiedAndOpensTheNotices() {
        Application app = RuntimeEnvironment.getApplication();
        // A null data intent makes this a system notice; the HTML body is passed as given.
        new NotificationHelper(app).showNotification("系统消息", "<b>欢迎</b>", null);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        assertEquals("系统消息", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SystemNotifyActivity.class.getName(), opens.getComponent().getClassName());
        // The notice opens SystemNotifyActivity with system_user_id set to administrator.
        assertEquals("administrator", opens.getStringExtra("system_user_id"));
    }

    /** Of two chat notifications, the shown one opens the later chat. */
    @Test
    public void chatNotificationOpensTheLaterChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Both notifications go under the same NOTIFICATION_ID, each from a new helper, so the
        // second replaces the first and the one shown carries b.png.
        for (String face : new String[]{"a.png", "b.png"}) {
            Intent data = new Intent().putExtra("chat_type", "SINGLE").putExtra("user_head", face);
            new NotificationHelper(app).showNotification("Ann", "你好", data);
        }

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        assertEquals("b.png", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("user_head"));
    }

    /** One location fix reaches the caller as latitude and longitude. */
    @Test
    public void locationRequestReportsTheFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Both coarse and fine location permissions are granted before the request is made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and the fix simulated before requestLocation runs, so a
        // location is already available when the request asks for it.
        shadowOf(manager).simulateLocation(fix);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> got = new ArrayList<>();

        // Both callbacks write into one list, so a single expected element proves exactly one
        // success and no error.
        LocationManager2.getInstance().requestLocation(activity, new LocationManager2.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                got.add(latitude + "," + longitude);
            }

            @Override
            public void onError(String message) {
                got.add(message);
            }
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // Concatenating the two doubles into a string gives 30.5,104.1.
        assertEquals(List.of("30.5,104.1"), got);
    }
}
