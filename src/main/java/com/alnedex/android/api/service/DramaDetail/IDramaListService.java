/*
 * Declares operations for loading, merging, reading and releasing drama lists keyed by an int
 * type, with a nested callback that receives either a list of beans or a network code and message.
 */
package com.alnedex.android.api.service.DramaDetail;

import com.alnedex.android.api.bean.script.DramaBean;

import java.util.List;

public interface IDramaListService {

    void addData(List<DramaBean> dramaBeanList, List<DramaBean> addList);

    List<DramaBean> getDrama(int drama_type);

    void loadDramaList(int drama_type, int drama_id, int fund_flag, DramaListRequestCallBack callBack);

    void releaseAll();

    void releaseForType(int drama_type);

    public interface DramaListRequestCallBack {
        void onSuccess(List<DramaBean> dramaBean);

        void onFail(Integer netCode, String msg);
    }
}
