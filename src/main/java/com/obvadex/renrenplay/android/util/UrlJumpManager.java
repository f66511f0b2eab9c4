/*
 * Routes push-notification links, deep-link URIs and in-app requests to the matching screen, room
 * or server call. handlePushJump turns a push URL into a route number plus an id read from its
 * query, and handleUri reads the type and id parameters of a parsed URI; both end by starting an
 * activity or entering one of the room flows. A voice-room join passes through joinVoiceRoom,
 * fetchVoiceRoom, enterRoomFromData, an optional password dialog and enterVoiceRoom, while a
 * game-room join passes through checkPermissionAndJoin, fetchGameRoom and openRoomWeb. When
 * PlayApplication reports a voice room in progress, a join is deferred as a callback on
 * VoiceRoomMainActivity while the floating room view is closed. One shared instance keeps the
 * listener set through setRoomDialog, which is cancelled before each voice-room entry.
 */
package com.obvadex.renrenplay.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.chat.activitys.AddFriendActivity;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomBean;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.home.activitys.GameHomeActivity;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.MallHomeActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.qrcode.activity.BindChannelResultActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.dialog.OnQuitListener;
import com.obvadex.renrenplay.android.room.views.PasswordInputDialog;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.alnedex.library.piaxi.PiaXiSdk;

/**
 * Description: All kinds of jump management
 */
public class UrlJumpManager {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static UrlJumpManager instance;
    /**
     * Listener stored by setRoomDialog; enterVoiceRoom calls its onCancel before starting the room
     * screen, and a null value skips that step.
     */
    private OnQuitListener roomDialog;

