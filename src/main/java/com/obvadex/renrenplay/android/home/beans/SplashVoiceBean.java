/*
 * Holds the splash voice list as one raw JSON string, set through the constructor or setter and
 * returned unchanged by the getter.
 */
package com.obvadex.renrenplay.android.home.beans;

/***
 * 开屏声音列表 Bean
 */

public class SplashVoiceBean {
    public String splashJson;

    public SplashVoiceBean() {
    }

    public SplashVoiceBean(String splashJson) {
        this.splashJson = splashJson;
    }

    public String getSplashJson() {
        return splashJson;
    }

    public void setSplashJson(String splashJson) {
        this.splashJson = splashJson;
    }
}
