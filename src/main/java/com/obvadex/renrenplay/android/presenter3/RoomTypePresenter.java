/*
 * Loads the category list and background choices for room creation and passes them to a
 * CreateRoomView. Gson parses categories from the full response body into CreateRoomTypeBean, and
 * a failure shows a toast with code and message. Backgrounds are passed on as raw JSON for the
 * view to parse. Both view calls are skipped when no view is attached.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.CreateRoomView;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.google.gson.Gson;

public class RoomTypePresenter extends BasePresenter<CreateRoomView> {

    public RoomTypePresenter(@NonNull Context context, CreateRoomView createRoom, String tag) {
        super(context, createRoom, tag);
    }

    public void loadRoomTypes() {
        RoomNetUtils.getRoomCategories(new ApiClient.ResultCallback() {

            @Override
            public void onFail(int responseCode, String msg, String type) {
                ToastUtils.showLongToast(responseCode + "\n" + msg);
            }

            @Override
            public void onSuccess(Object data, String json) {
                // If the body is not valid JSON for CreateRoomTypeBean, Gson throws here and the
                // view is not called.
                CreateRoomTypeBean roomTypeBean = new Gson().fromJson(json, CreateRoomTypeBean.class);
                if (null != getBaseView()) {
                    getBaseView().onRoomTypesLoaded(roomTypeBean);
                }
            }
        });
    }

    public void loadBackgrounds() {
        // On success the raw JSON is handed to onBackgroundsLoaded. Failures are ignored.
        RoomNetUtils.getRoomBackgrounds(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {
                if (null != getBaseView()) {
                    getBaseView().onBackgroundsLoaded(json);
                }
            }
        });
    }
}
