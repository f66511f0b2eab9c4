/*
 * Plays one audio clip at a time through a single shared MediaPlayer and reports its progress to
 * one Listener. play requests audio focus, stops a clip that is playing and calls prepare, which
 * pauses the voice-station player, releases the old MediaPlayer and prepares the new source
 * asynchronously. When preparation ends, the clip starts, the listener and, inside a voice room,
 * the floating view are told, and a 200 ms progress loop begins; completion or a setup failure
 * then leads to stop. The playing flag, the MediaPlayer and the listener are shared by these
 * callbacks, the progress handler and stop.
 */
package com.obvadex.renrenplay.android.voice.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.api.AudioFocusHelper;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.model.TrackInfo;

public class AudioPlayer {
    private static AudioPlayer instance = null;
    /**
     * Public, and created together with the singleton in getInstance.
     */
    public static TrackInfo trackInfo = null;
    private String currentUrl = "";
    /**
     * Becomes true only when a clip has started or its setup has failed, and false only in stop;
     * stop does nothing while it is false.
     */
    private boolean playing;
    private MediaPlayer mediaPlayer;
    private Listener listener;
    private int mode;
    /**
     * Set by play even for an empty path, unlike currentUrl, which prepare only updates when the
     * path is non-empty.
     */
    private String currentPath;
    /**
     * onComplete receives the err value given to prepare, which play always passes as 0; onStop is
     * called only when stop runs with isError true.
     */
    public interface Listener {
        void onStart();
        void onProgress(int progress);
        void onComplete(int errcode);
        void onStop();
    }

    // Reports the playback position every 200 ms while a player and a listener exist
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (listener != null) {
                    listener.onProgress(currentPosition);
                    // Each message schedules the next one, so a single send starts a loop that
                    // ends once mediaPlayer or listener is null.
                    progressHandler.sendMessageDelayed(new Message(), 200);
                }
            }
        }
    };

    private AudioPlayer() {

    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                    trackInfo = new TrackInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for a null or empty path; a seekMS of 0 means playback starts at the beginning.
     */
    private void prepare(String path, final int seekMS, final int err) {
        if (!TextUtils.isEmpty(path)) {
            VoiceStationPlayer.getInstance().pauseIfPlaying();
            currentUrl = path;
            // Dropping pending messages keeps two progress loops from running at once after
            // onPrepared starts a new one.
            progressHandler.removeCallbacksAndMessages(null);
            // The old player is released whether or not playing is true, which also covers a
            // player that is still preparing.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> {
                    if (seekMS != 0) {
                        mediaPlayer.seekTo(seekMS);
                    }
                    mediaPlayer.start();
                    if (listener != null) {
                        listener.onStart();
                        // The floating view gets state 2 on start and state 3 on completion or
                        // error, but only when a listener is set and
                        // PlayApplication.getInVoiceRoom() is true.
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 2;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }
                    // playing becomes true here. Until then, stop leaves a preparing player
                    // untouched.
                    playing = true;
                    progressHandler.sendMessageDelayed(new Message(), 200);
                });

                mediaPlayer.setOnCompletionListener(mp -> {
                    if (listener != null) {
                        listener.onComplete(err);
                        if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 3;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }
                    // isError is false here, so the listener hears onComplete but not onStop.
                    stop(false);
                });
            } catch (Exception e) {
                e.printStackTrace();
                // stop acts only while playing, so the failed player is marked as such first.
                playing = true;
                stop(true);
            }
        }
    }

    public int getMode() {
        return mode;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Stops any current clip and starts preparing path. Calls RoomApi.reportAudioPlay only when
     * id is non-zero. Exceptions are logged and swallowed, and path is returned either way.
     */
    public String play(String path, long id) {
        // Focus requested here is given back in stop, and only if playing was true at that point.
        AudioFocusHelper.getInstance(PlayApplication.getInstance()).requestFocus();
        currentPath = path;
        try {
            // getInstance() returns this same object.
            if (getInstance().isPlaying()) {
                getInstance().stop(false);
            }
            prepare(path, 0, 0);
            // An id of 0 skips the play report.
            if (id != 0) {
                RoomApi.reportAudioPlay(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentPath;
    }

    /**
     * Rewinds and restarts the current player; does nothing once stop has released it, and sets
     * neither playing nor the progress loop.
     */
    public void restart() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Guarded by playing, so repeated calls abandon focus and release the player only once.
     */
    public void stop(boolean isError) {
        if (playing) {
            AudioFocusHelper.getInstance(PlayApplication.getInstance()).abandonFocus();
            playing = false;
            if (isError) {
                if (listener != null) {
                    if (PlayApplication.getInVoiceRoom() && FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().state = 3;
                        FloatViewManager.getInstance().getFloatView().refresh();
                    }
                    listener.onStop();
                }
            }
            // Nulling the field also ends the progress loop at its next message.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
