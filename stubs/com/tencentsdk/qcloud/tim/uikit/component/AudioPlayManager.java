// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the chat's voice playback; no voice message is played on this device.
package com.tencentsdk.qcloud.tim.uikit.component;

public class AudioPlayManager {
    private static final AudioPlayManager instance = new AudioPlayManager();

    private AudioPlayListener listener;

    public interface AudioPlayListener {
        void onPlay();

        void onComplete();
    }

    public static AudioPlayManager getInstance() {
        return instance;
    }

    public void setListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    public void pause() {
    }
}
