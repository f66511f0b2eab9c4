/*
 * Data for a text-link message: a type tag, display text, target URL and priority, each with a
 * default value.
 */
package com.obvadex.renrenplay.android.chat.customrender;

/**
 * 文本超链自定义消息的数据对象
 */
public class TextLinkInfo {
    String type = "text_link";
    String text = "欢迎加入！";
    String url = "https://cloud.tencent.com/document/product/269/3794";
    int priority = 0;
}
