/*
 * Holds the details of a created room and renders them as a JSON object string.
 */
package com.obvadex.imsdk.bean;

import androidx.annotation.NonNull;

/**
 * 创建房间，房间信息bean
 */
public class RoomInfo {
    /**
     * 房间id
     */
    public String id;
    /**
     * 游戏id
     */
    public String gameId;
    /**
     * 房间名
     */
    public String name;

    /**
     * 房间号
     */
    public String number;

    /**
     * 房间管理员
     */
    public String masterUserId;

    @NonNull
    @Override
    public String toString() {
        // Each value is wrapped in quotes without escaping, so a null field prints as "null"
        // inside quotes.
        return "{\"id\":\"" + id + "\",\"gameId\":\"" + gameId + "\", \"name\":\"" + name + "\", \"number\":\"" + number + "\", \"masterUserId\":\"" + masterUserId + "\"}";
    }
}
