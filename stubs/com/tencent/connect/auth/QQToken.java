// Stand-in for the QQ open SDK (com.tencent.connect): the QQ sign-in a call is made with.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String openId;
    public String accessToken;
    public String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
