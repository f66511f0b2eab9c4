/*
 * Connects the PiaXi audio SDK to the app. On first use it registers three SDK listeners: one for
 * playback progress, readiness and completion, one for a detail-start event, and one for
 * permission requests. Progress and readiness are passed to one optional PiaxiStateListener set
 * with setListener, and the latest audio session is kept for getSession. The other callbacks open
 * or close the app's floating views, or ask the user for permissions on the current activity.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;

import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.audio.AudioState;
import com.alnedex.library.piaxi.navigation.DetailStarter;
import com.alnedex.library.piaxi.navigation.PermissionRequester;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

import org.jetbrains.annotations.NotNull;

public class PiaxiManager {


    private static PiaxiManager instance;

    /**
     * The last session handed over by onAudioReady; null until audio is first ready.
     */
    private AudioState piaxiSession;

    /**
     * One listener at a time: setListener replaces any earlier one, and null stops forwarding.
     */
    private PiaxiStateListener listener;

    /**
     * The three registrations run when the instance is built, which getInstance does once.
     */
    private PiaxiManager() {
        registerProgressCallback();
        registerStateCallback();
        registerPermissionCallback();
    }

    /**
     * The instance is checked again under the class lock, so two first callers build only one
     * instance.
     */
    public static PiaxiManager getInstance() {
        if (instance == null) {
            synchronized (PiaxiManager.class) {
                if (instance == null) {
                    instance = new PiaxiManager();
                }
            }
        }
        return instance;
    }

    private void registerStateCallback() {
        PiaXiSdk.addNetworkListener(new DetailStarter.StartDetailListener() {
                @Override
                public void onReady() {
                    // With the station float up, the scroll drag view is closed. Otherwise an existing
                    // float view is set to state 6 and refreshed, and the method returns early.
                    if (PlayApplication.isStationFloatShowing()) {
                        FloatViewManager.getInstance().closeScrollDragView();
                    } else {
                        if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 6;
                            FloatViewManager.getInstance().getFloatView().refresh();
                            return;
                        }
                    }
                    // Reached only with the station float up or when no float view exists.
                    FloatViewManager.getInstance().closeDragView(false);
                    PiaXiSdk.setEnabled(true);
                }

            }
        );
    }

    private void registerProgressCallback() {
        PiaXiSdk.registerAudioListener(new AudioPlayerManager.PlayerCallback() {
            @Override
            public void onProgress(int i, int i1) {
                // The SDK's two ints are forwarded in order as current and duration.
                if (listener != null) {
                    listener.onProgress(i, i1);
                }
            }

            @Override
            public void onAudioReady(@NotNull AudioState session) {
                // The session is stored before the listener is told, so getSession already returns
                // it inside onReady.
                piaxiSession = session;
                if (listener != null) {
                    listener.onReady();

                }
                // The drag player is marked showing after the listener has heard the session is ready.
                PlayApplication.setDragPlayerShowing(true);
            }

            @Override
            public void onComplete() {
                // When playback completes, the drag view is closed with false, the same call the
                // detail-start path makes.
                FloatViewManager.getInstance().closeDragView(false);
            }
        });
    }

    public AudioState getSession() {
        return piaxiSession;
    }


    public void setListener(PiaxiStateListener listener) {
        this.listener = listener;
    }

    public void registerPermissionCallback() {
        PiaXiSdk.addPlayerListener(new PermissionRequester.PermissionRequestListener() {
            @Override
            public void requestPermissions(@NotNull String[] permissions, @NotNull PermissionRequester.PermissionResultCallback callback) {
                // The request is moved to the main thread, where the current activity is read and
                // the prompt is shown.
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = ActivityStack.getInstance().getCurrentActivity();
                        // With no current or still-running activity, the callback is answered
                        // as not granted.
                        if (activity != null && !activity.isFinishing()) {
                            PermissionUtils.getInstance().checkShengShengPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
                                @Override
                                public void onResponse(boolean ok) {
                                    // The SDK gets the user's answer unchanged.
                                    callback.onPermissionResult(ok);
                                }
                            }, permissions);
                        } else {
                            callback.onPermissionResult(false);
                        }
                    }
                });
            }
        });
    }


    public interface PiaxiStateListener {
        void onProgress(int current, int duration);

        void onReady();
    }

}
