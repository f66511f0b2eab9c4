/*
 * Static request builders for game rooms, matching, tasks, youth mode, friends, playmates and home
 * screen content. Each network method starts from ApiClient.createDefaultParams, adds its own
 * fields and sends a GET or POST to an ApiUrls endpoint. Many calls also pass a bean class, such
 * as CreateGameRoomBean or TaskBean, or null, alongside the caller's callback. The calls taking an
 * HttpResultCallback use requestPost with no bean class, and the callback resolves its own result
 * type. No method keeps state between calls, so each can be called in any order; the server
 * decides whether a call makes sense in the room's current state.
 */
package com.obvadex.renrenplay.android.net.api;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeRecommend;
import com.obvadex.renrenplay.android.home.beans.TaskBean;
import com.obvadex.renrenplay.android.home.beans.TaskPointBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RoomApi {
    /**
     * Page size is fixed at 20; the caller's page number is sent as given, and no bean class is
     * passed.
     */
    public static void getPagedList(int page, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        params.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.gameRoomList, params, null, callback);
    }

    public static String getDefaultPageSize(String keyword, ApiClient.ResultCallback callback) {
        return "20";
    }

    public static void getUserProfile(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.userProfile, params, null, callback);
    }

    public static void getTaskList(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // TaskBean is passed as the bean class, unlike the profile request above, which passes
        // null.
        ApiClient.requestGetWithClass(ApiUrls.taskList, params, TaskBean.class, callback);
    }

    public static void getTaskPoints(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.taskPoints, params, TaskPointBean.class, callback);
    }

    public static String confirmAction(String id, String action, ApiClient.ResultCallback callback) {
        return "success";
    }

    /**
     * Posts both ids as ints; the room id here is an int, while quitRoom and enterRoom take a
     * long.
     */
    public static void removeMember(int userId, int roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("user_id", userId);
        params.addParam("room_id", roomId);

        ApiClient.requestPostWithClass(ApiUrls.removeMember, params, null, callback);
    }

    /**
     * The password travels as an ordinary request parameter to the youthModeOffline endpoint.
     */
    public static void closeYouthMode(String password, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("password", password);

        ApiClient.requestPostWithClass(ApiUrls.youthModeOffline, params, null, callback);
    }

    /**
     * The id goes both into the path and into the parameters, so id 42 posts id=42 to
     * playAudioBehavior + "/42". Both callback methods are empty, so the caller learns nothing of
     * the outcome.
     */
    public static void reportAudioPlay(long id) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("id", id);
        ApiClient.requestPostWithClass(ApiUrls.playAudioBehavior + "/" + id, params, null, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String body) {

            }

            @Override
            public void onSuccess(Object data, String body) {

            }
        });
    }

    /**
     * leaveRoom, closeRoom and quitRoom each post a room id to a different endpoint.
     */
    public static void leaveRoom(int roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);

        ApiClient.requestPostWithClass(ApiUrls.leaveRoom, params, null, callback);
    }

    public static void claimTask(long taskId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("task_id", taskId);
        ApiClient.requestPostWithClass(ApiUrls.claimTask, params, null, callback);
    }

    /**
     * Takes the room id as a String, while getRoomInfo takes a long; both bind the response to
     * CreateGameRoomBean.
     */
    public static void getRoomDetail(String roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestGetWithClass(ApiUrls.roomDetail, params, CreateGameRoomBean.class, callback);
    }

    public static void openYouthMode(String password, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("password", password);
        ApiClient.requestPostWithClass(ApiUrls.youthModePassword, params, null, callback);
    }

    public static void closeRoom(int roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);

        ApiClient.requestPostWithClass(ApiUrls.closeRoom, params, null, callback);
    }

    /**
     * The room id is not a parameter but the last path segment, so id "7" posts to updateRoom +
     * "/7". allowStrangers, minimumLevel and userId pass through unchanged as strings.
     */
    public static void updateRoom(String id, String name, String announcement, int type, long label, String allowStrangers, String minimumLevel, String userId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("name", name);
        params.addParam("announcement", announcement);
        params.addParam("type", type);
        params.addParam("label", label);
        params.addParam("allow_strangers", allowStrangers);
        params.addParam("user_id", userId);
        params.addParam("minimum_level", minimumLevel);

        ApiClient.requestPostWithClass(ApiUrls.updateRoom + "/" + id, params, null, callback);
    }

    /**
     * The channel id goes out under the key "tag".
     */
    public static void bindChannel(long channelId, ApiClient.ResultCallback callback) {
        // The channel id is a long, sent as a number.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("tag", channelId);

        ApiClient.requestPostWithClass(ApiUrls.channelBind, params, null, callback);
    }

    /**
     * Sends only the default parameters, with no room id; the server works out which room is
     * meant.
     */
    public static void clearGameRoom(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();

        ApiClient.requestPostWithClass(ApiUrls.clearGameRoom, params, null, callback);
    }

    /**
     * A zero oldSeatNo takes the first branch: id "a" with 0 and 3 gives "a 坐到了 3", while 2 and 3
     * give "a 从 2 换到了 3"; the callback is not used.
     */
    public static String formatSeatMessage(String id, int oldSeatNo, int newSeatNo, ApiClient.ResultCallback callback) {
        if (oldSeatNo == 0) {
            return id + " 坐到了 " + newSeatNo;
        } else
            return id + " 从 " + oldSeatNo + " 换到了 " + newSeatNo;
    }

    /**
     * Sent as a POST, while most other list reads here, such as getFriendList, use GET.
     */
    public static void getFollowList(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();

        ApiClient.requestPostWithClass(ApiUrls.followList, params, null, callback);
    }

    /**
     * The type argument goes out under the key label and the label argument under minimum_level;
     * the image is sent as background_image.
     */
    public static void createRoom(String name, int type, int label, int allowStrangers, String announcement, String image, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("name", name);
        params.addParam("label", type);
        params.addParam("minimum_level", label);
        params.addParam("allow_strangers", allowStrangers);
        params.addParam("announcement", announcement);
        params.addParam("background_image", image);

        ApiClient.requestPostWithClass(ApiUrls.createRoom, params, CreateGameRoomBean.class, callback);
    }

    /**
     * Same endpoint and bean class as createRoom, with only a name and a long label.
     */
    public static void createSimpleRoom(String name, long type, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("name", name);
        params.addParam("label", type);

        ApiClient.requestPostWithClass(ApiUrls.createRoom, params, CreateGameRoomBean.class, callback);
    }

    public static void quitRoom(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);

        ApiClient.requestPostWithClass(ApiUrls.quitRoom, params, null, callback);
    }

    /**
     * The allowStrangers value is sent under the key status.
     */
    public static void setRoomStatus(long roomId, int allowStrangers, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("status", allowStrangers);

        ApiClient.requestPostWithClass(ApiUrls.roomStatus, params, null, callback);
    }

    /**
     * Posts the password to the youthModeCheck endpoint.
     */
    public static void addYouthModeTime(String password, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("password", password);

        ApiClient.requestPostWithClass(ApiUrls.youthModeCheck, params, null, callback);
    }

    /**
     * The label id is sent as a string, and the response is bound to CreateGameRoomBean, as with
     * room creation.
     */
    public static void matchGame(String labelId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("label", labelId);
        ApiClient.requestPostWithClass(ApiUrls.gameMatch, params, CreateGameRoomBean.class, callback);
    }

    public static List<String> getEmptyList(String key, String errorMessage, ApiClient.ResultCallback callback) {
        return new ArrayList<>();
    }

    public static void getActivities(int type, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();

        // The numeric type becomes a string under the key location; the request always asks for
        // page 1 with 20 items.
        params.addParam("location", String.valueOf(type));
        params.addParam("page", 1);
        params.addParam("size", 20);

        ApiClient.requestGetWithClass(ApiUrls.activities, params, ActivitiesBean.class, callback);
    }

    public static void getChannelRewards(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestPostWithClass(ApiUrls.channelGot, params, null, callback);
    }

    /**
     * The caller chooses the page size here, while getFriendList fixes it at 20.
     */
    public static void getFriendsPlaying(int page, int size, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        params.addParam("size", size);
        ApiClient.requestGetWithClass(ApiUrls.friendPlaying, params, null, callback);
    }

    public static void getFriendList(int page, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        params.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.friendList, params, null, callback);
    }

    public static void getHomeBanners(long type, HttpResultCallback<GameHomeBean> callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("type", type);
        // requestPost takes no bean class; the HttpResultCallback reads GameHomeBean from its own
        // generic argument when the body arrives.
        ApiClient.requestPost(ApiUrls.homeBanners, params, callback);
    }

    public static void getGameLevelConfig(ApiClient.ResultCallback callback) {
        // Passes null instead of default parameters, unlike every other request here; what
        // ApiClient does with null params is up to it.
        ApiClient.requestGetWithClass(ApiUrls.gameConfigLevel, null, null, callback);
    }

    public static void getNotices(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.notices, params, null, callback);
    }

    /**
     * Sends the same type, page and size fields as getRecommendGamesPage but to the recommendGames
     * endpoint.
     */
    public static void getRecommendGames(long type, int page, int size, HttpResultCallback<List<GameHomeRecommend>> callback) {
        RequestParams2 params = ApiClient.createDefaultParams();

        params.addParam("type", type);
        params.addParam("page", page);
        params.addParam("size", size);
        ApiClient.requestPost(ApiUrls.recommendGames, params, callback);
    }

    public static void getRecommendGamesPage(long type, int page, int size, HttpResultCallback<List<GameHomeRecommend>> callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("type", type);
        params.addParam("page", page);
        params.addParam("size", size);
        // The callback parses the data as a List<GameHomeRecommend> because of its generic
        // argument.
        ApiClient.requestPost(ApiUrls.recommendGamesPage, params, callback);
    }

    public static void getCurrentRoom(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.currentRoom, params, CreateGameRoomBean.class, callback);
    }

    /**
     * Takes a long room id, while getRoomDetail takes a String; the response is bound to
     * CreateGameRoomBean.
     */
    public static void getRoomInfo(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestGetWithClass(ApiUrls.roomInfo, params, CreateGameRoomBean.class, callback);
    }

    public static void getSettings(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.settings, params, null, callback);
    }

    public static void getPreviewList(int page, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        // The preview list asks for only 3 items per page.
        params.addParam("size", 3);
        ApiClient.requestGetWithClass(ApiUrls.previewList, params, null, callback);
    }

    public static void getNearbyPlayMates(int page, int size, int sex, int location, String longitude, String latitude, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        params.addParam("size", size);
        params.addParam("sex", sex);
        // Latitude and longitude are added only when non-empty, so a null or empty value drops
        // that key entirely; sex and location are always sent.
        if (!TextUtils.isEmpty(latitude)) params.addParam("latitude", latitude);
        if (!TextUtils.isEmpty(longitude)) params.addParam("longitude", longitude);
        params.addParam("location", location);
        ApiClient.requestGetWithClass(ApiUrls.nearbyPlayMates, params, null, callback);
    }

    public static List<String> getGiftNames(String giftNames, ApiClient.ResultCallback callback) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("礼物" + (i + 1));
        }
        return list;
    }

    public static void getTrtcUrl(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.trtcUrl, params, null, callback);
    }

    public static void getHomeData(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.homeData, params, null, callback);
    }

    /**
     * Recommended game users come 20 per page.
     */
    public static void getGameUsers(int page, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        params.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.gameHomeRecommendUser, params, null, callback);
    }

    public static void createGameRoom(String gameId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The game id goes under label, as in matchGame, but to the createGame endpoint rather
        // than createRoom.
        params.addParam("label", gameId);
        ApiClient.requestPostWithClass(ApiUrls.createGame, params, CreateGameRoomBean.class, callback);
    }

    /**
     * Posts only the room id; the response is not bound to a bean, so the callback gets the raw
     * body.
     */
    public static void enterRoom(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.enterGameRoom, params, null, callback);
    }

    /**
     * Sends no room id, only the default parameters.
     */
    public static void cancelEntry(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestPostWithClass(ApiUrls.gameCancelEntry, params, null, callback);
    }

    /**
     * setGameReady and startGame post an int room id to their own endpoints with no bean class.
     */
    public static void setGameReady(int roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.gameReady, params, null, callback);
    }

    public static void startGame(int roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.startGame, params, null, callback);
    }
}
