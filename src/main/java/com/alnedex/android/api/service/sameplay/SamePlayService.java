/*
 * Pages through the works of one drama, keeping three maps by drama id: the list built so far, the
 * next page to ask for and the server's search_time. loadData works out the page from that state,
 * and a non-empty page updates all three. On each success, the same list instance that getDataList
 * returns for that drama is passed to onSuccess. The state lives only in this object, so every
 * drama keeps its own position, and loads that overlap for one drama are not kept apart.
 */
package com.alnedex.android.api.service.sameplay;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.basic_data.PageDataBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.bean.works.RecommendListBean;
import com.alnedex.android.api.context.AlnedexServiceContext;

import app.component.LifecycleComponent;
import app.net.http.callback.JsonTasks;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The works of the same drama (/play/same), paged and kept per drama. onSuccess always hands the
 * whole list loaded so far, with 200 while more pages may follow and 201 after a short or empty
 * page.
 */
public class SamePlayService extends LifecycleComponent {
    /**
     * Each drama has one list instance, kept for the life of the service; refreshes clear it
     * rather than replace it.
     */
    private final Map<Integer, List<RecommendBean>> lists = new HashMap<>();
    /**
     * Holds the next page to request, not the last one loaded.
     */
    private final Map<Integer, Integer> pageNums = new HashMap<>();
    /**
     * The search_time from the latest page data, sent back with every page after the first.
     */
    private final Map<Integer, Long> searchTimes = new HashMap<>();

    @NotNull
    public List<RecommendBean> getDataList(int dramaId) {
        List<RecommendBean> list = lists.get(dramaId);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(dramaId, list);
        }
        return list;
    }

    /**
     * A refresh asks for page 1 and replaces the list; otherwise the next page is appended.
     */
    public void loadData(final int dramaId, final boolean refresh, final CallBack callBack) {
        // A refresh, or a drama never loaded before, asks for page 1. Otherwise the stored next
        // page is used: after two successful pages it is 3.
        final int pageNum = refresh || !pageNums.containsKey(dramaId) ? 1 : pageNums.get(dramaId);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("drama_id", dramaId);
        params.put("page_num", pageNum);
        // search_time is only sent beyond page 1.
        if (pageNum > 1) {
            params.put("search_time", searchTimes.get(dramaId));
        }
        params.putAll(AlnedexServiceContext.bacicParamService().getBaseParam());
        JsonTasks.INSTANCE.<BasicBean<RecommendListBean>>create(new TypeReference<BasicBean<RecommendListBean>>() {
        }.getType()).withUrl(HttpUrl.getHttpUri(HttpUrl.PLAY_SAME)).withRawResponse().withArgs(params).buildFormCall()
                .onSuccess(it -> {
                    // On a non-200 code, the list, page number and search time are all left as
                    // they were.
                    if (it.getCode() != 200) {
                        callBack.onFail(it.getCode(), String.valueOf(it.getMessage()), dramaId);
                        return Unit.INSTANCE;
                    }
                    List<RecommendBean> list = getDataList(dramaId);
                    List<RecommendBean> page = it.getData() != null ? it.getData().getPlay_list() : null;
                    // An empty or missing page reports 201 with the list as it stands. The list is
                    // not cleared, even on refresh, and the page number does not advance.
                    if (page == null || page.isEmpty()) {
                        callBack.onSuccess(201, list, dramaId);
                        return Unit.INSTANCE;
                    }
                    // The old items are only cleared once a non-empty first page has arrived, so a
                    // failed refresh keeps them.
                    if (refresh) {
                        list.clear();
                    }
                    list.addAll(page);
                    // Having loaded pageNum, the next call asks for pageNum + 1: after page 1, it
                    // asks for 2.
                    pageNums.put(dramaId, pageNum + 1);
                    PageDataBean pageData = it.getData().getPage();
                    // With no page data the size stays 0, and page.size() < 0 is never true, so
                    // the result is 200. With page_size 20, a page of 12 gives 201 and a page of
                    // 20 gives 200.
                    int pageSize = 0;
                    if (pageData != null) {
                        searchTimes.put(dramaId, pageData.getSearch_time());
                        pageSize = pageData.getPage_size();
                    }
                    callBack.onSuccess(page.size() < pageSize ? 201 : 200, list, dramaId);
                    return Unit.INSTANCE;
                }).onFail((code, msg) -> {
                    callBack.onFail(code, msg, dramaId);
                    return Unit.INSTANCE;
                }).execute();
    }

    public interface CallBack {
        void onFail(int code, @NotNull String msg, int dramaId);

        void onSuccess(int code, @NotNull List<RecommendBean> data, int dramaId);
    }
}
