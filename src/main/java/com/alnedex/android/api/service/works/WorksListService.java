/*
 * Caches paged lists of works per integer type and loads them page by page from the main HTTP API.
 * worksDataMap holds each type's accumulated items and last page info, and searchTimeMap holds the
 * search_time returned with the last page, which is sent back with the next request. Each load
 * derives the next page number from the cached page. On success it replaces the page info and
 * cursor, appends the new items through addData, and hands the whole accumulated list to the
 * callback. releaseForType and releaseAll drop this state, so the next load starts again at page 1
 * with a search_time of 0.
 */
package com.alnedex.android.api.service.works;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.bean.works.RecommendListBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;

import app.component.LifecycleComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class WorksListService extends LifecycleComponent implements IWorksListService {
    /**
     * Per-type bean holding the items loaded so far and the page info of the last successful load.
     */
    private HashMap<Integer, RecommendListBean> worksDataMap = new HashMap<>();
    /**
     * Per-type search_time cursor taken from the last response and sent with the next request.
     */
    private HashMap<Integer, Long> searchTimeMap = new HashMap<>();
    /**
     * The last text passed to loadSearchWorksList, exposed by getmSearchStr.
     */
    private String mSearchStr = "";

    /**
     * onSuccess receives every item cached so far for the type, not only the newly loaded page.
     * onFail receives the code and message from the API's failure handler.
     */
    public interface WorksListRequestCallBack {
        void onFail(Integer code, String msg);

        void onSuccess(List<RecommendBean> list);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public void loadWorksList(String categoryId, int type, WorksListRequestCallBack callBack) {
        RecommendListBean currentBean;
        // The first load for a type creates and registers an empty bean, so the success handler
        // updates the same bean that getWorks reads.
        if (this.worksDataMap.containsKey(Integer.valueOf(type))) {
            currentBean = this.worksDataMap.get(Integer.valueOf(type));
        } else {
            currentBean = new RecommendListBean();
            this.worksDataMap.put(Integer.valueOf(type), currentBean);
        }
        long searchTime = 0;
        // A type with no cursor yet sends 0 and records 0 for itself.
        if (this.searchTimeMap.containsKey(Integer.valueOf(type))) {
            searchTime = this.searchTimeMap.get(Integer.valueOf(type)).longValue();
        } else {
            this.searchTimeMap.put(Integer.valueOf(type), 0L);
        }
        // Request the page after the last loaded one, or the first page
        int page = 1;
        // For example, a cached page_num of 3 requests page 4. A missing page, or a page_num of 0
        // or less, keeps page 1.
        if (!(currentBean == null || currentBean.getPage() == null || currentBean.getPage().getPage_num() <= 0)) {
            page = 1 + currentBean.getPage().getPage_num();
        }
        RecommendListBean finalCurrentBean = currentBean;
        PiaXiInstanceApiContext.mainHttpApi().getWorksList(categoryId, type, page, searchTime).onSuccess(new Function1<BasicBean<RecommendListBean>, Unit>() {
            @Override
            public Unit invoke(final BasicBean<RecommendListBean> response) {
                if (finalCurrentBean == null) {
                    return null;
                }
                // Replacing the page info lets the next call derive its page number from this
                // response's page_num.
                finalCurrentBean.setPage(response.getData().getPage());
                WorksListService.this.searchTimeMap.remove(Integer.valueOf(type));
                // The search_time in this response becomes the value sent with the next request
                // for this type.
                WorksListService.this.searchTimeMap.put(Integer.valueOf(type), response.getData().getPage().getSearch_time());
                // New items go onto the existing list. A bean with no list yet gets a fresh list
                // filled with them.
                if (finalCurrentBean.getPlay_list() != null) {
                    WorksListService.this.addData(finalCurrentBean.getPlay_list(), response.getData().getPlay_list());
                } else {
                    final ArrayList<RecommendBean> allData = new ArrayList<>();
                    WorksListService.this.addData(allData, response.getData().getPlay_list());
                    finalCurrentBean.setPlay_list(allData);
                }
                // Passes the accumulated list for the type, earlier pages included.
                callBack.onSuccess(WorksListService.this.getWorks(type));
                return null;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(final Integer code, final String msg) {
                // On failure the cached page and cursor stay unchanged, so a retry requests the
                // same page again.
                callBack.onFail(code, msg);
                return null;
            }
        }).execute();
    }

    public String getmSearchStr() {
        return this.mSearchStr;
    }

    /**
     * Works like loadWorksList, but only the search text, page and cursor go to the server, and
     * type just selects the cache slot. Changing the text does not reset the page, so a new query
     * continues from the type's stored page until releaseForType or releaseAll clears it.
     */
    @Override
    public void loadSearchWorksList(String searchStr, int type, WorksListRequestCallBack callBack) {
        // The text is stored before the request, so getmSearchStr reports it even if the request
        // fails.
        this.mSearchStr = searchStr;
        RecommendListBean currentBean;
        if (this.worksDataMap.containsKey(Integer.valueOf(type))) {
            currentBean = this.worksDataMap.get(Integer.valueOf(type));
        } else {
            currentBean = new RecommendListBean();
            this.worksDataMap.put(Integer.valueOf(type), currentBean);
        }
        long searchTime = 0;
        if (this.searchTimeMap.containsKey(Integer.valueOf(type))) {
            searchTime = this.searchTimeMap.get(Integer.valueOf(type)).longValue();
        } else {
            this.searchTimeMap.put(Integer.valueOf(type), 0L);
        }
        // Request the page after the last loaded one, or the first page
        int page = 1;
        if (!(currentBean == null || currentBean.getPage() == null || currentBean.getPage().getPage_num() <= 0)) {
            page = 1 + currentBean.getPage().getPage_num();
        }
        RecommendListBean finalCurrentBean = currentBean;
        PiaXiInstanceApiContext.mainHttpApi().searchWorks(searchStr, page, searchTime).onSuccess(new Function1<BasicBean<RecommendListBean>, Unit>() {
            @Override
            public Unit invoke(BasicBean<RecommendListBean> response) {
                if (finalCurrentBean == null) {
                    return null;
                }
                finalCurrentBean.setPage(response.getData().getPage());
                WorksListService.this.searchTimeMap.remove(Integer.valueOf(type));
                WorksListService.this.searchTimeMap.put(Integer.valueOf(type), response.getData().getPage().getSearch_time());
                if (finalCurrentBean.getPlay_list() != null) {
                    WorksListService.this.addData(finalCurrentBean.getPlay_list(), response.getData().getPlay_list());
                } else {
                    ArrayList<RecommendBean> allData = new ArrayList<>();
                    WorksListService.this.addData(allData, response.getData().getPlay_list());
                    finalCurrentBean.setPlay_list(allData);
                }
                callBack.onSuccess(WorksListService.this.getWorks(type));
                return null;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String msg) {
                callBack.onFail(code, msg);
                return null;
            }
        }).execute();
    }

    /**
     * Appends the whole of addList unless allList already holds every one of its items. For
     * example, [a,b] plus [a,b] stays [a,b], while [a,b] plus [b,c] becomes [a,b,b,c]. An empty
     * addList adds nothing.
     */
    @Override
    public void addData(List<RecommendBean> allList, List<RecommendBean> addList) {
        if (!allList.containsAll(addList)) {
            allList.addAll(addList);
        }
    }

    /**
     * Replaces any cached bean for the type with one holding only the given list and no page info,
     * so the next load requests page 1. The type's search_time cursor is kept.
     */
    @Override
    public void addSingleList(int type, List<RecommendBean> list) {
        RecommendListBean currentBean = new RecommendListBean();
        currentBean.setPlay_list(list);
        this.worksDataMap.put(Integer.valueOf(type), currentBean);
    }

    /**
     * Returns the type's cached list, which is null for a type whose bean has no list yet, and a
     * new empty list for an absent type. requireNonNull throws only when the type maps to a null
     * bean.
     */
    @Override
    public List<RecommendBean> getWorks(int type) {
        if (this.worksDataMap.containsKey(Integer.valueOf(type))) {
            return Objects.requireNonNull(this.worksDataMap.get(Integer.valueOf(type))).getPlay_list();
        }
        return new ArrayList<>();
    }

    /**
     * Empties both maps, so every type's next load starts at page 1 with search_time 0.
     */
    @Override
    public void releaseAll() {
        HashMap<Integer, RecommendListBean> worksData = this.worksDataMap;
        if (worksData != null) {
            worksData.clear();
        }
        HashMap<Integer, Long> searchTimes = this.searchTimeMap;
        if (searchTimes != null) {
            searchTimes.clear();
        }
    }

    /**
     * Removes one type's list and cursor, so its next load starts at page 1 with search_time 0.
     * Other types stay untouched.
     */
    @Override
    public void releaseForType(int type) {
        HashMap<Integer, RecommendListBean> worksData = this.worksDataMap;
        if (worksData != null) {
            worksData.remove(Integer.valueOf(type));
        }
        HashMap<Integer, Long> searchTimes = this.searchTimeMap;
        if (searchTimes != null) {
            searchTimes.remove(Integer.valueOf(type));
        }
    }
}
