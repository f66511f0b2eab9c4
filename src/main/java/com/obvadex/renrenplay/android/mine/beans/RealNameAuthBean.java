/*
 * Holds a real name and an ID card number, both as strings.
 */
package com.obvadex.renrenplay.android.mine.beans;

public class RealNameAuthBean {
    public String real_name;
    public String id_card_number;
}
