/*
 * Drives a user profile screen: loading the profile, likes, the avatar-change flow and entering
 * rooms. The avatar flow goes from showAvatarMenu to showPhotoSourceMenu, then to the camera or
 * gallery, and ends with uploadAvatar feeding updateAvatar, which syncs the session, the cache and
 * the view. Game-room entry starts in joinGameRoom. Its account checks and storage permission lead
 * to RoomPermissionCallback, possibly a record-audio grant, then prepareGameRoom,
 * loadAndEnterRoom, and enterGameRoom, whose success tells the view to enter. mImageUri written by
 * capturePhoto is read back through getAvatarUri. miniProfileDialog must be built by
 * showMiniProfile before showMiniProfileDialog can display it.
 */
package com.obvadex.renrenplay.android.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.MallHomeActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.report.views.ProfileView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.callback.BehaviorCallback;
import com.alnedex.library.piaxi.callback.UserCenterCallback;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class ProfilePresenter extends BasePresenter<ProfileView> {
    /**
     * Stays null until showMiniProfile runs; showMiniProfileDialog does nothing before that.
     */
    private MiniProfileDialog miniProfileDialog;
    private Context context;
    /**
     * Output URI of the last camera capture. It is set in capturePhoto before the camera launches
     * so the result handler can fetch it through getAvatarUri.
     */
    private Uri mImageUri;

    public ProfilePresenter(@NonNull Context context, ProfileView view, String tag) {
        super(context, view, tag);
        this.context = context;
    }

    /**
     * Fetches room info, then derives the group id, navigation href and type name that
     * enterGameRoom needs. A failed fetch does nothing.
     */
    private void loadAndEnterRoom(final long roomId) {
        //获取Room的相关的信息
        RoomApi.getRoomInfo(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                if (o != null && o instanceof CreateGameRoomBean) {
                    CreateGameRoomBean createGameRoomBean = (CreateGameRoomBean) o;
                    int roomType = createGameRoomBean.type;
                    String roomName = createGameRoomBean.name;
                    // Stays 0 when the group list is empty or its first entry has no pivot.
                    long groupId = 0;
                    if (!ListUtils.isEmpty(createGameRoomBean.group)) {
                        if (createGameRoomBean.group.get(0).pivot != null) {
                            groupId = createGameRoomBean.group.get(0).pivot.group_id;
                        }
                    }

                    String href = "";
                    String roomTypeName = "";

                    // The href is chosen by precedence: label_type.href wins, and room_type is
                    // consulted only when that is empty. Within room_type, the first subordinate's
                    // href beats room_type's own href.
                    if (createGameRoomBean.label_type != null) {
                        href = createGameRoomBean.label_type.href;
                    }
                    if (TextUtils.isEmpty(href) && createGameRoomBean.room_type != null) {
                        //处理房间类型
                        if (ListUtils.isEmpty(createGameRoomBean.room_type.subordinate)) {
                            href = createGameRoomBean.room_type.href;
                        } else {
                            href = createGameRoomBean.room_type.subordinate.get(0).href;
                        }
                        // roomTypeName is set only in this branch. If label_type supplied a
                        // non-empty href, for example "a", roomTypeName stays "".
                        roomTypeName = createGameRoomBean.room_type.name;
                    }
                    // Positional mapping: roomTypeName goes to the subHref parameter and roomName
                    // to groupTitle.
                    enterGameRoom(createGameRoomBean.id, href, groupId, roomTypeName, roomName, roomType);
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {

            }
        });
    }

    /**
     * Package-private so the permission callbacks in this package can call it once their grants
     * succeed.
     */
    final void prepareGameRoom(final Activity activity, final long roomId) {
        //进入房间之前，，，上层界面声音停止，上层小窗口关闭
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        // While the user is in a voice room, entering needs confirmation. The dialog cannot be
        // cancelled by outside touch or back, so only the submit button continues.
        if (PlayApplication.getInVoiceRoom()) {
            //弹窗告知已经在房间中
            CustomTipsDialog tipsDialog = new CustomTipsDialog(activity);
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setCancelable(false);
            tipsDialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？", true, "确定");
            tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    tipsDialog.dismiss();
                    //离开当前语音房
                    FloatViewManager.getInstance().getFloatView().closeType = 5;
                    FloatViewManager.getInstance().getFloatView().close();
                    // The room is loaded only after the current voice room's float view is closed.
                    loadAndEnterRoom(roomId);
                }
            });
            tipsDialog.show();
        } else {
            // With no voice room, the drag view is closed only while it is showing.
            if (PlayApplication.isDragPlayerShowing()) {
                FloatViewManager.getInstance().closeDragView(true);
            }
            loadAndEnterRoom(roomId);
        }

    }

    /**
     * Saves a new avatar URL to the profile. Every other profile field is sent as "" or 0.
     */
    public void updateAvatar(final String avatarUrl) {
        UserApi.updateProfileAndSubmit("", avatarUrl, "",
                "", "", "", "", "", 0, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o, String s) {
                        // With an empty avatarUrl the request is still made, but the session,
                        // cache and view are not updated.
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            UserSessionManager.getInstance().setAvatar(avatarUrl);
                            // Keeps the cached last user in step with the session, so both hold
                            // the same avatar URL.
                            UserBean userBean = UserCache.getInstance().getLastUser();
                            if (userBean != null) {
                                userBean.avatar = avatarUrl;
                                UserCache.getInstance().updateUser(userBean);
                            }
                            if (getBaseView() != null) {
                                getBaseView().updateHeadSuccess(avatarUrl);
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String s, String s1) {
                        ToastUtils.showShortToast(s);
                    }
                });
    }

    public void enterGameRoom(final long roomId, final String href, final long groupId, final String subHref, final String groupTitle, final int roomType) {
        // quitRoom is sent for the same roomId, and only its success lets the view enter the game
        // room. Failure just toasts the message.
        RoomApi.quitRoom(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                if (getBaseView() != null) {
                    getBaseView().enterGameRoomSuccess(roomId, href, groupId, subHref, groupTitle, roomType);
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {
                ToastUtils.showShortToast(s);
            }
        });
    }

    public void loadUserBehavior(String uid) {
        // The outcome is logged, and only the total count from a non-null result reaches the view.
        PiaXiSdk.fetchUserBehavior(uid, new BehaviorCallback() {
            @Override
            public void onFail(int i, @NotNull String s, @NotNull String s1) {
                L.e("i=" + i + "，s=" + s + ",s1=" + s1);
            }

            @Override
            public void onSuccess(int i, @NotNull String s, @Nullable UserBehavior userBehavior, @NotNull String s1) {
                L.e("i=" + i + "，s=" + s + ",s1=" + s1);
                if (userBehavior != null) {
                    if (getBaseView() != null) {
                        getBaseView().showSoundCount(userBehavior.getTotal_count());
                    }
                }
            }
        });
    }

    public void loadUserCenter(String uid) {
        // Logs the outcome, counting a null list as size 0. A non-empty list is reversed in place.
        PiaXiSdk.requestUserCenter(uid, 3, new UserCenterCallback() {
            @Override
            public void onFail(int i, @NotNull String s, @NotNull String s1) {
                L.e("i=" + i + "，s=" + s + ",s1=" + s1);
            }

            @Override
            public void onSuccess(int i, @NotNull String s, @Nullable List<UserCenterNew> list, @NotNull String s1) {
                L.e("i=" + i + "，s=" + s + ",list.size=" + (list == null ? 0 : list.size()) + ",s1=" + s1);
                if (!ListUtils.isEmpty(list)) {
                    Collections.reverse(list);
                }
            }
        });
    }

    public Uri getAvatarUri() {
        return mImageUri;
    }

    public void loadProfile(String uid) {
        UserApi.getProfileByShowUser(uid, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                // Only a ProfileBean result is shown; anything else is ignored.
                if (o != null && o instanceof ProfileBean) {
                    if (getBaseView() != null) {
                        getBaseView().showProfile((ProfileBean) o);
                    }
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {
                ToastUtils.showShortToast(s);
                // For code 416 the error body s1 may still carry a "data" profile. It is parsed
                // with Gson and sent to showRefreshedProfile after the toast. Other codes only
                // toast.
                if (i == 416) {
                    try {
                        JSONObject jsonObject = new JSONObject(s1);
                        JSONObject profileObject = jsonObject.optJSONObject("data");
                        if (profileObject != null) {
                            Gson gson = new Gson();
                            ProfileBean profileBean = gson.fromJson(profileObject.toString(), ProfileBean.class);
                            if (profileBean != null && getBaseView() != null) {
                                getBaseView().showRefreshedProfile(profileBean);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void likeUser(long targetId, final boolean isLiked) {
        UserApi.likeUser(targetId, isLiked, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                if (getBaseView() != null) {
                    // The view receives the negation of the isLiked argument: passing true yields
                    // likeUserSuccess(false).
                    getBaseView().likeUserSuccess(!isLiked);
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {

            }
        });
    }

    public void showMiniProfile(ProfileBean profileBean, MiniProfileDialog.FriendActionListener actionListener) {
        // Builds the dialog with the presenter's stored context but does not show it;
        // showMiniProfileDialog does that.
        miniProfileDialog = new MiniProfileDialog(context, profileBean);
        miniProfileDialog.setListener(actionListener);
    }

    public void showAvatarMenu(final Activity context, String avatarUrl, ImageView userAvatar) {
        BottomMenuDialog dialog = new BottomMenuDialog(context, "头像框", "更换头像", "查看大图");
        dialog.show();
        dialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String text, int position) {
                // Items are dispatched by their label text, so these cases must match the
                // constructor strings exactly. position is not used.
                switch (text) {
                    case "头像框": {
                        // The avatar-frame option opens the mall without dismissing this menu.
                        MallHomeActivity.start(context);
                        break;
                    }
                    case "更换头像": {
                        // The menu is dismissed before the photo-source menu opens, so the two
                        // menus never stack.
                        dialog.dismiss();
                        showPhotoSourceMenu(context, avatarUrl);

                        break;
                    }
                    case "查看大图": {
                        CommonPhotoActivity.startSinglePhoto(context, avatarUrl, userAvatar);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Offers the camera or the gallery. Each choice ends in an activity result that the hosting
     * activity handles.
     */
    public void showPhotoSourceMenu(final Activity context, String avatarUrl) {
        BottomMenuDialog dialog = new BottomMenuDialog(context, "拍照", "从手机相册选择");
        dialog.show();
        dialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String text, int position) {
                switch (text) {
                    case "拍照": {
                        // The camera path goes through permission checks first; the gallery path
                        // is handed straight to ImageUtils.
                        capturePhoto(context);
                        break;
                    }
                    case "从手机相册选择": {
                        ImageUtils.getInstance().pickImageFromGallery(context);
                        break;
                    }
                }
            }
        });
    }

    public void showMiniProfileDialog() {
        if (miniProfileDialog != null) {
            miniProfileDialog.show();
        }
    }

    /**
     * 进入声声入戏
     */
    public void enterDrama(final Activity activity, final String uid, final int sex) {
        // Same gate as prepareGameRoom. While the user is in a voice room, the user must confirm
        // leaving before the user center opens.
        if (PlayApplication.getInVoiceRoom()) {
            final CustomTipsDialog dialog = new CustomTipsDialog(activity);
            dialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入声声入戏吗？", true, "确定");
            dialog.show();
            dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    // If the float manager or its view is null, submit does nothing and the dialog
                    // stays open.
                    if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().closeType = 1;
                        FloatViewManager.getInstance().getFloatView().close();
                        PiaXiSdk.openUserCenter(activity, uid, sex);
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // Outside a voice room, the scrolling station float is closed only while it is
            // showing.
            if (PlayApplication.isStationFloatShowing()) {
                FloatViewManager.getInstance().closeScrollDragView();
            }
            PiaXiSdk.openUserCenter(activity, uid, sex);
        }
    }

    public void joinGameRoom(final Activity activity, GameRoomBean bean) {
        // The phone-binding and real-name checks run before the bean null check. Either failing
        // check stops the flow here.
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }
        //检查实名认证是否完成
        if (!RealnameAuthActivity.checkRealNameAuth(activity)) {
            return;
        }
        if (bean == null) {
            return;
        }
        final long roomID = bean.room_id;
        // is_voice 0 means a game room behind a storage-permission request. Any other value takes
        // the voice-room path.
        if (bean.is_voice == 0) {
            //进入到游戏房
            PermissionUtils.getInstance().checkPermission(activity, new RoomPermissionCallback(this, bean, activity, roomID),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        } else {
            //进入到语音房的处理
            //进入房间之前，，，上层界面声音停止，上层小窗口关闭
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stop(true);
            }
            if (VoiceStationPlayer.getInstance().isPrepared()) {
                VoiceStationPlayer.getInstance().stopPlayback(false);
            }
            // Voice rooms skip prepareGameRoom's confirmation dialog and are joined by id through
            // UrlJumpManager.
            UrlJumpManager.getInstance().joinVoiceRoom(activity, String.valueOf(roomID));
        }
    }

    /**
     * 拍照
     */
    public void capturePhoto(final Activity activity) {
        // The camera opens only after camera and storage permissions are all granted; a denial
        // does nothing.
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean response) {
                if (response) {
                    // The file name is the current time in milliseconds plus ".png" in the image
                    // directory, so each capture gets a new file.
                    String imageSavePath = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    mImageUri = FileHelper.getUriForFile(imageSavePath);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From API 24 onward the camera app needs a read grant on the content URI, so
                    // the flag is added only there.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    // The captured image returns under REQUEST_CAPTURE to the activity, which can
                    // read its location from getAvatarUri.
                    activity.startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    public void uploadAvatar(String imagePath) {
        // Uploads through a separate UserApi class, named in full. The string it returns is handed
        // to updateAvatar as the new avatar URL.
        com.obvadex.renrenplay.android.account.UserApi.uploadAvatar(imagePath, new StringActionListener() {

            @Override
            public void onSuccess(String s) {
                updateAvatar(s);
            }

            @Override
            public void onFail(String s) {
                ToastUtils.showShortToast(s);
            }
        });
    }
}
