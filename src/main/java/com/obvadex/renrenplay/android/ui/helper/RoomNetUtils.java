/*
 * Each static method here wraps one voice-room server call: it takes a parameter set from
 * ApiClient.createDefaultParams(), adds its own fields, and hands the set with an ApiUrls endpoint
 * to ApiClient's GET or POST helper. No method returns data, so results reach the caller only
 * through the ResultCallback passed in. A few calls name a bean class, such as RoomNumberBean or
 * VoiceRoomVoteFullBean, as the response type; the rest pass null there. No method reads or writes
 * a field, so on the client side the calls do not depend on one another and need no order.
 */
package com.obvadex.renrenplay.android.ui.helper;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;
import com.obvadex.renrenplay.android.room.bean.RoomNumberBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomActivityTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomGiftPKFullBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVoteFullBean;
import app.net.request.RequestParams2;

/**
 * 声音房网络请求集合
 */
public class RoomNetUtils {
    private static String TAG = "RoomNetUtils";

    /**
     * 讲话状态
     */
    public static void updateSeatStatus(long roomId, int status, int seatNumber, ApiClient.ResultCallback callback) {
        // Fields go out as room_id, status and seat_number. setSeatMode posts to this same
        // voiceSpeakStatus endpoint but leaves out room_id.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("status", status);
        params.addParam("seat_number", seatNumber);
        ApiClient.requestPostWithClass(ApiUrls.voiceSpeakStatus, params, null, callback);
    }

    /**
     * 获取投票详情，刷新数据
     */
    public static void getVoteDetail(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // Unlike most calls here, this GET names a response class, VoiceRoomVoteFullBean, instead
        // of null.
        ApiClient.requestGetWithClass(ApiUrls.getUserVote, params, VoiceRoomVoteFullBean.class, callback);
    }

    /**
     * 获取和静语音列表
     */
    public static void getRoomListTypes(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The label is a fixed string here, while getRoomsByLabel and getRecommendVoiceRooms send
        // a label int supplied by the caller.
        params.addParam("label", "20");//label20为和静房间
        ApiClient.requestGetWithClass(ApiUrls.voiceListType, params, null, callback);
    }

    /**
     * 获取逗娱乐匹配
     */
    public static void getAgoraRtcToken(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // room_id is the only field added, and no response class is given.
        ApiClient.requestGetWithClass(ApiUrls.agoraRtcToken, params, null, callback);
    }

    //房间背景
    public static void getRoomBackgrounds(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // No field is added beyond the defaults. getRoomCategories, getCreateRoomTypes,
        // getFixedRooms and the emoji and classification reads follow the same pattern.
        ApiClient.requestGetWithClass(ApiUrls.voiceBackground, params, null, callback);
    }

    public static void getRoomsByLabel(int label, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The label int is forwarded with no range check, to voiceList rather than the
        // voiceListType endpoint that getRoomListTypes reads.
        params.addParam("label", label);
        ApiClient.requestGetWithClass(ApiUrls.voiceList, params, null, callback);
    }

    public static void getVoiceQueue(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // This reads the queue. setVoiceQueue and cancelVoiceQueue post the same room_id field to
        // their own endpoints.
        ApiClient.requestGetWithClass(ApiUrls.getVoiceQueue, params, null, callback);
    }

    public static void getRoomNumber(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // The response is typed as RoomNumberBean.
        ApiClient.requestGetWithClass(ApiUrls.voiceRoomNumber, params, RoomNumberBean.class, callback);
    }

    public static void getShareUrl(int type, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // type is passed through unchanged to shareGame, while shareRoom posts a room_id to
        // shareVoice.
        params.addParam("type", type);
        ApiClient.requestGetWithClass(ApiUrls.shareGame, params, null, callback);
    }

    public static void getRoomBanner(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // This reads voiceUserList with room_id as the only field.
        ApiClient.requestGetWithClass(ApiUrls.voiceUserList, params, null, callback);
    }

