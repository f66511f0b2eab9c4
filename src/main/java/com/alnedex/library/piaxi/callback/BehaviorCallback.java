/*
 * Receives a user-behavior request's outcome: status, message and debug text, with a possibly null
 * behavior on success.
 */
package com.alnedex.library.piaxi.callback;

import com.alnedex.android.api.bean.usercenter.UserBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BehaviorCallback {
    void onSuccess(int statusCode, @NotNull String msg, @Nullable UserBehavior userBehavior, @NotNull String debug);
    void onFail(int statusCode, @NotNull String msg, @NotNull String debug);
}
