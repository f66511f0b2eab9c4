// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the sign-in Weibo's app would give; nothing here makes one.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private final String uid;
    private final String screenName;
    private final long expiresTime;

    public Oauth2AccessToken(String uid, String screenName, long expiresTime) {
        this.uid = uid;
        this.screenName = screenName;
        this.expiresTime = expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
