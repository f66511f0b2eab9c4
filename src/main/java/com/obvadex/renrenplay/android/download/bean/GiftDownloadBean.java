/*
 * Describes a gift template by its id and its animation settings. The settings' toString writes
 * them out as JSON-style text.
 */
package com.obvadex.renrenplay.android.download.bean;

/**
 * 礼物下载bean 礼物模板
 */
public class GiftDownloadBean {

    public int id;

    public AnimateBean animate;

    /**
     * A non-static inner class, so each instance needs an enclosing GiftDownloadBean to be
     * created.
     */
    public class AnimateBean {
        public int open;
        public float size;
        public String hash;
        public int fps;
        public int delay;
        public int percentage;
        public int number;
        public String url;
        public int width;
        public int height;

        @Override
        public String toString() {
            // Numbers are written bare, while hash and url go inside double quotes, so a null
            // string appears as "null" in quotes.
            return "{" +
                    "\"open\":" + open +
                    ", \"size\":" + size +
                    ", \"hash\":\"" + hash + '\"' +
                    ", \"fps\":" + fps +
                    ", \"delay\":" + delay +
                    ", \"percentage\":" + percentage +
                    ", \"number\":" + number +
                    ", \"url\":\"" + url + "\"" +
                    ",\"width\":" + width +
                    ",\"height\":" + height +
                    '}';
        }
    }
}
