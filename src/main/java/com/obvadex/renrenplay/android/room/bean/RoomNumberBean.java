/*
 * Holds a single public count of the people in a room.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 房间人数
 */
public class RoomNumberBean {
    public int number;
}
