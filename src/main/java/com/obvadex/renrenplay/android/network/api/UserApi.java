/*
 * Static request builders for user-related server calls: friends, phone binding and SMS checks,
 * block and like settings, reading and editing profiles, visitors, notices, cards, reports, gifts
 * and real-name checks. Nearly every method takes ApiClient's default parameters, adds its own
 * fields and issues a GET for reads or a POST for changes. It passes along the caller's
 * ResultCallback and sometimes a bean class for parsing. updateProfile instead uses the
 * HttpRequest builder and adapts the HttpResult reply into the ResultCallback; it can either send
 * at once or return the request unsent. The methods hold no state, so they may be called in any
 * order.
 */
package com.obvadex.renrenplay.android.network.api;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.mine.beans.CoinChangeBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.beans.RealNameAuthBean;
import com.obvadex.renrenplay.android.net.api.HttpResultCallback;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.HttpRequest;

import com.google.gson.JsonObject;

import java.util.List;

import app.net.request.RequestParams2;

public class UserApi {


    /**
     * 添加好友
     */

    public static void sendFriendRequest(long userId, String wording,  ApiClient.ResultCallback callback) {
        // The target user goes as friend_id, and wording is added as given, with none of the empty
        // checks that updateProfile applies.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("friend_id", userId);
        requestParams2.addParam("wording", wording);
        ApiClient.requestPostWithClass(ApiUrls.addFriend, requestParams2, null, callback);
    }

    public static void bindPhone(String phone, String code, ApiClient.ResultCallback callback) {
        // Sends the same code and mobile pair as verifyPhone, but to the userMobile endpoint
        // rather than checkLoginCode.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("code", code);
        requestParams2.addParam("mobile", phone);
        ApiClient.requestPostWithClass(ApiUrls.userMobile, requestParams2, null, callback);
    }

    //拉黑解拉黑
    public static void setBlockUser(long userId, String blockType, boolean black,  ApiClient.ResultCallback callback) {
        // Block and unblock send the same two params; only the URL changes: black true (taken off
        // the blacklist) unblocks, false (a shield) blocks.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("block_type", blockType);
        requestParams2.addParam("block_user_id", userId);
        String url = ApiUrls.blockUser;
        if (black) {
            url = ApiUrls.unblockUser;
        }
        ApiClient.requestPostWithClass(url, requestParams2, null, callback);
    }
    public static void queryOrder(String out_trade_no,ApiClient.ResultCallback callback){
        // The order number is sent unchanged under the key out_trade_no.
        RequestParams2 requestParams2 =  ApiClient.createDefaultParams();
        requestParams2.addParam("out_trade_no", out_trade_no);
        ApiClient.requestPostWithClass(ApiUrls.centerCancel, requestParams2, null, callback);
    }

    public static void sendSmsCode(String phone, ApiClient.ResultCallback callback) {
        // Only the mobile number is posted, to checkMobile; verifyPhone sends the same number
        // together with a code.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("mobile", phone);
        ApiClient.requestPostWithClass(ApiUrls.checkMobile, requestParams2, null, callback);
    }

    public static void verifyPhone(String phone, String smsCode, ApiClient.ResultCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("code", smsCode);
        requestParams2.addParam("mobile", phone);
        ApiClient.requestPostWithClass(ApiUrls.checkLoginCode, requestParams2, null, callback);
    }


    public static void deleteVoiceSign(ApiClient.ResultCallback callback){
        // No fields beyond ApiClient's defaults are added, so the endpoint alone identifies the
        // action.
        ApiClient.requestPostWithClass(ApiUrls.deleteVoiceSign, ApiClient.createDefaultParams(), null, callback);
    }

