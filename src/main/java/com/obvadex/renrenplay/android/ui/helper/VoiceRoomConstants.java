package com.obvadex.renrenplay.android.ui.helper;

/**
 * Mode codes 1 and 2 match the type values that agreeLive and getVoiceProtocol send.
 */
public class VoiceRoomConstants {
    /**
     * 房间类型
     */
    public static final String ROOM_TYPE_VOICE = "voiceRoom";

    /**
     * 纯音频
     */
    public static final String MODE_ONE = "1";
    /**
     * 视频
     */
    public static final String MODE_TWO = "2";
}
