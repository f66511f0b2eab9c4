/*
 * Runs a user profile screen: it calls the app's network APIs and PiaXiSdk, then passes the
 * results to a ProfileView2 through getBaseView(). Every view call made from a reply is guarded by
 * a null check, so replies that arrive after the view is gone are dropped. Entering a room is a
 * chain: joinRoom checks the phone binding and permissions, leaveCurrentRoomAndEnter stops
 * playback and may ask to leave the current voice room, fetchRoomAndEnter loads the room info,
 * RoomInfoCallback derives the jump target, and enterGameRoom calls quitRoom before the view is
 * told to enter. Avatar changes go from the menu to the camera or gallery, then updateProfileImage
 * uploads the image and submitProfileEdit submits the URL. Two fields carry state between calls:
 * cameraImageUri is set by openCamera and read later, and profileDialog is built by
 * showMiniProfile and shown by showMiniProfileDialog.
 */
package com.obvadex.renrenplay.android.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.network.api.DynamicApi;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.report.views.ProfileView2;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.google.gson.Gson;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.callback.BehaviorCallback;
import com.alnedex.library.piaxi.callback.UserCenterCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePresenter2 extends BasePresenter<ProfileView2> {
    /**
     * Kept for showMiniProfile, which builds its dialog with it.
     */
    private Context context;
    /**
     * Set by openCamera each time camera permission is granted, and read back through
     * getCameraImageUri after the capture returns, because the camera writes the photo to this
     * URI.
     */
    private Uri cameraImageUri;
    /**
     * Built by showMiniProfile and shown only by showMiniProfileDialog. It stays null until
     * showMiniProfile runs, and until then showMiniProfileDialog does nothing. Each
     * showMiniProfile call replaces it.
     */
    private MiniProfileDialog profileDialog;

    /**
     * Handles the room-info reply that fetchRoomAndEnter requests and turns it into the arguments
     * for enterGameRoom. Failures are ignored, so a failed lookup leaves the user where they are.
     */
    private class RoomInfoCallback implements ApiClient.ResultCallback {

        @Override
        public void onFail(int code, String message, String response) {
        }

        @Override
        public void onSuccess(Object result, String response) {
            // Any result that is not a CreateGameRoomBean, null included, ends the entry chain
            // here.
            if (result == null || !(result instanceof CreateGameRoomBean)) {
                return;
            }
            CreateGameRoomBean roomBean = (CreateGameRoomBean) result;
            int type = roomBean.type;
            String name = roomBean.name;
            // groupId comes from the first group's pivot. It is 0 when the group list is empty or
            // that pivot is null.
            long groupId = !ListUtils.isEmpty(roomBean.group) && roomBean.group.get(0).pivot != null
                    ? roomBean.group.get(0).pivot.group_id : 0L;
            GameBean labelType = roomBean.label_type;
            String roomTypeName = "";
            // A non-empty href on label_type is used and leaves roomTypeName empty. Only when that
            // href is missing or empty does room_type supply it.
            String href = labelType != null ? labelType.href : "";
            if (TextUtils.isEmpty(href)) {
                GameBean roomType = roomBean.room_type;
                if (roomType != null) {
                    // When room_type has subordinates, the first one supplies href, but
                    // roomTypeName still comes from room_type itself. For example, room_type named
                    // R with subordinates [S] gives S.href and the name R. If room_type is null as
                    // well, href stays empty and roomTypeName stays empty.
                    if (!ListUtils.isEmpty(roomType.subordinate)) {
                        roomType = roomBean.room_type.subordinate.get(0);
                    }
                    href = roomType.href;
                    roomTypeName = roomBean.room_type.name;
                }
            }
            ProfilePresenter2.this.enterGameRoom(roomBean.id, href, groupId, roomTypeName, name, type);
        }
    }

    /**
     * Holds the room details captured before the quitRoom request, so they reach the view
     * unchanged once the request succeeds. A failure only toasts the server message.
     */
    private class EnterGameRoomCallback implements ApiClient.ResultCallback {

        final long roomId;

        final String href;

        final long groupId;

        final String roomTypeName;

        final String name;

        final int type;

        EnterGameRoomCallback(long roomId, String href, long groupId, String roomTypeName, String name, int type) {
            this.roomId = roomId;
            this.href = href;
            this.groupId = groupId;
            this.roomTypeName = roomTypeName;
            this.name = name;
            this.type = type;
        }

        @Override
        public void onFail(int code, String message, String response) {
            ToastUtils.showShortToast(message);
        }

        @Override
        public void onSuccess(Object result, String response) {
            if (ProfilePresenter2.this.getBaseView() != null) {
                ProfilePresenter2.this.getBaseView().enterGameRoomSuccess(this.roomId, this.href, this.groupId, this.roomTypeName, this.name, this.type);
            }
        }
    }

    public ProfilePresenter2(@NonNull Context context, ProfileView2 profileView, String tag) {
        super(context, profileView, tag);
        this.context = context;
    }

    /**
     * Calls RoomApi.quitRoom for roomId. The view's enterGameRoomSuccess runs only after that
     * request succeeds, and it receives the same six values passed in here.
     */
    public void enterGameRoom(long roomId, String href, long groupId, String roomTypeName, String name, int type) {
        RoomApi.quitRoom(roomId, new EnterGameRoomCallback(roomId, href, groupId, roomTypeName, name, type));
    }

    /**
     * Opens the PiaXiSdk user center for userId at tabIndex, and asks for confirmation first when
     * the user is in a voice room.
     */
    public void enterVoiceGame(final Activity activity, final String userId, final int tabIndex) {
        // Outside a voice room the user center opens at once, after closing the floating drag view
        // if the station float is showing.
        if (!PlayApplication.getInVoiceRoom()) {
            if (PlayApplication.isStationFloatShowing()) {
                FloatViewManager.getInstance().closeScrollDragView();
            }
            PiaXiSdk.openUserCenter(activity, userId, tabIndex);
            return;
        }
        // A room host is warned that the live session will end; other users are asked whether to
        // leave the current room.
        final CustomTipsDialog tipsDialog = new CustomTipsDialog(activity);
        tipsDialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入声声入戏吗？", true, "确定");
        tipsDialog.show();
        tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
            @Override
            public void onSubmitClick() {
                // The float view is set to state 1 and refreshed first. The user center opens, and
                // the dialog closes, only when FloatViewManager has a float view.
                if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                    FloatViewManager.getInstance().getFloatView().state = 1;
                    FloatViewManager.getInstance().getFloatView().refresh();
                    PiaXiSdk.openUserCenter(activity, userId, tabIndex);
                    tipsDialog.dismiss();
                }
            }
        });
    }

    /**
     * Starts the entry chain: getRoomInfo replies to RoomInfoCallback, which then calls
     * enterGameRoom.
     */
    private void fetchRoomAndEnter(long roomId) {
        RoomApi.getRoomInfo(roomId, new RoomInfoCallback());
    }

    /**
     * Returns at once if the phone-binding check fails or gameRoomBean is null. Rooms with
     * is_voice 0 go through the permission checks and leaveCurrentRoomAndEnter. Any other value is
     * joined by URL as a voice room after playback stops, with no permission prompt.
     */
    public void joinRoom(final Activity activity, final GameRoomBean gameRoomBean) {
        if (!EditInfoActivity.checkPhoneBound(activity) || gameRoomBean == null) {
            return;
        }
        final long roomId = gameRoomBean.room_id;
        if (gameRoomBean.is_voice == 0) {
            // Storage read and write must both be granted. A denial ends the attempt with no
            // message.
            PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
                @Override
                public void onResponse(boolean granted) {
                    if (granted) {
                        int type = gameRoomBean.type;
                        // For example, a type 5 room with storage granted but the microphone
                        // denied is never entered, while a type 1 room needs only storage.
                        if (type != 3 && type != 5) {
                            ProfilePresenter2.this.leaveCurrentRoomAndEnter(activity, roomId);
                        } else {
                            // room types 3 and 5 also need the microphone
                            PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
                                @Override
                                public void onResponse(boolean audioGranted) {
                                    if (audioGranted) {
                                        ProfilePresenter2.this.leaveCurrentRoomAndEnter(activity, roomId);
                                    }
                                }
                            }, "android.permission.RECORD_AUDIO");
                        }
                    }
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            return;
        }
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        UrlJumpManager.getInstance().joinVoiceRoom(activity, String.valueOf(roomId));
    }

    /**
     * Stops AudioPlayer and VoiceStationPlayer playback, then enters roomId through
     * fetchRoomAndEnter. From inside a voice room it first needs the user's confirmation.
     */
    final void leaveCurrentRoomAndEnter(Activity activity, final long roomId) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        if (PlayApplication.getInVoiceRoom()) {
            final CustomTipsDialog tipsDialog = new CustomTipsDialog(activity);
            // Back presses and outside touches do not dismiss the dialog, so the user must answer
            // through its buttons. Only submit goes on to the room.
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setCancelable(false);
            tipsDialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？", true, "确定");
            tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    tipsDialog.dismiss();
                    // Before the room info is requested, the float view is set to state 5 and
                    // refreshed.
                    FloatViewManager.getInstance().getFloatView().state = 5;
                    FloatViewManager.getInstance().getFloatView().refresh();
                    ProfilePresenter2.this.fetchRoomAndEnter(roomId);
                }
            });
            tipsDialog.show();
            return;
        }
        // When not in a voice room, the drag view is closed only if it is showing, and the room is
        // entered without asking.
        if (PlayApplication.isDragPlayerShowing()) {
            FloatViewManager.getInstance().closeDragView(true);
        }
        fetchRoomAndEnter(roomId);
    }

    /**
     * Requests one page of userId's dynamics, located by page and lastId, and passes a
     * DynamicListBean to the view. Both a failed request and a reply of any other type lead to
     * getDynamicListFail.
     */
    public void loadDynamicList(long userId, int page, long lastId) {
        DynamicApi.getDynamicList(userId, page, lastId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String message, String response) {
                if (ProfilePresenter2.this.getBaseView() != null) {
                    ProfilePresenter2.this.getBaseView().getDynamicListFail();
                }
            }

            @Override
            public void onSuccess(Object result, String response) {
                if (result != null && (result instanceof DynamicListBean)) {
                    if (ProfilePresenter2.this.getBaseView() != null) {
                        ProfilePresenter2.this.getBaseView().getDynamicListSuccess((DynamicListBean) result);
                        return;
                    }
                    return;
                }
                if (ProfilePresenter2.this.getBaseView() != null) {
                    ProfilePresenter2.this.getBaseView().getDynamicListFail();
                }
            }
        });
    }

    /**
     * Fetches userId's behavior from PiaXiSdk and shows its total_count as the sound count. Both
     * outcomes are logged through L.e, and a failure leaves the view unchanged.
     */
    public void loadSoundCount(String userId) {
        PiaXiSdk.fetchUserBehavior(userId, new BehaviorCallback() {
            @Override
            public void onFail(int code, @NotNull String message, @NotNull String response) {
                L.e("i=" + code + "，s=" + message + ",s1=" + response);
            }

            @Override
            public void onSuccess(int code, @NotNull String message, @Nullable UserBehavior userBehavior, @NotNull String response) {
                L.e("i=" + code + "，s=" + message + ",s1=" + response);
                // A success that carries a null behavior is only logged.
                if (userBehavior != null && ProfilePresenter2.this.getBaseView() != null) {
                    ProfilePresenter2.this.getBaseView().showSoundCount(userBehavior.getTotal_count());
                }
            }
        });
    }

    public void loadUserCenterList(String userId) {
        PiaXiSdk.requestUserCenter(userId, 3, new UserCenterCallback() {
            @Override
            public void onFail(int code, @NotNull String message, @NotNull String response) {
                L.e("i=" + code + "，s=" + message + ",s1=" + response);
            }

            @Override
            public void onSuccess(int code, @NotNull String message, @Nullable List<UserCenterNew> list, @NotNull String response) {
                L.e("i=" + code + "，s=" + message + ",list.size=" + (list == null ? 0 : list.size()) + ",s1=" + response);
                if (!ListUtils.isEmpty(list)) {
                    Collections.reverse(list);
                }
            }
        });
    }

    /**
     * Returns the URI from the latest openCamera grant, or null if the camera has not been opened
     * yet.
     */
    public Uri getCameraImageUri() {
        return this.cameraImageUri;
    }

    /**
     * Loads the profile shown for userId. isRefresh is passed unchanged to getUserInfo, and a
     * success whose result is not a ProfileBean counts as a failure.
     */
    public void loadUserInfo(String userId, final boolean isRefresh) {
        UserApi.getProfileByShowUser(userId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String message, String response) {
                // Every failure first toasts the server message, then branches on the code: 506
                // calls noUser, 416 and 431 try to read a profile from the reply, and all other
                // codes end in getUserInfoFail.
                ToastUtils.showShortToast(message);
                if (code != 416 && code != 431) {
                    if (code == 506) {
                        if (ProfilePresenter2.this.getBaseView() != null) {
                            ProfilePresenter2.this.getBaseView().noUser();
                            return;
                        }
                        return;
                    } else if (ProfilePresenter2.this.getBaseView() == null) {
                        return;
                    }
                } else {
                    // these codes carry the blocked user's profile in "data"
                    try {
                        // The raw response is parsed because the failure callback gets no bean. A
                        // profile found in data goes to blackUser, with true only for 431; for
                        // example, 416 with a valid data object calls blackUser(profile, false). A
                        // missing data object, a null Gson result or malformed JSON all fall
                        // through to getUserInfoFail.
                        JSONObject dataObject = new JSONObject(response).optJSONObject("data");
                        if (dataObject == null) {
                            if (ProfilePresenter2.this.getBaseView() == null) {
                                return;
                            }
                        } else {
                            ProfileBean profileBean = new Gson().fromJson(dataObject.toString(), ProfileBean.class);
                            if (profileBean != null) {
                                if (ProfilePresenter2.this.getBaseView() != null) {
                                    ProfilePresenter2.this.getBaseView().blackUser(profileBean, code == 431);
                                    return;
                                }
                                return;
                            }
                            if (ProfilePresenter2.this.getBaseView() == null) {
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (ProfilePresenter2.this.getBaseView() == null) {
                            return;
                        }
                    }
                }
                ProfilePresenter2.this.getBaseView().getUserInfoFail();
            }

            @Override
            public void onSuccess(Object result, String response) {
                if (result != null && (result instanceof ProfileBean)) {
                    if (ProfilePresenter2.this.getBaseView() != null) {
                        ProfilePresenter2.this.getBaseView().getUserInfo((ProfileBean) result, isRefresh);
                        return;
                    }
                    return;
                }
                if (ProfilePresenter2.this.getBaseView() != null) {
                    ProfilePresenter2.this.getBaseView().getUserInfoFail();
                }
            }
        });
    }

    public void showDynamicPictures(Activity activity, DynamicBean dynamicBean, ImageView imageView, int position, int source) {
        if (dynamicBean == null) {
            return;
        }
        String title = "@" + dynamicBean.create_user.nick_name + "(" + dynamicBean.create_user_id + ") ";
        String content = dynamicBean.content;
        int type = dynamicBean.type;
        // The content gets a bracketed marker by type: 2 is a picture, 3 is voice and 5 is a link.
        // For example, type 3 with content hi becomes hi[语音]. Type 4 only replaces empty content
        // with a fixed repost text, and other types keep the content as it is.
        if (type == 2) {
            content = content + "[图片]";
        } else if (type == 3) {
            content = content + "[语音]";
        } else if (type == 4) {
            if (TextUtils.isEmpty(content)) {
                content = "转发了动态";
            }
        } else if (type == 5) {
            content = content + "[链接]";
        }
        CommonPhotoActivity.startDynamicPictures(activity, (ArrayList) dynamicBean.pictures, position, dynamicBean.id, dynamicBean.create_user_id, source, imageView, title, content);
    }

    /**
     * Sends liked for userId. On success the view receives the opposite value, !liked. Failures
     * are ignored.
     */
    public void toggleLike(long userId, final boolean liked) {
        UserApi.likeUser(userId, liked, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String message, String response) {
            }

            @Override
            public void onSuccess(Object result, String response) {
                if (ProfilePresenter2.this.getBaseView() != null) {
                    ProfilePresenter2.this.getBaseView().likeUserSuccess(!liked);
                }
            }
        });
    }

    /**
     * Builds the mini profile dialog and sets its listener but does not show it;
     * showMiniProfileDialog shows it later.
     */
    public void showMiniProfile(ProfileBean profileBean, MiniProfileDialog.FriendActionListener listener) {
        MiniProfileDialog dialog = new MiniProfileDialog(this.context, profileBean);
        this.profileDialog = dialog;
        dialog.setListener(listener);
    }

    /**
     * Shows a bottom menu with three avatar actions: avatar frame, change avatar and view full
     * size. It then acts on the tapped label.
     */
    public void showAvatarMenu(final Activity activity, final String avatarUrl, final ImageView imageView) {
        final BottomMenuDialog menuDialog = new BottomMenuDialog(activity, "头像框", "更换头像", "查看大图");
        menuDialog.show();
        menuDialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String item, int position) {
                // The label is matched first by hash and then by equals, giving an index from 0 to
                // 2. A label that matches none keeps -1, and the tap does nothing.
                int index = -1;
                switch (item.hashCode()) {
                    case 22613387:
                        if (item.equals("头像框")) {
                            index = 0;
                            break;
                        }
                        break;
                    case 810349961:
                        if (item.equals("更换头像")) {
                            index = 1;
                            break;
                        }
                        break;
                    case 822367485:
                        if (item.equals("查看大图")) {
                            index = 2;
                            break;
                        }
                        break;
                }
                switch (index) {
                    // Index 0 opens the goods list at category 16 and leaves the menu open. Index
                    // 1 dismisses the menu and opens the photo-source menu. Index 2 shows the
                    // avatar full size and also leaves the menu open.
                    case 0:
                        MallBean mallBean = new MallBean();
                        mallBean.category_id = 16;
                        mallBean.category_name = "头像框";
                        MoreGoodsActivity.startWithGoods(activity, mallBean);
                        return;
                    case 1:
                        menuDialog.dismiss();
                        ProfilePresenter2.this.showAvatarSourceMenu(activity, avatarUrl);
                        return;
                    case 2:
                        CommonPhotoActivity.startSinglePicture(activity, avatarUrl, imageView);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Offers the camera or the gallery as the source of the new avatar.
     */
    public void showAvatarSourceMenu(final Activity activity, String avatarUrl) {
        final BottomMenuDialog menuDialog = new BottomMenuDialog(activity, "拍照", "从手机相册选择");
        menuDialog.show();
        menuDialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String item, int position) {
                // Labels are mapped to an index in the same way as in showAvatarMenu. An unmatched
                // label does nothing, and neither choice dismisses this menu.
                int index = -1;
                switch (item.hashCode()) {
                    case 813114:
                        if (item.equals("拍照")) {
                            index = 0;
                            break;
                        }
                        break;
                    case 1480098737:
                        if (item.equals("从手机相册选择")) {
                            index = 1;
                            break;
                        }
                        break;
                }
                switch (index) {
                    case 0:
                        ProfilePresenter2.this.openCamera(activity);
                        return;
                    case 1:
                        ImageUtils.getInstance().pickImageFromGallery(activity);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    public void showMiniProfileDialog() {
        MiniProfileDialog dialog = this.profileDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Submits avatarUrl as the only profile change; every other field is sent empty and the number
     * as 0. The success toast, which says the change will take effect later, appears only for a
     * non-empty URL. Failures toast the server message.
     */
    public void submitProfileEdit(final String avatarUrl) {
        UserApi.updateProfileAndSubmit("", avatarUrl, "", "", "", "", "", "", 0, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String message, String response) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onSuccess(Object result, String response) {
                if (!TextUtils.isEmpty(avatarUrl)) {
                    ToastUtils.showShortToast("修改已提交，稍后会自动生效");
                }
            }
        });
    }

    /**
     * Uploads the file first; onSuccess gets the uploaded URL, which is then submitted as the new
     * avatar. onFail only toasts its message.
     */
    public void updateProfileImage(String imagePath) {
        // This UserApi is the one in the account package, not the network UserApi imported above.
        com.obvadex.renrenplay.android.account.UserApi.uploadAvatar(imagePath, new StringActionListener() {
            @Override
            public void onSuccess(String url) {
                ProfilePresenter2.this.submitProfileEdit(url);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShortToast(message);
            }
        });
    }

    /**
     * Asks for camera, storage read and storage write permissions, then starts the system camera
     * to write a new PNG under the image path. A denial does nothing.
     */
    public void openCamera(final Activity activity) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean granted) {
                if (granted) {
                    // The file name is the current time in milliseconds plus .png, so each capture
                    // gets a new file; for example, a time of 123 gives the image path followed by
                    // 123.png.
                    String path = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    ProfilePresenter2.this.cameraImageUri = FileHelper.getUriForFile(path);
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The flag gives the camera app access to the URI; it is added only from
                    // API 24.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // output is the standard capture extra: the camera writes the full image to
                    // cameraImageUri, and the activity later gets REQUEST_CAPTURE back in
                    // onActivityResult.
                    intent.putExtra("output", ProfilePresenter2.this.cameraImageUri);
                    activity.startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                }
            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Reads userId's profile again only to update charm_score and charm_icon in the view. Failures
     * and replies that are not a ProfileBean are ignored.
     */
    public void refreshCharmScore(long userId) {
        UserApi.getUserProfile(userId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String message, String response) {
            }

            @Override
            public void onSuccess(Object result, String response) {
                if (result == null || !(result instanceof ProfileBean)) {
                    return;
                }
                if (ProfilePresenter2.this.getBaseView() != null) {
                    ProfilePresenter2.this.getBaseView().updateUserCharmScore(((ProfileBean) result).charm_score, ((ProfileBean) result).charm_icon);
                }
            }
        });
    }
}
