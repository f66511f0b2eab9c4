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

/**
 * Presenter for the create-room view: it loads the level range and room details, and submits room
 * settings.
 */
public class RoomLevelPresenter extends BasePresenter<CreateRoomView> {

    public RoomLevelPresenter(@NonNull Context context, CreateRoomView baseView, String tag) {
        super(context, baseView, tag);
    }

    public void loadRoomLevels() {
        RoomApi.getHomeSummary(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {

            }

            @Override
            public void onSuccess(Object data, String requestId) {
                JSONObject resultObject;
                try {
                    // The body is parsed from requestId. optInt gives 0 for a missing "max_level"
                    // or "min_level". A missing "data" object or bad JSON leaves the view
                    // unchanged.
                    resultObject = new JSONObject(requestId);
                    JSONObject object = resultObject.optJSONObject("data");
                    if (object != null) {
                        int maxRoomFre = object.optInt("max_level");
                        int minRoomFre = object.optInt("min_level");
                        if (getBaseView() != null) {
                            // The maximum is passed first, then the minimum.
                            getBaseView().showTaskProgress(maxRoomFre, minRoomFre);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadRoomDetail(long roomId) {
        // Failures are ignored here without a toast, unlike in createRoom.
        RoomApi.getRoomInfo(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {

            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (data != null && data instanceof CreateGameRoomBean) {
                    if (getBaseView() == null) {
                        return;
                    }
                    getBaseView().showRoomDetail((CreateGameRoomBean) data);
                }
            }
        });
    }

    public void createRoom(String room_name, String label_type, String name, int is_voice, long room_level, String password, String gameData) {
        // The settings go through RoomApi.updateRoom with an empty string as the extra argument.
        // On success the only effect is showLoadingStatus.
        RoomApi.updateRoom(room_name, label_type, name, is_voice, room_level, password, gameData, "", new ApiClient.ResultCallback() {

            @Override
            public void onFail(int code, String msg, String requestId) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (getBaseView() != null) {
                    getBaseView().showLoadingStatus();
                }
            }
        });
    }
}
