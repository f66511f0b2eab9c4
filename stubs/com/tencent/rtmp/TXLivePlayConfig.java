// Stand-in for the Tencent LiteAV player (com.tencent.rtmp): play settings, which the stand-in player does not use.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean enabled) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void enableAEC(boolean enabled) {
    }

    public void setCacheTime(float seconds) {
    }
}
