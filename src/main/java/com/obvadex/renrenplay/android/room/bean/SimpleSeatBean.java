/*
 * Holds one seat while PK or vote targets are being picked. Unlike the read-only response beans,
 * every field has a setter, so the picker can build entries and change them.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 选择PK/投票对象时的座位
 */
public class SimpleSeatBean {
    private long userid;
    private int seatid;
    private String userhead;
    private String username;
    /**
     * 0未选 1蓝方 2红方
     */
    private int selecttype;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public int getSeatid() {
        return seatid;
    }

    public void setSeatid(int seatid) {
        this.seatid = seatid;
    }

    public String getUserhead() {
        return userhead;
    }

    public void setUserhead(String userhead) {
        this.userhead = userhead;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSelecttype() {
        return selecttype;
    }

    /**
     * Meant to hold 0, 1 or 2 as the field note says, but nothing here rejects other values.
     */
    public void setSelecttype(int selecttype) {
        this.selecttype = selecttype;
    }
}
