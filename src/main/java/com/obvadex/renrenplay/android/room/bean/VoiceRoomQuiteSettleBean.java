/*
 * Wraps the totals for one broadcast: the peak audience, the duration and the gift sum.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 房主关播时的本场统计（/voice/settle_accounts）
 */
public class VoiceRoomQuiteSettleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int maxNumber;
        /**
         * 开播秒数
         */
        private String time;
        private long gift;

        public int getMaxNumber() {
            return maxNumber;
        }

        /**
         * The seconds come back as a String, so callers must parse them before formatting a
         * duration, and a non-numeric value makes that parse throw.
         */
        public String getTime() {
            return time;
        }

        public long getGift() {
            return gift;
        }
    }
}
