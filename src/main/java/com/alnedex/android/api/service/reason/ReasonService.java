/*
 * Asks the server for the reasons that can be chosen for a report type and hands back the decoded
 * ReasonResp. There are two outcomes: onSuccess with non-null data, or onFail with a code and a
 * non-null message. Nothing is cached, so each call sends a new request.
 */
package com.alnedex.android.api.service.reason;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.bean.reason.ReasonResp;
import com.alnedex.android.api.context.AlnedexServiceContext;

import app.component.LifecycleComponent;
import app.net.http.callback.JsonTasks;
import kotlin.Unit;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the reasons offered for a report (/reason/list) of the given type.
 */
public class ReasonService extends LifecycleComponent {

    public void loadData(int type, final CallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        // Base parameters go in after type, so a base entry with the same key would replace it.
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        JsonTasks.INSTANCE.<BasicBean<ReasonResp>>create(new TypeReference<BasicBean<ReasonResp>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(HttpUrl.REASON_LIST)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    // A 200 with no data counts as a failure, so onSuccess never receives null.
                    if (it.getCode() == 200 && it.getData() != null) {
                        callBack.onSuccess(it.getData());
                    } else {
                        // A missing server message reaches the caller as the text "null".
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()));
                    }
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    callBack.onFail(code, msg);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface CallBack {
        void onSuccess(@NotNull ReasonResp resp);

        void onFail(int code, @NotNull String msg);
    }
}
