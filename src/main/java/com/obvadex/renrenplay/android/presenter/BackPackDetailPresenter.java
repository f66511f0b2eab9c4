/*
 * Loads one page of a backpack category and forwards item removal and item use to ForumApi,
 * reporting each outcome to the attached BackpackView. loadBackPackDetail parses the raw JSON text
 * itself instead of using the callback's data object. Every path in it that does not produce a
 * usable list ends in showEmpty, including parse errors and failed requests. removeItem and
 * updateItemState pass the list position through unchanged, so the view can update that row once
 * the server confirms. Their failures only raise a toast. Each callback checks getBaseView() for
 * null before using the view.
 */
package com.obvadex.renrenplay.android.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.mine.beans.BackPackDetailBean;
import com.obvadex.renrenplay.android.network.api.ForumApi;
import com.obvadex.renrenplay.android.report.views.BackpackView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackPackDetailPresenter extends BasePresenter<BackpackView> {

    public BackPackDetailPresenter(@NonNull Context context, BackpackView baseView, String tag) {
        super(context, baseView, tag);
    }

    /**
     * 获取背包的详情
     */
    public void loadBackPackDetail(int categoryId, int page) {
        // The response is read as an envelope {code, data: {data: [...]}}. The middle object is
        // what gets mapped into BackPackDetailBean.
        ForumApi.getBackpackCategory(categoryId, page, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() == null) return;
                try {
                    JSONObject response = new JSONObject(rawData);
                    // Any code other than HttpResult.RESULT_OK shows the empty state, even though
                    // the request itself reached onSuccess.
                    if (response.optInt("code") == HttpResult.RESULT_OK) {
                        JSONObject object = response.optJSONObject("data");
                        if (object != null) {
                            // A missing or empty inner array goes straight to showEmpty without
                            // running Gson.
                            JSONArray array = object.optJSONArray("data");
                            if (array != null && array.length() > 0) {
                                Gson gson = new Gson();
                                // The whole middle object is mapped, not just the array, so the
                                // bean receives every field of that object alongside data.
                                BackPackDetailBean bean = gson.fromJson(object.toString(), BackPackDetailBean.class);
                                // Checking the mapped list again means showDetail is only ever
                                // called with a non-empty bean.data.
                                if (!ListUtils.isEmpty(bean.data)) {
                                    getBaseView().showDetail(bean);
                                    return;
                                }
                                getBaseView().showEmpty();
                                return;
                            }
                            getBaseView().showEmpty();
                        } else {
                            getBaseView().showEmpty();
                        }
                    } else {
                        getBaseView().showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().showEmpty();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().showEmpty();
                }
            }
        });
    }

    /**
     * position is only echoed back to onItemTakenOff so the view knows which row to drop. A
     * failure leaves the view untouched and only toasts the server message.
     */
    public void removeItem(int id, int position) {
        ForumApi.removeMallItem(id, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().onItemTakenOff(position);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                ToastUtils.showShortToast(errMsg);
            }
        });
    }

    /**
     * Same pattern as removeItem, using useMallItem. On success the row at position is reported
     * through onItemUsed, and on failure only a toast is shown.
     */
    public void updateItemState(int id, int position) {
        ForumApi.useMallItem(id, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().onItemUsed(position);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                ToastUtils.showShortToast(errMsg);
            }
        });
    }

}
