/*
 * Default app ids and keys for the messaging and call services. The two mutable int ids are what
 * ProfileManager returns until an id is saved.
 */
package com.obvadex.imsdk.util;

public class ThirdConstant {
    // 即时通信 SDKAPPID
    public static int IM_SDKAPPID = 0;

    //trtc webrtc


    public static int TRTC_SDKAPPID = 0;

    private static final String TRTC_SECRETKEY = "YOUR_TRTC_SECRET_KEY";
    /**
     * Equals 604800, the number of seconds in seven days.
     */
    private static final int TRTC_EXPIRETIME = 7 * 24 * 60 * 60;


    //agora
    public static String AGORA_APPID = "YOUR_AGORA_APP_ID";


}
