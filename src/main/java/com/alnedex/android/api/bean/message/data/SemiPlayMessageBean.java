/*
 * Carries one message about a semi-finished work: its own id and state, a cover image, a pid, the
 * work's id and name, a long creation time and the author's user bean. Every field is a plain
 * value that is set and read without conversion.
 */
package com.alnedex.android.api.bean.message.data;

import com.alnedex.android.api.bean.message.user.WorksPlayUserBean;

public class SemiPlayMessageBean {
	/**
	 * id and semi_play_id are separate fields; the work itself is identified by semi_play_id.
	 */
	private int id;
	/**
	 * state is an int whose codes are not defined in this class, and it reads as 0 when never set.
	 */
	private int state;
	private String cover_image;
	private String pid;
	//这个是半成品作品的id
	private int semi_play_id;
	//半成品作品名称		
	private String semi_play_name;
	//时间
	private long create_time;
	//作品对应的作者用户信息
    private WorksPlayUserBean play_user;
    

	public String getCover_image() {
		return cover_image;
	}

	public long getCreate_time() {
		return create_time;
	}

	public int getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public WorksPlayUserBean getPlay_user() {
		return play_user;
	}

	public int getSemi_play_id() {
		return semi_play_id;
	}

	public String getSemi_play_name() {
		return semi_play_name;
	}

	public int getState() {
		return state;
	}

	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPlay_user(WorksPlayUserBean play_user) {
		this.play_user = play_user;
	}

	public void setSemi_play_id(int semi_play_id) {
		this.semi_play_id = semi_play_id;
	}

	public void setSemi_play_name(String semi_play_name) {
		this.semi_play_name = semi_play_name;
	}

	public void setState(int state) {
		this.state = state;
	}    
}
