package com.alnedex.android.api.service.usercenter;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.usercenter.UserCenterNewResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NewSuccessHandler extends Lambda implements Function1 {

    final UserCenterListService.NewCallBack callBack;

    final String viewPid;

    NewSuccessHandler(UserCenterListService.NewCallBack newCallBack, String viewPid) {
        super(1);
        this.callBack = newCallBack;
        this.viewPid = viewPid;
    }

    @Override
    public Object invoke(Object obj) {
        handleNewResult((BasicBean) obj);
        return Unit.INSTANCE;
    }

    /**
     * Only a body code of 200 counts as success. When the body has no data, onSuccess receives a
     * null list. Other codes go to onFail with the server's message.
     */
    public final void handleNewResult(@NotNull BasicBean<UserCenterNewResp> it) {
        if (it.getCode() == 200) {
            UserCenterListService.NewCallBack newCallBack = this.callBack;
            if (newCallBack != null) {
                int code = it.getCode();
                String message = it.getMessage();
                UserCenterNewResp data = it.getData();
                newCallBack.onSuccess(code, message, data != null ? data.getNew_list() : null, this.viewPid);
                return;
            }
            return;
        }
        UserCenterListService.NewCallBack newCallBack = this.callBack;
        if (newCallBack != null) {
            int code = it.getCode();
            String message = it.getMessage();
            newCallBack.onFail(code, message, this.viewPid);
        }
    }
}
