// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the friend applications.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendApplicationResult {
    private final int unreadCount = 0;
    private final List<V2TIMFriendApplication> friendApplicationList = new ArrayList<>();
}
