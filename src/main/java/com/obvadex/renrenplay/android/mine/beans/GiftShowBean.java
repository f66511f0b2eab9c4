/*
 * Records which gift is used, its URL and an on/off flag; the constructor sets all three together.
 */
package com.obvadex.renrenplay.android.mine.beans;

/**
 * 礼物使用数据
 */
public class GiftShowBean {
    public int gift_id;
    public String gift_url;
    public int open; // 0：关；1：开

    public GiftShowBean(int gift_id, String gift_url, int open) {
        this.gift_id = gift_id;
        this.gift_url = gift_url;
        this.open = open;
    }
}
