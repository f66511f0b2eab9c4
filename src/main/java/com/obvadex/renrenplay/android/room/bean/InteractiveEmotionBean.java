/*
 * Describes one interactive emoji: its id, name, a still image URL and the animated URL.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 房间互动表情（/voice/interactive_emoji）
 */
public class InteractiveEmotionBean {
    public int id;
    public String name;
    public String static_url;
    /**
     * 表情播放时的动图
     */
    public String url;
}
