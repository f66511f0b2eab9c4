/*
 * Reads and writes the signed-in user's profile fields and the SDK app ids through SPUtils. Each
 * field is a separate SharedPreferences entry keyed by SPConstant. Getters return fixed defaults
 * when nothing is stored: 0, an empty string, or the ThirdConstant ids. saveUserInfo copies a
 * UserBean into several entries, and getUserInfo reads them back into one JSON-shaped string.
 * Login state is worked out on each call from the stored token and user id, not kept in a field.
 */
package com.obvadex.imsdk.util;

import android.text.TextUtils;

import com.obvadex.imsdk.bean.UserBean;

import org.json.JSONObject;

public class ProfileManager {
    private static ProfileManager _instance;

    private ProfileManager() {
    }


    /**
     * Creates the single instance on the first call. The class holds no other state, so every
     * instance method reads preferences afresh.
     */
    public static ProfileManager getInstance() {
        if (_instance == null) {
            _instance = new ProfileManager();

        }
        return _instance;
    }

    public int getAgoraId() {
        // Uses a literal key instead of an SPConstant entry, and returns 0 when the key is absent.
        return SPUtils.getInt("agora_user_id", 0);
    }

    public long getGoldCoin() {
        return SPUtils.getLong(SPConstant.USER_GOLD_COIN, 0);
    }

    public String getHeadFrame() {
        return SPUtils.getString(SPConstant.USER_HEAD_FRAME, "");
    }

    public int getIMAppId() {
        // Falls back to ThirdConstant.IM_SDKAPPID, read at call time, until setIMAppId stores a
        // value.
        return SPUtils.getInt(SPConstant.IM_APPID, ThirdConstant.IM_SDKAPPID);
    }

    public int getTRTCAppId() {
        return SPUtils.getInt(SPConstant.TRTC_APPID, ThirdConstant.TRTC_SDKAPPID);
    }

    public String getUserHead() {
        return SPUtils.getString(SPConstant.USER_HEAD, "");
    }

    public long getUserId() {
        return SPUtils.getLong(SPConstant.USER_ID, 0);
    }

    public String getUserInfo() {
        long id = getUserId();
        String userName = getUserName();
        String userHead = getUserHead();
        int sex = getUserSex();
        long gold = getGoldCoin();


        // Example: id 42, sex 1, name Ann, no head, token t, 5 coins and no frame give
        // {"id":"42","gender":"1", "name":"Ann", "headimg":"",
        // "token":"t","gold_coin":5,"head_frame":""}. Only name and headimg pass through
        // JSONObject.quote, which adds quotes and escapes special characters. token and head_frame
        // are placed between quotes as stored. id and gender become JSON strings and gold_coin a
        // bare number.
        return "{" +

                "\"id\":" + "\"" + id + "\"" + "," +
                "\"gender\":" + "\"" + sex + "\"" + ", " +
                "\"name\":" + JSONObject.quote(userName) + ", " +
                "\"headimg\":" + JSONObject.quote(userHead) + ", " +
                "\"token\":" + "\"" + ProfileManager.getInstance().getUserToken() + "\"" + "," +
                "\"gold_coin\":" + gold + "," +
                "\"head_frame\":" + "\"" + ProfileManager.getInstance().getHeadFrame() + "\"" +
                "}";
    }

    public String getUserName() {
        return SPUtils.getString(SPConstant.USER_NAME, "");
    }

    public int getUserSex() {
        return SPUtils.getInt(SPConstant.USER_SEX, 0);
    }

    public String getUserSign() {
        return SPUtils.getString(SPConstant.USER_SIGN, "");
    }

    public String getUserToken() {
        return SPUtils.getString(SPConstant.USER_TOKEN, "");
    }

    public boolean isLogin() {
        // Both must hold: a stored token of length one or more, and a user id other than the
        // default 0.
        return !TextUtils.isEmpty(getUserToken()) && getUserId() != 0;
    }


    public void saveUserInfo(UserBean bean) {
        // A null bean is ignored. Token, sign and head frame are not written here, so they keep
        // whatever values are already stored.
        if (bean == null) {
            return;
        }
        setUserSex(bean.sex);
        setUserName(bean.nick_name);
        setUserId(bean.id);
        setUserHead(bean.avatar);
        setGoldCoin(bean.gold_coin);
    }

    public void setGoldCoin(long goldCoin) {
        SPUtils.putlong(SPConstant.USER_GOLD_COIN, goldCoin);
    }

    public void setIMAppId(int appid) {
        SPUtils.putInt(SPConstant.IM_APPID, appid);
    }

    public void setTRTCAppId(int appId) {
        SPUtils.putInt(SPConstant.TRTC_APPID, appId);
    }

    public void setUserHead(String head) {
        SPUtils.putString(SPConstant.USER_HEAD, head);
    }

    public void setUserId(long id) {
        SPUtils.putlong(SPConstant.USER_ID, id);
    }

    public void setUserName(String name) {
        SPUtils.putString(SPConstant.USER_NAME, name);
    }

    public void setUserSex(int sex) {
        SPUtils.putInt(SPConstant.USER_SEX, sex);
    }

    public void setUserSign(String sign) {
        SPUtils.putString(SPConstant.USER_SIGN, sign);
    }


}