    /**
     * Binds the channel with the given id and shows the result page
     */
    private void requestBindChannel(long channelId){
        // The bind request is asynchronous, so the result page opens only from one of the
        // callbacks below, after the server answers.
        RoomApi.bindChannel(channelId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int errorCode, String msg, String exceptionMsg) {
                // Only these three error codes reach the result page, together with the server
                // message; any other failure ends here and the user sees nothing.
                if(errorCode== 10001|| errorCode==10002 || errorCode==10003){
                    BindChannelResultActivity.start(errorCode,msg);
                }
            }

            @Override
            public void onSuccess(Object obj, String msg) {
                // Success is sent to the result page as code 200 with the server message, so that
                // page receives either this value or one of the three failure codes above.
                BindChannelResultActivity.start(200,msg);
            }
        });
    }

    /**
     * Opens the game room web page once the room request succeeds
     **/
    final void openRoomWeb(final Activity activity, final long roomId, final String href, final long groupId, final String params, final String roomName, final int type) {
        // The web page starts only after quitRoom succeeds for this room id; a failure shows the
        // server message as a toast and opens nothing.
        RoomApi.quitRoom(roomId,new ApiClient.ResultCallback(){
            @Override
            public void onFail(int errorCode, String msg, String exceptionMsg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object obj, String msg) {
                // The room id is appended as a query parameter, e.g. href "h" and roomId 7 give
                // "h?room_id=7".
                PublicWebActivity.startGameRoom(activity,href + "?room_id=" + roomId, type, roomId, groupId, params, roomName);
            }
        });
    }

    /**
     * Enter the sound room
     */
    private void enterVoiceRoom(Activity activity, long rommId, long userId, long groupId, String roomName, String password, boolean isAtten,
                                int roomSeatNo, String group, String groupImage, int roomType, int roomState) {
        // Entry stops here unless the phone-bound check and then the real-name check both pass.
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }

        if (!RealnameAuthActivity.checkRealNameAuth(activity)) {
            return;
        }
        // The listener from setRoomDialog is cancelled before the new room screen starts; with no
        // listener set this is skipped.
        if (roomDialog != null) {
            roomDialog.onCancel();
        }
        // User id and group id are passed as strings; the password is "" for rooms without one, or
        // the text typed into the password dialog.
        VoiceRoomMainActivity.startJoinRoom(activity, rommId, String.valueOf(userId), password,
                String.valueOf(groupId), roomName, isAtten, roomSeatNo,
                3, group, groupImage, roomType, roomState);
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static UrlJumpManager getInstance() {
        if (instance == null) {
            instance = new UrlJumpManager();
        }

        return instance;
    }

    /**
     * Join room procedure
     */
    final void fetchGameRoom(final Activity activity, final String roomId) {
        // The same phone and real-name gates as enterVoiceRoom run before any network request, so
        // a failed check sends nothing to the server.
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }

        if (!RealnameAuthActivity.checkRealNameAuth(activity)) {
            return;
        }
        // Only a CreateGameRoomBean result leads further; a null or any other object is ignored
        // without feedback.
        RoomApi.getRoomDetail(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int errorCode, String msg, String exceptionMsg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object obj, String msg) {
                if (obj == null) {
                    return;
                }
                if (obj instanceof CreateGameRoomBean) {
                    // The permission check runs on the activity at the top of ActivityStack, not
                    // on the activity passed in; the room page opens only when the result is
                    // granted.
                    PermissionUtils.getInstance().checkPermission(ActivityStack.getInstance().getCurrentActivity(), new PermissionUtils.OnRequestPermissionListener() {
                        @Override
                        public void onResponse(boolean result) {
                            if (result) {
                                // The room type number is passed last to openRoomWeb, which hands
                                // it to startGameRoom.
                                int type = ((CreateGameRoomBean) obj).type;
                                // Defaults used when the response lacks group or type data: group
                                // id 0 and empty strings.
                                long groupID = 0;
                                String roomTypeName = "";
                                String params = "";
                                String subTypeName = "";
                                // The group id comes from the first group's pivot only; an empty
                                // group list or a missing pivot keeps 0.
                                if (!ListUtils.isEmpty(((CreateGameRoomBean) obj).group) && ((CreateGameRoomBean) obj).group.get(0).pivot != null) {
                                    groupID = ((CreateGameRoomBean) obj).group.get(0).pivot.group_id;
                                }
                                // label_type.href is used first; if it is empty, room_type.href is
                                // used, and a non-empty subordinate list replaces it with its
                                // first entry's href. E.g. label_type null, room_type href "a" and
                                // subordinate[0] href "b" give "b".
                                if (((CreateGameRoomBean) obj).label_type != null) {
                                    params = ((CreateGameRoomBean) obj).label_type.href;
                                }
                                if (TextUtils.isEmpty(params) && ((CreateGameRoomBean) obj).room_type != null) {
                                    params = ((CreateGameRoomBean) obj).room_type.href;
                                    roomTypeName = ((CreateGameRoomBean) obj).room_type.name;
                                    // The first subordinate also supplies the sub-type name passed
                                    // along with the room type name.
                                    if (!ListUtils.isEmpty(((CreateGameRoomBean) obj).room_type.subordinate)) {
                                        subTypeName = ((CreateGameRoomBean) obj).room_type.subordinate.get(0).name;
                                        params = ((CreateGameRoomBean) obj).room_type.subordinate.get(0).href;
                                    }
                                }
                                // The resolved href is the base of the page address that
                                // openRoomWeb builds once this room has been quit.
                                openRoomWeb(activity, ((CreateGameRoomBean) obj).id, params, groupID, roomTypeName, subTypeName, type);
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                }
            }
        });
    }

    /**
     * Fetches the sound room details and enters it
     */
    private void fetchVoiceRoom(final Activity activity, final String roomId) {
        // Room detail comes from RoomNetUtils; a failure shows the server message as a toast.
        RoomNetUtils.getRoomDetail(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int errorCode, String msg, String exceptionMsg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object obj, String msg) {
                if (obj == null) {
                    return;
                }
                // Only a VoiceRoomBean.DataEntity result is entered; null or any other type stops
                // here silently.
                if (obj instanceof VoiceRoomBean.DataEntity) {
                    VoiceRoomBean.DataEntity dataBean = (VoiceRoomBean.DataEntity) obj;
                    enterRoomFromData(activity, dataBean);
                }
            }
        });
    }

    /**
     * Enters the sound room described by the data, asking for a password when required
     *
     * @param activity
     * @param dataBean
     */
    private void enterRoomFromData(Activity activity, VoiceRoomBean.DataEntity dataBean) {
        //Whether a password is required
        boolean isPassword = dataBean.isIs_password();
        boolean isAtten = dataBean.isAttention();
        String roomName = dataBean.getName();
        // At least one group entry is required: the list size becomes the seat count and its first
        // entry supplies the ids, so an empty list aborts with no message.
        if (ListUtils.isEmpty(dataBean.getGroup())) {
            return;
        }
        // The seat count is the number of group entries, e.g. three entries give 3.
        int roomSeatNo = dataBean.getGroup().size();

        VoiceRoomBean.DataEntity.GroupEntity groupEntity = dataBean.getGroup().get(0);
        if (groupEntity == null) {
            return;
        }
        // A missing pivot also aborts; the pivot holds both the group id and the room id used to
        // enter.
        VoiceRoomBean.DataEntity.GroupEntity.PivotEntity pivotEntity = groupEntity.getPivot();
        if (pivotEntity == null) {
            return;
        }
        //Discussion Group ID
        long groupId = pivotEntity.getGroup_id();
        // The room id is read from the pivot, not from the data bean itself.
        long rommId = pivotEntity.getRoom_id();
        long userId = dataBean.getUser_id();
        // A password-protected room goes through the dialog, which calls enterVoiceRoom with the
        // typed text; otherwise the room is entered at once with an empty password. Label name,
        // avatar, type and label fill the group, groupImage, roomType and roomState arguments in
        // both calls.
        if (isPassword) {
            showPasswordDialog(activity, rommId, userId, groupId, roomName, isAtten, roomSeatNo, dataBean.getLabel_name(),
                    dataBean.getRoom_avatar(), dataBean.getType(), dataBean.getLabel());

        } else {
            enterVoiceRoom(activity, rommId, userId, groupId, roomName, "", isAtten, roomSeatNo, dataBean.getLabel_name(),
                    dataBean.getRoom_avatar(), dataBean.getType(), dataBean.getLabel());
        }
    }

    /**
     * Password input box; enters the room with the typed password
     */
    private void showPasswordDialog(Activity activity, long rommId, long userId, long groupId, String roomName, boolean isAtten,
                                    int roomSeatNo, String group, String groupImage, int roomType, int roomState) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(activity);
        passwordInputDialog.show();
        passwordInputDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed password arrives in the clicked view's tag and is cast to String; each
                // click runs a full entry attempt, including the phone and real-name checks.
                String pass = (String) v.getTag();
                enterVoiceRoom(activity, rommId, userId, groupId, roomName, pass, isAtten, roomSeatNo,
                        group, groupImage, roomType, roomState);
            }
        });

        //Toggle the soft keyboard shortly after the dialog is shown
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The 100 ms wait runs on a worker thread so the UI thread is not blocked; the
                // keyboard call is posted back through runOnUiThread because it must run on the UI
                // thread.
                SystemClock.sleep(100);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                        // toggleSoftInput switches the keyboard's current state rather than
                        // forcing it open, with HIDE_NOT_ALWAYS as the hide flag.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Game-room counterpart of joinVoiceRoom: asks for storage and audio permissions, then fetches
     * the room at once or, when a voice room is in progress, through a deferred callback. It has
     * no youth-mode check and no same-room shortcut.
     */
    public void checkPermissionAndJoin(Activity activity, String roomId) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean result) {
                if (!result) {
                    // Denied permissions only produce a toast asking the user to grant them.
                    ToastUtils.showShortToast("请添加权限");
                } else {
                    if (PlayApplication.getInVoiceRoom()) {
                        // The fetch is handed to VoiceRoomMainActivity as a callback instead of
                        // running now; the float view is then closed with closeType 1 and
                        // isSwitchRoom set. With no float view, the callback is stored but nothing
                        // here closes the room.
                        VoiceRoomMainActivity.setRoomCallback(()->{
                            fetchGameRoom(activity, roomId);
                        });
                        if (FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().closeType = 1;
                            FloatViewManager.getInstance().getFloatView().isSwitchRoom = true;
                            FloatViewManager.getInstance().getFloatView().close();
                        }
                    } else {
                        fetchGameRoom(activity, roomId);
                    }
                }

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Joins a voice room by id from any screen, handling youth mode, an empty id and a room
     * already in progress.
     */
    public void joinVoiceRoom(Activity activity, String roomId) {
        // Youth mode blocks voice rooms with a toast saying the feature cannot be used in that
        // mode.
        if (ChatStateHolder.youthModeOn) {
            ToastUtils.showShortToast("青少年模式下不能使用此功能");
            return;
        }
        // An empty id is dropped without any message.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (PlayApplication.getInVoiceRoom()) {
            // The id is compared as text with the current room id, e.g. "15" matches a current id
            // of 15; a match only reopens the room screen and sends no request.
            if (roomId.equals("" + PlayApplication.getVoiceRoomId())) {
                PlayApplication.startVoiceRoomActivity();
                return;
            }
            // For a different room the fetch is deferred the same way as in
            // checkPermissionAndJoin, with the float view closed as a room switch.
            VoiceRoomMainActivity.setRoomCallback(()->{
                fetchVoiceRoom(activity, roomId);
            });
            if (FloatViewManager.getInstance().getFloatView() != null) {
                FloatViewManager.getInstance().getFloatView().closeType = 1;
                FloatViewManager.getInstance().getFloatView().isSwitchRoom = true;
                FloatViewManager.getInstance().getFloatView().close();
            }
            return;
        }
        // With no room in progress, the room detail is fetched at once.
        fetchVoiceRoom(activity, roomId);
    }

    public void handlePushJump(String jumpUrl, String title) {
        String head;
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }

        if (jumpUrl.indexOf("?") == -1) {
            head = jumpUrl.replace("http://", "");
        } else {
            head = jumpUrl.substring(0, jumpUrl.indexOf("?")).replace("http://", "");
        }
        Log.i("PushJump", "MobPush parsePushJumpUrl: head=" + head);


        // -1 marks an unknown head; no case below matches it, so an unknown route does nothing.
        int jumpItem = -1;

        switch (head) {
            case "WebView":
                jumpItem = 0;
                break;
            case "Home/Tab":
                jumpItem = 7;
                break;
            case "News/Tab":
                jumpItem = 8;
                break;
            case "VoiceRoom/Tab":
                jumpItem = 10;
                break;
            case "Message/Tab":
                jumpItem = 9;
                break;
            case "Mine/Tab":
                jumpItem = 11;
                break;
            case "Topic/Detail":
                jumpItem = 6;
                break;
            case "News/NewsDetail":
                jumpItem = 4;
                break;
            case "Personal/HomePage":
                jumpItem = 5;
                break;
            case "GameRoom/GameDetail":
                jumpItem = 3;
                break;
            case "VoiceRoom/RoomId":
                jumpItem = 1;
                break;
            case "GameRoom/RoomId":
                jumpItem = 2;
                break;
            case "Mall":
                jumpItem = 12;
                break;
            case "Mall/Recharge":
                jumpItem = 13;
                break;
            case "Friend/MyFriend":
                jumpItem = 14;
                break;
            case "Friend/AddFriend":
                jumpItem = 15;
                break;
            case "Reward/BindChannel":
                jumpItem = 16;
                break;

            default:
                break;
        }
        // Most routes first show the floating view when a voice room is in progress;
        // GameRoom/GameDetail and Reward/BindChannel skip that step.
        switch (jumpItem) {
            case 0:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                String url = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());
                url = url.replace("url=", "");
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                // The current activity is preferred; the paused one from ActivityStack is used
                // when nothing is on top.
                PublicWebActivity.startWebActivity(ActivityStack.getInstance().getCurrentActivity() == null ? ActivityStack.getInstance().getPausedActivity() : ActivityStack.getInstance().getCurrentActivity(), url, title);

                break;
            case 7:

                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                // The tab index is stored before DesktopActivity starts: 0 here, 2 for News, 1 for
                // VoiceRoom, 3 for Message and 4 for Mine.
                PlayApplication.setDesktopTab(0);
                Intent intent;
                Activity activity;
                // FLAG_ACTIVITY_NEW_TASK is added only on the paused-activity branch; the other
                // tab routes repeat this pattern.
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    intent = new Intent(ActivityStack.getInstance().getPausedActivity(), DesktopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity = ActivityStack.getInstance().getPausedActivity();
                } else {
                    intent = new Intent(ActivityStack.getInstance().getCurrentActivity(), DesktopActivity.class);
                    activity = ActivityStack.getInstance().getCurrentActivity();
                }
                activity.startActivity(intent);

                break;
            case 8:

                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                // News uses tab index 2 with the same start pattern as Home.
                PlayApplication.setDesktopTab(2);
                Intent newsIntent;
                Activity newsStarter;
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    newsIntent = new Intent(ActivityStack.getInstance().getPausedActivity(), DesktopActivity.class);
                    newsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newsStarter = ActivityStack.getInstance().getPausedActivity();
                } else {
                    newsIntent = new Intent(ActivityStack.getInstance().getCurrentActivity(), DesktopActivity.class);
                    newsStarter = ActivityStack.getInstance().getCurrentActivity();
                }
                newsStarter.startActivity(newsIntent);

                break;
            case 10:

                // Only the voice-room tab is blocked by youth mode; the return leaves before the
                // tab index is changed.
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                // Voice-room list tab, index 1.
                PlayApplication.setDesktopTab(1);
                Intent voiceRoomsIntent;
                Activity voiceRoomsStarter;
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    voiceRoomsIntent = new Intent(ActivityStack.getInstance().getPausedActivity(), DesktopActivity.class);
                    voiceRoomsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    voiceRoomsStarter = ActivityStack.getInstance().getPausedActivity();
                } else {
                    voiceRoomsIntent = new Intent(ActivityStack.getInstance().getCurrentActivity(), DesktopActivity.class);
                    voiceRoomsStarter = ActivityStack.getInstance().getCurrentActivity();
                }
                voiceRoomsStarter.startActivity(voiceRoomsIntent);

                break;
            case 9:

                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                // Message tab, index 3.
                PlayApplication.setDesktopTab(3);
                Intent messageIntent;
                Activity messageStarter;
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    messageIntent = new Intent(ActivityStack.getInstance().getPausedActivity(), DesktopActivity.class);
                    messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    messageStarter = ActivityStack.getInstance().getPausedActivity();
                } else {
                    messageIntent = new Intent(ActivityStack.getInstance().getCurrentActivity(), DesktopActivity.class);
                    messageStarter = ActivityStack.getInstance().getCurrentActivity();
                }
                messageStarter.startActivity(messageIntent);

                break;
            case 11:

                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                // Mine tab, index 4.
                PlayApplication.setDesktopTab(4);
                Intent mineIntent;
                Activity mineStarter;
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    mineIntent = new Intent(ActivityStack.getInstance().getPausedActivity(), DesktopActivity.class);
                    mineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mineStarter = ActivityStack.getInstance().getPausedActivity();
                } else {
                    mineIntent = new Intent(ActivityStack.getInstance().getCurrentActivity(), DesktopActivity.class);
                    mineStarter = ActivityStack.getInstance().getCurrentActivity();
                }
                mineStarter.startActivity(mineIntent);

                break;
            case 6:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }

                // The id is the query text with every "id=" removed, so "id=42" becomes 42; extra
                // parameters such as "id=42&a=1" leave text that is not a number, and the catch
                // drops it.
                String paramsTopic = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());

                paramsTopic = paramsTopic.replace("id=", "");
                try {
                    TopicDetailActivity.show(Long.valueOf(paramsTopic));
                } catch (NumberFormatException e) {
                    // Ignore ids that are not numbers
                }

                break;
            case 4:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }

                // The id is taken the same way as on the topic route; the detail opens through
                // startFromAnywhere with 1, 0 and false.
                String paramsNews = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());

                paramsNews = paramsNews.replace("id=", "");
                try {
                    DynamicDetailActivity.startFromAnywhere(Long.valueOf(paramsNews), 1, 0,false);
                } catch (NumberFormatException e) {
                    // Ignore ids that are not numbers
                }

                break;
            case 5:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                String paramsPersonal = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());
                paramsPersonal = paramsPersonal.replace("id=", "");
                // A numeric id opens the profile by number, any other non-empty text goes to
                // showRequest as a string, and an empty id does nothing.
                if (!TextUtils.isEmpty(paramsPersonal)) {
                    boolean isNumber = StringUtils.instance().isNumeric(paramsPersonal);
                    if (isNumber) {
                        ProfileActivity.show(Long.valueOf(paramsPersonal));
                    } else {
                        ProfileActivity.showRequest(paramsPersonal);
                    }
                }
                break;
            case 3:
                String paramsGame = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());
                paramsGame = paramsGame.replace("id=", "");
                try {
                    long gameId = Long.parseLong(paramsGame);
                    // Game id 26 does not open the game home; it goes to confirmLeaveRoom with the
                    // current or the paused activity. A parse failure, or any other exception from
                    // these calls, is caught by the broad catch.
                    if (gameId == 26L) {
                        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity() == null ? ActivityStack.getInstance().getPausedActivity() : ActivityStack.getInstance().getCurrentActivity();
                        confirmLeaveRoom(currentActivity);
                    } else {
                        GameHomeActivity.show(gameId);
                    }
                } catch (Exception e) {
                    // Ignore ids that are not numbers
                }
                break;
            case 1:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                String paramsVoiceRoom = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());
                paramsVoiceRoom = paramsVoiceRoom.replace("id=", "");
                // The SDK player is stopped before joinVoiceRoom runs, even if that method then
                // returns early.
                PiaXiSdk.getPlayer().stop();

                // joinVoiceRoom then applies the youth-mode, empty-id and same-room rules.
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    getInstance().joinVoiceRoom(ActivityStack.getInstance().getPausedActivity(), paramsVoiceRoom);
                } else {
                    getInstance().joinVoiceRoom(ActivityStack.getInstance().getCurrentActivity(), paramsVoiceRoom);
                }

                break;
            case 2:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                String paramsGameRoom = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());
                paramsGameRoom = paramsGameRoom.replace("id=", "");
                // Game rooms go through the permission check first; the host activity follows the
                // same current-or-paused choice.
                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                    UrlJumpManager.getInstance().checkPermissionAndJoin(ActivityStack.getInstance().getPausedActivity(), paramsGameRoom);
                } else {
                    UrlJumpManager.getInstance().checkPermissionAndJoin(ActivityStack.getInstance().getCurrentActivity(), paramsGameRoom);
                }
                break;
            case 12:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                // The mall, recharge and friend routes read no parameters from the URL.
                MallHomeActivity.openFromAnywhere();
                break;
            case 13:
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                RechargeActivity.openRecharge();
                break;
            case 14:{
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                MyFriendActivity.startFromCurrent(MyFriendActivity.OPEN_TYPE_MY_FREND);
                break;
            }
            case 15:{
                if (PlayApplication.getInVoiceRoom()) {
                    FloatViewManager.getInstance().show();
                }
                AddFriendActivity.launchFromCurrent();
                break;
            }
            case 16:{
                // Channel binding needs an id that is numeric after "id=" is removed; anything
                // else is ignored without feedback.
                String paramsBindChannelRoom = jumpUrl.substring(jumpUrl.indexOf("?") + 1, jumpUrl.length());
                paramsBindChannelRoom = paramsBindChannelRoom.replace("id=", "");
                if (!TextUtils.isEmpty(paramsBindChannelRoom)) {
                    boolean isNumber = StringUtils.instance().isNumeric(paramsBindChannelRoom);
                    if (isNumber) {
                        requestBindChannel(Long.parseLong(paramsBindChannelRoom));
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Handles a deep-link URI by its type parameter and returns true only when the profile or
     * channel route accepted an id; the voice-room and feed routes act on the URI but still return
     * false.
     */
    public boolean handleUri(Activity activity, String uriStr) {
        if (TextUtils.isEmpty(uriStr)) {
            return false;
        }
        Uri uri = Uri.parse(uriStr);
        if (uri == null) {
            return false;
        }
        L.e("parseUrl", "url=" + uriStr);
        // getBooleanQueryParameter serves as a presence test here: it is true for any value except
        // "false" or "0", ignoring case, so a value of "0" counts as absent.
        if (uri.getBooleanQueryParameter("type", false)) {
            String typeStr = uri.getQueryParameter("type");
            int type = -1;
            // Types "1" to "4" map to routes 0 to 3; any other value leaves -1 and returns false.
            switch (typeStr) {
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 1;
                    break;
                case "3":
                    type = 2;
                    break;
                case "4":
                    type = 3;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                    // A userId of "0" fails the presence test above, so it returns false without
                    // opening anything.
                    if (uri.getBooleanQueryParameter("userId", false)) {
                        String userId = uri.getQueryParameter("userId");
                        if (!TextUtils.isEmpty(userId)) {
                            try {
                                // A numeric id opens the profile by number and other text goes to
                                // showRequest; an exception from either path returns false.
                                if (StringUtils.instance().isNumeric(userId)) {
                                    ProfileActivity.show(Long.parseLong(userId));
                                } else {
                                    ProfileActivity.showRequest(userId);
                                }
                                return true;
                            } catch (Exception e) {
                                return false;
                            }
                        }
                    }
                    return false;
                case 1:
                    if (uri.getBooleanQueryParameter("tagid", false)) {
                        String ids = uri.getQueryParameter("tagid");
                        if (!TextUtils.isEmpty(ids)) {
                            try {
                                // The tagid must parse as a long; the bind runs asynchronously, so
                                // true means only that the request was sent.
                                long channelId = Long.parseLong(ids);
                                requestBindChannel(channelId);
                                return true;
                            } catch (Exception e) {
                                return false;
                            }
                        }
                    }
                    return false;
                case 2:
                    if (uri.getBooleanQueryParameter("room_id", false)) {
                        String roomId = uri.getQueryParameter("room_id");
                        // roomId is not null after the presence test; joinVoiceRoom applies the
                        // empty-text and youth-mode checks itself.
                        joinVoiceRoom(activity, roomId);
                    }
                    return false;
                case 3:
                    if (uri.getBooleanQueryParameter("message_id", false)) {
                        String message_id = uri.getQueryParameter("message_id");
                        if (!TextUtils.isEmpty(message_id)) {
                            try {
                                long feedId = Long.parseLong(message_id);
                                // With no current activity the feed opens through
                                // startFromAnywhere with 0, 0 and false; otherwise
                                // startWithOptions uses the current activity with 0, 2 and false.
                                if (ActivityStack.getInstance().getCurrentActivity() == null) {
                                    DynamicDetailActivity.startFromAnywhere(feedId, 0, 0,false);
                                }else{
                                    DynamicDetailActivity.startWithOptions(ActivityStack.getInstance().getCurrentActivity(), feedId, 0, 2,false);
                                }
                            } catch (Exception e) {
                                return false;
                            }
                        }
                    }
                    return false;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Sets the listener that enterVoiceRoom cancels; null turns that step off.
     */
    public void setRoomDialog(OnQuitListener roomDialog) {
        this.roomDialog = roomDialog;
    }

    /**
     * Opens the drama list from PiaXiSdk, asking the user to confirm leaving first when a voice
     * room is in progress; youth mode blocks it entirely.
     */
    public void confirmLeaveRoom(Activity activity) {
        if (ChatStateHolder.youthModeOn) {
            ToastUtils.showShortToast("青少年模式下不能使用此功能");
            return;
        }
        if (PlayApplication.getInVoiceRoom()) {
            CustomTipsDialog dialog = new CustomTipsDialog(activity);
            // The prompt asks the user to confirm leaving the current room; for the room host it
            // instead says the broadcast will end.
            String tips = "确定退出当前房间，进入声声入戏吗？";
            if(PlayApplication.isRoomHost()){
                tips = "本次直播将结束，确定退出房间吗？";
            }
            dialog.showTips("", tips, true, "确定");
            dialog.show();
            dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    // On confirm the float view is closed with closeType 1 and no isSwitchRoom
                    // flag, then the drama list opens; all of this, dismissal included, runs only
                    // when a float view exists.
                    if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().closeType = 1;
                        FloatViewManager.getInstance().getFloatView().close();
                        PiaXiSdk.openDramaList(activity);
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // With no voice room in progress no confirmation is asked; a station float that is
            // showing is closed before the drama list opens.
            if (PlayApplication.isStationFloatShowing()) {
                //关闭直播悬浮窗
                FloatViewManager.getInstance().closeScrollDragView();
            }
            PiaXiSdk.openDramaList(activity);

        }
    }
}
