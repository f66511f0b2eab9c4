/*
 * Holds one topic card category: its id, display name and icon string.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 话题卡分类
 */
public class TopicCardTitleBean {
    public long id;
    public String name;
    public String icon;
}
