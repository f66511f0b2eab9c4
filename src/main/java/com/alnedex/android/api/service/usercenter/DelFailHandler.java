/*
 * Handles a failed delete request by logging the code and message, then forwarding them to the
 * DelCallBack with the play id that was to be deleted. invoke unboxes the Number code and the
 * String message supplied by the task.
 */
package com.alnedex.android.api.service.usercenter;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DelFailHandler extends Lambda implements Function2 {

    final UserCenterListService.DelCallBack callBack;

    final int playId;

    DelFailHandler(UserCenterListService.DelCallBack delCallBack, int playId) {
        super(2);
        this.callBack = delCallBack;
        this.playId = playId;
    }

    /**
     * The log line is written even when no callback was given; only the callback step is skipped
     * on null.
     */
    public final void handleDelFailure(int code, @NotNull String msg) {
        Log.i("test", "UserCenterListService del code:" + code + "  msg:" + msg);
        UserCenterListService.DelCallBack delCallBack = this.callBack;
        if (delCallBack != null) {
            delCallBack.onFail(code, msg, this.playId);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handleDelFailure(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }
}
