/*
 * One recommended voice item: list and media ids and timestamps, a nested VoiceBean with author,
 * url, description, like count and seconds, and two play-state flags.
 */
package com.obvadex.renrenplay.android.home.beans;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

/**
 * 推荐的声音
 */
public class RecommendPlayerBean {

    public long id;
    public long list_id;
    public long media_id;
    public String created_at;
    public String updated_at;
    public VoiceBean voice;
    /**
     * Plain booleans, so both read false until set.
     */
    public boolean is_played; // 是否已播放
    public boolean is_playing; // 是否正在播放

    public class VoiceBean {
        public long id;
        public long source_id;
        public long author_id;
        public int source_type;
        public String head_frame;
        public ProfileBean author;
        public String url;
        public String desc;
        public int like;// 点赞数量
        public int second;

    }

    public class AreaName {
        public String province;
        public String city;
    }


}
