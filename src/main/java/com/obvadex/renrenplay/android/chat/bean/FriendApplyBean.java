/*
 * Holder for one friend request: its id, both user ids, wording, status code, string timestamps
 * and the requester's profile.
 */
package com.obvadex.renrenplay.android.chat.bean;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

public class FriendApplyBean {

    public long id;
    public long user_id;
    public String wording;
    public long request_user_id;
    public int status;
    public String created_at;
    public String updated_at;
    public ProfileBean request_user;

}
