/*
 * A recommended-voice response: code and msg wrap a list of entries. Each entry points at a voice
 * clip with its author, the author's area and a related message. To reach a clip's author, follow
 * data, then voice, then author.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.util.List;

public class RecommendVoiceBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * The entry's id, media_id and list_id are ints, while the nested voice's ids are longs.
         */
        public int id;
        public int media_id;
        public int list_id;
        public String created_at;
        public String updated_at;
        public VoiceBean voice;

        public static class VoiceBean {

            public long id;
            public String url;
            public long source_id;
            public int source_type;
            public long author_id;
            public String desc;

            public int like;
            public int second;
            public AuthorBean author;
            public MessageBean message;

            public static class AuthorBean {

                public long id;
                public String nick_name;
                public String avatar;
                /**
                 * birthday is an untyped Object, so read its runtime type before using it.
                 */
                public Object birthday;
                public int age;
                public int sex;
                public String head_frame;
                public AreaBean area;
                /**
                 * AreaNameBean has the same two string fields as AreaBean but is filled from
                 * area_name, a separate field.
                 */
                public AreaNameBean area_name;
                /**
                 * backpack and MessageBean.like are raw wildcard lists, so their elements need
                 * casting.
                 */
                public List<?> backpack;

                public static class AreaBean {
                    public String province;
                    public String city;
                }

                public static class AreaNameBean {
                    public String province;
                    public String city;
                }
            }

            public static class MessageBean {

                public int id;
                public List<?> like;
            }
        }
    }
}
