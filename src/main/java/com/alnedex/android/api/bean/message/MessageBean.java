/*
 * Collects message data for five categories: likes (zan), comments, fans, system messages and
 * semi-finished works. Each category is carried twice, as a status bean from the status package
 * and as a list of entries from the data package. Nothing here checks a status against its list,
 * so their agreement depends on whatever fills this object. All fields are plain references set
 * through setters and returned unchanged, and any part that was not set reads as null.
 */
package com.alnedex.android.api.bean.message;

import com.alnedex.android.api.bean.message.data.CommentBean;
import com.alnedex.android.api.bean.message.data.FansBean;
import com.alnedex.android.api.bean.message.data.SemiPlayMessageBean;
import com.alnedex.android.api.bean.message.data.SystemMessageBean;
import com.alnedex.android.api.bean.message.data.ZanMessageBean;
import com.alnedex.android.api.bean.message.status.CommentStatusBean;
import com.alnedex.android.api.bean.message.status.FanStatusBean;
import com.alnedex.android.api.bean.message.status.SemiPlayStatusBean;
import com.alnedex.android.api.bean.message.status.SystemStatusBean;
import com.alnedex.android.api.bean.message.status.ZanStatusBean;

import java.util.List;

public class MessageBean {
//点赞消息未读总数
	private ZanStatusBean zan_status;
	//评论消息未读总数
	private CommentStatusBean comment_status;
	//粉丝消息未读总数
	private FanStatusBean fan_status;
	//系统消息消息未读总数
	private SystemStatusBean system_status;
	//半成品消息未读总数
	private SemiPlayStatusBean semi_play_status;
	
	//点赞消息列表
	private List<ZanMessageBean> zan_list;
	//评论消息列表
	private List<CommentBean> comment_list;
	//粉丝消息列表
	private List<FansBean> fan_list;
	//系统消息列表
	private List<SystemMessageBean> system_list;
	//半成品消息列表
	private List<SemiPlayMessageBean> semi_play_list;
	/**
	 * The five status getters return the per-category summaries; a category whose status was never
	 * set returns null rather than an empty bean.
	 */
	public ZanStatusBean getZan_status() {
		return zan_status;
	}
	public CommentStatusBean getComment_status() {
		return comment_status;
	}
	public FanStatusBean getFan_status() {
		return fan_status;
	}
	public SystemStatusBean getSystem_status() {
		return system_status;
	}
	public SemiPlayStatusBean getSemi_play_status() {
		return semi_play_status;
	}
	/**
	 * The list getters hand back the stored list itself, so changes a caller makes to it show up
	 * in this object too.
	 */
	public List<ZanMessageBean> getZan_list() {
		return zan_list;
	}
	public List<CommentBean> getComment_list() {
		return comment_list;
	}
	public List<FansBean> getFan_list() {
		return fan_list;
	}
	public List<SystemMessageBean> getSystem_list() {
		return system_list;
	}
	public List<SemiPlayMessageBean> getSemi_play_list() {
		return semi_play_list;
	}
	/**
	 * Setters store what they are given without copying or checking, so null is accepted.
	 */
	public void setZan_status(ZanStatusBean zan_status) {
		this.zan_status = zan_status;
	}
	public void setComment_status(CommentStatusBean comment_status) {
		this.comment_status = comment_status;
	}
	public void setFan_status(FanStatusBean fan_status) {
		this.fan_status = fan_status;
	}
	public void setSystem_status(SystemStatusBean system_status) {
		this.system_status = system_status;
	}
	public void setSemi_play_status(SemiPlayStatusBean semi_play_status) {
		this.semi_play_status = semi_play_status;
	}
	public void setZan_list(List<ZanMessageBean> zan_list) {
		this.zan_list = zan_list;
	}
	public void setComment_list(List<CommentBean> comment_list) {
		this.comment_list = comment_list;
	}
	public void setFan_list(List<FansBean> fan_list) {
		this.fan_list = fan_list;
	}
	public void setSystem_list(List<SystemMessageBean> system_list) {
		this.system_list = system_list;
	}
	public void setSemi_play_list(List<SemiPlayMessageBean> semi_play_list) {
		this.semi_play_list = semi_play_list;
	}
	
	

}
