/*
 * Turns the parsed response of a delete request into a DelCallBack notification that carries the
 * play id captured at construction.
 */
package com.alnedex.android.api.service.usercenter;

import com.alnedex.android.api.basic_data.BasicBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DelSuccessHandler extends Lambda implements Function1 {

    final UserCenterListService.DelCallBack callBack;

    final int playId;

    DelSuccessHandler(UserCenterListService.DelCallBack delCallBack, int playId) {
        super(1);
        this.callBack = delCallBack;
        this.playId = playId;
    }

    @Override
    public Object invoke(Object obj) {
        handleDelResult((BasicBean) obj);
        return Unit.INSTANCE;
    }

    /**
     * On code 200, onSuccess receives the literal 200. Any other code goes to onFail with the
     * fixed text "error" instead of the server message, so a 403 response reports onFail(403,
     * "error", playId). Nothing here touches the cached lists.
     */
    public final void handleDelResult(@NotNull BasicBean<Object> it) {
        UserCenterListService.DelCallBack delCallBack;
        if (it.getCode() == 200) {
            delCallBack = this.callBack;
            if (delCallBack != null) {
                delCallBack.onSuccess(200, this.playId);
                return;
            }
            return;
        }
        delCallBack = this.callBack;
        if (delCallBack != null) {
            delCallBack.onFail(it.getCode(), "error", this.playId);
        }
    }
}
