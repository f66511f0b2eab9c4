// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a group tips element.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing sets these fields, so every getter gives null, zero or an empty list, while the SDK
 * fills them in from the server.
 */
public class V2TIMGroupTipsElem extends V2TIMElem {
    private String groupID;
    private int type;
    private V2TIMGroupMemberInfo opMember;
    private final List<V2TIMGroupMemberInfo> memberList = new ArrayList<>();
    private final List<V2TIMGroupChangeInfo> groupChangeInfoList = new ArrayList<>();
    private final List<V2TIMGroupMemberChangeInfo> memberChangeInfoList = new ArrayList<>();
    private int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public int getType() {
        return type;
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return opMember;
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        return memberList;
    }

    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() {
        return groupChangeInfoList;
    }

    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() {
        return memberChangeInfoList;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
