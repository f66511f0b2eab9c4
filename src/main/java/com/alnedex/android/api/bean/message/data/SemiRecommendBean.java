/*
 * Describes a semi-finished work entry with its ids, a viewed state, a like status and count, text
 * and image fields, a String creation time and the owner as a ZanUserBean. Its fields match
 * ZanRecommendBean one for one, except that the boxed id is semiId instead of zid and the user
 * bean is play_user instead of zan_user.
 */
package com.alnedex.android.api.bean.message.data;

import com.alnedex.android.api.bean.message.user.ZanUserBean;

public class SemiRecommendBean {
	/**
	 * semiId is a boxed Long that reads as null until set, while the int id defaults to 0.
	 */
	private Long semiId;
	private int id;
	//是否查看过
	private int state;
	private String cpack;
	private String url;
	private String cover_image;
	private String work_intro;
	private String work_name;
	/**
	 * create_time is a String here, whereas SemiPlayMessageBean keeps its creation time as a long.
	 */
	private String create_time;
	//是否点赞过
	private int zan_status;
	//zan_count数量
	private int zan_count;
	//当前作品的用户信息
	private ZanUserBean play_user;
	public String getCover_image() {
		return cover_image;
	}
	public String getCpack() {
		return cpack;
	}
	public String getCreate_time() {
		return create_time;
	}
	public int getId() {
		return id;
	}
	public ZanUserBean getPlay_user() {
		return play_user;
	}
	public Long getSemiId() {
		return semiId;
	}
	public int getState() {
		return state;
	}
	public String getUrl() {
		return url;
	}
	public String getWork_intro() {
		return work_intro;
	}
	public String getWork_name() {
		return work_name;
	}
	public int getZan_count() {
		return zan_count;
	}
	public int getZan_status() {
		return zan_status;
	}
	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	public void setCpack(String cpack) {
		this.cpack = cpack;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPlay_user(ZanUserBean play_user) {
		this.play_user = play_user;
	}
	public void setSemiId(Long semiId) {
		this.semiId = semiId;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setWork_intro(String work_intro) {
		this.work_intro = work_intro;
	}
	public void setWork_name(String work_name) {
		this.work_name = work_name;
	}
	public void setZan_count(int zan_count) {
		this.zan_count = zan_count;
	}
	public void setZan_status(int zan_status) {
		this.zan_status = zan_status;
	}
	
	
}
