/*
 * Wraps backpack and mall-item calls: two paged GET lookups (all items, or one category) with 10
 * entries per page, and two POSTs that act on one item by its id. Each method starts from
 * ApiClient's default parameters and records the endpoint on the parameter object. It then passes
 * the same endpoint to ApiClient with no result class, leaving the callback to read the reply.
 */
package com.obvadex.renrenplay.android.network.api;

import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

public class ForumApi {
    /**
     * currentPage is passed through unchanged; the page size is fixed at 10, the same as in
     * getBackpackCategory.
     */
    public static void getBackpack(int currentPage, ApiClient.ResultCallback callback) {
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        requestParams.addParam("page", currentPage);
        requestParams.addParam("size", 10);
        requestParams.setUrl(ApiUrls.mallBackpack);
        ApiClient.requestGetWithClass(ApiUrls.mallBackpack, requestParams, null, callback);
    }

    public static void getBackpackCategory(int categoryId,
                                        int currentPage,
                                        ApiClient.ResultCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("category_id", categoryId);
        requestParams2.addParam("page", currentPage);
        requestParams2.addParam("size", 10);
        requestParams2.setUrl(ApiUrls.backpackCategory);
        ApiClient.requestGetWithClass(ApiUrls.backpackCategory, requestParams2, null, callback);
    }

    /**
     * Only the item id is added to the defaults before posting to the remove endpoint, with no
     * result class given.
     */
    public static void removeMallItem(int itemId,
                                        ApiClient.ResultCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("id", itemId);
        requestParams2.setUrl(ApiUrls.removeMallItem);
        ApiClient.requestPostWithClass(ApiUrls.removeMallItem, requestParams2, null, callback);
    }

    /**
     * Same shape as removeMallItem, but posted to a different URL.
     */
    public static void useMallItem(int itemId,
                                        ApiClient.ResultCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("id", itemId);
        requestParams2.setUrl(ApiUrls.useMallItem);
        ApiClient.requestPostWithClass(ApiUrls.useMallItem, requestParams2, null, callback);
    }
}
