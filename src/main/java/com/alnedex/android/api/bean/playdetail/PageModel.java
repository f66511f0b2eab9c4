/*
 * Page size and search time of a paged answer with no page number, so whoever pages tracks the
 * number itself, as CommentCacheModel's page_num does.
 */
package com.alnedex.android.api.bean.playdetail;

public class PageModel {
    private int page_size;
    private long search_time;

    public int getPage_size() {
        return page_size;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }
}
