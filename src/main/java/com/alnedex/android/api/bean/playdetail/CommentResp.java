/*
 * Carries a PageModel with page size and search time beside the page's list of CommentModel
 * entries. Unlike PageDataBean, this paging has no page number.
 */
package com.alnedex.android.api.bean.playdetail;

import java.util.List;

public class CommentResp {
    private PageModel page;
    private List<CommentModel> comment_list;

    public PageModel getPage() {
        return page;
    }

    public List<CommentModel> getComment_list() {
        return comment_list;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

    public void setComment_list(List<CommentModel> comment_list) {
        this.comment_list = comment_list;
    }
}
