// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a friend application addressed to the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {
    String userID;
}
