// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a named group of friends.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendGroup {
    private final String name;
    private final long friendCount;
    private final List<String> friendIDList;

    V2TIMFriendGroup(String name, List<String> friendIDList) {
        this.name = name;
        this.friendCount = friendIDList.size();
        this.friendIDList = new ArrayList<>(friendIDList);
    }
}
