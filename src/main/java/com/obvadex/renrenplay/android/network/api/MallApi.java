/*
 * Mall and purchase requests, made through two request helpers. submitOrder and buildOrderRequest
 * use the HttpRequest builder with an HttpResultCallback: the first sends at once, and the second
 * returns the built request so the caller chooses when to send it. The other methods use ApiClient
 * with default parameters: getMallList and getMallHome read mall data, and exchangeGoods posts a
 * purchase whose reply is parsed as CoinChangeBean.
 */
package com.obvadex.renrenplay.android.network.api;

import com.obvadex.renrenplay.android.mine.beans.CoinChangeBean;
import com.obvadex.renrenplay.android.mine.beans.MoreMallBean;
import com.obvadex.renrenplay.android.net.api.HttpResultCallback;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.HttpRequest;

import app.net.request.RequestParams2;

public class MallApi {

    public static void submitOrder(String price, HttpResultCallback<Object> callback) {
        HttpRequest.builder()
                .addParam("goods",price)
                .setUrl(ApiUrls.multiPurchaseGoods)
                .setListener(callback)
                .build()
                .send();
    }

    //更多商城
    public static void getMallList(int rank, ApiClient.ResultCallback callback) {
        // The rank argument is sent as category_id; only page 1 with up to 50 entries is
        // requested, and no later page is fetched.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("category_id", rank);
        requestParams2.addParam("page", 1);
        requestParams2.addParam("size", 50);
        ApiClient.requestGetWithClass(ApiUrls.mallCategoryList, requestParams2, MoreMallBean.class, callback);
    }

    public static void getMallHome(ApiClient.ResultCallback callback){
        RequestParams2 params = ApiClient.createDefaultParams();
        params.setUrl(ApiUrls.mallList);
        ApiClient.requestGetWithClass(ApiUrls.mallList, params, null, callback);
    }

    public static HttpRequest buildOrderRequest(String price, HttpResultCallback<Object> callback) {
        return HttpRequest.builder()
                .addParam("goods",price)
                .setUrl(ApiUrls.giveImage)
                .setListener(callback)
                .build();
    }
    public static void exchangeGoods(long goodId,int goodAttrId,int number,ApiClient.ResultCallback callback){
        // goodId is a long while the attribute id and quantity are ints; each of the three is
        // added as given, with no range check here.
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        requestParams.addParam("good_id", goodId);
        requestParams.addParam("good_attr_id", goodAttrId);
        requestParams.addParam("number", number);
        ApiClient.requestPostWithClass(ApiUrls.purchaseGoods, requestParams, CoinChangeBean.class, callback);
    }

}
