// Stand-in for the Tencent LiteAV player (com.tencent.rtmp): a live stream player with no decoder behind it; nothing is heard.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setMute(boolean mute) {
    }

    /** 0 when the URL can be played, -1 when it is empty. */
    public int startPlay(String playUrl, int playType) {
        return playUrl == null || playUrl.isEmpty() ? -1 : 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        return 0;
    }
}
