/*
 * Keeps the signed-in user's pid, token and profile fields under fixed keys through PiaXiSPUtils,
 * with one shared instance. initUserInfo or initPid record a login, the getters read the stored
 * values with an empty-string fallback, and logout writes an empty string to every key. Whenever
 * pid and token change, the basic-param service's base parameters are refreshed with them before
 * they are stored. login returns the stored pid and, when it is empty, triggers the registered
 * LoginCallBack.
 */
package com.alnedex.android.api.service.user;

import android.text.TextUtils;

import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.util.PiaXiSPUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PiaXiLoginManager {
    @NotNull
    public static final String KEY = "piaxi_pid";
    @NotNull
    public static final String KEY_GENDER = "piaxi_gender";
    @NotNull
    public static final String KEY_HEAD_URL = "piaxi_head_url";
    @NotNull
    public static final String KEY_PHONE_NUM = "piaxi_phone_num";
    @NotNull
    public static final String KEY_TOKEN = "piaxi_token";
    @NotNull
    public static final String KEY_USER_NAME = "piaxi_user_name";

    public static final PiaXiLoginManager INSTANCE = new PiaXiLoginManager();
    /**
     * A single callback shared by all callers. Each setLoginCallBack call replaces it, and until
     * one is set it is null, so login then only returns the empty pid.
     */
    private static LoginCallBack loginCallBack;

    public interface LoginCallBack {
        void login();
    }

    private PiaXiLoginManager() {
    }

    @NotNull
    public final String getGender() {
        String informain = PiaXiSPUtils.getInformain(KEY_GENDER, "");
        return informain;
    }

    @NotNull
    public final String getHeadUrl() {
        String informain = PiaXiSPUtils.getInformain(KEY_HEAD_URL, "");
        return informain;
    }

    @NotNull
    public final String getPhoneNum() {
        String informain = PiaXiSPUtils.getInformain(KEY_PHONE_NUM, "");
        return informain;
    }

    @NotNull
    public final String getPid() {
        String informain = PiaXiSPUtils.getInformain(KEY, "");
        return informain;
    }

    @NotNull
    public final String getToken() {
        String informain = PiaXiSPUtils.getInformain(KEY_TOKEN, "");
        return informain;
    }

    @NotNull
    public final String getUserName() {
        String informain = PiaXiSPUtils.getInformain(KEY_USER_NAME, "");
        return informain;
    }

    /**
     * Stores only the pid and token. Gender, name, head URL and phone number keep whatever values
     * were stored before.
     */
    public final void initPid(@Nullable String pid, @Nullable String token) {
        AlnedexServiceContext.bacicParamService().refreshBaseParam(pid, token);
        PiaXiSPUtils.setInformain(KEY, pid);
        PiaXiSPUtils.setInformain(KEY_TOKEN, token);
    }

    public final void initUserInfo(@NotNull LoginUserBean loginUserBean) {
        AlnedexServiceContext.bacicParamService().refreshBaseParam(loginUserBean.getPid(), loginUserBean.getToken());
        PiaXiSPUtils.setInformain(KEY, loginUserBean.getPid());
        PiaXiSPUtils.setInformain(KEY_TOKEN, loginUserBean.getToken());
        PiaXiSPUtils.setInformain(KEY_GENDER, loginUserBean.getGender());
        PiaXiSPUtils.setInformain(KEY_USER_NAME, loginUserBean.getUser_name());
        PiaXiSPUtils.setInformain(KEY_HEAD_URL, loginUserBean.getHead_url());
        PiaXiSPUtils.setInformain(KEY_PHONE_NUM, loginUserBean.getPhone_num());
    }

    /**
     * The pid returned is the one read before the callback runs. An empty result means no pid was
     * stored at the time of the call, even if the callback then stores one.
     */
    @NotNull
    public final String login() {
        String informain = PiaXiSPUtils.getInformain(KEY, "");
        // No stored pid: ask the registered callback to start a login
        if (TextUtils.isEmpty(informain)) {
            LoginCallBack callBack = loginCallBack;
            if (callBack != null) {
                callBack.login();
            }
        }
        return informain;
    }

    /**
     * Clears the base parameters and writes an empty string to all six keys, so a later login call
     * finds an empty pid and triggers the callback.
     */
    public final void logout() {
        AlnedexServiceContext.bacicParamService().refreshBaseParam("", "");
        PiaXiSPUtils.setInformain(KEY, "");
        PiaXiSPUtils.setInformain(KEY_TOKEN, "");
        PiaXiSPUtils.setInformain(KEY_GENDER, "");
        PiaXiSPUtils.setInformain(KEY_USER_NAME, "");
        PiaXiSPUtils.setInformain(KEY_HEAD_URL, "");
        PiaXiSPUtils.setInformain(KEY_PHONE_NUM, "");
    }

    public final void setLoginCallBack(@NotNull LoginCallBack callBack) {
        loginCallBack = callBack;
    }
}
