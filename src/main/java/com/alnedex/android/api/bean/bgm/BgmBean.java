/*
 * Describes one background music track, mixing fields set from outside with client-side playback
 * state such as play status and recorded play time. The link is stored as given by setLink and is
 * decrypted through DesUtil on each call to getLink, while localLink is returned unchanged.
 */
package com.alnedex.android.api.bean.bgm;

import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.service.playdetail.DesUtil;

import java.io.Serializable;

/**
 * Background music entity class.
 */
public class BgmBean implements Serializable {
	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = 6478392109938003797L;
	/**
	 * An id that was never set reads as -200, not 0.
	 */
	private int id = -200;
	private String title;
	private int duration;
	private int state;
	private UserBean bgm_user;
	// Indicates whether the collection is collected.
	private boolean isCollect = false;
	/**
	 * playStatus stays -1 until setPlayStatus is called; this class gives no meaning to its other
	 * values.
	 */
	private int playStatus = -1;
	/**
	 * The recorded playback time point.
	 */
	private int playTime = 0;

	/**
	 * Local music address.
	 */
	private String localLink;

	/**
	 * Music download encrypted address.
	 */
	private String link;

	public UserBean getBgm_user() {
		return bgm_user;
	}

	public int getDuration() {
		return duration;
	}

	public int getId() {
		return id;
	}

	// Decrypt the URL.
	public String getLink() {
		// Decrypts on every call and caches nothing, so repeated calls repeat the work; the result
		// for a null link depends on DesUtil.
		return DesUtil.INSTANCE.desDecrypt(link);
	}

	public String getLocalLink() {
		return localLink;
	}

	public int getPlayStatus() {
		return playStatus;
	}

	public int getPlayTime() {
		return playTime;
	}

	public int getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public void setBgm_user(UserBean bgm_user) {
		this.bgm_user = bgm_user;
	}

	public void setCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Stores the encrypted form, because getLink decrypts whatever is kept here.
	 */
	public void setLink(String link) {
		this.link = link;
	}

	public void setLocalLink(String localLink) {
		this.localLink = localLink;
	}

	public void setPlayStatus(int playStatus) {
		this.playStatus = playStatus;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
