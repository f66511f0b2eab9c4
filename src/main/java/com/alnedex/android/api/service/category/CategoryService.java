/*
 * Fetches category data for an integer type from the CATEGORY_LIST endpoint and keeps each
 * successful result in an in-memory map keyed by that type. loadData answers from the map when it
 * holds an entry. Otherwise it builds a form call with request, and on a 200 code it stores the
 * payload via putToCache before passing it to the optional CallBack. getCategoryResp reads the map
 * without any network call, and release empties it so that later loads go back to the network.
 */
package com.alnedex.android.api.service.category;

import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BacicParamService;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.bean.category.CategoryResp;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.basics.service.app.base.BaseService;
import app.net.http.callback.HttpRequestBuilder;
import app.net.http.callback.JsonTasks;
import net.eltaria.Task;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryService
        extends BaseService {
    /**
     * Keyed by the requested type and filled only from responses whose code was 200. A later
     * successful load for the same type overwrites the entry, and entries are removed only by
     * release.
     */
    private Map<Integer, CategoryResp> cache = (new LinkedHashMap());

    private final void putToCache(int type, CategoryResp categoryResp) {
        this.cache.put(Integer.valueOf(type), categoryResp);
    }

    /**
     * Builds the call without starting it, so the caller must call execute on the returned task.
     * Base parameters from the shared param service are copied first and "type" is added after
     * them, so a base parameter with the key "type" would be overwritten.
     */
    private final Task<BasicBean<CategoryResp>> request(int type) {
        LinkedHashMap params = new LinkedHashMap();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        Intrinsics.checkExpressionValueIsNotNull(bacicParamService, "AlnedexServiceContext.bacicParamService()");
        params.putAll(bacicParamService.getBaseParam());
        params.put("type", Integer.valueOf(type));
        JsonTasks jsonTasks = JsonTasks.INSTANCE;
        // The anonymous TypeReference subclass keeps the full generic type, so the JSON layer can
        // parse the CategoryResp nested inside BasicBean.
        Type responseType = new TypeReference<BasicBean<CategoryResp>>() {}.getType();
        Intrinsics.checkExpressionValueIsNotNull(responseType, "object :\n            Typ\u2026CategoryResp>?>() {}.type");
        HttpRequestBuilder<BasicBean<CategoryResp>> builder = jsonTasks.create(responseType);
        String httpUri = HttpUrl.getHttpUri(HttpUrl.CATEGORY_LIST);
        Intrinsics.checkExpressionValueIsNotNull(httpUri, "HttpUrl.getHttpUri(HttpUrl.CATEGORY_LIST)");
        return builder.withUrl(httpUri).withRawResponse().withArgs(params).buildFormCall();
    }

    /**
     * Returns null when the type has not loaded successfully or after release. It never starts a
     * load.
     */
    @Nullable
    public final CategoryResp getCategoryResp(int type) {
        return this.cache.get(Integer.valueOf(type));
    }

    /**
     * A cache hit calls onSuccess at once on the calling thread, while a miss reports later from
     * the task callbacks. callBack may be null, and then a miss only fills the cache. Nothing
     * tracks requests in flight, so repeated misses for the same type each send a request.
     */
    public final void loadData(final int type, @Nullable final CallBack callBack) {
        CategoryResp cached = this.cache.get(Integer.valueOf(type));
        if (cached == null) {
            request(type).onSuccess((Function1)new Function1<BasicBean<CategoryResp>, Unit>() {
                public Unit invoke(BasicBean<CategoryResp> p1) {
                    Object data = p1;
                    Intrinsics.checkParameterIsNotNull(data, "");
                    // A delivered response can still carry a server error. Only code 200 fills the
                    // cache; for example, code 401 goes to onFail with the server message and
                    // leaves the map unchanged.
                    if (p1.getCode() == 200) {
                        data = p1.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                        // Cached before the callback runs, so getCategoryResp already returns this
                        // data from inside onSuccess.
                        CategoryService.this.putToCache(type, (CategoryResp)data);
                        if (callBack != null) {
                            data = p1.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                            callBack.onSuccess((CategoryResp)data, type);
                        }
                    } else if (callBack != null) {
                        int code = p1.getCode();
                        String message = p1.getMessage();
                        Intrinsics.checkExpressionValueIsNotNull(message, "it.message");
                        callBack.onFail(code, message, type);
                    }
                    return Unit.INSTANCE;
                }
            }).onFail((Function2)new Function2<Integer, String, Unit>() {
                public Unit invoke(Integer codeValue, String msg)
                {
                    int code = codeValue.intValue();
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    Log.i("test", "code:" + code + "  msg:" + msg);
                    if (callBack != null) {
                        callBack.onFail(code, msg, type);
                    }
                    return Unit.INSTANCE;
                }
            }).execute();
            return;
        }
        if (callBack != null) {
            callBack.onSuccess(cached, type);
        }
    }

    /**
     * Drops every cached response, so the next loadData for any type sends a request.
     */
    public final void release() {
        this.cache.clear();
    }

    /**
     * type echoes the argument given to loadData, so one listener can serve several types.
     */
    public static abstract interface CallBack {
        public abstract void onFail(int code, @NotNull String msg, int type);

        public abstract void onSuccess(@NotNull CategoryResp categoryResp, int type);
    }
}
