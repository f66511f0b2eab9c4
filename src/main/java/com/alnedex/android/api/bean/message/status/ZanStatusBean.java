/*
 * Carries one like status record: the liking user's ID, a second ID, a long time value and an int
 * update status, stored and returned without checks.
 */
package com.alnedex.android.api.bean.message.status;

/**
 * 点赞的状态
 */
public class ZanStatusBean {
    /**
     * Boxed, as is id, so an absent value reads back as null.
     */
    private Long zanId;        //点赞用户 ID
    private Long id;
    private long current_time;
    private int update_status;      //更新状态

    /**
     * Leaves the IDs null and current_time and update_status at 0 until the setters run.
     */
    public ZanStatusBean() {
    }

    public ZanStatusBean(Long zanId, Long id, long current_time, int update_status) {
        this.zanId = zanId;
        this.id = id;
        this.current_time = current_time;
        this.update_status = update_status;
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

    public Long getZanId() {
        return zanId;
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

    public void setZanId(Long zanId) {
        this.zanId = zanId;
    }
}
