/*
 * Describes the user's fixed room as read-only values: its identity and avatar, a password flag,
 * type and tag codes, the room's IM groups, and a detail block with the password and reminder
 * setting.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 我的固定房间（/voice/room 的 data）
 */
public class FixedRoomBean {
    private long id;
    private String name;
    private String room_avatar;
    /**
     * An int flag rather than a boolean; the password text itself is kept in Detail.
     */
    private int is_password;
    private int type;
    private int label;
    /**
     * The room can have more than one IM group, so this is a list of Group entries, each holding
     * only a long id.
     */
    private List<Group> group;
    private Detail detail;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoom_avatar() {
        return room_avatar;
    }

    public int getIs_password() {
        return is_password;
    }

    public int getType() {
        return type;
    }

    public int getLabel() {
        return label;
    }

    public List<Group> getGroup() {
        return group;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * 房间的IM群
     */
    public static class Group {
        private long id;

        public long getId() {
            return id;
        }
    }

    public static class Detail {
        private String password;
        private int start_reminder;

        public String getPassword() {
            return password;
        }

        public int getStart_reminder() {
            return start_reminder;
        }
    }
}
