/*
 * A list of feed posts together with the lastSeq value that comes with it.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean implements Serializable {
    public List<DynamicBean> data;
    public long lastSeq;

}
