/*
 * A flat summary of a post for sharing as a custom message: the post id, content, nickname,
 * picture, type codes and a link model string.
 */
package com.obvadex.renrenplay.android.find.beans;

public class ShareDynamicBean {
    public long dynamic_newsId;
    public String dynamic_content;
    public String dynamic_nickName;
    public String dynamic_pic;
    public int dynamic_newsType;
    public String dynamic_linkModel;
    public int customMessageType;

}
