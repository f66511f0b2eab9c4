/*
 * Likes or unlikes a work. Both public methods call one private request, which posts the liking
 * user's pid, the author's page_pid and the play id to one of the two endpoints. The server's
 * answer is reduced to success or failure with a code and a message, and any data it sends is not
 * read.
 */
package com.alnedex.android.api.service.zan;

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
 * Likes a work (/zan/add) or takes the like back (/zan/cancel).
 */
public class ZanService extends LifecycleComponent {

    /**
     * @param pid     the user who likes
     * @param pagePid the author of the work
     */
    public void addZan(String pid, String pagePid, int playId, CallBack callBack) {
        // The endpoint is the only thing that differs between like and unlike.
        request(HttpUrl.ZAN_ADD, pid, pagePid, playId, callBack);
    }

    public void cancelZan(String pid, String pagePid, int playId, CallBack callBack) {
        request(HttpUrl.ZAN_CANCEL, pid, pagePid, playId, callBack);
    }

    private void request(String api, String pid, String pagePid, int playId, final CallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Base parameters first, so pid, page_pid and play_id replace any base entries with those
        // keys.
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        params.put("pid", pid);
        params.put("page_pid", pagePid);
        params.put("play_id", playId);
        JsonTasks.INSTANCE.<BasicBean<Object>>create(new TypeReference<BasicBean<Object>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(api)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    // Only code 200 counts as success; the body's data is typed as Object and not
                    // read.
                    if (it.getCode() == 200) {
                        callBack.onSuccess();
                    } else {
                        // A null server message reaches the caller as "null".
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()));
                    }
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    // Transport failures pass through with their own code and message.
                    callBack.onFail(code, msg);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface CallBack {
        void onFail(int code, @NotNull String msg);

        void onSuccess();
    }
}
