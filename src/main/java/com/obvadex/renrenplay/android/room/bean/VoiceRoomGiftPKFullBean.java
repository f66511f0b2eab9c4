/*
 * Holds the gift PK state: the seconds left, plus each side's user with that side's gift total.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 礼物PK（/voice/get_gift_data 的 data）
 */
public class VoiceRoomGiftPKFullBean {
    /**
     * 剩余秒数
     */
    public long time;
    /**
     * 蓝方在前，红方在后
     */
    public List<DataBean> data;

    public static class DataBean {
        public long user_id;
        public String nick_name;
        public String avatar;
        /**
         * The running gift tally for this side.
         */
        public int gifts;
    }
}
