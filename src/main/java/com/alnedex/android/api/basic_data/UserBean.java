/*
 * Serializable holder for a user's profile fields, with plain getters and setters and no checks.
 * The int fields default to 0 and the strings to null until they are set.
 */
package com.alnedex.android.api.basic_data;

import java.io.Serializable;

public class UserBean implements Serializable{
	
	/**
	 * A fixed ID lets previously serialized copies still be read after compatible field changes.
	 * Changing this value makes those stored copies fail to deserialize.
	 */
	private static final long serialVersionUID = 3573668912598569137L;
	/**
	 * 性别
	 */
	private int gender;
	/**
	 * 用户头像地址
	 */
	private String head_url;
	/**
	 * 用户的open_id
	 */
	private String open_id;
	/**
	 * 用户ID
	 */
	private String pid;

	private int qq;
	
	/**
	 * 用户昵称
	 */
	private String user_name;
	
	
	public int getGender() {
		return gender;
	}
	public String getHead_url() {
		return head_url;
	}
	public String getOpen_id() {
		return open_id;
	}
	public String getPid() {
		return pid;
	}
	public int getQq() {
		return qq;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}
	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setQq(int qq) {
		this.qq = qq;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
}
