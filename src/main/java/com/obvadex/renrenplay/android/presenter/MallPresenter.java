/*
 * Loads the mall home list and always answers the view through showMallList. A successful parse
 * passes the list, and every failure path passes null. The view therefore has to treat null as
 * "nothing to show".
 */
package com.obvadex.renrenplay.android.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.network.api.MallApi;
import com.obvadex.renrenplay.android.report.views.MallView;
import com.obvadex.renrenplay.android.util.ApiClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MallPresenter extends BasePresenter<MallView> {

    public MallPresenter(@NonNull Context context, MallView mView, String tag) {
        super(context, mView, tag);
    }

    public void loadMallHome() {
        MallApi.getMallHome(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String s, String s1) {
                if (getBaseView() != null) {
                    // A network failure is reported as a null list, the same as a parse failure.
                    getBaseView().showMallList(null);
                }
            }

            @Override
            public void onSuccess(Object o, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // If "data" is missing or not an array, jsonArray is null. The following
                    // toString() then throws, the generic catch handles it, and the view receives
                    // null.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the generic List<MallBean> type at runtime so
                    // Gson builds MallBean elements.
                    List<MallBean> mallBeans = gson.fromJson(jsonArray.toString(), new TypeToken<List<MallBean>>() {
                    }.getType());
                    if (getBaseView() != null) {
                        getBaseView().showMallList(mallBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() == null) {
                        return;
                    }
                    getBaseView().showMallList(null);
                } catch (Exception e) {
                    if (getBaseView() == null) {
                        return;
                    }
                    getBaseView().showMallList(null);
                }
            }
        });
    }
}
