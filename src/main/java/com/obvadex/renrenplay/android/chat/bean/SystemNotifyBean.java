/*
 * Holder for one system notification decoded from a message payload. It adds the isShowTime
 * display flag and a formatted time.
 */
package com.obvadex.renrenplay.android.chat.bean;

import com.obvadex.renrenplay.android.util.DateUtils;

public class SystemNotifyBean {

    public String user_id;
    public String icon;
    public String name;
    public long time;
    public String content;
    public int event;
    public boolean isShowTime;

    /**
     * Treats time as seconds and converts it to milliseconds for formatTimeAgo, e.g. time 60
     * becomes 60000. SystemNotifyActivity compares this text between neighbouring beans to set
     * isShowTime.
     */
    public String show_time() {
        return DateUtils.formatTimeAgo(time * 1000);
    }
}
