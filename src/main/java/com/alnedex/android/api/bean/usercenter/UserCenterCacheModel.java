package com.alnedex.android.api.bean.usercenter;

import com.alnedex.android.api.bean.works.RecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The works of one user loaded so far, with where the next page starts. dataAllList holds every
 * work received, dataList only the published ones (state 1), which the player plays.
 */
public class UserCenterCacheModel {
    private String viewPid;
    private final List<RecommendBean> dataList = new ArrayList<>();
    private final List<RecommendBean> dataAllList = new ArrayList<>();
    private int page_num = 1;
    private int page_size;
    private long search_time;

    /** A refresh: the list starts again with this page. */
    public void reset(List<RecommendBean> list) {
        dataList.clear();
        dataAllList.clear();
        addAll(list);
    }

    public void addAll(List<RecommendBean> list) {
        for (RecommendBean bean : list) {
            if (bean.getState() == 1) {
                dataList.add(bean);
            }
        }
        dataAllList.addAll(list);
    }

    public String getViewPid() {
        return viewPid;
    }

    public List<RecommendBean> getDataList() {
        return dataList;
    }

    public List<RecommendBean> getDataAllList() {
        return dataAllList;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setViewPid(String viewPid) {
        this.viewPid = viewPid;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }
}
