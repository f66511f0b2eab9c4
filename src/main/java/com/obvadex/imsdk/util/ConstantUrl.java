package com.obvadex.imsdk.util;

import com.obvadex.imsdk.IMSDK;

/**
 * Holds endpoint URLs built from a base address once, when the class is first loaded. Because the
 * fields are static finals, the SDK's debug flag and the override property are read only at that
 * moment; changing either later does not change these URLs.
 */
public class ConstantUrl {
    public static final String FILEPROVIDER_AUTHORITY = "com.obvadex.renrenplay.android.FileProvider";

    /**
     * 登录
     */
    public static final String LOGIN = baseUrl() + "/login";


    /**
     * 获取TRTC UserSign
     */
    public static final String GET_TRTC_USERSIGNN = baseUrl() + "/user/im_sign";

    /**
     * 退出房间
     */
    public static final String EXIT_GAME_ROOM = baseUrl() + "/game/exit_room";

    private static String baseUrl() {
        String url;
        if (IMSDK.getInstance().isDebug()) {
            url = "https://dev-api.example";
        } else {
            url = "https://api.example";
        }
        // The system property, when set, wins over both built-in hosts, e.g. pointing it at a
        // local server makes LOGIN that server plus "/login".
        return System.getProperty("renrenplay.server", url);
    }

}
