/*
 * Holds the whole voice-room list response: a status code, a message and the rooms.
 */
package com.obvadex.renrenplay.android.desktop.bean;

import java.util.List;

/**
 * 语音房列表（整个返回体）
 */
public class VoiceRoomListBean {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the response has no data array.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * One room in the list; numbers default to 0 when a key is absent.
     */
    public static class Data {
        private long room_id;// 房间id
        private String name;// 房间名
        private String avatar;// 房间头像
        private int label;// 标签
        private int total;// 在线人数

        public long getRoom_id() {
            return room_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLabel() {
            return label;
        }

        public int getTotal() {
            return total;
        }
    }
}
