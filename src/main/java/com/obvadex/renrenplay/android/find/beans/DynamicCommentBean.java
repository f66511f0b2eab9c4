/*
 * One comment under a post: its text, the post's message id, and the author and reply-target users
 * as plain strings.
 */
package com.obvadex.renrenplay.android.find.beans;

import java.io.Serializable;

public class DynamicCommentBean implements Serializable{
    public String content;
    public long message_id;
    public String create_user;
    public String reply_user;

}
