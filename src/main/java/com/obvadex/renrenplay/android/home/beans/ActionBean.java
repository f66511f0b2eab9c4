/*
 * Plain data holder for one home action entry: its image, position and location, redirect type and
 * target, online flag and timestamps.
 */
package com.obvadex.renrenplay.android.home.beans;

public class ActionBean {
    public int position;
    public String report_id;
    public long id;
    public String img;
    public int location;//位置
    public int redirect_type;
    public String redirect_url;
    public int online;//是否上线
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
