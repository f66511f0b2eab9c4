/*
 * A response that carries a list of topics. Each topic has a name, description, picture, post and
 * participant counts, and timestamps. DataBean is Serializable, which lets DynamicBean.topicData
 * hold it inside serialized posts.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;
import java.util.List;

public class TopicListBean implements Serializable{

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public long id;
        public String name;
        public String desc;
        public String pic;
        public int message_count;
        public int participant_number;
        /**
         * created_at and deleted_at are untyped Objects, while updated_at is a String.
         */
        public Object created_at;
        public String updated_at;
        public Object deleted_at;

    }
}
