package com.alnedex.android.api.service.usercenter;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NewFailHandler extends Lambda implements Function2 {

    final UserCenterListService.NewCallBack callBack;

    final String viewPid;

    NewFailHandler(UserCenterListService.NewCallBack newCallBack, String viewPid) {
        super(2);
        this.callBack = newCallBack;
        this.viewPid = viewPid;
    }

    /**
     * Logs the failure, then forwards the code and message unchanged along with the view pid.
     */
    public final void handleNewFailure(int code, @NotNull String msg) {
        Log.i("test", "UserCenterListService newUserCenter code:" + code + "  msg:" + msg);
        UserCenterListService.NewCallBack newCallBack = this.callBack;
        if (newCallBack != null) {
            newCallBack.onFail(code, msg, this.viewPid);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number and the second a String, or the cast throws.
        handleNewFailure(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }
}
