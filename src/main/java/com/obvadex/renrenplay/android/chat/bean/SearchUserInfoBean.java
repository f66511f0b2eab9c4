/*
 * Holder for a looked-up IM user. It has id, face URL, nickname, a public userRole int and a
 * nested TimUserProfileEntity with the fuller profile. That profile adds gender, level, language,
 * birthday, role, allow type, signature, location, and two custom-info objects. All three nested
 * types are inner (non-static) classes, so code outside must create them through an instance of
 * the enclosing class. Setters store what they are given, lists included, without copying.
 */
package com.obvadex.renrenplay.android.chat.bean;

import java.util.List;

public class SearchUserInfoBean {

    private String userID;
    private String faceUrl;
    private String nickName;
    /**
     * The one public field without accessors; it is separate from the profile's private role and
     * nothing keeps the two in step.
     */
    public int userRole;

    /**
     * Null until set; getters on it must be guarded by callers.
     */
    private TimUserProfileEntity timUserProfile;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public TimUserProfileEntity getTimUserProfile() {
        return timUserProfile;
    }

    public String getUserID() {
        return userID;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTimUserProfile(TimUserProfileEntity timUserProfile) {
        this.timUserProfile = timUserProfile;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Inner class: each instance keeps a reference to an enclosing SearchUserInfoBean, so building
     * one needs an outer instance.
     */
    public class TimUserProfileEntity {
        private String faceUrl;
        private CustomInfoEntity customInfo;
        private int gender;
        private String identifier;
        private int language;
        private int level;
        private String nickName;
        private String allowType;
        /**
         * Birthday is an int and allowType a String; neither is parsed or checked here.
         */
        private int birthday;
        private int role;
        private String selfSignature;
        private String location;
        private CustomInfoUintEntity customInfoUint;

        public String getAllowType() {
            return allowType;
        }

        public int getBirthday() {
            return birthday;
        }

        public CustomInfoEntity getCustomInfo() {
            return customInfo;
        }

        public CustomInfoUintEntity getCustomInfoUint() {
            return customInfoUint;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getGender() {
            return gender;
        }

        public String getIdentifier() {
            return identifier;
        }

        public int getLanguage() {
            return language;
        }

        public int getLevel() {
            return level;
        }

        public String getLocation() {
            return location;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRole() {
            return role;
        }

        public String getSelfSignature() {
            return selfSignature;
        }

        public void setAllowType(String allowType) {
            this.allowType = allowType;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setCustomInfo(CustomInfoEntity customInfo) {
            this.customInfo = customInfo;
        }

        public void setCustomInfoUint(CustomInfoUintEntity customInfoUint) {
            this.customInfoUint = customInfoUint;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSelfSignature(String selfSignature) {
            this.selfSignature = selfSignature;
        }

        /**
         * Has no members, so the only thing it records is whether the object is present.
         */
        public class CustomInfoUintEntity {
        }

        /**
         * Also an inner class, tied to an enclosing TimUserProfileEntity.
         */
        public class CustomInfoEntity {
            /**
             * Field names start with capitals, unlike the rest of the bean; the setters assign the
             * caller's list directly.
             */
            private List<Integer> Alpha;
            private List<Integer> Charm;

            public List<Integer> getAlpha() {
                return Alpha;
            }

            public List<Integer> getCharm() {
                return Charm;
            }

            public void setAlpha(List<Integer> alpha) {
                Alpha = alpha;
            }

            public void setCharm(List<Integer> charm) {
                Charm = charm;
            }
        }
    }
}
