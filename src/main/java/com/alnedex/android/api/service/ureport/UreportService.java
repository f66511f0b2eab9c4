/*
 * Files one report against a target: the reporting pid, the target id, the chosen reason id and
 * the target type. It waits only for a yes or no from the server. Any data in the answer is
 * ignored: onSuccess takes no arguments, and every other outcome becomes onFail with a code and a
 * message.
 */
package com.alnedex.android.api.service.ureport;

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
 * Reports a comment (type 4) or a work (type 3) for the chosen reason (/urep).
 */
public class UreportService extends LifecycleComponent {

    public void urep(String pid, int targetId, int reasonId, int type, final CallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Base parameters go in first, so pid, target_id, reason_id and type set below replace any
        // base entries with the same keys.
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        params.put("pid", pid);
        params.put("target_id", targetId);
        params.put("reason_id", reasonId);
        params.put("type", type);
        JsonTasks.INSTANCE.<BasicBean<Object>>create(new TypeReference<BasicBean<Object>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(HttpUrl.UREP)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    // Only the code decides the outcome; the decoded data is typed as Object and
                    // not read.
                    if (it.getCode() == 200) {
                        callBack.onSuccess();
                    } else {
                        // A null server message is passed on as the text "null".
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()));
                    }
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    // Transport failures keep their own code and message.
                    callBack.onFail(code, msg);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface CallBack {
        void onFail(int code, @NotNull String msg);

        void onSuccess();
    }
}
