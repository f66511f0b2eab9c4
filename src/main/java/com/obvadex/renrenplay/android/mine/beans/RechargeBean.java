/*
 * Describes one recharge option: its price, coin and extra-coin amounts, discount fields and a
 * display tag.
 */
package com.obvadex.renrenplay.android.mine.beans;

public class RechargeBean {
    public long id; // 1102,
    public String name; // 1元,
    public double discount; // 0,
    public String img; // ,
    public int type; // 1,
    public int price; // 1,
    public int coins; // 1,
    public int months; // 1,
    public String created_at;
    public String updated_at;
    public String deleted_at; // null,
    public int ext_coins; // 0,
    public TagBean tag;
    public int discount_price; // 0

    /**
     * Non-static inner class, so each tag needs an enclosing RechargeBean instance to exist.
     */
    public class TagBean {
        public String name; // 限时优惠
        public String background; // #FD575C
        public int id;
    }
}
