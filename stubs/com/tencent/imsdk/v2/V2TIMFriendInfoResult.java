// Stand-in for the Tencent IM SDK (com.tencent.imsdk): one user's relation and friend entry.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    private final int resultCode = 0;
    private final int relation;
    private final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(int relation, V2TIMFriendInfo friendInfo) {
        this.relation = relation;
        this.friendInfo = friendInfo;
    }
}
