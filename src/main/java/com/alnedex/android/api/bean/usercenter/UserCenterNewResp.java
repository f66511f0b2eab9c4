/*
 * Holds a list of UserCenterNew items; it stays null until the setter runs.
 */
package com.alnedex.android.api.bean.usercenter;

import java.util.List;

public class UserCenterNewResp {
    private List<UserCenterNew> new_list;

    public List<UserCenterNew> getNew_list() {
        return new_list;
    }

    public void setNew_list(List<UserCenterNew> new_list) {
        this.new_list = new_list;
    }
}
