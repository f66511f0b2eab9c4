/*
 * Wraps the push-stream response, with the settings held in the nested Data.
 */
package com.obvadex.renrenplay.android.desktop.bean;

/**
 * 推流配置（整个返回体）
 */
public class TRTCUrlBean {

    private Data data;

    /**
     * Returns null when the body has no data object.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String push_variable;// 推流名
        private String live_url;// 拉流地址
        /**
         * A string flag; callers compare it with "on" themselves.
         */
        private String cdn_enable;// "on" 为开启 CDN

        public String getPush_variable() {
            return push_variable;
        }

        public String getLive_url() {
            return live_url;
        }

        public String getCdn_enable() {
            return cdn_enable;
        }
    }
}
