package com.alnedex.android.api.bean.reason;

/**
 * One reason offered when reporting a comment or a work.
 */
public class ReasonModel {
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
