/*
 * Holds an unsent post draft: the typed text, the image paths, the mentioned users, a voice file
 * path and its total length.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.util.List;

public class DraftBean {
    public String inputDynamicText;
    public List<String> imageList;
    public List<AtUserBean> atUserBeans;
    public String filePath;
    public long totalVoiceTime;

    public static class AtUserBean {
        public String userId;
        public String userName;
    }
}
