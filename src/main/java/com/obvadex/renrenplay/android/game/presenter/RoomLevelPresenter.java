/*
 * Serves a room settings view: it loads the allowed level range and a room's details, and it saves
 * edited settings. Each method sends one RoomApi request, and its result reaches the view only
 * while the view is still attached. updateRoom is the only method that toasts on failure.
 */
package com.obvadex.renrenplay.android.game.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.game.view.CreateRoomView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomLevelPresenter extends BasePresenter<CreateRoomView> {

    public RoomLevelPresenter(@NonNull Context context, CreateRoomView baseView, String tag) {
        super(context, baseView, tag);
    }

    public void loadRoomLevels() {
        RoomApi.getGameLevelConfig(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {

            }

            @Override
            public void onSuccess(Object data, String json) {
                JSONObject resultObject;
                try {
                    // The body is parsed from json. optInt gives 0 for a missing "max_level"
                    // or "min_level". A missing "data" object or bad JSON leaves the view
                    // unchanged.
                    resultObject = new JSONObject(json);
                    JSONObject object = resultObject.optJSONObject("data");
                    if (object != null) {
                        int maxLevel = object.optInt("max_level");
                        int minLevel = object.optInt("min_level");
                        if (getBaseView() != null) {
                            // The maximum is passed before the minimum. With the optInt defaults,
                            // a response without either field gives showLevelRange(0, 0).
                            getBaseView().showLevelRange(maxLevel, minLevel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadRoomDetail(long roomId) {
        // Failures are ignored here without a toast, unlike in updateRoom.
        RoomApi.getRoomInfo(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {

            }

            @Override
            public void onSuccess(Object data, String requestId) {
                // A response whose data is not a CreateGameRoomBean leaves the view unchanged.
                if (data != null && data instanceof CreateGameRoomBean) {
                    if (getBaseView() == null) {
                        return;
                    }
                    getBaseView().showRoomDetail((CreateGameRoomBean) data);
                }
            }
        });
    }

    public void updateRoom(String roomId, String name, String announcement, int type, long label, String allowStrangers, String minimumLevel) {
        // The settings go through RoomApi.updateRoom with an empty string as the extra argument.
        // On success the only effect is onRoomSettingsSaved.
        RoomApi.updateRoom(roomId, name, announcement, type, label, allowStrangers, minimumLevel, "", new ApiClient.ResultCallback() {

            @Override
            public void onFail(int code, String msg, String requestId) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (getBaseView() != null) {
                    getBaseView().onRoomSettingsSaved();
                }
            }
        });
    }
}
