/*
 * Requests a work's detail with the play id, the source list type and the base parameters. Each
 * valid answer is stored in a map by play id before the caller is told. Other code reaches that
 * map directly through getCache, so the models loaded here are shared, not private to this
 * service.
 */
package com.alnedex.android.api.service.playdetail;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.context.AlnedexServiceContext;

import app.component.LifecycleComponent;
import app.net.http.callback.JsonTasks;
import kotlin.Unit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the detail of a work (/play/detail) and keeps every loaded detail by play id; the player
 * and the like callbacks read and update the cached models.
 */
public class PlayDetailService extends LifecycleComponent {
    /**
     * Entries are added or replaced by play id and never removed here, so the map grows by one
     * entry for each distinct work loaded.
     */
    private final Map<Integer, PiaXiPlayDetailModel> cache = new HashMap<>();

    /**
     * This returns the field itself, not a copy, so a caller's puts and removes change the cache
     * that loadData writes to.
     */
    public Map<Integer, PiaXiPlayDetailModel> getCache() {
        return cache;
    }

    /**
     * @param type the list the work was opened from
     */
    public void loadData(final int playId, int type, final CallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("play_id", playId);
        params.put("type", type);
        // Base parameters are added after play_id and type, so on a key clash the base value wins.
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        JsonTasks.INSTANCE.<BasicBean<PiaXiPlayDetailModel>>create(new TypeReference<BasicBean<PiaXiPlayDetailModel>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(HttpUrl.PLAY_DETAIL)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    if (it.getCode() == 200 && it.getData() != null) {
                        // The model is cached before the callback runs, so the callback already
                        // finds it in getCache(). A failed load leaves any earlier entry for the
                        // same playId in place.
                        cache.put(playId, it.getData());
                        callBack.onSuccess(it.getData());
                    } else {
                        // A 200 without data also lands here; a null message becomes the text
                        // "null".
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()));
                    }
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    callBack.onFail(code, msg);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface CallBack {
        void onFail(int code, @NotNull String msg);

        void onSuccess(@NotNull PiaXiPlayDetailModel model);
    }
}
