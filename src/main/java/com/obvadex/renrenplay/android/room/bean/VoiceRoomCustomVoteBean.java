/*
 * Holds a vote with custom options: its type, title, seconds left, the option the user picked, and
 * each option's text and vote count.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 自定义选项投票（投票 type 2）
 */
public class VoiceRoomCustomVoteBean {
    private int type;
    private String title;
    /**
     * 剩余秒数
     */
    private long time;
    /**
     * 自己已投的选项id，未投为0
     */
    private long select_id;
    /**
     * select_id holds one of these option_id values, or 0 when no option has been chosen.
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
        private long option_id;
        /**
         * A raw count for one option; any share or total has to be computed by the caller.
         */
        private int votes;
        private String content;

        public long getOption_id() {
            return option_id;
        }

        public int getVotes() {
            return votes;
        }

        public String getContent() {
            return content;
        }
    }
}
