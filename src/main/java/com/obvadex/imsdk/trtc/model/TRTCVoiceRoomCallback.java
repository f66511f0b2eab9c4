/*
 * Holds the callback type that voice-room operations use to report a result code and text.
 */
package com.obvadex.imsdk.trtc.model;

public class TRTCVoiceRoomCallback {

    /**
     * code 0 为成功，msg 为结果说明
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