    //修改用户信息
    public static HttpRequest updateProfile(String nickname, String avatar, String sex,
                                            String birthday, String province,
                                            String city, String autograph,
                                            String voiceUrl, int voiceSecond,
                                            ApiClient.ResultCallback callback, boolean build) {
        // Each text field is added only when non-empty, so null or empty arguments are left out of
        // the request rather than sent blank.
        HttpRequest.Builder builder = HttpRequest.builder();
        if (!TextUtils.isEmpty(nickname)) {
            builder.addParam("nick_name", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            builder.addParam("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sex)) {
            builder.addParam("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            builder.addParam("birthday", birthday);
        }
        // province alone decides whether area is sent, and city is copied in whatever its value. A
        // province with a null city still sends area, while a city with an empty province sends
        // nothing.
        if (!TextUtils.isEmpty(province)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("province", province);
            jsonObject.addProperty("city", city);
            builder.addParam("area", jsonObject);
        }
        if (!TextUtils.isEmpty(autograph)) {
            builder.addParam("autograph", autograph);
        }
        // voiceSecond travels only inside voice_signature, so it is dropped whenever voiceUrl is
        // empty.
        if (!TextUtils.isEmpty(voiceUrl)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("url", voiceUrl);
            jsonObject.addProperty("second", voiceSecond);
            builder.addParam("voice_signature", jsonObject);
        }
        // build true selects improveUser and leaves the request unsent (see the check below);
        // false selects updateUser and sends it here.
        builder.setUrl(build ? ApiUrls.improveUser : ApiUrls.updateUser);
        // Adapts the HttpResult reply to ResultCallback. On success it passes an empty string as
        // the object plus the raw JSON; on failure it passes the server code and message along
        // with the raw JSON.
        builder.setListener(new HttpResultCallback<Object>() {
            @Override
            public void onResult(String rawJson, HttpResult<Object> result) {
                if (result.resultOk()) {
                    callback.onSuccess("", rawJson);
                } else {
                    callback.onFail(result.code, result.msg, rawJson);
                }
            }
        });
        HttpRequest request = builder.build();
        // When build is true the caller owns the returned request and must send it; otherwise
        // nothing reaches the server.
        if (!build) {
            request.send();
        }
        return request;
    }

    //修改用户信息
    public static void updateProfileAndSubmit(String nickname, String avatar, String sex,
                                              String birthday, String province,
                                              String city, String autograph,
                                              String voiceUrl, int voiceSecond,
                                              ApiClient.ResultCallback callback){
        // Always passes build false, so the edit goes to updateUser and is sent immediately; the
        // returned request is discarded.
        updateProfile(nickname,avatar,sex ,birthday,province,city,autograph,voiceUrl,voiceSecond,callback,false);
    };

    public static void getFriendList(int currentPage,long sequence, ApiClient.ResultCallback callback) {
        // Paged 20 at a time; sequence goes as lastSequence, a number, unlike DynamicApi, which
        // sends its lastSeq as text.
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        requestParams.addParam("page", currentPage);
        requestParams.addParam("size", 20);
        requestParams.addParam("lastSequence", sequence);
        ApiClient.requestGetWithClass(ApiUrls.friendList, requestParams, null, callback);
    }

    public static void getGiftList(ApiClient.ResultCallback callback) {
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        // A single request for page 1 with up to 100 gifts; no further pages are fetched.
        requestParams.addParam("page", 1);
        requestParams.addParam("size", 100);
        ApiClient.requestGetWithClass(ApiUrls.giftList, requestParams, null, callback);
    }
    //获取用户信息
    public static void getUserProfile(long userId, ApiClient.ResultCallback callback) {
        // Uses the same show_user key as getProfileByShowUser, but with a long id and the
        // showUserInfo endpoint; both parse the reply as ProfileBean.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("show_user", userId);
        ApiClient.requestGetWithClass(ApiUrls.showUserInfo, requestParams2, ProfileBean.class, callback);
    }

    public static void getUserSettings(ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.getSetting, requestParams2, null, callback);
    }
    //实名认证
    public static void getRealNameAuth(ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // Parsed as RealNameAuthBean, the same class submitRealName uses for its reply.
        ApiClient.requestGetWithClass(ApiUrls.idCard, requestParams2, RealNameAuthBean.class, callback);
    }

    //卡列表
    public static void getCardList(int card_type,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // card_type is sent as a string, as are impeach_type, pay_type and the gift scene and
        // stock fields elsewhere in this class.
        requestParams2.addParam("card_type", String.valueOf(card_type));
        ApiClient.requestGetWithClass(ApiUrls.centerCards, requestParams2, null, callback);
    }

    //举报原因
    public static void getImpeachReasons(int impeach_type,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // ReportPresenter.loadReportReasons calls this and reads the reply's data array as
        // ReportReasonBean entries.
        requestParams2.addParam("impeach_type", String.valueOf(impeach_type));
        ApiClient.requestGetWithClass(ApiUrls.impeachReasons, requestParams2, null, callback);
    }

    public static void getUnreadVisitors(ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.unreadVisitors, requestParams2, null, callback);
    }

    public static void getBlockInfo(long showUser,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // The showUser argument is sent under the key user_id, not show_user as in the profile
        // lookups.
        requestParams2.addParam("user_id", showUser);
        ApiClient.requestGetWithClass(ApiUrls.blockInfo, requestParams2, null, callback);
    }

   public static void getNoticeList(ApiClient.ResultCallback callback){
       RequestParams2 requestParams2 = ApiClient.createDefaultParams();
       ApiClient.requestGetWithClass(ApiUrls.userMessage, requestParams2, null, callback);
    }

    public static void getProfileByShowUser(String showUser, ApiClient.ResultCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("show_user", showUser);
        ApiClient.requestGetWithClass(ApiUrls.userProfile, requestParams2, ProfileBean.class, callback);
    }

    public static void getVisitorList(int page,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // The caller drives paging with a fixed page size of 20; page is passed through unchanged.
        requestParams2.addParam("page", page);
        requestParams2.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.userVisitors, requestParams2, null, callback);
    }

