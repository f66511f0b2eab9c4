/*
 * Describes one gift: its display name and icon, description lines, price and price type, an id, a
 * checked flag and animation data.
 */
package com.obvadex.renrenplay.android.mine.beans;

import com.obvadex.renrenplay.android.download.bean.GiftDownloadBean;

import java.util.List;

/**
 * 礼物数据
 */
public class GiftBean {
    public String name;
    public String icon;
    public List<String> good_desc; // 礼物描述
    public int price_type; // 价格类型；0：玉石；1：金币
    public int price; // 价格：66
    public boolean is_checked;
    public long id;
    public GiftDownloadBean.AnimateBean animate;
}
