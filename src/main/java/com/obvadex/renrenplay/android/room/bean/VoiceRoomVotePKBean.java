/*
 * Holds a guest vote or a vote-count PK: its type, title, seconds left, the user the viewer voted
 * for, and each candidate's profile and vote count.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 嘉宾投票（type 1）与票数PK（type 3）
 */
public class VoiceRoomVotePKBean {
    private int type;
    private String title;
    /**
     * 剩余秒数
     */
    private long time;
    /**
     * 自己已投的用户id，未投为0
     */
    private long select_id;
    /**
     * Has the same layout as VoiceRoomCustomVoteBean, except that the entries are users instead of
     * options, and select_id refers to a user_id.
     */
    private List<DataBean> data;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public long getSelect_id() {
        return select_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long user_id;
        private String nick_name;
        private String avatar;
        private int votes;

        public long getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * A raw count for one candidate; any ranking or share is left to the caller.
         */
        public int getVotes() {
            return votes;
        }
    }
}
