/*
 * Backs the room creation and fixed-room screens. It loads room categories and the fixed room,
 * captures a cover photo with the camera, uploads an avatar and sends room name, type, password
 * and avatar changes to the server. takePhoto stores the capture target in imageUri so the caller
 * can read it back through getImageUri once the capture returns. uploadAvatar reports the uploaded
 * url to FixedRoomView and, when a room id is given, chains into updateRoomAvatar. loadFixedRoom
 * also records in PlayApplication whether a fixed room exists.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.FixedRoomView;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.google.gson.Gson;

/*
    固定房间与创建房间逻辑处理
 */
public class RoomCreatePresenter extends BasePresenter<FixedRoomView> {

    /**
     * Null until takePhoto gets permission; each capture replaces it.
     */
    private Uri imageUri;

    public RoomCreatePresenter(@NonNull Context context, FixedRoomView fixedRoom, String tag) {
        super(context, fixedRoom, tag);
    }

    /**
     * Same category request as RoomTypePresenter.loadRoomTypes, but the view call has no null
     * check, and failures show the response code and message on two lines.
     */
    public void loadCreateRoomTypes() {
        RoomNetUtils.getRoomCategories(new ApiClient.ResultCallback() {

            @Override
            public void onFail(int responseCode, String msg, String type) {
                ToastUtils.showLongToast(responseCode + "\n" + msg);
            }

            @Override
            public void onSuccess(Object data, String json) {
                // Gson maps the whole response body, not only a data field, onto
                // CreateRoomTypeBean.
                CreateRoomTypeBean roomTypeBean = new Gson().fromJson(json, CreateRoomTypeBean.class);
                getBaseView().onRoomTypesLoaded(roomTypeBean);
            }
        });
    }

    public void loadFixedRoom() {
        RoomNetUtils.getFixedRooms(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {
                PlayApplication.setHasFixedRoom(false);
            }

            @Override
            public void onSuccess(Object data, String json) {
                // The hasFixedRoom flag records whether a FixedRoomBean arrived. It is false on
                // failure, on null, or on any other data type.
                if (data == null || !(data instanceof FixedRoomBean)) {
                    PlayApplication.setHasFixedRoom(false);
                } else {
                    PlayApplication.setHasFixedRoom(true);
                    if (null != getBaseView()) {
                        getBaseView().onFixedRoomLoaded((FixedRoomBean) data);
                    }
                }
            }
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * When the listener reports false, no Uri is created and no capture starts.
     */
    public void takePhoto(Activity activity) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean isOk) {
                if (isOk) {
                    // A capture at time t milliseconds writes to the image directory plus t plus
                    // ".png", so two captures only share a name if they start in the same
                    // millisecond.
                    String path = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    imageUri = FileHelper.getUriForFile(path);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // On API 24 and later this flag grants the camera app read access to the Uri
                    // carried by the intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // The caller's result handler must match request code REQUEST_CAPTURE.
                    activity.startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Writes the url into the room_avatar attribute, passing -1 as the fourth argument; the
     * outcome is ignored.
     */
    public void updateRoomAvatar(long roomId, String url) {
        RoomNetUtils.updateRoomAttribute(String.valueOf(roomId), "room_avatar", url, -1, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }

    /**
     * Sends name, type, password, label and reminder in one request, with the room id as a string.
     * Results are dropped, and inside onFail the callback's type parameter hides this method's
     * type.
     */
    public void updateRoomInfo(long roomId, String name, int type, String password, int label, int reminder) {
        RoomNetUtils.updateRoomInfo(String.valueOf(roomId), name, type, password, label, reminder, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }

    /**
     * Inside onSuccess, url is the callback's argument, which hides the method's url parameter, so
     * the view and updateRoomAvatar receive the value UserApi returns. With roomId 0 the upload is
     * reported but no room attribute is written.
     */
    public void uploadAvatar(long roomId, String url) {
        UserApi.uploadAvatar(url, new StringActionListener() {
            @Override
            public void onSuccess(String url) {
                if (getBaseView() != null) {
                    getBaseView().onAvatarUploaded(url);
                }
                ToastUtils.showShortToast("上传成功");
                if (roomId != 0) {
                    // 房间ID不为0时，通知后台更新房间头像
                    updateRoomAvatar(roomId, url);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }
}
