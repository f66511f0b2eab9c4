/*
 * Connects an H5 game-room page in a WebView to native room operations. The page calls
 * interactiveApp with a JSON string holding bridgeName and data, and a switch routes it to a
 * handler that parses and checks the data. The handler then either hands off to the shared
 * H5JsBridge singleton or calls RoomApi. Replies go through sendToH5, which posts to the main
 * handler and passes a quoted message bean to RrJSBridge.receiveMessage in the page, usually under
 * the same name the page used. Network calls answer through ApiClient.ResultCallback, while some
 * RoomApi calls return a value that is sent back at once; createdRoom, set by a successful create
 * and read when settings open, is the only state shared between handlers.
 */
package com.obvadex.renrenplay.android.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.obvadex.imsdk.bean.H5DataMsgBean;
import com.obvadex.imsdk.interfaces.JSInterface;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.home.activitys.GameRoomSettingActivity;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.util.ApiClient;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏房 JsBrdige
 */
@SuppressLint("JavascriptInterface")
public class GameRoomBridge extends JSInterface {


    /**
     * Used for the H5JsBridge calls and as the context for opening room settings; openRoomSettings
     * checks it for null before use.
     */
    private Activity activity;
    private WebView webView;
    /**
     * The room this bridge was built for. inviteFriends and openRoomSettings use this value, while
     * most handlers read their own room_id from the page data instead.
     */
    private long roomId;
    private long groupId;
    private String gameName;
    private String gameFullName;
    private String loadUrl;
    private int gameType;
    /**
     * Null until a create request succeeds, and replaced by each later successful create.
     * openRoomSettings passes it as is, so settings opened before any successful create receive
     * null.
     */
    private CreateGameRoomBean createdRoom;
    /**
     * Holds the exact listener instance that registerImListener added, so unregisterImListener can
     * remove that same object.
     */
    private com.tencentsdk.qcloud.tim.uikit.base.IMEventListener imEventListener;

    /**
     * Five of the arguments go to JSInterface, and isTest is not stored here. All fields are
     * assigned before registerImListener, so an IM callback that fires right away already finds
     * webView set for sendToH5.
     */
    public GameRoomBridge(Activity activity, WebView webView, long roomId, long groupId, String gameName, String gameFullName, String loadUrl, int gameType, boolean isTest) {
        super(activity, webView, roomId, groupId, isTest);
        this.activity = activity;
        this.webView = webView;
        this.roomId = roomId;
        this.groupId = groupId;
        this.gameName = gameName;
        this.gameFullName = gameFullName;
        this.loadUrl = loadUrl;
        this.gameType = gameType;
        registerImListener();
    }

