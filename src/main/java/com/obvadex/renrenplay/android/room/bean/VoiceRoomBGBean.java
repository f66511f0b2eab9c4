/*
 * Holds the room background choices as a Serializable list, each entry with a URL and a name.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房间背景列表（/voice/background）
 */
public class VoiceRoomBGBean implements Serializable {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * The entries are Serializable as well, so serializing the outer list does not fail on them.
     */
    public static class DataEntity implements Serializable {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