    public static void assignSeat(long roomId, long userId, int seatPosition, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("user_id", userId);
        // The caller's seatPosition goes out under seat_number, the key the other seat calls also
        // use.
        params.addParam("seat_number", seatPosition);
        ApiClient.requestPostWithClass(ApiUrls.inviteVoice, params, null, callback);
    }

    public static void setRoomStatus(long roomId, int status, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // status is forwarded as given to voiceIsAgree, and this class puts no limit on its range.
        params.addParam("status", status);
        ApiClient.requestPostWithClass(ApiUrls.voiceIsAgree, params, null, callback);
    }

    public static void changeUserSeat(long roomId, long userId, int seatNumber, ApiClient.ResultCallback callback) {
        // This posts to kickVoiceUser with user_id and seat_number for the room.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("user_id", userId);//只能踢下
        params.addParam("seat_number", seatNumber);
        ApiClient.requestPostWithClass(ApiUrls.kickVoiceUser, params, null, callback);
    }

    public static void nextQuestion(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // nextQuestion and closeQuestion use GET, while randomQuestion and setQuestionList use
        // POST.
        ApiClient.requestGetWithClass(ApiUrls.nextQuestion, params, null, callback);
    }

    public static void randomQuestion(long roomId, long businessId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // businessId goes out under the key id, next to room_id.
        params.addParam("id", businessId);
        ApiClient.requestPostWithClass(ApiUrls.randomQuestion, params, null, callback);
    }

