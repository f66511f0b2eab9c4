/*
 * Reads the current vote in two steps. Only type is exposed, and the raw data array is left for a
 * second parse into the matching vote class.
 */
package com.obvadex.renrenplay.android.room.bean;

import com.google.gson.JsonArray;

/**
 * 房间当前投票（/voice/get_user_vote 的 data）；option 按 type 再解析为
 * VoiceRoomVotePKBean（1、3）或 VoiceRoomCustomVoteBean（2）
 */
public class VoiceRoomVoteFullBean {
    private Option option;

    public Option getOption() {
        return option;
    }

    public static class Option {
        private int type;
        private String title;
        private long time;
        private long select_id;
        /**
         * Kept as a Gson JsonArray because the shape of its elements depends on type.
         */
        private JsonArray data;

        public int getType() {
            return type;
        }
    }
}
