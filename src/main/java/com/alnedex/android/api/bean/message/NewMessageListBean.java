package com.alnedex.android.api.bean.message;

import java.util.List;

/**
 * New message entity list data entity class.
 */
public class NewMessageListBean {

	private List<NewMessageBean> msg_list;

	public List<NewMessageBean> getMsg_list() {
		return msg_list;
	}

	/**
	 * Stores the list as passed; msg_list stays null until set.
	 */
	public void setMsg_list(List<NewMessageBean> msg_list) {
		this.msg_list = msg_list;
	}

}
