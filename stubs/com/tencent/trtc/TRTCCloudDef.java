// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): parameter types.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static class TRTCVideoEncParam {
    }

    public static class TRTCNetworkQosParam {
    }
}
