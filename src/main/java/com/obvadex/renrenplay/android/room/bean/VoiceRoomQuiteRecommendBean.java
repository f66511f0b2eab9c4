/*
 * Lists the rooms recommended when leaving a room, each with an id, name, avatar, tag and a total
 * count.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 退出房间时推荐的房间（/voice/recommend_room）
 */
public class VoiceRoomQuiteRecommendBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private long room_id;
        private String name;
        private String avatar;
        /**
         * A boxed Integer, unlike the other numeric fields, so it can be null; unboxing a null
         * into an int throws NullPointerException.
         */
        private Integer label;
        private int total;

        public long getRoom_id() {
            return room_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getLabel() {
            return label;
        }

        public int getTotal() {
            return total;
        }
    }
}
