/*
 * Plain holder for a contact's nickname, numeric id and avatar string.
 */
package com.obvadex.renrenplay.android.chat.bean;

public class ATContactsBean {

    public String nick_name;
    public long id;
    public String avatar;

}
