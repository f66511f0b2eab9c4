// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a group's profile.
package com.tencent.imsdk.v2;

/**
 * Group profile with setters only; the SDK class also has getters.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String introduction;
    String owner;
    long createTime;
    int memberCount;
    int recvOpt;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
