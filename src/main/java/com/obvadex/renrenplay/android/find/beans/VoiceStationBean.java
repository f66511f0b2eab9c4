/*
 * A voice-station response: code and msg wrap DataBeanX, which pairs a boolean has with a list of
 * entries. Each entry records a user id and points at a voice clip, its author and the author's
 * area. The fields map onto PlayVoiceStationBean's url, second, source, desc, like and author
 * details.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.util.List;

public class VoiceStationBean {

    public int code;
    public String msg;
    public DataBeanX data;

    public static class DataBeanX {

        public boolean has;
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            public int media_id;
            public String created_at;
            public String updated_at;
            public long user_id;
            public VoiceBean voice;

            public static class VoiceBean {

                /**
                 * The voice id and source_id are ints here but longs in PlayVoiceStationBean, so
                 * copying them across widens the values without loss.
                 */
                public int id;
                public String url;
                public int source_id;
                public int source_type;
                public long author_id;
                public String desc;
                public int like;
                public int second;
                public AuthorBean author;

                public static class AuthorBean {

                    public long id;
                    public String nick_name;
                    public String avatar;
                    public String head_frame;
                    public int sex;
                    /**
                     * birthday and backpack are untyped, so cast or check them before use.
                     */
                    public Object birthday;
                    public List<?> backpack;
                    public AreaBean area;

                    public static class AreaBean {

                        public String province;
                        public String city;
                    }
                }
            }
        }
    }
}
