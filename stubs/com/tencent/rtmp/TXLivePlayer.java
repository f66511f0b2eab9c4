// Stand-in for the Tencent LiteAV player (com.tencent.rtmp): a live stream player with no decoder behind it; it keeps what it is asked to play.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private TXLivePlayConfig config;
    private boolean mute;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** 0 when the URL can be played, -1 when it is empty. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        url = null;
        return 0;
    }
}
