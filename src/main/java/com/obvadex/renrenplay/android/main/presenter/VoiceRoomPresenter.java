/*
 * Fetches voice-room data through RoomNetUtils and RoomApi, pushes each result to a VoiceRoomView,
 * and joins or leaves the IM group whose id is the room id. Every method starts one asynchronous
 * request and handles the outcome in callbacks, checking the view for null before it is used.
 * State is shared through PlayApplication statics. These are txManager, which
 * SplashPresenter.initSdks sets and enterRoom needs, the fixed-room flag, and the in-room flag and
 * room id. openRoom uses the last two to choose between reopening, switching and showing a room.
 */
package com.obvadex.renrenplay.android.main.presenter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomBean;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomTypeBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.presenter.view.VoiceRoomView;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;
import com.obvadex.renrenplay.android.callback2.Callback;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

import com.google.gson.Gson;

/**
 * 语音房相关逻辑处理
 */
public class VoiceRoomPresenter extends BasePresenter<VoiceRoomView> {

    private Context context;

    public VoiceRoomPresenter(@NonNull Context context, VoiceRoomView view, String tag) {
        super(context, view, tag);
        this.context = context;
    }


    /**
     * 进入房间id
     * @param roomId
     * @param password
     */
    public void enterRoom(final int roomId, String password) {
        // On success the IM group named by the room id in decimal is joined, so room 1024 joins
        // "1024". On failure only code 409 is handled: the room is exited on the server and, if
        // that succeeds, the IM group is quit. The enter is not retried, and other failures are
        // dropped.
        RoomNetUtils.enterVoiceRoom(roomId, password, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errorMessage, String JsonObject) {
                if (code == 409) {
                    RoomNetUtils.exitVoiceRoom(roomId, 0, new ApiClient.ResultCallback() {
                        @Override
                        public void onFail(int code, String errorMessage, String JsonObject) {
                            // Exit failures are only logged, so the IM group membership is left as
                            // it was.
                            Log.i("", "enterVoiceRoom onFail: " + errorMessage);
                        }

                        @Override
                        public void onSuccess(Object Obj, String JsonObject) {
                            // quitGroup uses the same decimal-string room id as joinGroup, so the
                            // join and the quit target one group.
                            PlayApplication.txManager.quitGroup("" + roomId);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object Obj, String JsonObject) {
                PlayApplication.txManager.joinGroup(roomId+"","");
            }
        });

    }


    public void loadActivities(){
        // Request failures are ignored, and the banner updates only when the result is an
        // ActivitiesBean.
        RoomApi.getActivities(3, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errorMessage, String jsonObject) {

            }

            @Override
            public void onSuccess(Object obj, String jsonObject) {
                if (obj != null && obj instanceof ActivitiesBean &&  getBaseView() != null){
                    getBaseView().showActivityBanner((ActivitiesBean) obj);
                }
            }
        });
    }

    /**
     * The hasFixedRoom flag is true only when a FixedRoomBean arrives. On failure or any other
     * result it is set false and the view gets an empty FixedRoomBean, so showFixedRoom never
     * receives null from here.
     */
    public void loadFixedRoom() {
        RoomNetUtils.getFixedRooms(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errorMessage, String jsonObject) {
                PlayApplication.setHasFixedRoom(false);
                if (getBaseView() != null) {
                    getBaseView().showFixedRoom(new FixedRoomBean());
                }
            }

            @Override
            public void onSuccess(Object obj, String jsonObject) {
                if (obj != null && obj instanceof FixedRoomBean) {
                    PlayApplication.setHasFixedRoom(true);
                    if (getBaseView() != null) {
                        getBaseView().showFixedRoom((FixedRoomBean) obj);
                    }
                } else {
                    PlayApplication.setHasFixedRoom(false);
                    if (getBaseView() != null) {
                        getBaseView().showFixedRoom(new FixedRoomBean());
                    }
                }
            }
        });
    }

    public void loadRoomTypes() {
        RoomNetUtils.getRoomListTypes(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errorMessage, String jsonObject) {
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onSuccess(Object obj, String jsonObject) {
                // The typed obj is ignored and the raw JSON is parsed again with Gson. The list
                // reaches the view only when the code equals HttpResult.RESULT_OK and the data is
                // non-null; otherwise the server message is toasted. Request failures toast
                // errorMessage instead.
                VoiceRoomTypeBean voiceRoomTypeBean = new Gson().fromJson(jsonObject, VoiceRoomTypeBean.class);
                if (voiceRoomTypeBean.getCode() == HttpResult.RESULT_OK) {
                    if (voiceRoomTypeBean.getData() != null && getBaseView() != null) {
                        getBaseView().showRoomTypes(voiceRoomTypeBean.getData());
                    }
                } else {
                    ToastUtils.showLongToast(voiceRoomTypeBean.getMsg());
                }
            }
        });
    }

    public void loadRoomList(int category) {
        // Same parse-and-check pattern as loadRoomTypes, with category passed to getRoomsByLabel,
        // but request failures are silent here.
        RoomNetUtils.getRoomsByLabel(category, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errorMessage, String jsonObject) {

            }

            @Override
            public void onSuccess(Object obj, String jsonObject) {
                VoiceRoomListBean voiceRoomListBean = new Gson().fromJson(jsonObject, VoiceRoomListBean.class);
                if (voiceRoomListBean.getCode() == HttpResult.RESULT_OK) {
                    if (voiceRoomListBean.getData() != null && getBaseView() != null) {
                        getBaseView().showRoomList(voiceRoomListBean.getData());
                    }
                } else {
                    ToastUtils.showLongToast(voiceRoomListBean.getMsg());
                }
            }
        });
    }

    public void openRoom(final String roomId) {
        RoomNetUtils.getRoomDetail(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errorMessage, String jsonObject) {
                // A failed detail request delivers null, so showRoomDetail implementations must
                // accept null.
                if (getBaseView() != null) {
                    getBaseView().showRoomDetail(null);
                }
            }

            @Override
            public void onSuccess(Object obj, String jsonObject) {
                // Results of any other type are dropped without a view call.
                if (obj != null && obj instanceof VoiceRoomBean.DataEntity) {
                    VoiceRoomBean.DataEntity result = (VoiceRoomBean.DataEntity) obj;
                    // When already in a voice room, the same room id just reopens the room
                    // activity. A different id registers a callback on VoiceRoomMainActivity that
                    // will show the new detail, then closes the floating view with closeType 1 and
                    // isSwitchRoom set. The new detail appears only when that callback runs.
                    if (PlayApplication.getInVoiceRoom()) {
                        if (result.getId() == PlayApplication.getVoiceRoomId()) {
                            PlayApplication.startVoiceRoomActivity();
                        } else {
                            VoiceRoomMainActivity.setRoomCallback(new Callback() {
                                @Override
                                public void execute() {
                                    if (getBaseView() != null) {
                                        getBaseView().showRoomDetail(result);
                                    }
                                }
                            });
                            // With no floating view, nothing is closed here and the callback
                            // simply stays registered.
                            if (FloatViewManager.getInstance().getFloatView() != null) {
                                FloatViewManager.getInstance().getFloatView().closeType = 1;
                                FloatViewManager.getInstance().getFloatView().isSwitchRoom = true;
                                FloatViewManager.getInstance().getFloatView().close();
                            }
                        }
                    } else {
                        // When not in any room, the detail is shown directly.
                        if (getBaseView() != null) {
                            getBaseView().showRoomDetail(result);
                        }
                    }
                }
            }
        });
    }
}
