// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): parameter types and constants.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    public static class TRTCParams {
        public int sdkAppId;
        public int roomId;
        public int role;
        public String userId;
        public String userSig;
        public String streamId;
    }

    /**
     * Has no fields here, unlike TRTC's, which carries resolution, frame rate and bitrate.
     */
    public static class TRTCVideoEncParam {
    }

    public static class TRTCNetworkQosParam {
    }
}
