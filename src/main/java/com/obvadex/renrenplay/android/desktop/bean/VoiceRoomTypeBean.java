/*
 * Holds the whole response listing voice-room types. Each type has a display name and the integer
 * value that stands for it.
 */
package com.obvadex.renrenplay.android.desktop.bean;

import java.util.List;

/**
 * 语音房类型（整个返回体）
 */
public class VoiceRoomTypeBean {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        // Null when the response has no data array.
        return data;
    }

    /**
     * One type: name is shown, value is the number used for it.
     */
    public static class Data {
        private String name;// 类型名
        private int value;// 类型值

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
