/*
 * Routes the parsed response of a behavior request to the BehaviorCallBack. Code 200 goes to
 * onSuccess with the UserBehavior payload, and any other code goes to onFail with the server's
 * message. The view pid captured at construction goes with both calls, so one callback can serve
 * several profiles.
 */
package com.alnedex.android.api.service.usercenter;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.usercenter.UserBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class BehaviorSuccessHandler extends Lambda implements Function1 {

    final UserCenterListService.BehaviorCallBack callBack;

    final String viewPid;

    BehaviorSuccessHandler(UserCenterListService.BehaviorCallBack behaviorCallBack, String viewPid) {
        super(1);
        this.callBack = behaviorCallBack;
        this.viewPid = viewPid;
    }

    @Override
    public Object invoke(Object obj) {
        handleBehaviorResult((BasicBean) obj);
        return Unit.INSTANCE;
    }

    public final void handleBehaviorResult(@NotNull BasicBean<UserBehavior> it) {
        // Only an exact 200 counts as success, so a parsed response with, say, code 401 still
        // lands in onFail with the server's message.
        if (it.getCode() == 200) {
            UserCenterListService.BehaviorCallBack behaviorCallBack = this.callBack;
            if (behaviorCallBack != null) {
                int code = it.getCode();
                String message = it.getMessage();
                behaviorCallBack.onSuccess(code, message, it.getData(), this.viewPid);
                return;
            }
            return;
        }
        UserCenterListService.BehaviorCallBack behaviorCallBack = this.callBack;
        if (behaviorCallBack != null) {
            int code = it.getCode();
            String message = it.getMessage();
            behaviorCallBack.onFail(code, message, this.viewPid);
        }
    }
}
