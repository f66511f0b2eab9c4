// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the older API's own-profile edit, on the profiles that V2TIMManager keeps.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private static final String CUSTOM = "Tag_Profile_Custom_";

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** Takes "Tag_Profile_IM_Nick", "Tag_Profile_IM_Image" and "Tag_Profile_Custom_X" keys. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        TIMUserProfile profile = TIMUserProfile.of(user);
        // Only the nickname, face URL and custom keys are applied here, and any other key is
        // skipped without error, unlike the Tencent IM SDK, which also accepts keys such as
        // Tag_Profile_IM_Gender.
        for (Map.Entry<String, Object> entry : profileMap.entrySet()) {
            String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            if (entry.getKey().startsWith(CUSTOM)) {
                profile.setCustom(entry.getKey().substring(CUSTOM.length()), value);
            } else if (entry.getKey().equals("Tag_Profile_IM_Nick")) {
                profile.setNickName(value);
            } else if (entry.getKey().equals("Tag_Profile_IM_Image")) {
                profile.setFaceUrl(value);
            }
        }
        callBack.onSuccess();
    }
}
