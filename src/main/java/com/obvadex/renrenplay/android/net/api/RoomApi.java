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

import app.net.request.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Static request builders for room, task, activity and home endpoints. Each starts from
 * ApiClient's default parameters, adds its own keys, and hands the caller's callback through
 * unchanged.
 */
@SuppressWarnings("unchecked")
public class RoomApi {
    /**
     * Page size is fixed at 20 items.
     */
    public static void getPagedList(int page, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("page", page);
        params.c("size", 20);
        ApiClient.getRequest(ApiUrls.gameRoomList, params, null, callback);
    }

    public static String getDefaultPageSize(String keyword, ApiClient.ApiCallback callback) {
        return "20";
    }

    public static void getUserProfile(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.getRequest(ApiUrls.userProfile, params, null, callback);
    }

    public static void getTaskList(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.getRequest(ApiUrls.taskList, params, TaskBean.class, callback);
    }

    public static void getTaskPoints(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.getRequest(ApiUrls.taskPoints, params, TaskPointBean.class, callback);
    }

    public static String confirmAction(String id, String action, ApiClient.ApiCallback callback) {
        return "success";
    }

    public static void removeMember(int userId, int roomId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("user_id", userId);
        params.c("room_id", roomId);

        ApiClient.postRequest(ApiUrls.removeMember, params, null, callback);
    }

    public static void setRoomPassword(String password, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("password", password);

        ApiClient.postRequest(ApiUrls.setPassword, params, null, callback);
    }

