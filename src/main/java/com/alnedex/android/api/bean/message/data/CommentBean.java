/*
 * Carries one comment message with its own ids, text, time and level. It also holds the work it
 * belongs to (play_id, cover_image, pack, pid), a comment_state int, and two user beans: one for
 * the commenter and one for the reply target. All values pass through plain accessors with no
 * checks.
 */
package com.alnedex.android.api.bean.message.data;

import com.alnedex.android.api.bean.message.user.CommentPlayUserBean;
import com.alnedex.android.api.bean.message.user.ReplayPlayUserBean;

public class CommentBean {
	private int id;
	/**
	 * mid is a boxed Long, unlike the int id, so it can be null, and unboxing it into a long then
	 * throws.
	 */
	private Long mid;
	/**
	 * time is kept as text rather than a number, so ordering or formatting it is left to the
	 * caller.
	 */
	private String time;
	private String content;
	private int level;
    private int play_id;
    private String cover_image;
    private String pack;
    private String pid;
    private int comment_state;
    private CommentPlayUserBean comment_user; 
    private ReplayPlayUserBean reply_user;
	
	public int getComment_state() {
		return comment_state;
	}
	public CommentPlayUserBean getComment_user() {
		return comment_user;
	}
	public String getContent() {
		return content;
	}
	public String getCover_image() {
		return cover_image;
	}
	public int getId() {
		return id;
	}
	public int getLevel() {
		return level;
	}
	public Long getMid() {
		return mid;
	}
	public String getPack() {
		return pack;
	}
	public String getPid() {
		return pid;
	}
	public int getPlay_id() {
		return play_id;
	}
	public ReplayPlayUserBean getReply_user() {
		return reply_user;
	}
	public String getTime() {
		return time;
	}
	public void setComment_state(int comment_state) {
		this.comment_state = comment_state;
	}
	public void setComment_user(CommentPlayUserBean comment_user) {
		this.comment_user = comment_user;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public void setPack(String pack) {
		this.pack = pack;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPlay_id(int play_id) {
		this.play_id = play_id;
	}
	public void setReply_user(ReplayPlayUserBean reply_user) {
		this.reply_user = reply_user;
	}
	public void setTime(String time) {
		this.time = time;
	}
    
    
}
