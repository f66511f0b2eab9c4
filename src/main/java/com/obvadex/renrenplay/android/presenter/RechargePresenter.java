/*
 * Runs a recharge screen: it loads the list of cards of a given type into a RechargeView and opens
 * the payment dialog for the item the user picks.
 */
package com.obvadex.renrenplay.android.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.mine.beans.RechargeBean;
import com.obvadex.renrenplay.android.mine.views.SelectPayDialog;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.report.views.RechargeView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends BasePresenter<RechargeView> {
    public RechargePresenter(@NonNull Context context, RechargeView rechargeView, String tag) {
        super(context, rechargeView, tag);
    }

    /**
     * Ignores the parsed result and reads the raw response's data array into RechargeBean items
     * with Gson. Nothing is shown when the request fails, data is missing or empty, the parsed
     * list is empty, or the view is gone. Malformed JSON only prints a stack trace.
     */
    public void loadRechargeList(int type) {
        UserApi.getCardList(type, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String message, String response) {
            }

            @Override
            public void onSuccess(Object result, String response) {
                try {
                    JSONArray dataArray = new JSONObject(response).optJSONArray("data");
                    if (dataArray == null || dataArray.length() <= 0) {
                        return;
                    }
                    List list = new Gson().fromJson(dataArray.toString(), new TypeToken<List<RechargeBean>>() {
                    }.getType());
                    if (ListUtils.isEmpty(list) || RechargePresenter.this.getBaseView() == null) {
                        return;
                    }
                    RechargePresenter.this.getBaseView().showRechargeList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates a SelectPayDialog for type with the chosen bean, shows it, and then sets the
     * coin-change listener. The dialog is not kept, so each call makes a new one.
     */
    public void showPayDialog(Activity activity, RechargeBean rechargeBean, int type, SelectPayDialog.CoinsChangeListener listener) {
        SelectPayDialog selectPayDialog = new SelectPayDialog(activity, type);
        selectPayDialog.setRechargeBean(rechargeBean);
        selectPayDialog.show();
        selectPayDialog.setListener(listener);
    }
}
