/*
 * Holds a voice room's details as read-only data. VoiceRoomBean declares no fields of its own; the
 * room lives in the nested DataEntity, and each seat in group is a GroupEntity. Each seat's
 * PivotEntity ties it to the room by room_id and to its group by group_id.
 */
package com.obvadex.renrenplay.android.desktop.bean;

import java.util.List;

/**
 * 语音房详情
 */
public class VoiceRoomBean {

    /**
     * Getters only: values come from whatever fills the private fields. Object fields are null and
     * numbers 0 when absent.
     */
    public static class DataEntity {
        private long id;// 房间id
        private long user_id;// 房主id
        private String name;// 房间名
        private String room_avatar;// 房间头像
        private boolean attention;// 是否已关注
        private boolean is_password;// 是否有密码
        private int type;// 房间类型
        private int label;// 标签
        private String label_name;// 标签名
        private List<GroupEntity> group;// 座位

        public long getId() {
            return id;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getRoom_avatar() {
            return room_avatar;
        }

        public boolean isAttention() {
            return attention;
        }

        public boolean isIs_password() {
            return is_password;
        }

        public int getType() {
            return type;
        }

        public int getLabel() {
            return label;
        }

        public String getLabel_name() {
            return label_name;
        }

        /**
         * Null rather than empty when no seats were sent, so callers should check before
         * iterating.
         */
        public List<GroupEntity> getGroup() {
            return group;
        }

        /**
         * One seat: the avatar shown on it and its link record.
         */
        public static class GroupEntity {
            private String avatar;
            /**
             * May be null, in which case there are no ids to read for this seat.
             */
            private PivotEntity pivot;

            public String getAvatar() {
                return avatar;
            }

            public PivotEntity getPivot() {
                return pivot;
            }

            public static class PivotEntity {
                private long room_id;
                private long group_id;

                public long getRoom_id() {
                    return room_id;
                }

                public long getGroup_id() {
                    return group_id;
                }
            }
        }
    }
}