    /**
     * 分享房间
     */
    public static void shareRoom(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.shareVoice, params, null, callback);
    }

    public static void getRoomDetail(String businessId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The id is a String here and is sent as room_id unchanged, where most calls here take a
        // long.
        params.addParam("room_id", businessId);
        // The response is typed as the nested VoiceRoomBean.DataEntity.
        ApiClient.requestGetWithClass(ApiUrls.searchVoice, params, VoiceRoomBean.DataEntity.class, callback);
    }

    public static void updateSeatType(long roomId, int seatNumber, int type, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("seat_number", seatNumber);
        // type is passed through with no range check.
        params.addParam("type", type);
        ApiClient.requestPostWithClass(ApiUrls.voiceSeatType, params, null, callback);
    }

    public static void setQuestionList(long roomId, String userIds, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // The user id string goes out under ids here but under user_ids in startGiftPk; in both it
        // is passed through unchanged.
        params.addParam("ids", userIds);
        ApiClient.requestPostWithClass(ApiUrls.setQuestionList, params, null, callback);
    }

    public static void setVoiceQueue(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // Only room_id is posted, with no seat number.
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.setVoiceQueue, params, null, callback);
    }

    public static void startGiftPk(long roomId, String userIds, int time, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("user_ids", userIds);
        // time is an int passed through with no unit conversion, the same way startVote sends its
        // time.
        params.addParam("time", time);
        ApiClient.requestPostWithClass(ApiUrls.startGiftPk, params, null, callback);
    }

    public static void startVote(long roomId, String content, int time, int type, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // content is sent as given, with no emptiness check here.
        params.addParam("content", content);
        params.addParam("time", time);
        params.addParam("type", type);//0:不开启权限,1:开启权限
        ApiClient.requestPostWithClass(ApiUrls.startVote, params, null, callback);
    }

    public static void unfollowRoom(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // unfollowRoom and followRoom post the same single room_id field, to unsubscribeVoice and
        // attentionVoice.
        ApiClient.requestPostWithClass(ApiUrls.unsubscribeVoice, params, null, callback);
    }

    public static void lockSeat(long roomId, int seatNum, ApiClient.ResultCallback callback) {
        // This posts room_id and seat_number to voiceUp and names no user.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("seat_number", seatNum);
        ApiClient.requestPostWithClass(ApiUrls.voiceUp, params, null, callback);
    }

    public static void updateRoomInfo(String businessId, String name, int type, String password, int label, int reminder, ApiClient.ResultCallback callback) {
        // Each argument has a skip value, so only the settings being changed are posted: an empty
        // or null name, -1 for type, label or reminder, and the exact string "-" for password.
        RequestParams2 params = ApiClient.createDefaultParams();
        if (!TextUtils.isEmpty(name)) params.addParam("name", name);
        if (type != -1) params.addParam("type", type);
        if (label != -1) params.addParam("label", label);
        // Only the exact string "-" leaves the password out. Any other value, null included, is
        // handed to addParam.
        if (!TextUtils.equals("-", password)) params.addParam("password", password);
        if (reminder != -1) params.addParam("start_reminder", reminder);
        // businessId is added to the URL path, not sent as a field. For example,
        // updateRoomInfo("12", "", -1, "-", 3, -1, cb) posts only label=3 to updateVoicePrefix +
        // "12".
        ApiClient.requestPostWithClass(ApiUrls.updateVoicePrefix + businessId, params, null, callback);
    }

    public static void updateRoomAttribute(String businessId, String parameter, String value, int network, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // object holds either the boxed int network or the String value, so the same key can carry
        // a number or text.
        Object object;
        // Any network other than -1 wins, and value is then ignored. For example, network 1 posts
        // parameter=1 as an Integer, while network -1 posts parameter=value.
        if (network != -1) object = network;//0:关,1:开
        else object = value;

        // The field key is the caller's parameter string, so this call posts exactly one field of
        // its own.
        params.addParam(parameter, object);
        // The URL is built the same way as in updateRoomInfo, with businessId appended to
        // updateVoicePrefix.
        ApiClient.requestPostWithClass(ApiUrls.updateVoicePrefix + businessId, params, null, callback);
    }

    /**
     * 同意直播协议
     *
     * @param voideRoom true:视频
     */
    public static void agreeLive(boolean voideRoom, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // For example, agreeLive(true, cb) posts type=2 and agreeLive(false, cb) posts type=1.
        params.addParam("type", voideRoom ? 2 : 1);
        ApiClient.requestPostWithClass(ApiUrls.agreeLive, params, null, callback);
    }

    /**
     * 投票
     *
     * @param optionId VoiceRoomVoteFullBean.voiceRoomCustomVote返回的id
     */
    public static void submitVoteOption(long roomId, int type, long optionId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("type", type);
        // type and option_id are forwarded as given; the option id is a long.
        params.addParam("option_id", optionId);
        ApiClient.requestPostWithClass(ApiUrls.voteVoice, params, null, callback);
    }

    public static void followRoom(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.attentionVoice, params, null, callback);
    }

    public static void cancelVoiceQueue(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.cancelVoiceQueue, params, null, callback);
    }

    public static void getRoomCategories(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // This GET on clearGameRoom sends only the defaults and names no response class.
        ApiClient.requestGetWithClass(ApiUrls.clearGameRoom, params, null, callback);
    }

    public static void closeGiftPk(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.closeGiftPk, params, null, callback);
    }

    public static void closeQuestion(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // closeQuestion is a GET, while closeGiftPk and closeVote POST the same room_id.
        ApiClient.requestGetWithClass(ApiUrls.closeQuestion, params, null, callback);
    }

    public static void closeVote(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.closeVote, params, null, callback);
    }

    public static void createRoom(String name, int type, int label, String password, int reminder, String roomAvatar, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // Unlike updateRoomInfo, every field is added with no skip checks, so -1 or "-" would be
        // sent as is.
        params.addParam("name", name);
        params.addParam("type", type);
        params.addParam("label", label);
        params.addParam("password", password);
        params.addParam("start_reminder", reminder);
        params.addParam("room_avatar", roomAvatar);//房间头像
        ApiClient.requestPostWithClass(ApiUrls.createVoice, params, null, callback);
    }

    public static void getCreateRoomTypes(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.createVoiceType, params, null, callback);
    }

    /**
     * 离开房间
     */
    public static void leaveRoomById(int businessId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // businessId is an int here and is sent as room_id.
        params.addParam("room_id", businessId);
        ApiClient.requestPostWithClass(ApiUrls.deleteVoice, params, null, callback);
    }

    public static void setSeatUser(long roomId, long userId, int seatNumber, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        params.addParam("user_id", userId);
        params.addParam("seat_number", seatNumber);
        // This posts user_id and seat_number to voiceDown, the same fields that assignSeat posts
        // to inviteVoice.
        ApiClient.requestPostWithClass(ApiUrls.voiceDown, params, null, callback);
    }

    public static void enterVoiceRoom(long roomId, String password, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // password is added whatever its value.
        params.addParam("password", password);
        ApiClient.requestPostWithClass(ApiUrls.enterVoiceRoom, params, null, callback);
    }

    public static void exitVoiceRoom(long roomId, int seatNumber, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // seatNumber is sent next to room_id.
        params.addParam("seat_number", seatNumber);
        ApiClient.requestPostWithClass(ApiUrls.exitVoiceRoom, params, null, callback);
    }

    public static void getUserRoomInfo(String userId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // userId arrives as a String and is forwarded unchanged.
        params.addParam("user_id", userId);
        ApiClient.requestGetWithClass(ApiUrls.externalUser, params, null, callback);
    }

    public static void getVoiceProtocol(boolean modeTwo, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // true sends type 2 and false sends type 1, as in agreeLive.
        params.addParam("type", modeTwo ? 2 : 1);
        ApiClient.requestGetWithClass(ApiUrls.getVoiceProtocol, params, null, callback);
    }

    public static void getFixedRooms(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The response is typed as FixedRoomBean, and no field is added.
        ApiClient.requestGetWithClass(ApiUrls.voiceRoom, params, FixedRoomBean.class, callback);
    }

    public static void getGiftPkDetail(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // This reads getGiftData for room_id, with VoiceRoomGiftPKFullBean as the response type.
        ApiClient.requestGetWithClass(ApiUrls.getGiftData, params, VoiceRoomGiftPKFullBean.class, callback);
    }

    public static void getRoomCollections(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // getRoomCollections reads interactiveEmoji while getInteractiveEmojis reads
        // interactiveEmojiV2. Both send only the defaults.
        ApiClient.requestGetWithClass(ApiUrls.interactiveEmoji, params, null, callback);
    }

    public static void getInteractiveEmojis(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.interactiveEmojiV2, params, null, callback);
    }

    public static void getQuestionClassifications(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.questionClassification, params, null, callback);
    }

    public static void getQuestionContent(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The room id goes out under the key id, not room_id.
        params.addParam("id", roomId);
        ApiClient.requestGetWithClass(ApiUrls.questionContent, params, null, callback);
    }

    /**
     * The callback comes before label here, the reverse of getRoomsByLabel's order.
     */
    public static void getRecommendVoiceRooms(ApiClient.ResultCallback callback, int label) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("label", label);
        ApiClient.requestGetWithClass(ApiUrls.recommendVoiceRoom, params, null, callback);
    }

    /**
     * 获取活动相关配置
     */
    public static void getActivityTypes(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // The response is typed as VoiceRoomActivityTypeBean.
        ApiClient.requestGetWithClass(ApiUrls.getVoiceActivity, params, VoiceRoomActivityTypeBean.class, callback);
    }

    public static void getRoomPrivileges(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        // This reads voiceSeatUser with room_id as the only field.
        ApiClient.requestGetWithClass(ApiUrls.voiceSeatUser, params, null, callback);
    }

    /**
     * 获取房间的话题列表
     */
    public static void getQuestionList(long roomId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestGetWithClass(ApiUrls.getQuestionList, params, null, callback);
    }

    /**
     * 获取房间结算信息
     *
     * @param roomId   房间id
     */
    public static void getSettleAccounts(ApiClient.ResultCallback callback, long roomId) {
        // The callback comes before roomId here, as in getRecommendVoiceRooms.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("room_id", roomId);
        ApiClient.requestGetWithClass(ApiUrls.settleAccounts, params, null, callback);
    }

    public static void setSeatMode(int seatNumber, int mute, int silence, ApiClient.ResultCallback callback) {
        // No room_id is added, so the request carries only seat_number, mute and silence beyond
        // the defaults.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("seat_number", seatNumber);
        params.addParam("mute", mute);
        params.addParam("silence", silence);
        ApiClient.requestPostWithClass(ApiUrls.voiceSpeakStatus, params, null, callback);
    }
}
