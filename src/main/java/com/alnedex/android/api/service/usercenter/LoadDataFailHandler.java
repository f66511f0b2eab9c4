/*
 * Handles a failed page load of the user-center list by logging the error code and message, then
 * passing them to the CallBack with the view pid of the requested list.
 */
package com.alnedex.android.api.service.usercenter;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class LoadDataFailHandler extends Lambda implements Function2 {

    final UserCenterListService.CallBack callBack;

    final String viewPid;

    LoadDataFailHandler(UserCenterListService.CallBack callBack, String viewPid) {
        super(2);
        this.callBack = callBack;
        this.viewPid = viewPid;
    }

    /**
     * The cache model is left untouched, so its page number does not advance, and a later loadData
     * with isRefresh false asks for the same page again.
     */
    public final void handleLoadDataFailure(int code, @NotNull String msg) {
        Log.i("test", "UserCenterListService  code:" + code + "  msg:" + msg);
        UserCenterListService.CallBack callBack = this.callBack;
        if (callBack != null) {
            callBack.onFail(code, msg, this.viewPid);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handleLoadDataFailure(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }
}
