/*
 * Wraps a list of BannerBean entries together with a separate count. The count is stored as given
 * and is never derived from or checked against the list size.
 */
package com.alnedex.android.api.bean;

import java.util.List;

public class BannerListBean {

	private int count;
	private List<BannerBean> banners;
	
	public BannerListBean(){
		
	}

	public List<BannerBean> getBanners() {
		return banners;
	}

	public int getCount() {
		return count;
	}

	public void setBanners(List<BannerBean> banners) {
		this.banners = banners;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	
	
}
