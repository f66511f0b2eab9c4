/*
 * Holds a list of ReasonModel entries; null until the setter runs, not an empty list.
 */
package com.alnedex.android.api.bean.reason;

import java.util.List;

public class ReasonResp {
    private List<ReasonModel> reason_list;

    public List<ReasonModel> getReason_list() {
        return reason_list;
    }

    public void setReason_list(List<ReasonModel> reason_list) {
        this.reason_list = reason_list;
    }
}
