/*
 * Groups three kinds of collected items, each in its own list: series dramas as DramaModel, works
 * as RecommendBean and background music as BgmBean. Each list is set and returned as the same
 * reference.
 */
package com.alnedex.android.api.bean.collect;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.bean.works.RecommendBean;

import java.util.List;

public class PiaXiCollectBean {
	/**
	 * 系列剧列表 
	 */
	private List<DramaModel> drama_list;
	/**
	 * 作品列表
	 */
	private List<RecommendBean> play_list;
	/**
	 * 收藏的背景音列表
	 */
	private List<BgmBean> bgm_list;

	/**
	 * All three lists stay null until their setters run.
	 */
	public PiaXiCollectBean() {

	}

	public List<BgmBean> getBgm_list() {
		return bgm_list;
	}

	public List<DramaModel> getDrama_list() {
		return drama_list;
	}

	public List<RecommendBean> getPlay_list() {
		return play_list;
	}

	public void setBgm_list(List<BgmBean> bgm_list) {
		this.bgm_list = bgm_list;
	}

	public void setDrama_list(List<DramaModel> drama_list) {
		this.drama_list = drama_list;
	}

	public void setPlay_list(List<RecommendBean> play_list) {
		this.play_list = play_list;
	}

}
