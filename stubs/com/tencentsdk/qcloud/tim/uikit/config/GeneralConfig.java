// Stand-in for the chat UI kit fork (com.tencentsdk.qcloud.tim.uikit): general settings.
package com.tencentsdk.qcloud.tim.uikit.config;

public class GeneralConfig {
    private int sdkAppId;

    public int getSDKAppId() {
        return sdkAppId;
    }

    public void setSDKAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