    /**
     * The id is sent twice, once in the path and once as a parameter. The outcome is never
     * reported to the caller, because the callback here does nothing on success or failure.
     */
    public static void deleteRoom(long id) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("id", id);
        ApiClient.postRequest(ApiUrls.deleteRoom + "/" + id, params, null, new ApiClient.ApiCallback() {
            @Override
            public void onFail(int code, String msg, String body) {

            }

            @Override
            public void onSuccess(Object data, String body) {

            }
        });
    }

    public static void leaveRoom(int roomId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("room_id", roomId);

        ApiClient.postRequest(ApiUrls.leaveRoom, params, null, callback);
    }

    public static void claimTask(long taskId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("task_id", taskId);
        ApiClient.postRequest(ApiUrls.claimTask, params, null, callback);
    }

    public static void getRoomDetail(String roomId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("room_id", roomId);
        ApiClient.getRequest(ApiUrls.roomDetail, params, CreateGameRoomBean.class, callback);
    }

    public static void verifyRoomPassword(String password, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("password", password);
        ApiClient.postRequest(ApiUrls.verifyPassword, params, null, callback);
    }

    public static void closeRoom(int roomId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("room_id", roomId);

        ApiClient.postRequest(ApiUrls.closeRoom, params, null, callback);
    }

    /**
     * The room id appears only in the path. allowStrangers and minimumLevel are sent as strings.
     */
    public static void updateRoom(String id, String name, String announcement, int type, long label, String allowStrangers, String minimumLevel, String userId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("name", name);
        params.c("announcement", announcement);
        params.c("type", type);
        params.c("label", label);
        params.c("allow_strangers", allowStrangers);
        params.c("user_id", userId);
        params.c("minimum_level", minimumLevel);

        ApiClient.postRequest(ApiUrls.updateRoom + "/" + id, params, null, callback);
    }

    /**
     * The label id goes out under the key "tag".
     */
    public static void getTagRooms(long labelId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("tag", labelId);

        ApiClient.postRequest(ApiUrls.tagRooms, params, null, callback);
    }

    public static void getHotRooms(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();

        ApiClient.postRequest(ApiUrls.hotRooms, params, null, callback);
    }

    /**
     * No request is sent and the callback is unused. Old seat 0 means the user had no seat before.
     * For example, ("a", 0, 3) gives "a 坐到了 3", and ("a", 2, 5) gives "a 从 2 换到了 5".
     */
    public static String formatSeatMessage(String id, int oldSeatNo, int newSeatNo, ApiClient.ApiCallback callback) {
        if (oldSeatNo == 0) {
            return id + " 坐到了 " + newSeatNo;
        } else
            return id + " 从 " + oldSeatNo + " 换到了 " + newSeatNo;
    }

    public static void getFollowList(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();

        ApiClient.postRequest(ApiUrls.followList, params, null, callback);
    }

    public static void createRoom(String name, int type, int label, int allowStrangers, String announcement, String image, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("name", name);
        params.c("label", type);
        params.c("minimum_level", label);
        params.c("allow_strangers", allowStrangers);
        params.c("announcement", announcement);
        params.c("background_image", image);

        ApiClient.postRequest(ApiUrls.createRoom, params, CreateGameRoomBean.class, callback);
    }

    /**
     * Sends only a name and a label, so the server's defaults apply to everything else.
     */
    public static void createSimpleRoom(String name, long type, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("name", name);
        params.c("label", type);

        ApiClient.postRequest(ApiUrls.createRoom, params, CreateGameRoomBean.class, callback);
    }

    public static void quitRoom(long roomId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("room_id", roomId);

        ApiClient.postRequest(ApiUrls.quitRoom, params, null, callback);
    }

    /**
     * allowStrangers is sent under the key "status".
     */
    public static void setRoomStatus(long roomId, int allowStrangers, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("room_id", roomId);
        params.c("status", allowStrangers);

        ApiClient.postRequest(ApiUrls.roomStatus, params, null, callback);
    }

    public static void resetRoomPassword(String newPassword, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("password", newPassword);

        ApiClient.postRequest(ApiUrls.resetPassword, params, null, callback);
    }

    public static void getRoomsByLabel(String labelId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("label", labelId);
        ApiClient.postRequest(ApiUrls.roomsByLabel, params, CreateGameRoomBean.class, callback);
    }

    public static List<String> getEmptyList(String key, String errorMessage, ApiClient.ApiCallback callback) {
        List<String> list = new ArrayList<>();
        return list;
    }

    /**
     * The location is sent as the string form of type. The request always asks for the first page
     * of 20.
     */
    public static void getActivities(int type, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();

        params.c("location", String.valueOf(type));
        params.c("page", 1);
        params.c("size", 20);

        ApiClient.getRequest(ApiUrls.activities, params, ActivitiesBean.class, callback);
    }

    public static void getOnlineUsers(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.postRequest(ApiUrls.onlineUsers, params, null, callback);
    }

    public static void getRankList(int page, int size, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("page", page);
        params.c("size", size);
        ApiClient.getRequest(ApiUrls.rankList, params, null, callback);
    }

    public static void getFriendList(int page, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("page", page);
        params.c("size", 20);
        ApiClient.getRequest(ApiUrls.friendList, params, null, callback);
    }

    /**
     * No bean class is passed here. The typed callback does its own parsing into HttpResult.
     */
    public static void getHomeBanners(long type, HttpResultCallback<GameHomeBean> callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("type", type);
        ApiClient.postRequestWithCallback(ApiUrls.homeBanners, params, callback);
    }

    public static void getHomeSummary(ApiClient.ApiCallback callback) {
        // Params are null here, so unlike the other calls no default parameters are attached.
        ApiClient.getRequest(ApiUrls.homeSummary, null, null, callback);
    }

    public static void getNotices(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.getRequest(ApiUrls.notices, params, null, callback);
    }

    public static void getRecommendGames(long type, int page, int size, HttpResultCallback<List<GameHomeRecommend>> callback) {
        c_2 params = ApiClient.createDefaultParams();

        params.c("type", type);
        params.c("page", page);
        params.c("size", size);
        ApiClient.postRequestWithCallback(ApiUrls.recommendGames, params, callback);
    }

    /**
     * Same parameters as getRecommendGames but a different endpoint.
     */
    public static void getRecommendGamesPage(long type, int page, int size, HttpResultCallback<List<GameHomeRecommend>> callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("type", type);
        params.c("page", page);
        params.c("size", size);
        ApiClient.postRequestWithCallback(ApiUrls.recommendGamesPage, params, callback);
    }

    public static void getCurrentRoom(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.getRequest(ApiUrls.currentRoom, params, CreateGameRoomBean.class, callback);
    }

    public static void getRoomInfo(long roomId, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("room_id", roomId);
        ApiClient.getRequest(ApiUrls.roomInfo, params, CreateGameRoomBean.class, callback);
    }

    public static void getSettings(ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        ApiClient.getRequest(ApiUrls.settings, params, null, callback);
    }

    public static void getPreviewList(int page, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("page", page);
        // The preview fetches only 3 items per page.
        params.c("size", 3);
        ApiClient.getRequest(ApiUrls.previewList, params, null, callback);
    }

    public static void getNearbyPlayMates(int page, int size, int sex, int location, String longitude, String latitude, ApiClient.ApiCallback callback) {
        c_2 params = ApiClient.createDefaultParams();
        params.c("page", page);
        params.c("size", size);
        params.c("sex", sex);
        // Latitude and longitude are each omitted when null or empty, so either one can be sent
        // alone. Sex and location are always sent.
        if (!TextUtils.isEmpty(latitude)) params.c("latitude", latitude);
        if (!TextUtils.isEmpty(longitude)) params.c("longitude", longitude);
        params.c("location", location);
        ApiClient.getRequest(ApiUrls.nearbyPlayMates, params, null, callback);
    }

    public static List<String> getGiftNames(String giftNames, ApiClient.ApiCallback callback) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("礼物" + (i + 1));
        }
        return list;
    }
}
