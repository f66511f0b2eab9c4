/*
 * Holder for one notification record: ids, read flag, type code, operator and an associated item
 * given as an id plus a type string. It also holds content, string timestamps, the operator's
 * profile, a friend flag and two DynamicBean payloads.
 */
package com.obvadex.renrenplay.android.chat.bean;

import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

public class NotifyBean {

    public long id;
    public long user_id;
    public long new_message_id;
    public int is_read;
    public int type;
    public long operator_id;
    public long associatedable_id;
    public String associatedable_type;
    public String content;
    public String created_at;
    public String updated_at;
    public ProfileBean operator_user;
    public DynamicBean message;
    public int is_friend;
    public DynamicBean associatedable;


}
