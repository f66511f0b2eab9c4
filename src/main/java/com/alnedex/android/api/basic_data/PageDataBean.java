package com.alnedex.android.api.basic_data;

/**
 * Paging of a list answer. search_time is the server time of page 1, sent back with later pages.
 */
public class PageDataBean {
    private int page_num;
    private int page_size;
    private long search_time;

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public long getSearch_time() {
        return search_time;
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
