/*
 * Pairs a total count with a list of MallBean.Goods entries.
 */
package com.obvadex.renrenplay.android.mine.beans;

import java.util.List;

public class MoreMallBean {
    public int total;

    public List<MallBean.Goods> data;

}
