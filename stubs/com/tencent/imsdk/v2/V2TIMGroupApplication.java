// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a request to join a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupApplication {
    String groupID;
    String fromUser;
}
