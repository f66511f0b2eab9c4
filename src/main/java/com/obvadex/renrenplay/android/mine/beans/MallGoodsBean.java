/*
 * Uses the same category header as MallBean, but its goods are GoodsBeans backpack items.
 */
package com.obvadex.renrenplay.android.mine.beans;

import java.util.List;

public class MallGoodsBean {
    public int category_id;
    public String category_name;
    public int good_count;

    public List<GoodsBeans> goods;
}
