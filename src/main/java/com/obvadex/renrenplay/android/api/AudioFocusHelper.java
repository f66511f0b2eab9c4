/*
 * Wraps the system AudioManager in one shared instance that asks for and gives back media playback
 * audio focus. requestFocus records the request result in focusState and hands it to the optional
 * FocusResultCallback. Later focus changes from the system arrive at onAudioFocusChange and go on
 * to the optional FocusChangeListener. abandonFocus acts only after a request was granted, so
 * requestFocus must run first.
 */
package com.obvadex.renrenplay.android.api;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * @Description: 音频焦点管理
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Created lazily on the first getInstance call; later calls ignore their Context argument.
     */
    private static AudioFocusHelper instance;
    /**
     * Looked up from the Context once in the constructor and never replaced.
     */
    private AudioManager audioManager;
    /**
     * Built once, on Android O and above, by the first requestFocus. It is reused so that
     * abandonFocus gives back the same request object.
     */
    private AudioFocusRequest focusRequest;
    private AudioAttributes audioAttributes;
    private FocusChangeListener listener;
    private FocusResultCallback callback;

    public interface FocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }

    public interface FocusResultCallback {
        void onFocusResult(int requestResult);
    }

    public static AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioFocusHelper.class) {
                if (instance == null) {
                    instance = new AudioFocusHelper(context);
                }
            }
        }
        return instance;
    }

    private AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Holds the result of the last requestFocus call, starting at 0 before any request.
     */
    private int focusState;

    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        // Focus is given back only if the last request was granted. A failed or delayed result, or
        // no request yet, makes this a no-op.
        if (focusState == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Must match the API branch that requestFocus used, so the same focusRequest or
            // listener is released.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(this);
            }
        }
    }

    //请求获得音频焦点
    public void requestFocus() {
        //需要返回的音频焦点状态
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest == null) {
                if (audioAttributes == null) {
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        //为了使焦点发生变化时都能收到回调，这里设置为true
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            // Reuses the cached request, so repeated calls ask with the same attributes and
            // listener.
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before Android O, focus is tied to this object as the listener, which is also what
            // abandonFocus passes to release it.
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // This is the request result (granted, failed or delayed), not a focus-change value.
        focusState = result;
        if (callback != null) {
            callback.onFocusResult(focusState);
        }
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        this.listener = listener;
    }

    public void setFocusResultCallback(FocusResultCallback callback) {
        this.callback = callback;
    }


    /**
     * Called by the system for focus gained, lost or ducked. Each change is forwarded only if a
     * listener is set; otherwise it is dropped.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener != null) {
            listener.onAudioFocusChange(focusChange);
        }
    }
}
