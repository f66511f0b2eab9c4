/*
 * Contract for a per-type cache of works lists. The loaders fetch the next page and report through
 * a callback, and the release methods drop cached types.
 */
package com.alnedex.android.api.service.works;

import com.alnedex.android.api.bean.works.RecommendBean;

import java.util.List;

public interface IWorksListService {
    void addData(List<RecommendBean> allList,List<RecommendBean> addList);

    void addSingleList(int type, List<RecommendBean> list);

    List<RecommendBean> getWorks(int type);

    void loadSearchWorksList(String str, int type, WorksListService.WorksListRequestCallBack callBack);

    void loadWorksList(String categoryId, int type, WorksListService.WorksListRequestCallBack callBack);

    void releaseAll();

    void releaseForType(int type);
}
