/*
 * Holds one guardian's id, avatar, nickname and score. It is Serializable because ProfileBean,
 * which lists these, is Serializable too.
 */
package com.obvadex.renrenplay.android.mine.beans;

import java.io.Serializable;

/**
 * 守护者数据
 */
public class GuardUserBean implements Serializable {
    public long user_id;
    public String avatar;
    public int guarding_score;
    public String nick_name;
}
