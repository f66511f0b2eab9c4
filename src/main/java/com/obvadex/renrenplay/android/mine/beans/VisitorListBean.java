/*
 * Holds a list of visitor entries and a visitor_time string.
 */
package com.obvadex.renrenplay.android.mine.beans;

import java.util.List;

public class VisitorListBean {
    public List<VisitorBean> visitorBeans;
    public String visitor_time; //今日用户


    /**
     * Non-static inner class, so each VisitorBean needs an enclosing VisitorListBean instance
     * before it can be created.
     */
    public class VisitorBean {
        public String avatar;
        public String nick_name;
        public int sex; // 0,
        public String autograph;
        public int member_level; // 0,
        public long id;
        public int experience_level;
        public String visit_at; // 今日14:20,
        public long visit_timestamp;
    }
}
