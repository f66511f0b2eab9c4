/*
 * One page of users who liked a post. The paging fields give the current and last page, the item
 * bounds, the page size, the total and the page URLs around the data list.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.util.List;

public class DynamicLikeListBean {

    public int current_page;
    public String first_page_url;
    public int from;
    public int last_page;
    public String last_page_url;
    /**
     * next_page_url and prev_page_url are typed Object, unlike the String URLs around them.
     */
    public Object next_page_url;
    public String path;
    public int per_page;
    public Object prev_page_url;
    public int to;
    public int total;
    public List<DataBean> data;

    /**
     * Each entry pairs the liker's id and basic profile with the record's updated_at time.
     */
    public static class DataBean {

        public String updated_at;
        public UserBean user;
        public long user_id;

        public static class UserBean {

            public long id;
            public String nick_name;
            public String avatar;
            public String autograph;
        }
    }
}
