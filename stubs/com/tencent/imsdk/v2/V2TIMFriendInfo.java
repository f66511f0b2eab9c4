// Stand-in for the Tencent IM SDK (com.tencent.imsdk): one entry of the friend list or blacklist.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMUserProfile;

public class V2TIMFriendInfo {
    private final TIMFriend timFriend;

    V2TIMFriendInfo(TIMUserProfile profile, String remark) {
        this.timFriend = new TIMFriend(profile, remark);
    }

    public String getUserID() {
        return timFriend.identifier;
    }

    /**
     * The SDK exposes the remark as the public getFriendRemark(); here it can be read only inside
     * the package.
     */
    String remark() {
        return timFriend.remark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return new V2TIMUserFullInfo(timFriend.timUserProfile);
    }

    private static class TIMFriend {
        private final String identifier;
        private final String remark;
        private final TIMUserProfile timUserProfile;

        TIMFriend(TIMUserProfile profile, String remark) {
            this.identifier = profile.getIdentifier();
            this.remark = remark;
            this.timUserProfile = profile;
        }
    }
}
