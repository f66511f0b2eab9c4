/*
 * Loads interaction notifications for a NotifyView, page by page. loadNotifies calls
 * FriendApi.getNotifyList with a date cursor, which is cleared on refresh. It parses the "data"
 * array with Gson into NotifyBean and either passes the list to the view along with the refresh
 * flag or shows the empty state. A failed request, a JSON error and an empty page all end in
 * showNotifyEmpty.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.bean.NotifyBean;
import com.obvadex.renrenplay.android.message.contract.NotifyView;
import com.obvadex.renrenplay.android.friend.data.FriendApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyPresenter extends BasePresenter<NotifyView> {

    public NotifyPresenter(@NonNull Context context, NotifyView baseView, String objectTag) {
        super(context, baseView, objectTag);
    }


    public void loadNotifies(final boolean isRefresh, String date) {
        if (isRefresh) {
            // An empty date makes getNotifyList leave the date parameter out, whatever date the
            // caller supplied.
            date = "";
        }

        FriendApi.getNotifyList(date, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                try {
                    JSONArray notifyArray = (new JSONObject(rawData)).optJSONArray("data");
                    Gson gson = new Gson();//实例化一个json解析类
                    // A missing data array becomes a null list and falls into the empty branch
                    // below.
                    List<NotifyBean> notifyBeans = notifyArray == null ? null : gson.fromJson(notifyArray.toString(), new TypeToken<List<NotifyBean>>() {
                    }.getType());

                    // isRefresh is passed to the view with each non-empty page.
                    if (!ListUtils.isEmpty(notifyBeans)) {
                        if (getBaseView() != null) {
                            getBaseView().showNotifications(isRefresh, notifyBeans);
                        }
                    } else {
                        // The empty state is also shown when a load-more page comes back empty,
                        // not only on refresh.
                        if (getBaseView() != null) {
                            getBaseView().showNotifyEmpty();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().showNotifyEmpty();
                    }
                }
            }

            // On request failure the view gets the same empty state as for no data.
            @Override
            public void onFail(int statusCode, String msg, String errCode) {
                if (getBaseView() != null) {
                    getBaseView().showNotifyEmpty();
                }
            }
        });
    }
}
