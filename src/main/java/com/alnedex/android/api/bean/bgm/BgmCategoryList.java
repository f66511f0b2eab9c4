/*
 * Wraps the list of BgmCategoryBean entries, stored and returned as the same reference.
 */
package com.alnedex.android.api.bean.bgm;

import java.util.List;

public class BgmCategoryList {
	private List<BgmCategoryBean> category_list;

	public List<BgmCategoryBean> getCategory_list() {
		return category_list;
	}

	public void setCategory_list(List<BgmCategoryBean> category_list) {
		this.category_list = category_list;
	}

}
