// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): room events; every one is a no-op until overridden.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
