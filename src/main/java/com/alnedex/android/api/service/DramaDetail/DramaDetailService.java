/*
 * Sends the drama id and the list type as form fields, together with the shared base parameters,
 * and decodes the answer as a BasicBean of DramaDetailBean. The answer reaches CallBack: onSuccess
 * gets only the data, and both a server-side refusal and a transport failure arrive at onFail.
 */
package com.alnedex.android.api.service.DramaDetail;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.bean.script.DramaDetailBean;
import com.alnedex.android.api.context.AlnedexServiceContext;

import app.component.LifecycleComponent;
import app.net.http.callback.JsonTasks;
import kotlin.Unit;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the detail of one drama (/drama/detail).
 */
public class DramaDetailService extends LifecycleComponent {

    public void loadData(int dramaId, int type, final CallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("drama_id", dramaId);
        params.put("type", type);
        // The base parameters are added last, so a base entry named drama_id or type would replace
        // the value set above.
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        JsonTasks.INSTANCE.<BasicBean<DramaDetailBean>>create(new TypeReference<BasicBean<DramaDetailBean>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(HttpUrl.DRAMA_DETAIL)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    // Both checks must pass. A 200 that carries no data still goes to onFail, with
                    // code 200.
                    if (it.getCode() == 200 && it.getData() != null) {
                        callBack.onSuccess(it.getData());
                    } else {
                        // String.valueOf turns a null message into the text "null", which keeps
                        // the @NotNull contract of onFail.
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()));
                    }
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    callBack.onFail(code, msg);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface CallBack {
        void onSuccess(DramaDetailBean data);

        void onFail(int code, @NotNull String msg);
    }
}
