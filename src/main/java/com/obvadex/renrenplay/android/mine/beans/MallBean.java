/*
 * Models one mall category with its goods count and goods list. Each Goods carries a price, tags,
 * ext display info and selectable attributes with prices for each value. Every nested class
 * implements Serializable, because serializing a MallBean that holds a non-serializable member
 * would fail. Any new nested type must do the same.
 */
package com.obvadex.renrenplay.android.mine.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 我的商城
 */
public class MallBean implements Serializable {

    public int category_id;
    public String category_name;
    public int good_count;

    public List<Goods> goods;

    /**
     * MoreMallBean also reuses Goods for its data list.
     */
    public static class Goods implements Serializable {
        public int id;
        public String name;
        public String img;
        public String icon;
        public List<String> desc;
        public List<TagBean> tags;
        public int category_id;
        public ExtBean ext;
        public int price_type; // 价格类型；0=玉石，1=金币； 免费的也是这个
        public int price;
        public int access_channel; // 访问平台；1=默认全部平台
        public List<AttrBean> attr;

        public static class ExtBean implements Serializable {
            public String unit;
            public AccessTagBean access_tag;

            public static class AccessTagBean implements Serializable {
                public int id; // 449,
                public String name; // 麦上特权,
                public String name_color; // #FF0076,
                public String background; // #FEE1E6,
                public int separate; // 1
                public int type;
                public String redirect;
            }
        }

        public static class AttrBean implements Serializable {
            public int id;
            public int type; // 1=固定，2=选择
            public String attr_name; // 时效
            /**
             * Each entry ties one attr_value to its attr_price, with good_attr_id alongside.
             */
            public List<PriceBean> price;
            public List<Integer> attr_values; // [1,7]

            public static class PriceBean implements Serializable {
                public int attr_price; // 253
                public int attr_value; // 51
                public int good_attr_id; // 52
            }
        }
    }

    /**
     * TagBean sits at the top level rather than inside Goods, yet Goods.tags refers to it.
     */
    public static class TagBean implements Serializable {
        public int id;
        public String name;
        public String background;
    }

}
