/*
 * Carries the room types and, under each type, its tags as a two-level list that is read through
 * getters only.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房间类型及其标签（/voice/create_type、/game/clear_room 的返回）
 */
public class CreateRoomTypeBean implements Serializable {
    /**
     * Stays null unless something fills it, because no setter or constructor here assigns it, so
     * check it before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Data is Serializable like its outer class, because serializing the outer list also writes
     * every Data entry inside it.
     */
    public static class Data implements Serializable {
        private int id;
        private String name;
        /**
         * Subordinate must stay Serializable too, or writing out a Data that holds tags throws
         * NotSerializableException.
         */
        private List<Subordinate> subordinate;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Subordinate> getSubordinate() {
            return subordinate;
        }

        /**
         * 房间标签
         */
        public static class Subordinate implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
