/*
 * Describes a liked work entry: a boxed zid, an int id, a viewed state, a like status and count,
 * cpack, url, cover image, intro, name, a String creation time and the liker as a ZanUserBean.
 * Each field is set and read through a plain accessor; the ints default to 0 and the object fields
 * to null.
 */
package com.alnedex.android.api.bean.message.data;

import com.alnedex.android.api.bean.message.user.ZanUserBean;

public class ZanRecommendBean {
	/**
	 * zid is a Long, so unboxing it when it was never set throws a NullPointerException.
	 */
	private Long zid;
	private int id;
	//是否查看过
	private int state;
	private String cpack;
	private String url;
	private String cover_image;
	private String work_intro;
	private String work_name;
	private String create_time;
	//是否点赞过
	private int zan_status;
	//zan_count数量
	private int zan_count;
	//当前作品的用户点赞信息
	private ZanUserBean zan_user;
	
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
	public ZanUserBean getZan_user() {
		return zan_user;
	}
	public Long getZid() {
		return zid;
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
	/**
	 * zan_status and zan_count are set separately, so changing one never updates the other.
	 */
	public void setZan_status(int zan_status) {
		this.zan_status = zan_status;
	}
	public void setZan_user(ZanUserBean zan_user) {
		this.zan_user = zan_user;
	}
	public void setZid(Long zid) {
		this.zid = zid;
	}
	
}