    /**
     * Runs once per bridge from the constructor; unregisterImListener removes the listener when
     * the page is destroyed. All three listener callbacks report under "onIMStateChange" with the
     * values "0", "1" and "2".
     */
    private void registerImListener() {
        // The assignment inside the call stores the new listener in the field at the moment it is
        // registered.
        com.tencentsdk.qcloud.tim.uikit.TUIKitImpl.addIMEventListener(imEventListener = new com.tencentsdk.qcloud.tim.uikit.base.IMEventListener() {
            @Override
            public void onConnected() {
                // The TUIKit base handling runs first, and the page is told afterwards.
                super.onConnected();
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onIMStateChange", "0");
                // The value is the bare string "0", so the bean is flagged as not JSON.
                h5DataMsgBean.isJson = false;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onForceOffline() {
                super.onForceOffline();
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onIMStateChange", "1");
                h5DataMsgBean.isJson = false;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onDisconnected(int code, String message) {
                // The code and message passed to onDisconnected are not forwarded; H5 only receives "2".
                super.onDisconnected(code, message);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onIMStateChange", "2");
                h5DataMsgBean.isJson = false;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    public void unregisterImListener() {
        com.tencentsdk.qcloud.tim.uikit.TUIKitImpl.removeIMEventListener(imEventListener);
    }

    @Override
    @JavascriptInterface
    public void interactiveApp(String cmd) {
        // The parent class sees the raw command before any dispatch here.
        super.interactiveApp(cmd);
        try {
            // A cmd that is not valid JSON throws JSONException here, which the catch below logs.
            // optString gives "" for a missing key, so a missing bridgeName matches no case and a
            // missing data arrives as "". For example,
            // {"bridgeName":"enter_room","data":"{\"room_id\":12}"} leads to enterGameRoom(12).
            JSONObject jsonObject = new JSONObject(cmd);
            String bridgeName = jsonObject.optString("bridgeName");
            String data = jsonObject.optString("data");
            // bridgeName is never null because optString returns "" for a missing key, so the
            // string switch cannot fail on null; an unknown name falls through silently with no
            // reply.
            switch (bridgeName) {
                case "changeSeat":
                    //换位置
                    changeSeatAction(data);
                    break;
                case "sendGift":
                    // An empty data string is dropped with no reply to the page; the other
                    // H5JsBridge delegations below check data the same way.
                    if (!TextUtils.isEmpty(data)) {
                        H5JsBridge.getInstance().sendGift(activity, data, webView);
                    }
                    break;
                case "getAppInfo":
                    // Ignores data and answers straight away with the bean that H5JsBridge builds.
                    sendToH5(H5JsBridge.getInstance().buildAppInfo(activity));
                    break;
                case "jumpGameRoom":
                    if (!TextUtils.isEmpty(data)) {
                        H5JsBridge.getInstance().openPage(activity, data);
                    }
                    break;
                case "jumpProfile":
                    if (!TextUtils.isEmpty(data)) {
                        H5JsBridge.getInstance().openProfile(activity, data);
                    }
                    break;
                case "inviteFriends":
                    if (!TextUtils.isEmpty(data)) {
                        H5JsBridge.getInstance().openInviteFriend(activity, data, roomId, groupId, loadUrl, gameName, gameFullName, gameType);
                    }
                    break;
                case "eventShare":
                    shareAction(data);
                    break;
                case "receiveTaskReward":
                    if (!TextUtils.isEmpty(data)) {
                        H5JsBridge.getInstance().receiveTaskReward(activity, data, webView);
                    }
                    break;
                case "getShengShengRecord":
                    // Receives the WebView itself, so H5JsBridge sends its own reply rather than
                    // going through sendToH5.
                    H5JsBridge.getInstance().sendShengShengRecord(webView);
                    break;
                case "getGoldTotal":
                    sendToH5(H5JsBridge.getInstance().buildGoldTotal());
                    break;
                case "getSockerFromGame":
                    socketAction(data);
                    break;
                // The handlers for cancel_entry, toSetting and history ignore data completely.
                case "cancel_entry":
                    //取消举手
                    cancelEntryAction(data);
                    break;
                case "gameReady":
                    //用户准备
                    gameReadyAction(data);
                    break;
                case "start":
                    //开始游戏
                    startGameAction(data);
                    break;
                case "kick_user":
                    //踢人
                    kickUserAction(data);
                    break;
                case "enter_room":
                    //进入房间
                    enterRoomAction(data);
                    break;
                case "toSetting":
                    //设置
                    toSettingAction(data);
                    break;
                case "create":
                    //创建房间
                    createAction(data);
                    break;
                case "history":
                    //历史
                    historyAction(data);
                    break;
                // Both names reach infoAction, and the reply is always tagged "info", whichever
                // name the page sent.
                case "info":
                case "getRoomInfo":
                    //获取房间信息
                    infoAction(data);
                    break;
                case "friend_playing":
                    //好友在玩
                    friendPlayingAction(data);
                    break;
                case "getPresentList":
                    getPresentListAction(data);
                    break;
                case "inviteUser":
                    inviteUserAction(data);
                    break;
                case "getAchievementFromGame":
                    getAchievementAction(data);
                    break;
                case "recordEvent":
                    recordEventAction(data);
                    break;
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点
     *
     * @param data
     */
    private void recordEventAction(String data){
        // An empty string skips the report; otherwise the raw data goes to reportEvent without
        // being parsed.
        if(TextUtils.isEmpty(data)){
            return;
        }
        H5JsBridge.getInstance().reportEvent(data);
    }

    /**
     * 获取成就数据
     * @param data
     */
    private void getAchievementAction(String data) throws JSONException {
        // Both ids are required. getString also turns a number into text, so
        // {"user_id":5,"game_id":9} becomes getAchievements("5","9").
        if(!TextUtils.isEmpty(data)){
            JSONObject jsonObject = new JSONObject(data);
            String userId = "";
            String gameId = "";
            if(jsonObject.has("user_id")){
                userId = jsonObject.getString("user_id");
            }
            if(jsonObject.has("game_id")){
                gameId = jsonObject.getString("game_id");
            }
            if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(gameId)){
                getAchievements(userId,gameId);
            }
        }
    }

    /**
     * 邀请用户
     * @param data
     */
    private void inviteUserAction(String data) throws JSONException {
        // The room_id value is passed as the room argument. The local roomId hides the field of
        // the same name, as the one in several other handlers does.
        if(!TextUtils.isEmpty(data)){
            JSONObject jsonObject = new JSONObject(data);
            String userId = "";
            String roomId = "";
            if(jsonObject.has("user_id")){
                userId = jsonObject.getString("user_id");
            }
            if(jsonObject.has("room_id")){
                roomId = jsonObject.getString("room_id");
            }
            if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(roomId)){
                inviteUser(userId,roomId);
            }
        }
    }

    /**
     * 获取礼物列表
     * @param data
     */
    private void getPresentListAction(String data) throws JSONException {
        // Without a non-empty user_id nothing is requested and the page gets no reply.
        if(!TextUtils.isEmpty(data)){
            JSONObject jsonObject = new JSONObject(data);
            String userId = "";
            if(jsonObject.has("user_id")){
                userId = jsonObject.getString("user_id");
            }
            if(!TextUtils.isEmpty(userId)){
                getPresentList(userId);
            }
        }
    }


    /**
     * 换位置
     *
     * @param data
     */
    private void changeSeatAction(String data) throws JSONException {
        // -1 marks a missing field, so a seat given as -1 counts as absent.
        // {"user_id":"7","from":0,"to":3} calls changeSeat("7",0,3), while a non-numeric from
        // throws JSONException.
        if(!TextUtils.isEmpty(data)){
            JSONObject jsonObject = new JSONObject(data);
            String userId = "";
            int from = -1;
            int to = -1;
            if(jsonObject.has("user_id")){
                userId = jsonObject.getString("user_id");
            }
            if(jsonObject.has("from")){
                from = jsonObject.getInt("from");
            }
            if(jsonObject.has("to")){
                to = jsonObject.getInt("to");
            }
            if(!TextUtils.isEmpty(userId) && from != -1 && to != -1){
                changeSeat(userId,from,to);
            }
        }

    }

    /**
     * Unlike the other handlers, the text is not parsed here; the whole string goes to
     * H5JsBridge.share.
     */
    private void shareAction(String cmd) {
        //分享
        if (!TextUtils.isEmpty(cmd)) {
            H5JsBridge.getInstance().share(activity, cmd);
        }
    }

    /**
     * 获取房间信息
     *
     * @param data
     */
    private void infoAction(String data) throws JSONException {
        // optLong returns 0 when room_id is missing or cannot be read, so 0 means no room and
        // nothing is requested.
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);
            long roomId = jsonObject.optLong("room_id");
            if (roomId != 0) {
                getGameRoomInfo(roomId);
            }
        }
    }


    private void socketAction(String data) throws JSONException {
        // The user_id must be non-empty before the RoomApi lookup runs.
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);
            String userId = "";
            if(jsonObject.has("user_id")){
                userId = jsonObject.getString("user_id");
            }
            if(!TextUtils.isEmpty(userId)){
                getSocketInfo(userId);
            }
        }

    }

    /**
     * 取消举手
     *
     * @param cmd
     */
    private void cancelEntryAction(String cmd) {
        // The cmd argument is unused, because the cancel request takes no parameters.
        cancelEntry();
    }

    /**
     * 准备
     *
     * @param cmd
     */
    private void gameReadyAction(String cmd) throws JSONException {
        // room_id is read as an int here, unlike the long used by enter_room and info. A missing
        // key or a value of 0 means no request is made.
        if (!TextUtils.isEmpty(cmd)) {
            JSONObject jsonObject = new JSONObject(cmd);
            int roomId = 0;
            if (jsonObject.has("room_id")) {
                roomId = jsonObject.getInt("room_id");
            }
            if (roomId != 0) {
                setGameReady(roomId);
            }

        }
    }

    /**
     * 开始游戏
     *
     * @param cmd
     */
    private void startGameAction(String cmd) throws JSONException {
        // Applies the same room_id rules as gameReadyAction.
        if (!TextUtils.isEmpty(cmd)) {
            JSONObject jsonObject = new JSONObject(cmd);
            int roomId = 0;
            if (jsonObject.has("room_id")) {
                roomId = jsonObject.getInt("room_id");
            }
            if (roomId != 0) {
                startGame(roomId);
            }
        }
    }


    /**
     * 强踢
     *
     * @param cmd
     */
    private void kickUserAction(String cmd) throws JSONException {
        // Both ids must be non-zero. A value that getInt cannot read throws JSONException, which
        // reaches the catch in interactiveApp.
        if (!TextUtils.isEmpty(cmd)) {
            JSONObject jsonObject = new JSONObject(cmd);
            int userId = 0;
            int roomId = 0;
            if (jsonObject.has("user_id")) {
                userId = jsonObject.getInt("user_id");
            }
            if (jsonObject.has("room_id")) {
                roomId = jsonObject.getInt("room_id");
            }
            if (roomId != 0 && userId != 0) {
                kickUser(userId, roomId);
            }
        }
    }

    /**
     * 加入房间
     *
     * @param cmd
     */
    private void enterRoomAction(String cmd) throws JSONException {
        if (!TextUtils.isEmpty(cmd)) {
            JSONObject jsonObject = new JSONObject(cmd);
            long roomId = jsonObject.optLong("room_id");
            // Only positive ids are sent, so a negative room_id is dropped here, while infoAction
            // rejects only 0.
            if (roomId > 0) {
                enterGameRoom(roomId);
            }
        }
    }

    /**
     * 房间设置
     *
     * @param cmd
     */
    private void toSettingAction(String cmd) {
        // Uses the constructor's roomId and the saved createdRoom; nothing from the page's data is
        // used.
        openRoomSettings();
    }

    /**
     * 创建房间
     *
     * @param cmd
     */
    private void createAction(String cmd) throws JSONException {
        // -2 marks an unset number. The request needs a name and a label, while minimum_level and
        // allow_strangers stay -2 if missing or empty. {"name":"A","label":3,"minimum_level":"5"}
        // calls createRoom("A",3,5,-2,"",""). A value like "abc" throws NumberFormatException.
        if (!TextUtils.isEmpty(cmd)) {
            JSONObject jsonObject = new JSONObject(cmd);
            String roomName = "";
            String announcement = "";
            String background_image = "";
            int labelId = -2;
            int minimumLevel = -2;
            int allowStrangers = -2;
            if (jsonObject.has("name")) {
                roomName = jsonObject.getString("name");
            }
            if (jsonObject.has("announcement")) {
                announcement = jsonObject.getString("announcement");
            }
            if (jsonObject.has("background_image")) {
                background_image = jsonObject.getString("background_image");
            }
            if (jsonObject.has("label")) {
                labelId = jsonObject.getInt("label");
            }
            // The value is read as text and parsed, so "5" and 5 both give 5. An empty string
            // leaves the -2 marker in place.
            if (jsonObject.has("minimum_level") && !jsonObject.getString("minimum_level").equals("")) {
                minimumLevel = Integer.parseInt(jsonObject.getString("minimum_level"));
            }
            if (jsonObject.has("allow_strangers") && !jsonObject.getString("allow_strangers").equals("")) {
                allowStrangers = Integer.parseInt(jsonObject.getString("allow_strangers"));
            }
            if (!TextUtils.isEmpty(roomName) && labelId != -2) {
                createRoom(roomName, labelId, minimumLevel, allowStrangers, announcement, background_image);
            }

        }
    }

    /**
     * 获取历史
     *
     * @param cmd
     */
    private void historyAction(String cmd) {
        // The cmd argument is unused, and the request is RoomApi.getCurrentRoom.
        getHistory();
    }

    /**
     * 获取好友在玩列表
     *
     * @param cmd
     */
    private void friendPlayingAction(String cmd) throws JSONException {
        // Both page and size must be given and non-zero; {"page":1,"size":20} calls
        // getFriendsPlaying(1,20).
        int page = 0;
        int size = 0;
        if (!TextUtils.isEmpty(cmd)) {
            JSONObject jsonObject = new JSONObject(cmd);
            if (jsonObject.has("page")) {
                page = jsonObject.getInt("page");
            }
            if (jsonObject.has("size")) {
                size = jsonObject.getInt("size");
            }
            if (page != 0 && size != 0) {
                getFriendsPlaying(page, size);
            }
        }
    }

    /**
     * Logs every outgoing message, then posts to the main handler because the WebView may only be
     * touched on its UI thread. Bridge calls and network callbacks may run on other threads.
     * JSONObject.quote makes the bean's text a JavaScript string literal with quotes and
     * backslashes escaped, so receiveMessage gets a single string argument.
     */
    private void sendToH5(@NonNull final H5DataMsgBean h5DataMsgBean) {
        Log.e("JSInterface", "receiveMessages=" + h5DataMsgBean.toString());
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at run time, so a message posted while the field is
                // null is simply dropped.
                if (webView != null) {
                    webView.loadUrl("javascript:RrJSBridge.receiveMessage(" + JSONObject.quote(h5DataMsgBean.toString()) + ")");
                }
            }
        });
    }

