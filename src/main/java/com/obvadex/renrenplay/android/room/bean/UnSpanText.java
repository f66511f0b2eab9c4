/*
 * Records where a mention starts and ends in the input text, and the text that mention stands for.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 输入框中不可拆开的一段文字（@某人）
 */
public class UnSpanText {
    public int start;
    public int end;
    public String returnText;

    public UnSpanText(int start, int end, String returnText) {
        this.start = start;
        this.end = end;
        this.returnText = returnText;
    }
}
