// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a first member of a new group.
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
