/*
 * Wraps the mic queue as a list of entries, each giving a user's id, queue rank, profile basics
 * and whether that user was invited.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 排麦队列（/voice/get_queue）
 */
public class MicQueueBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private long user_id;
        /**
         * The position in the queue as it arrives; nothing here sorts the list by it.
         */
        private int rank;
        private String nick_name;
        private String avatar;
        private int sex;
        private int level;
        private boolean is_invite;

        public long getUser_id() {
            return user_id;
        }

        public int getRank() {
            return rank;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public int getLevel() {
            return level;
        }

        /**
         * The getter name repeats the "is" because it keeps the field name is_invite.
         */
        public boolean isIs_invite() {
            return is_invite;
        }
    }
}
