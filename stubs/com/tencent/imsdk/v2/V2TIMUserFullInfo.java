// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a user's profile.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMUserProfile;

/**
 * Unlike the SDK's class, it has no signature or gender getters.
 */
public class V2TIMUserFullInfo {
    private final TIMUserProfile timUserProfile;

    V2TIMUserFullInfo(TIMUserProfile profile) {
        this.timUserProfile = profile;
    }

    public String getUserID() {
        return timUserProfile.getIdentifier();
    }

    public String getNickName() {
        return timUserProfile.getNickName();
    }

    public String getFaceUrl() {
        return timUserProfile.getFaceUrl();
    }
}
