package com.alnedex.android.api.bean.usercenter;

/**
 * A user's work count in the module.
 */
public class UserBehavior {
    private int total_count;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
