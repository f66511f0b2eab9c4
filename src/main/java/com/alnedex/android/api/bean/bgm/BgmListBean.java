package com.alnedex.android.api.bean.bgm;

import com.alnedex.android.api.basic_data.PageDataBean;

import java.util.List;

/***
 * Background music list entity class.
 */
public class BgmListBean {

	/**
	 * Paginated information.
	 */
	private PageDataBean page;
	/**
	 * Background audio data source set.
	 */
	private List<BgmBean> bgm_list;

	public List<BgmBean> getBgm_list() {
		return bgm_list;
	}

	/**
	 * page and bgm_list are set independently, so either may be null.
	 */
	public PageDataBean getPage() {
		return page;
	}

	/**
	 * The list is stored as passed, not copied.
	 */
	public void setBgm_list(List<BgmBean> bgm_list) {
		this.bgm_list = bgm_list;
	}

	public void setPage(PageDataBean page) {
		this.page = page;
	}

}
