// Stand-in for the Tencent IM SDK (com.tencent.imsdk): one user's profile as this device knows it; its field names are what the app reads from the SDK objects' JSON.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {
    /** Profiles of the users known on this device, by user ID. */
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();

    String identifier;
    String nickName;
    String faceUrl;
    String selfSignature;
    int gender;
    int level;
    int role;
    HashMap<String, byte[]> customInfo = new HashMap<>();

    private TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    /** The user's profile; a user not known yet gets an empty one. */
    public static synchronized TIMUserProfile of(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** Keys of the "Tag_Profile_Custom_X" form are stored as custom field X. */
    void setCustom(String key, String value) {
        customInfo.put(key, value == null ? new byte[0] : value.getBytes());
    }
}
