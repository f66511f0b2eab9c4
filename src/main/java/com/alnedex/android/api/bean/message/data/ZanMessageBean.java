/*
 * Carries one like message: a pack string, the liker as a ZanUserBean, the liked work as a
 * ZanPlayBean, and creation and update times kept as strings.
 */
package com.alnedex.android.api.bean.message.data;

import com.alnedex.android.api.bean.message.user.ZanUserBean;

public class ZanMessageBean {
	private String pack;
	//点赞者相关信息
	private ZanUserBean zan_user;
	//创建时间
	private String create_time;
	/**
	 * update_time is never parsed or compared with create_time here; both stay raw strings.
	 */
	private String update_time;
	//点赞作品信息
	private ZanPlayBean play;

	public String getCreate_time() {
		return create_time;
	}

	public String getPack() {
		return pack;
	}

	public ZanPlayBean getPlay() {
		return play;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public ZanUserBean getZan_user() {
		return zan_user;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setPlay(ZanPlayBean play) {
		this.play = play;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setZan_user(ZanUserBean zan_user) {
		this.zan_user = zan_user;
	}

}
