/*
 * Holds the ban details that VerifyLoginActivity passes to AccountBanDialog.
 */
package com.obvadex.renrenplay.android.login.bean;

/**
 * 介绍: 账户封号，详情BEAN <br>
 */

public class AccountBannedBean {
    public String end_time;
    public String created_at;
    public String reason;
    public String updated_at;
    public long user_id;
    public long id;
    public String start_time;
}
