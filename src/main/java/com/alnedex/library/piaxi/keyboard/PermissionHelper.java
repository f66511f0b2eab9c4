/*
 * Asks at run time for storage read, storage write and audio recording permissions.
 * filterPermissionsToRequest picks which of them to ask for, and requestPermissions sends one
 * request for that subset. No request is sent when the subset is empty.
 */
package com.alnedex.library.piaxi.keyboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private static String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static List<String> filterPermissionsToRequest(final Context context, String[] permissions) {
        List<String> permissionsToRequest = new ArrayList<>();
        // A permission is asked for again when it is not granted or when the system says a
        // rationale should be shown. The cast means context must be an Activity, or a
        // ClassCastException follows.
        for (String permission : permissions) {
            // 检查用户是否授予该权限
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }


    /**
     * 权限申请
     */
    public static void requestPermissions(Activity activity) {
        List<String> permissionsToRequest = filterPermissionsToRequest(activity, REQUIRED_PERMISSIONS);
        if (permissionsToRequest.size() > 0) {

            // Request code 0 is what the activity's onRequestPermissionsResult receives for this
            // request.
            ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 0);
        }
    }
}