    private void getSocketInfo(String userId) {
        // A direct call whose returned string is sent at once as a plain string, not through a
        // callback.
        String result = RoomApi.getDefaultPageSize(userId, null);
        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("getSockerFromGame", result);
        h5DataMsgBean.isJson = false;
        sendToH5(h5DataMsgBean);
    }

    private void getHistory() {
        // Failure sends msg and success sends json, both under "history" and both flagged as JSON.
        // The name alone does not tell the page which case happened; the same pattern repeats in
        // the callback methods below.
        RoomApi.getCurrentRoom(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("history", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("history", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void enterGameRoom(long roomId) {
        // The id has already passed the positive check in enterRoomAction.
        RoomApi.enterRoom(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("enter_room", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("enter_room", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void createRoom(String roomName, int labelId, int minimumLevel,
                            int allowStrangers, String announcement, String background_image) {
        RoomApi.createRoom(roomName, labelId, minimumLevel,
                allowStrangers, announcement, background_image,
                new ApiClient.ResultCallback() {
                    @Override
                    public void onFail(int code, String errNo, String msg) {
                        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("create", msg);
                        h5DataMsgBean.isJson = true;
                        sendToH5(h5DataMsgBean);
                    }

                    @Override
                    public void onSuccess(Object object, String json) {
                        // Saved before the page is told, so a settings request sent after this
                        // reply receives the new room.
                        createdRoom = new Gson().fromJson(json, CreateGameRoomBean.class);
                        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("create", json);
                        h5DataMsgBean.isJson = true;
                        sendToH5(h5DataMsgBean);
                    }
                });
    }

    private void getGameRoomInfo(long roomId) {
        // Failure and success both reply under "info", including when the page asked with
        // "getRoomInfo".
        RoomApi.getRoomInfo(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("info", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("info", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void getFriendsPlaying(int page, int size) {
        // page and size pass through unchanged after the non-zero check in friendPlayingAction.
        RoomApi.getFriendsPlaying(page, size, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("friend_playing", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("friend_playing", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void cancelEntry() {
        // The request carries no room or user and works only from the server's side.
        RoomApi.cancelEntry(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("cancel_entry", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("cancel_entry", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void setGameReady(int roomId) {
        // Both outcomes are tagged "gameReady", and "start" and "kick_user" follow the same
        // pattern below.
        RoomApi.setGameReady(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("gameReady", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("gameReady", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void startGame(int roomId) {
        RoomApi.startGame(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("start", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("start", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }

    private void kickUser(int userId, int roomId) {
        // The kick is sent as RoomApi.removeMember with the user id first and the room id second.
        RoomApi.removeMember(userId, roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String errNo, String msg) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("kick_user", msg);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }

            @Override
            public void onSuccess(Object object, String json) {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("kick_user", json);
                h5DataMsgBean.isJson = true;
                sendToH5(h5DataMsgBean);
            }
        });
    }


    private void openRoomSettings() {
        // Posted to the main handler so the settings activity is started from the UI thread rather
        // than from a bridge call's thread.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    GameRoomSettingActivity.start(activity, roomId, createdRoom);
                }
            }
        });
    }

    private void changeSeat(String userId,int from,int to){
        // Returns its result at once, and the reply is sent as a plain string under "changeSeat".
        String result = RoomApi.formatSeatMessage(userId,from,to,null);
        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("changeSeat", result);
        h5DataMsgBean.isJson = false;
        sendToH5(h5DataMsgBean);
    }

    private void getPresentList(String userId){
        // Gson turns the list into a JSON array such as ["a","b"], so the reply is flagged as
        // JSON. A null list becomes the text "null".
        List<String> result =  RoomApi.getGiftNames(userId,null);
        String jsonStr = new Gson().toJson(result);
        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("getPresentList", jsonStr);
        h5DataMsgBean.isJson = true;
        sendToH5(h5DataMsgBean);
    }

    private void inviteUser(String userId,String roomId){
        // room_id stays the text the page sent, and the result is returned at once rather than
        // through a callback.
        String result =  RoomApi.confirmAction(userId,roomId,null);
        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("inviteUser", result);
        h5DataMsgBean.isJson = false;
        sendToH5(h5DataMsgBean);
    }

    private void getAchievements(String userId,String gameId){
        // Serialized in the same way as getPresentList, with the reply tagged
        // "getAchievementFromGame".
        List<String> result = RoomApi.getEmptyList(userId,gameId,null);
        String jsonStr = new Gson().toJson(result);
        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("getAchievementFromGame", jsonStr);
        h5DataMsgBean.isJson = true;
        sendToH5(h5DataMsgBean);
    }

    @JavascriptInterface
    @Override
    public void eventRequest(String cmd) {
        // Only hands off to the parent. The override carries @JavascriptInterface because WebView
        // exposes only methods with that annotation to page script.
        super.eventRequest(cmd);
    }


    @Override
    public void saveFriendList() {
        // The parent's handling runs first, and then FriendCache fetches the friend list with both
        // arguments null.
        super.saveFriendList();
        FriendCache.getInstance().fetchFriendList(null,null);
    }
}
