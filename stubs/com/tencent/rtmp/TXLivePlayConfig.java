// Stand-in for the Tencent LiteAV player (com.tencent.rtmp): play settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean autoAdjustCacheTime;
    float minAutoAdjustCacheTime;
    float maxAutoAdjustCacheTime;
    boolean enableAEC;
    float cacheTime;

    public void setAutoAdjustCacheTime(boolean enabled) {
        autoAdjustCacheTime = enabled;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void enableAEC(boolean enabled) {
        enableAEC = enabled;
    }

    public void setCacheTime(float seconds) {
        cacheTime = seconds;
    }
}
