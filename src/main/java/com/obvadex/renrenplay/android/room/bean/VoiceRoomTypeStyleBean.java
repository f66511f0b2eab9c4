/*
 * Holds an immutable pair of tag text and a background int, set once through the constructor.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 房间标签的文字与背景
 */
public class VoiceRoomTypeStyleBean {
    private String text;
    private int backgroud;

    /**
     * There are no setters, so changing either value means making a new instance.
     */
    public VoiceRoomTypeStyleBean(String text, int backgroud) {
        this.text = text;
        this.backgroud = backgroud;
    }

    public String getText() {
        return text;
    }

    public int getBackgroud() {
        return backgroud;
    }
}
