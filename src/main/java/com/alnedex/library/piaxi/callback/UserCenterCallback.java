/*
 * Receives a user-center request's outcome: status, message and debug description, plus a possibly
 * null list of entries on success; failures carry no list.
 */
package com.alnedex.library.piaxi.callback;

import com.alnedex.android.api.bean.usercenter.UserCenterNew;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface UserCenterCallback {
    void onSuccess(int statusCode, @NotNull String msg, @Nullable List<UserCenterNew> userCenterNewS, @NotNull String debugDescription);
    void onFail(int statusCode, @NotNull String msg, @NotNull String debugDescription);
}
