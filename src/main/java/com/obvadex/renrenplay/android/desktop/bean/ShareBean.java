/*
 * Pairs a menu item's label with an image for that item.
 */
package com.obvadex.renrenplay.android.desktop.bean;

/**
 * 菜单项：文字和图标
 */
public class ShareBean {

    public String name;
    /**
     * A drawable resource id, not an image object.
     */
    public int drawable;

    public ShareBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
