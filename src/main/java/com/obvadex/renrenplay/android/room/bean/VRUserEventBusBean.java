/*
 * Holds the owner id, the ids of seated users and the ids of listeners, all as strings.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 房间用户列表刷新时回传的房主、麦上与听众id
 */
public class VRUserEventBusBean {
    public String ownerId;
    public List<String> seatIds;
    public List<String> visitorIds;
}
