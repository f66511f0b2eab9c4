package com.alnedex.android.api.bean;

/**
 * User login information request data entity class.
 */
public class LoginUserBean {

	// Login sex
	private String gender;
	// Login avatar
	private String head_url;
	// Login phone number
	private String phone_num;
	// Login user id
	private String pid;
	// Login token
	private String token;
	// Login user name
	private String user_name;

	/**
	 * Every field is a String, pid and phone_num included, so no numeric parsing or checking
	 * happens in this bean.
	 */
	public String getGender() {
		return gender;
	}

	public String getHead_url() {
		return head_url;
	}

	public String getPhone_num() {
		return phone_num;
	}

	public String getPid() {
		return pid;
	}

	/**
	 * The token is returned exactly as stored, and each field stays null until its setter runs.
	 */
	public String getToken() {
		return token;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
