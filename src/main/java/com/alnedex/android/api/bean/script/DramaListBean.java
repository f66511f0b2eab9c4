/*
 * Holds one page of script summaries: a list of DramaBean plus a PageDataBean for paging, both
 * stored and returned by reference with no null checks.
 */
package com.alnedex.android.api.bean.script;

import com.alnedex.android.api.basic_data.PageDataBean;

import java.util.List;

/**
 * 剧本列表
 */
public class DramaListBean {

    private List<DramaBean> drama_list;
    private PageDataBean page;

    public List<DramaBean> getDrama_list() {
        return drama_list;
    }

    public PageDataBean getPage() {
        return page;
    }

    public void setDrama_list(List<DramaBean> drama_list) {
        this.drama_list = drama_list;
    }

    public void setPage(PageDataBean page) {
        this.page = page;
    }
}
