package com.alnedex.android.api.bean.dramalist;

import java.util.List;

/**
 * A list of dramas handed to the drama screens through DramaListService's cache.
 */
public class DramaCacheModel {
    private List<DramaModel> dataList;

    public List<DramaModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<DramaModel> dataList) {
        this.dataList = dataList;
    }
}
