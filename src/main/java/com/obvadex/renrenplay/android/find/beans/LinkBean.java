/*
 * A shared link card: its name, picture, description, target id and jump type.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;

public class LinkBean implements Serializable {
    public String link_name;
    public String link_pic;
    public String link_desc;
    public long link_id;
    /**
     * link_type is a String, so compare it with "1" or "2" as text, not as numbers.
     */
    public String link_type;
    /*跳转的类型，1（游戏）2（活动专场）*/
}
