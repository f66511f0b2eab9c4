/*
 * Carries gold coin and diamond amounts as long values, plus a user count.
 */
package com.obvadex.renrenplay.android.mine.beans;

public class CoinChangeBean {
    public long gold_coin;
    public long diamond;
    public int user_count;
}
