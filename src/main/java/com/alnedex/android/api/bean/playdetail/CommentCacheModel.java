/*
 * Accumulates comment pages for one work: addAll appends a loaded page, addOne inserts one comment
 * at a chosen position, and the paging fields record where loading resumes. Fields and list
 * changes are not synchronized.
 */
package com.alnedex.android.api.bean.playdetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments loaded so far for one work, and where the next page starts.
 */
public class CommentCacheModel {
    /**
     * Final and created up front, so getDataList never returns null and every caller gets the same
     * live list, seeing all later changes.
     */
    private final List<CommentModel> dataList = new ArrayList<>();
    /**
     * Starts at 1, so the first request asks for page 1 before any page has arrived.
     */
    private int page_num = 1;
    private int page_size;
    private long search_time;

    public List<CommentModel> getDataList() {
        return dataList;
    }

    public void addOne(int index, CommentModel model) {
        // ArrayList.add(index) shifts later comments right and requires 0 <= index <= size,
        // otherwise it throws IndexOutOfBoundsException; index 0 puts the comment on top.
        dataList.add(index, model);
    }

    public void addAll(List<CommentModel> list) {
        // A null list throws NullPointerException; an empty one changes nothing.
        dataList.addAll(list);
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
