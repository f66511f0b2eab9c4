/*
 * Loads the goods list for one category through ForumApi.getBackpack and hands it to
 * MallGoodsView.showGoods. The top-level "data" array of the raw JSON is mapped into a list of
 * MallGoodsBean with Gson. Failures of any kind reach the view as no call at all.
 */
package com.obvadex.renrenplay.android.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.mine.beans.MallGoodsBean;
import com.obvadex.renrenplay.android.network.api.ForumApi;
import com.obvadex.renrenplay.android.report.views.MallGoodsView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallGoodsPresenter extends BasePresenter<MallGoodsView> {

    public MallGoodsPresenter(@NonNull Context context, MallGoodsView baseView, String tag) {
        super(context, baseView, tag);
    }

    public void loadMallGoods(int categoryId) {
        ForumApi.getBackpack(categoryId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // A missing data array leaves array null, so array.toString() throws. That
                // exception, like any parse error, is swallowed by the empty catch, and onFail is
                // empty too.
                try {
                    JSONObject object = new JSONObject(rawData);
                    JSONArray array = object.optJSONArray("data");
                    // The anonymous TypeToken subclass captures List<MallGoodsBean> so Gson knows
                    // the element type. A plain List.class would produce untyped maps.
                    Type listType = new TypeToken<List<MallGoodsBean>>() {
                    }.getType();
                    List<MallGoodsBean> list = new Gson().fromJson(array.toString(), listType);

                    if (getBaseView() != null) {
                        getBaseView().showGoods(list);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {

            }
        });
    }
}
