/*
 * Carries one system message status record: the message ID, a second ID, a long time value and an
 * int update status, exposed through plain accessors.
 */
package com.alnedex.android.api.bean.message.status;

/**
 * 系统状态
 */
public class SystemStatusBean {
    /**
     * Boxed Long like id, so either ID can be null; the primitive fields default to 0.
     */
    private Long systemId;      //系统消息 ID
    private Long id;
    private long current_time;
    private int update_status;      //更新状态

    public SystemStatusBean() {
    }

    /**
     * Assigns all four fields directly; no value is checked.
     */
    public SystemStatusBean(Long systemId, Long id, long current_time, int update_status) {
        this.systemId = systemId;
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

    public Long getSystemId() {
        return systemId;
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

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }
}
