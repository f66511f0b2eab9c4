/*
 * Carries one fan status record: the fan's ID, a second ID, a long time value and an int update
 * status, kept in fields with matching accessors and no validation.
 */
package com.alnedex.android.api.bean.message.status;

/**
 * 粉丝状态
 */
public class FanStatusBean {

    /**
     * Boxed, like id, so a missing value stays null instead of becoming 0.
     */
    private Long fansId;        //粉丝 ID
    private Long id;
    private long current_time;
    private int update_status;      //更新状态

    /**
     * With this constructor the IDs are null and current_time and update_status are 0.
     */
    public FanStatusBean() {
    }

    /**
     * Stores the four arguments unchanged; nulls and any numbers are accepted.
     */
    public FanStatusBean(Long fansId, Long id, long current_time, int update_status) {
        this.fansId = fansId;
        this.id = id;
        this.current_time = current_time;
        this.update_status = update_status;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public Long getFansId() {
        return fansId;
    }

    public Long getId() {
        return id;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setFansId(Long fansId) {
        this.fansId = fansId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }
}
