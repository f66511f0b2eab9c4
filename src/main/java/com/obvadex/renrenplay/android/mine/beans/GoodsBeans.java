/*
 * Models one item in a user's backpack, with nested good and category details. It reports item
 * type 0 to the multi-item adapter library for every instance.
 */
package com.obvadex.renrenplay.android.mine.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 背包的物品数据
 */
public class GoodsBeans implements MultiItemEntity {

    public int id;
    public long user_id;
    public int good_id;
    public int good_number;
    public int is_used;
    /**
     * Typed as Object, so this class does not fix its shape.
     */
    public Object use_time;
    public int good_category_id;
    public int is_forever;
    public GoodBean good;
    public int used_duration;
    public int effect_duration;
    public int left_time;
    public GoodCategoryBean good_category;

    @Override
    public int getItemType() {
        // Every instance returns 0, so all backpack items share one view type in a multi-type
        // list.
        return 0;
    }

    public static class GoodCategoryBean {

        public int id;
        public String name;
    }

    public static class GoodBean {

        public int id;
        public String name;
        public String img;
        public String icon;
        public ExtBean ext;
        public int access_channel;

        public static class ExtBean {
            public int time_limit; // 时效(正数，单位天，负数按次消耗)
            public String unit; // 天=实时 次=按次消耗
        }
    }
}
