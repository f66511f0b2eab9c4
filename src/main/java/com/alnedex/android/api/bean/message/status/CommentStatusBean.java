/*
 * Carries one comment status record: the comment's ID, a second ID, a long time value and an int
 * update status. Each is read and written through plain accessors with no checks.
 */
package com.alnedex.android.api.bean.message.status;

/**
 * 评论状态
 */
public class CommentStatusBean {

    /**
     * Boxed Long, as is id below, so both may be null where the two primitive fields cannot.
     */
    private Long commentId;      //评论 ID
    private Long id;
    private long current_time;
    private int update_status;      //更新状态

    /**
     * Leaves both IDs null and the two number fields at 0.
     */
    public CommentStatusBean() {
    }

    /**
     * Copies all four values as given; nulls and negative numbers are stored unchanged.
     */
    public CommentStatusBean(Long commentId, Long id, long current_time, int update_status) {
        this.commentId = commentId;
        this.id = id;
        this.current_time = current_time;
        this.update_status = update_status;
    }

    public Long getCommentId() {
        return commentId;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public Long getId() {
        return id;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }
}