    public static void likeUser(long showUser, boolean like,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("user_id",showUser);
        requestParams2.addParam("like", like ? "0" : "1");
        ApiClient.requestPostWithClass(ApiUrls.likeUser, requestParams2, null, callback);
    }

    public static void giveCard(long giveUserId, String giveUserDesc, long id,
                                int card_type, int pay_type, int pay_price,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // The recipient fields are optional: a giveUserId of 0 or below sends neither give_user_id
        // nor give_user_desc. A positive id sends the description only when it is non-empty, so
        // 1234 with "" sends give_user_id alone.
        if (giveUserId > 0){
            requestParams2.addParam("give_user_id",giveUserId);
            if (!TextUtils.isEmpty(giveUserDesc)) {
                requestParams2.addParam("give_user_desc",giveUserDesc);
            }
        }
        // The card id goes as card_id, card_type and pay_type as strings and pay_price as an int,
        // all posted to centerPreorder with no result class.
        requestParams2.addParam("card_id", id);
        requestParams2.addParam("card_type", String.valueOf(card_type));
        requestParams2.addParam("pay_type", String.valueOf(pay_type));
        requestParams2.addParam("pay_price", pay_price);
        ApiClient.requestPostWithClass(ApiUrls.centerPreorder, requestParams2, null, callback);
    }

    //实名认证
    public static void submitRealName(String real_name, String id_card_number,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // Name and ID number are posted as given, and the reply is parsed as RealNameAuthBean.
        requestParams2.addParam("real_name", real_name);
        requestParams2.addParam("id_card_number", id_card_number);
        ApiClient.requestPostWithClass(ApiUrls.realName, requestParams2,RealNameAuthBean.class, callback);
    }

    public static void submitImpeach(int impeach_type, long impeach_object,
                                     int reason_id, String other_reason, List<String> screenshots,ApiClient.ResultCallback callback){
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        // Called from ReportPresenter.submitReport; every field, including other_reason and the
        // screenshots list, is added as given with no empty checks.
        requestParams2.addParam("impeach_type", String.valueOf(impeach_type));
        requestParams2.addParam("impeach_object", impeach_object);
        requestParams2.addParam("reason_id", reason_id);
        requestParams2.addParam("other_reason", other_reason);
        requestParams2.addParam("screenshots", screenshots);
        ApiClient.requestPostWithClass(ApiUrls.impeachBlock, requestParams2,null, callback);
    }

    public static void sendRoomGift(long userId,int type, long gift_code,
                                    long roomId,int scene,int stock,
                                    ApiClient.ResultCallback callback){
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        // One gift per call: good_number is fixed at 1 and private at "0", and the reply is parsed
        // as CoinChangeBean, as in exchangeGoods.
        requestParams.addParam("object_id", userId);
        requestParams.addParam("object_type", String.valueOf(type));
        requestParams.addParam("good_id", gift_code);
        requestParams.addParam("good_number", 1);
        requestParams.addParam("private", "0");
        requestParams.addParam("scene", String.valueOf(scene));
        requestParams.addParam("stock", String.valueOf(stock));
        // room_id is included only for a positive roomId, so a roomId of 0 sends the gift with no
        // room.
        if (roomId > 0) {
            requestParams.addParam("room_id", roomId);
        }
        ApiClient.requestPostWithClass(ApiUrls.sendGift, requestParams, CoinChangeBean.class, callback);
    }

    public static void sendGift(int stock,
                                long giftId,
                                int giftNum,
                                int type,
                                long roomId,
                                ApiClient.ResultCallback callback){
        // Posts to sendMultiGift with good_number fixed at 1 and private "0" as sendRoomGift does,
        // but room_id is always included, even when roomId is 0.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("send_type", stock);
        requestParams2.addParam("good_id", giftId);
        requestParams2.addParam("good_number", 1);
        requestParams2.addParam("private", "0");
        requestParams2.addParam("scene", String.valueOf(type));
        requestParams2.addParam("stock", String.valueOf(giftNum));
        requestParams2.addParam("room_id", roomId);
        ApiClient.requestPostWithClass(ApiUrls.sendMultiGift, requestParams2, CoinChangeBean.class, callback);
    }

    public static void updateOnlineVisibility(int
                                                      visibility,int type,ApiClient.ResultCallback callback){
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        requestParams.addParam("status", visibility);
        // type 0 selects the onlooker setting, and any other value, for example 1 or -1, selects
        // stranger; visibility goes unchanged as status.
        requestParams.addParam("setting", type == 0 ? "onlooker" : "stranger");
        ApiClient.requestPostWithClass(ApiUrls.setSetting, requestParams, null, callback);
    }

    //我的动态（个人页的动态条）
    public static void getDynamics(ApiClient.ResultCallback callback) {
        // Fetches only page 1 with up to 20 items from myCircle, unlike DynamicApi.getDynamicList,
        // which pages through myCircleMessages.
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("page", 1);
        requestParams2.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.myCircle, requestParams2, null, callback);
    }
}
