/*
 * Loads report reasons from the user API and hands them to a ReportReasonView. The data array of
 * the response body is turned by Gson into ReportReasonBean objects. An absent or empty array, an
 * empty result or no attached view means showReportReasons is not called, and malformed JSON is
 * only logged. A failed request shows a toast made of a fixed prefix and the server message.
 */
package com.obvadex.renrenplay.android.profile.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.account.view.ReportReasonView;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportReasonPresenter extends BasePresenter<ReportReasonView> {
    public ReportReasonPresenter(@NonNull Context context, ReportReasonView model, String logModule) {
        super(context, model, logModule);
    }

    public void loadReportReasons() {
        // The 5 is passed to getImpeachReasons unchanged.
        UserApi.getImpeachReasons(5, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.optJSONArray("data");
                    List<ReportReasonBean> beans;
                    if(array!=null&&array.length()>0){
                        // The TypeToken subclass carries the generic List type, so Gson builds
                        // ReportReasonBean elements rather than plain maps.
                        beans=new Gson().fromJson(array.toString(),new TypeToken<List<ReportReasonBean>>() {}.getType());
                        if(!ListUtils.isEmpty(beans)&&getBaseView()!=null){
                            getBaseView().showReportReasons(beans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int statusCode, String message, String data) {
                ToastUtils.showShortToast("获取注销理由失败"+message);
            }
        });
    }
}
