// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): the voice message player; no voice message is played on this device, so it is never playing.
package com.tencentsdk.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    public boolean isPlaying() {
        return false;
    }

    public void stopPlay() {
    }
}
