/*
 * Describes one entry in the input bar's "more" panel: a label, an int source, and an enabled flag
 * that stays public so it can change after construction.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 输入栏“更多”里的一项
 */
public class VoiceRoomInputMoreBean {
    private String name;
    private int source;
    public boolean isEnable;

    public VoiceRoomInputMoreBean(String name, int source, boolean isEnable) {
        this.name = name;
        this.source = source;
        this.isEnable = isEnable;
    }

    public String getName() {
        return name;
    }

    public int getSource() {
        return source;
    }
}
