/*
 * Keeps a per-type, page-by-page cache of drama lists fetched over HTTP. loadDramaList looks up or
 * creates the cached bean for a type, works out the next page number and the last search time, and
 * requests that page. On success it stores the returned page and search time, appends the new
 * items through addData and hands getDrama's result to the callback. releaseForType and releaseAll
 * drop this state, so the next load starts again from page 1 with a search time of 0.
 */
package com.alnedex.android.api.service.DramaDetail;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.script.DramaBean;
import com.alnedex.android.api.bean.script.DramaListBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;

import app.component.LifecycleComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WyjDramaListService extends LifecycleComponent implements IDramaListService {
    //存储加载到的数据
    private HashMap<Integer, DramaListBean> dramaDataMap = new HashMap<>();
    //每种类型最近一次返回的搜索时间
    private HashMap<Integer, Long> searchTimeMap = new HashMap<>();


    /**
     * Appends addList only when at least one of its items is missing from dramaBeanList; an empty
     * addList, or one whose items are all present, changes nothing. When any item is new the whole
     * batch is appended, including items already in the list.
     */
    @Override
    public void addData(List<DramaBean> dramaBeanList, List<DramaBean> addList) {
        if (!dramaBeanList.containsAll(addList))
            dramaBeanList.addAll(addList);
    }

    /**
     * Returns the cached list for a type, or a new empty list when that type was never loaded or
     * has been released.
     */
    @Override
    public List<DramaBean> getDrama(int drama_type) {
        if (dramaDataMap.containsKey(drama_type))
            return Objects.requireNonNull(dramaDataMap.get(drama_type)).getDrama_list();
        return new ArrayList<>();
    }

    @Override
    public void loadDramaList(int drama_type, int drama_id, int fund_flag, DramaListRequestCallBack callBack) {
        DramaListBean dramaListBean = null;
        // The bean is stored in the map before the request is sent, so the type has an entry even
        // if the request fails.
        if (dramaDataMap.containsKey(drama_type)) {
            dramaListBean = dramaDataMap.get(drama_type);
        } else {
            dramaListBean = new DramaListBean();
            dramaDataMap.put(drama_type, dramaListBean);
        }

        long searchTime = 0;
        if (searchTimeMap.containsKey(drama_type)) {
            searchTime = searchTimeMap.get(drama_type);
        } else {
            searchTimeMap.put(drama_type, 0L);
        }

        // Pages start at 1; after a stored page_num of 2, for example, the next request asks for
        // page 3.
        int paege_num = 1;
        if (dramaListBean == null
                || dramaListBean.getPage() == null
                || dramaListBean.getPage().getPage_num() <= 0) {
            paege_num = 1;
        } else {
            paege_num = dramaListBean.getPage().getPage_num() + 1;
        }

        //调用http接口获取数据
        DramaListBean finalDramaListBean = dramaListBean;
        PiaXiInstanceApiContext
                .mainHttpApi()
                .getDramaList(drama_type, drama_id, fund_flag, paege_num, searchTime)
                .onSuccess((BasicBean<DramaListBean> response) -> {
                    if (finalDramaListBean != null) {
                        finalDramaListBean.setPage(response.getData().getPage());
                        //更新搜索时间
                        searchTimeMap.remove(drama_type);
                        // The search time returned by the server is sent with the next page
                        // request for this type.
                        searchTimeMap.put(drama_type, response.getData().getPage().getSearch_time());
                        if (finalDramaListBean.getDrama_list() != null) {
                            addData(finalDramaListBean.getDrama_list(), response.getData().getDrama_list());
                        } else {
                            //第一次数据
                            List<DramaBean> dramaBeans = new ArrayList<>();
                            addData(dramaBeans, response.getData().getDrama_list());
                            finalDramaListBean.setDrama_list(dramaBeans);
                        }
                        //调用回调
                        callBack.onSuccess(getDrama(drama_type));
                    }
                    return null;
                }).onFail((netCode, msg) -> {
            callBack.onFail(netCode, msg);
            return null;
        }).execute();
    }

    @Override
    public void releaseAll() {
        if (dramaDataMap != null)
            dramaDataMap.clear();
        if (searchTimeMap != null) {
            searchTimeMap.clear();
        }
    }

    @Override
    public void releaseForType(int drama_type) {
        if (dramaDataMap != null)
            dramaDataMap.remove(drama_type);
        if (searchTimeMap != null) {
            searchTimeMap.remove(drama_type);
        }
    }


}
