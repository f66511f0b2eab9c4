/*
 * Wraps one page of recommended plays: a PageDataBean for the paging data and the RecommendBean
 * entries on that page. Both are stored and returned exactly as given.
 */
package com.alnedex.android.api.bean.works;

import com.alnedex.android.api.basic_data.PageDataBean;

import java.util.List;

public class RecommendListBean {

    private PageDataBean page;
    private List<RecommendBean> play_list;

    public PageDataBean getPage() {
        return page;
    }

    public List<RecommendBean> getPlay_list() {
        return play_list;
    }

    public void setPage(PageDataBean page) {
        this.page = page;
    }

    public void setPlay_list(List<RecommendBean> play_list) {
        this.play_list = play_list;
    }
}
