package com.obvadex.renrenplay.android.desktop.bean;

/**
 * EventBus 消息：updateType 标明要刷新的内容
 */
public class EventBusBean {

    public int updateType;
}
