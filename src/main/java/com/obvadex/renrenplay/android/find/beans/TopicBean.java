/*
 * Serializable topic record: id, name, description, picture and background strings, and its
 * message count.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;

/**
 * 话题
 */
public class TopicBean implements Serializable {
    public long id;
    public String name;
    public String desc;
    public String pic;
    public String background;
    public int message_count;
}
