/*
 * A topic tag on a post, built from a topic's id and name. It is also the element type of the
 * topic lists in DynamicBean and DynamicDetailBean.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;

public class SendTopicBean implements Serializable {
    public long id;
    public String name;

    public SendTopicBean(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
