/*
 * Wraps a single list of GoodsBeans backpack items in the field data.
 */
package com.obvadex.renrenplay.android.mine.beans;

import java.util.List;

public class BackPackDetailBean {

    public List<GoodsBeans> data;
}
