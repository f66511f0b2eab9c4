/*
 * Wraps a single list of CategoryModel; until the setter runs, the getter returns null rather than
 * an empty list.
 */
package com.alnedex.android.api.bean.category;

import java.util.List;

public class CategoryResp {
    private List<CategoryModel> category_list;

    public List<CategoryModel> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryModel> category_list) {
        this.category_list = category_list;
    }
}
