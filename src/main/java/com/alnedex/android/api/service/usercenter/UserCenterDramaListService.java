/*
 * Asks the server to delete one drama of the given user and reports the result through
 * DelCallBack. On both success and failure, the drama id passed in is echoed back, so a caller
 * handling several deletes can tell which one finished.
 */
package com.alnedex.android.api.service.usercenter;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.context.AlnedexServiceContext;

import app.component.LifecycleComponent;
import app.net.http.callback.JsonTasks;
import kotlin.Unit;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * The dramas of the user center: deletes one of the user's dramas (/drama/delete).
 */
public class UserCenterDramaListService extends LifecycleComponent {

    public void del(String pid, final int dramaId, final DelCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Base parameters first, then pid and drama_id, so the call's own values win on any key
        // clash.
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        params.put("pid", pid);
        params.put("drama_id", dramaId);
        JsonTasks.INSTANCE.<BasicBean<Object>>create(new TypeReference<BasicBean<Object>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(HttpUrl.DRAMA_DELETE)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    if (it.getCode() == 200) {
                        // Only a 200 gets here, so code is always 200 on this path.
                        callBack.onSuccess(it.getCode(), dramaId);
                    } else {
                        // Any other code, with a null message turned into "null".
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()), dramaId);
                    }
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    // A transport failure still carries the drama id captured when the call was
                    // made.
                    callBack.onFail(code, msg, dramaId);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface DelCallBack {
        void onFail(int code, @NotNull String msg, int dramaId);

        void onSuccess(int code, int dramaId);
    }
}
