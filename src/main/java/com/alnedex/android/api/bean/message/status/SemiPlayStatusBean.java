/*
 * Carries one segmented playback status record: its ID, a second ID, a long time value and an int
 * update status, with plain getters and setters that store values as given.
 */
package com.alnedex.android.api.bean.message.status;

/**
 * 分段播放状态
 */
public class SemiPlayStatusBean {
    /**
     * semiId and id are boxed Longs and may be null; current_time and update_status start at 0.
     */
    private Long semiId;        //分段播放 ID
    private Long id;
    private long current_time;
    private int update_status;      //更新状态

    public SemiPlayStatusBean() {
    }

    /**
     * Fills every field in one call, with no checks on the values.
     */
    public SemiPlayStatusBean(Long semiId, Long id, long current_time, int update_status) {
        this.semiId = semiId;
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

    public Long getSemiId() {
        return semiId;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSemiId(Long semiId) {
        this.semiId = semiId;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }
}
