package com.obvadex.renrenplay.android.util;

import com.obvadex.renrenplay.android.account.UserSessionManager;

/**
 * Preference key names; changing a value loses data saved under the old key.
 */
public class UserPrefKeys {


    /**
     * 用户ID
     */
    public static final String USER_ID = "user_id";

    /**
     * 用户名
     */
    public static final String USER_NAME = "user_name";

    /**
     * 用户头像
     */
    public static final String USER_HEAD = "user_head";

    /**
     * 用户性别
     */
    public static final String USER_SEX = "user_sex";

    /**
     * 用户access_token
     */
    public static final String ACCESS_TOKEN = "access_token";

    /**
     * 用户个性签名
     */
    public static final String USER_SIGN = "user_sign";

    /**
     * 用户游币数量
     */
    public static final String USER_GOLD_COIN_LONG = "user_gold_coin_long";

    public static final String USER_MOBILE = "user_mobile";

    public static final String USER_REALNAME_AUTH = "user_realname_auth";

    /**
     * 用户PLAYER_ID
     */
    public static final String USER_PLAYER_ID = "user_player_id";

    /**
     * 用户头像框
     */
    public static final String USER_HEAD_FRAME = "user_head_frame";

    /**
     * 用户钻石数量
     */
    public static final String USER_DIAMOND_LONG = "user_diamond_long";

    /**
     * 用户经验等级
     */
    public static final String USER_EXPERIENCE_LEVEL = "user_experience_level";

    /**
     * agoar config info
     */
    public static final String AGORA_USER_ID = "agora_user_id";

    public static final String IM_PROHIBIT_CONTENT = "im_prohibit_content";

    public static final String RECHARGE_PROHIBIT_CONTENT = "recharge_prohibit_content";

    //启动时是否请求权限
    public static final String APPLAUNCH_REQUEST_PERMISSION = "applaunch_request_permission";

    /**
     * 是否主动开启青少年模式
     */
    public static final String OPEN_YOUTH_MODEL = "open_youth_model";

    public static final String SELECT_GAME_INDEX = "select_game_index";

    /**
     * Built once when this class is first loaded, using the user id at that moment; a later login
     * does not change these keys.
     */
    public static final String IM_PROHIBIT_KEY = UserSessionManager.getInstance().getUserId() + "_im_prohibit";

    public static final String RECHARGE_PROHIBIT_KEY = UserSessionManager.getInstance().getUserId() + "_recharge_prohibit";

    /**
     * Built on each call from the signed-in user and today's date, so the key rolls over at
     * midnight. It is the user id, then "_", then the date, then "_youth_mode_duration".
     */
    public static String youthModeDurationKey() {
        return UserSessionManager.getInstance().getUserId() + "_" + DateUtils.formatYearMonthDay(System.currentTimeMillis()) + "_youth_mode_duration";//当天累计在线时长
    }

}
