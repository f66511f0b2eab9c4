/*
 * Holds one system message: a system_type, a Long id, a link with its int link_type, a long
 * message time, a rejection reason, a pid, the content and a related_id. Every field is stored and
 * returned unchanged.
 */
package com.alnedex.android.api.bean.message.data;

public class SystemMessageBean {
	/**
	 * system_type and link_type are raw ints whose codes are not defined in this class, so callers
	 * must interpret them.
	 */
	private int system_type;
	//id--当前消息返回主键
	private Long id;
	/**
	 * link is returned exactly as stored, unlike BgmBean.getLink, which decrypts.
	 */
	private String link;
	private int link_type;
	//消息产生时间
	private long message_time;
	//拒绝文案reason
	private String reason;
	private String pid;
	private String content;
	private int related_id;
	
	public String getContent() {
		return content;
	}
	public Long getId() {
		return id;
	}
	public String getLink() {
		return link;
	}
	public int getLink_type() {
		return link_type;
	}
	public long getMessage_time() {
		return message_time;
	}
	public String getPid() {
		return pid;
	}
	public String getReason() {
		return reason;
	}
	public int getRelated_id() {
		return related_id;
	}
	public int getSystem_type() {
		return system_type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setLink_type(int link_type) {
		this.link_type = link_type;
	}
	public void setMessage_time(long message_time) {
		this.message_time = message_time;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setRelated_id(int related_id) {
		this.related_id = related_id;
	}
	public void setSystem_type(int system_type) {
		this.system_type = system_type;
	}
	
	
}
