package com.obvadex.imsdk.bean;

/**
 * 腾讯云TRTC 开启旁路推流时使用的参数
 */
public class TXTRTCMixUser {
    /**
     * 麦上用户ID
     */
    public String userId;

    /**
     * 房间ID（目前IM的群组ID）
     */
    public String roomId;
}
