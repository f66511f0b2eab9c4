// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): room events; every one is a no-op until overridden.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result: the milliseconds joining took (> 0), or a negative error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
