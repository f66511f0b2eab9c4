/*
 * Describes one fan record: a Long id, an int attention value, a pid string, the fan's user bean
 * and a long follow timestamp, all passed through accessors unchanged.
 */
package com.alnedex.android.api.bean.message.data;

import com.alnedex.android.api.bean.message.user.FansPlayUserBean;

public class FansBean {
	private int attention;
	/**
	 * id is a boxed Long that reads as null until set, while the primitive attention and
	 * create_time default to 0.
	 */
	private Long id;
	private String pid;
	//粉丝相关的用户信息
	private FansPlayUserBean user;
	//粉丝关注时间戳
	private long create_time;
	public int getAttention() {
		return attention;
	}
	public long getCreate_time() {
		return create_time;
	}
	public Long getId() {
		return id;
	}
	public String getPid() {
		return pid;
	}
	public FansPlayUserBean getUser() {
		return user;
	}
	public void setAttention(int attention) {
		this.attention = attention;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setUser(FansPlayUserBean user) {
		this.user = user;
	}
}
