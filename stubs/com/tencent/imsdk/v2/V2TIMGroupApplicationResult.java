// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the group join requests.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupApplicationResult {
    private final int unreadCount = 0;
    private final List<V2TIMGroupApplication> groupApplicationList = new ArrayList<>();
}
