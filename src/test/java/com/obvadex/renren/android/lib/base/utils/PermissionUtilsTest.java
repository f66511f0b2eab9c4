/*
 * Covers both paths of PermissionUtils.checkPermission. When the permission is already granted,
 * the callback gets true at once and hasPermission agrees. When it is missing, the request goes
 * out as a permission-request intent started for result. Feeding back a denial brings up a
 * PermissionRequestDialog naming the permission, and pressing its next button reports false and
 * closes the dialog.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.views.PermissionRequestDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void grantedPermissionIsReportedGranted() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Granting through the application's shadow makes the check pass without any request
        // intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<Boolean> answers = new ArrayList<>();

        PermissionUtils.getInstance().checkPermission(activity, answers::add, Manifest.permission.CAMERA);

        // Exactly one true is expected, already delivered when checkPermission returns.
        assertEquals(List.of(true), answers);
        assertTrue(PermissionUtils.getInstance().hasPermission(activity, Manifest.permission.CAMERA));
    }

    @Test
    public void missingPermissionExplainsItThenNextReportsDenied() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Boolean> answers = new ArrayList<>();

        PermissionUtils.getInstance().checkPermission(activity, answers::add, Manifest.permission.RECORD_AUDIO);
        // Robolectric records the system permission request as an activity started for result, and
        // its extra lists the permissions asked for.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        // The result mimics the system dialog's answer: the same permission name with
        // PERMISSION_DENIED.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRequestDialog);
        assertTrue(dialog.isShowing());
        // The dialog's permission-name field shows the display text for RECORD_AUDIO.
        assertEquals("使用麦克风", ((TextView) dialog.findViewById(R.id.tv_permission_name)).getText().toString());

        dialog.findViewById(R.id.tv_permission_next).performClick();
        // Nothing is reported until next is pressed; then the single answer is false.
        assertEquals(List.of(false), answers);
        assertFalse(dialog.isShowing());
    }
}
