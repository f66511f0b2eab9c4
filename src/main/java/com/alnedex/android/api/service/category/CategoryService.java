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
    private Map<Integer, CategoryResp> cache = (new LinkedHashMap());

    private final void putToCache(int paramInt, CategoryResp paramCategoryResp) {
        this.cache.put(Integer.valueOf(paramInt), paramCategoryResp);
    }

    private final Task<BasicBean<CategoryResp>> request(int paramInt) {
        Object localObject2 = new LinkedHashMap();
        BacicParamService localBacicParamService = AlnedexServiceContext.bacicParamService();
        Intrinsics.checkExpressionValueIsNotNull(localBacicParamService, "AlnedexServiceContext.bacicParamService()");
        ((LinkedHashMap)localObject2).putAll(localBacicParamService.getBaseParam());
        ((LinkedHashMap)localObject2).put("type", Integer.valueOf(paramInt));
        JsonTasks localFactory = JsonTasks.INSTANCE;
        Type localType = new TypeReference<BasicBean<CategoryResp>>() {}.getType();
        Intrinsics.checkExpressionValueIsNotNull(localType, "object :\n            Typ\u2026CategoryResp>?>() {}.type");
        HttpRequestBuilder<BasicBean<CategoryResp>> localBuilder = localFactory.create(localType);
        String httpUri = HttpUrl.getHttpUri(HttpUrl.CATEGORY_LIST);
        Intrinsics.checkExpressionValueIsNotNull(httpUri, "HttpUrl.getHttpUri(HttpUrl.CATEGORY_LIST)");
        return localBuilder.withUrl(httpUri).withRawResponse().withArgs((LinkedHashMap)localObject2).buildFormCall();
    }

    @Nullable
    public final CategoryResp getCategoryResp(int paramInt) {
        return (CategoryResp)this.cache.get(Integer.valueOf(paramInt));
    }

    public final void loadData(final int paramInt, @Nullable final CallBack paramCallBack) {
        CategoryResp localObject = (CategoryResp)this.cache.get(Integer.valueOf(paramInt));
        if (localObject == null) {
            request(paramInt).onSuccess((Function1)new Function1<BasicBean<CategoryResp>, Unit>() {
                public Unit invoke(BasicBean<CategoryResp> p1) {
                    Object localCallBack = p1;
                    Intrinsics.checkParameterIsNotNull(localCallBack, "");
                    if (p1.getCode() == 200) {
                        localCallBack = p1.getData();
                        Intrinsics.checkExpressionValueIsNotNull(localCallBack, "it.data");
                        CategoryService.this.putToCache(paramInt, (CategoryResp)localCallBack);
                        if (paramCallBack != null) {
                            localCallBack = p1.getData();
                            Intrinsics.checkExpressionValueIsNotNull(localCallBack, "it.data");
                            paramCallBack.onSuccess((CategoryResp)localCallBack, paramInt);
                        }
                    } else if (paramCallBack != null) {
                        int i = p1.getCode();
                        String str = p1.getMessage();
                        Intrinsics.checkExpressionValueIsNotNull(str, "it.message");
                        paramCallBack.onFail(i, str, paramInt);
                    }
                    return Unit.INSTANCE;
                }
            }).onFail((Function2)new Function2<Integer, String, Unit>() {
                public Unit invoke(Integer paramAnonymousInteger, String msg)
                {
                    int paramAnonymousInt = paramAnonymousInteger.intValue();
                    Intrinsics.checkParameterIsNotNull(msg, "msg");
                    Log.i("test", "code:" + paramAnonymousInt + "  msg:" + msg);
                    if (paramCallBack != null) {
                        paramCallBack.onFail(paramAnonymousInt, msg, paramInt);
                    }
                    return Unit.INSTANCE;
                }
            }).execute();
            return;
        }
        if (paramCallBack != null) {
            paramCallBack.onSuccess((CategoryResp)localObject, paramInt);
        }
    }

    public final void release() {
        this.cache.clear();
    }

    public static abstract interface CallBack {
        public abstract void onFail(int paramInt, @NotNull String paramString, int paramInt2);

        public abstract void onSuccess(@NotNull CategoryResp paramCategoryResp, int paramInt);
    }
}
