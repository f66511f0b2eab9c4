/*
 * Holds one process-wide PermissionRequestListener in a static field, set and read through
 * INSTANCE. The listener receives the permission names together with a PermissionResultCallback,
 * which reports back one boolean through onPermissionResult.
 */
package com.alnedex.library.piaxi.navigation;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionRequester {

    public static final PermissionRequester INSTANCE = new PermissionRequester();

    /**
     * setPermissionsListener replaces any earlier listener, and the getter returns null until one
     * is set.
     */
    private static PermissionRequestListener permissionsListener;
    private static Context appContext;
    private static Intent pendingIntent;

    private PermissionRequester() { }

    @Nullable
    public final PermissionRequestListener getPermissionsListener() {
        return permissionsListener;
    }

    public final void setPermissionsListener(@NotNull PermissionRequestListener needPermissionsListener) {
        Intrinsics.checkParameterIsNotNull(needPermissionsListener, "needPermissionsListener");
        permissionsListener = needPermissionsListener;
    }


    public interface PermissionRequestListener {
        void requestPermissions(@NotNull String[] permission, @NotNull PermissionResultCallback callback);
    }

    public interface PermissionResultCallback {
        void onPermissionResult(boolean ready);
    }
}
