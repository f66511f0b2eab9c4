package com.alnedex.android.api.service.user;

import android.text.TextUtils;

import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.util.PiaXiSPUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u000e\b\u00c6\u0002\u0018\0:\u0001\"B\t\b\u0002\u00a2\u0006\u0004\b!\u0010\u0014J\r\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0002\u0010\u0003J\r\u0010\u0004\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0003J\r\u0010\u0005\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0005\u0010\u0003J\r\u0010\u0006\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0006\u0010\u0003J\r\u0010\u0007\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0007\u0010\u0003J\r\u0010\b\u001a\u00020\u0001\u00a2\u0006\u0004\b\b\u0010\u0003J!\u0010\f\u001a\u00020\u000b2\b\u0010\t\u001a\u0004\u0018\u00010\u00012\b\u0010\n\u001a\u0004\u0018\u00010\u0001\u00a2\u0006\u0004\b\f\u0010\rJ\u0015\u0010\u0010\u001a\u00020\u000b2\u0006\u0010\u000f\u001a\u00020\u000e\u00a2\u0006\u0004\b\u0010\u0010\u0011J\r\u0010\u0012\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0012\u0010\u0003J\r\u0010\u0013\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0015\u0010\u0017\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u0015\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u0016\u0010\u0019\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0019\u0010\u001aR\u0016\u0010\u001b\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u001aR\u0016\u0010\u001c\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001c\u0010\u001aR\u0016\u0010\u001d\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001d\u0010\u001aR\u0016\u0010\u001e\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001e\u0010\u001aR\u0016\u0010\u001f\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001f\u0010\u001aR\u0018\u0010\u0016\u001a\u0004\u0018\u00010\u00158\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0016\u0010 \u00a8\u0006#", d2 = {"Lcom/alnedex/android/api/service/user/PiaXiLoginManager;",
        "", "getGender", "()Ljava/lang/String;", "getHeadUrl", "getPhoneNum", "getPid", "getToken", "getUserName",
        "pid", "token", "", "initPid", "(Ljava/lang/String;Ljava/lang/String;)V",
        "Lcom/alnedex/android/api/bean/LoginUserBean;", "loginUserBean", "initUserInfo",
        "(Lcom/alnedex/android/api/bean/LoginUserBean;)V", "login", "logout", "()V",
        "Lcom/alnedex/android/api/service/user/PiaXiLoginManager$LoginCallBack;", "loginCallBack", "setLoginCallBack",
        "(Lcom/alnedex/android/api/service/user/PiaXiLoginManager$LoginCallBack;)V", "KEY", "Ljava/lang/String;",
        "KEY_GENDER", "KEY_HEAD_URL", "KEY_PHONE_NUM", "KEY_TOKEN", "KEY_USER_NAME",
        "Lcom/alnedex/android/api/service/user/PiaXiLoginManager$LoginCallBack;", "<init>", "LoginCallBack",
        "alnedex-api-service_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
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
    private static LoginCallBack loginCallBack;

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u000f\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/alnedex/android/api/service/user/PiaXiLoginManager$LoginCallBack;",
            "Lkotlin/Any;", "", "login", "()V", "alnedex-api-service_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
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
