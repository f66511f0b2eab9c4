/*
 * Issues the user-center HTTP requests for list pages, new items, behavior and delete, and keeps a
 * small cache of loaded list pages per view pid. Each public request method builds a form call
 * from the shared base parameters plus its own fields, attaches a matching success and fail
 * handler, and executes it. The handlers translate the response into the caller's callback
 * interface. loadData finds or creates the UserCenterCacheModel for a view pid, and its success
 * handler updates that same model, so getDataList, getDataAllList and delOne work on what earlier
 * loads stored.
 */
package com.alnedex.android.api.service.usercenter;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BacicParamService;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.android.api.bean.usercenter.UserCenterCacheModel;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
import com.alnedex.android.api.bean.usercenter.UserCenterNewResp;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.bean.works.RecommendListBean;
import com.alnedex.android.api.context.AlnedexServiceContext;

import app.component.LifecycleComponent;
import net.eltaria.Task;
import app.net.http.callback.HttpRequestBuilder;
import app.net.http.callback.JsonTasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserCenterListService extends LifecycleComponent {
    public static final int STACK_CACHE_MAX = 2;

    public static final Companion Companion = new Companion(null);
    /**
     * Holds cache models keyed by view pid; eviction order comes from stackCache, not from the
     * map's own ordering.
     */
    private Map<String, UserCenterCacheModel> cache = new LinkedHashMap();
    /**
     * Holds view pids in insertion order, with index 0 the next to evict. Each pid appears at most
     * once, because loadData adds only pids missing from cache, and eviction and release remove
     * entries from both structures together.
     */
    private List<String> stackCache = new ArrayList();

    /**
     * Base parameters go in first, so a later put of pid or view_pid replaces a base entry with
     * the same key. pid is sent only when non-empty.
     */
    private final Task<BasicBean<UserBehavior>> behaviorRequest(String pid, String viewPid) {
        LinkedHashMap params = new LinkedHashMap();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        params.putAll(bacicParamService.getBaseParam());
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("view_pid", viewPid);
        HttpRequestBuilder create = JsonTasks.INSTANCE.create(new TypeReference<BasicBean<UserBehavior>>() {
        }.getType());
        String httpUri = HttpUrl.getHttpUri(HttpUrl.BEHAVIOR_USER_CENTER);
        return create.withUrl(httpUri).withRawResponse().withArgs(params).buildFormCall();
    }

    /**
     * Unlike the behavior and new-items calls, pid is sent here even when empty.
     */
    private final Task<BasicBean<Object>> delRequest(String pid, int playId) {
        LinkedHashMap params = new LinkedHashMap();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        params.putAll(bacicParamService.getBaseParam());
        params.put("pid", pid);
        params.put("play_id", Integer.valueOf(playId));
        HttpRequestBuilder create = JsonTasks.INSTANCE.create(new TypeReference<BasicBean<Object>>() {
        }.getType());
        String httpUri = HttpUrl.getHttpUri(HttpUrl.PLAY_DELETE);
        return create.withUrl(httpUri).withRawResponse().withArgs(params).buildFormCall();
    }

    /**
     * Only the first bean with a matching id is removed, and a missing id leaves the list as it
     * was. The loop breaks right after remove because continuing a for-each over a structurally
     * modified list can throw ConcurrentModificationException.
     */
    private final void forDel(List<RecommendBean> list, int playId) {
        for (RecommendBean bean : list) {
            if (bean.getId() == playId) {
                list.remove(bean);
                break;
            }
        }
    }

    private final Task<BasicBean<UserCenterNewResp>> newRequest(String pid, String viewPid, int count) {
        LinkedHashMap params = new LinkedHashMap();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        params.putAll(bacicParamService.getBaseParam());
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("view_pid", viewPid);
        params.put("count", Integer.valueOf(count));
        HttpRequestBuilder create = JsonTasks.INSTANCE.create(new TypeReference<BasicBean<UserCenterNewResp>>() {
        }.getType());
        String httpUri = HttpUrl.getHttpUri(HttpUrl.PLAY_USERCENTER_NEW);
        return create.withUrl(httpUri).withRawResponse().withArgs(params).buildFormCall();
    }

    // Caches at most two view pids; the oldest one is evicted first.
    private final void putToCache(String viewPid, UserCenterCacheModel model) {
        this.cache.put(viewPid, model);
        this.stackCache.add(viewPid);
        if (this.stackCache.size() > STACK_CACHE_MAX) {
            this.cache.remove(this.stackCache.remove(0));
        }
    }

    /**
     * search_time is sent only for pages after the first: a refresh asks for page 1 without it,
     * while page 3 reuses the search_time stored from an earlier response.
     */
    private final Task<BasicBean<RecommendListBean>> request(String viewPid, int page_num, long search_time) {
        LinkedHashMap params = new LinkedHashMap();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        params.putAll(bacicParamService.getBaseParam());
        params.put("view_pid", viewPid);
        params.put("page_num", Integer.valueOf(page_num));
        if (page_num > 1) {
            params.put("search_time", Long.valueOf(search_time));
        }
        HttpRequestBuilder create = JsonTasks.INSTANCE.create(new TypeReference<BasicBean<RecommendListBean>>() {
        }.getType());
        String httpUri = HttpUrl.getHttpUri(HttpUrl.PLAY_USERCENTER_LIST);
        return create.withUrl(httpUri).withRawResponse().withArgs(params).buildFormCall();
    }

    /**
     * Results reach callBack only through the two handlers, which also capture viewPid; a null
     * callBack means the results are discarded.
     */
    public final void behaviorUserCenter(@NotNull String pid, @NotNull String viewPid, @Nullable BehaviorCallBack callBack) {
        behaviorRequest(pid, viewPid).onSuccess(new BehaviorSuccessHandler(callBack, viewPid)).onFail(new BehaviorFailHandler(callBack, viewPid)).execute();
    }

    public final void del(@NotNull String pid, int playId, @Nullable DelCallBack callBack) {
        delRequest(pid, playId).onSuccess(new DelSuccessHandler(callBack, playId)).onFail(new DelFailHandler(callBack, playId)).execute();
    }

    /**
     * Removes the play from both of the view pid's cached lists without any request. A view pid
     * with no cache model, or a model without a list, makes that step a no-op.
     */
    public final void delOne(@NotNull String viewPid, int playId) {
        List list = null;
        List dataList;
        UserCenterCacheModel userCenterCacheModel = this.cache.get(viewPid);
        if (userCenterCacheModel != null) {
            dataList = userCenterCacheModel.getDataList();
        } else {
            dataList = null;
        }
        if (dataList != null) {
            forDel(dataList, playId);
        }
        UserCenterCacheModel userCenterCacheModel2 = this.cache.get(viewPid);
        if (userCenterCacheModel2 != null) {
            list = userCenterCacheModel2.getDataAllList();
        }
        if (list != null) {
            forDel(list, playId);
        }
    }

    @NotNull
    public final List<RecommendBean> getDataAllList(@NotNull String viewPid) {
        UserCenterCacheModel userCenterCacheModel = this.cache.get(viewPid);
        if (userCenterCacheModel != null) {
            List<RecommendBean> dataAllList = userCenterCacheModel.getDataAllList();
            if (dataAllList != null) {
                return dataAllList;
            }
        }
        return new ArrayList();
    }

    @NotNull
    public final List<RecommendBean> getDataList(@NotNull String viewPid) {
        UserCenterCacheModel userCenterCacheModel = this.cache.get(viewPid);
        if (userCenterCacheModel != null) {
            List<RecommendBean> dataList = userCenterCacheModel.getDataList();
            if (dataList != null) {
                return dataList;
            }
        }
        return new ArrayList();
    }

    /**
     * A refresh always asks for page 1 with no search_time. A load-more asks for the page and
     * search_time stored on the model; for example, after a refresh has stored page 2, the next
     * load-more requests page 2. The first call for a view pid creates and caches an empty model,
     * which may evict the oldest cached pid. The refs let LoadDataSuccessHandler update this same
     * model and know which page was requested.
     */
    public final void loadData(@NotNull String viewPid, boolean isRefresh, @Nullable CallBack callBack) {
        Ref.ObjectRef<UserCenterCacheModel> cacheModelRef = new Ref.ObjectRef<>();
        cacheModelRef.element = this.cache.get(viewPid);
        if (cacheModelRef.element == null) {
            cacheModelRef.element = new UserCenterCacheModel();
            cacheModelRef.element.setViewPid(viewPid);
            putToCache(viewPid, cacheModelRef.element);
        }
        Ref.IntRef pageNumRef = new Ref.IntRef();
        pageNumRef.element = 1;
        long search_time = 0;
        if (!isRefresh) {
            pageNumRef.element = cacheModelRef.element.getPage_num();
            search_time = cacheModelRef.element.getSearch_time();
        }
        request(viewPid, pageNumRef.element, search_time).onSuccess(new LoadDataSuccessHandler(cacheModelRef, isRefresh, pageNumRef, callBack, viewPid)).onFail(new LoadDataFailHandler(callBack, viewPid)).execute();
    }

    /**
     * Clears both structures together, keeping the cache keys and the stackCache entries in step.
     */
    public final void release() {
        this.cache.clear();
        this.stackCache.clear();
    }

    public final void userCenterNew(@NotNull String pid, @NotNull String viewPid, int count, @Nullable NewCallBack callBack) {
        newRequest(pid, viewPid, count).onSuccess(new NewSuccessHandler(callBack, viewPid)).onFail(new NewFailHandler(callBack, viewPid)).execute();
    }

    public interface BehaviorCallBack {
        void onFail(int code, @NotNull String msg, @NotNull String viewPid);

        void onSuccess(int code, @NotNull String msg, @Nullable UserBehavior userBehavior, @NotNull String viewPid);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * In onSuccess, code 200 means more pages may follow, and 201 means the page was short or
     * empty. data is the cache model's list after the merge.
     */
    public interface CallBack {
        void onFail(int code, @NotNull String msg, @NotNull String viewPid);

        void onSuccess(int code, @NotNull List<RecommendBean> data, @NotNull String viewPid);
    }

    /**
     * onSuccess always arrives with 200; onFail carries either the transport message or the fixed
     * text "error".
     */
    public interface DelCallBack {
        void onFail(int code, @NotNull String msg, int playId);

        void onSuccess(int code, int playId);
    }

    public interface NewCallBack {
        void onFail(int code, @NotNull String msg, @NotNull String viewPid);

        void onSuccess(int code, @NotNull String msg, @Nullable List<UserCenterNew> newList, @NotNull String viewPid);
    }
}
