/*
 * Holds one topic card: its ids, topic, content, and a checked flag for selection.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 话题卡
 */
public class TopicCardBean {
    public long id;
    public long topic_id;
    public String topic;
    public String content;
    public boolean isChecked;
}
