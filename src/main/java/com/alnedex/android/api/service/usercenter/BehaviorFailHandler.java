/*
 * Relays a failed user-center behavior request to the caller's BehaviorCallBack, tagging it with
 * the view pid captured at construction. The request task calls invoke with a boxed error code and
 * a message, and invoke unboxes them for handleBehaviorFailure.
 */
package com.alnedex.android.api.service.usercenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class BehaviorFailHandler extends Lambda implements Function2 {

    final UserCenterListService.BehaviorCallBack callBack;

    final String viewPid;

    BehaviorFailHandler(UserCenterListService.BehaviorCallBack behaviorCallBack, String viewPid) {
        super(2);
        this.callBack = behaviorCallBack;
        this.viewPid = viewPid;
    }

    /**
     * A null callback means the caller asked for no notification, so the failure is dropped
     * without any other effect.
     */
    public final void handleBehaviorFailure(int code, @NotNull String msg) {
        UserCenterListService.BehaviorCallBack behaviorCallBack = this.callBack;
        if (behaviorCallBack != null) {
            behaviorCallBack.onFail(code, msg, this.viewPid);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handleBehaviorFailure(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }
}
