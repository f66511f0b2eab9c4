package com.obvadex.renrenplay.android.home.beans;

import java.util.List;

/**
 * 活动轮播图: the banner entries and how many there are.
 */
public class ActivitiesBean {
    public int total;
    public List<ActionBean> data;
}
