/*
 * Pairs one page of DramaModel entries with its PageDataBean paging data. Both fields stay null
 * until their setters run, so callers check each before reading or iterating.
 */
package com.alnedex.android.api.bean.dramalist;

import com.alnedex.android.api.basic_data.PageDataBean;
import java.util.List;

/**
 * One page of the drama search.
 */
public class DramaListResp {
    private PageDataBean page;
    private List<DramaModel> drama_list;

    public PageDataBean getPage() {
        return page;
    }

    public List<DramaModel> getDrama_list() {
        return drama_list;
    }

    public void setPage(PageDataBean page) {
        this.page = page;
    }

    public void setDrama_list(List<DramaModel> drama_list) {
        this.drama_list = drama_list;
    }
}
