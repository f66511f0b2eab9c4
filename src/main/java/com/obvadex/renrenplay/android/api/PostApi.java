package com.obvadex.renrenplay.android.api;

import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.find.beans.SendTopicBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.callback.ResponseCallback;
import app.net.client.RequestClient;
import app.net.response.CallbackHolder;
import app.net.request.RequestParams2;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 帖子 api
 */
public class PostApi {

    //上传头像
    public static void uploadHeadImage(String filePath, StringActionListener listener) {
        // The raw file path is logged.
        L.e("uploadHead filePath=" + filePath);
        //参数
        RequestParams2 params = new RequestParams2();
        // Built with a bare RequestParams2, not createDefaultParams, so the default parameters are
        // not added. The file goes under the "upload" field.
        params.setUrl(ApiUrls.uploadVoice);
        params.addMultipartParam("upload", new File(filePath));
        //上传图片
        RequestClient.getInstance().upload(params, new CallbackHolder(null, new ResponseCallback() {
            // Network failure is reported to the listener through onFail.
            @Override
            public void onFailure(Object requestTag) {
                if (listener != null) {
                    listener.onFail("");
                }
            }

            @Override
            public void onSuccess(Object requestTag, String response) {
                // An empty response is also reported through onFail.
                if (TextUtils.isEmpty(response)) {
                    if (listener != null) {
                        listener.onFail("");
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.optString("data");
                    String message = jsonObject.optString("msg");
                    // A non-empty "data" field counts as success and is passed to onSuccess.
                    // Otherwise the server's "msg" goes to onFail.
                    if (!TextUtils.isEmpty(data)) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON is reported through onFail with the
                    // exception message.
                    if (listener != null) {
                        listener.onFail(e.getMessage());
                    }
                }
            }
        }));
    }


    /**
     * 发布动态
     *
     * @param type      动态类型: "1" 文字, "2" 图片, "3" 语音
     * @param content   文字内容
     * @param pics      图片URL地址
     * @param atUsers   提到的人
     * @param topics    添加话题
     * @param voice     语音相关
     * @param latitude  定位信息
     * @param longitude 定位信息
     * @param callback  回调
     */
    public static void publishPost(String type, String content,
                                   List<String> pics, String[] atUsers,
                                   DynamicVoiceBean voice, List<SendTopicBean> topics,
                                   double latitude, double longitude, ApiClient.ResultCallback callback) {
        // In the signature voice comes before topics, unlike the parameter list above.
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("type", type);
        // A switch on a String throws NullPointerException when type is null. An unknown type
        // sends "type" with no content, pics or voice.
        switch (type) {
            case "1":
                params.addParam("content", content);
                break;
            case "2":
                params.addParam("content", content);
                params.addParam("pics", pics);
                break;
            case "3":
                params.addParam("content", content);
                params.addParam("voice", voice);
                break;
        }
        // Topics are added only when ListUtils.isEmpty is false for the list.
        if (!ListUtils.isEmpty(topics)) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            params.addParam("topic", parser.toJson(topics));
        }
        // A null array and an empty array both leave out the "at" field.
        if (atUsers != null && atUsers.length > 0) {
            params.addParam("at", atUsers);
        }
        // Coordinates go as strings from Java's double formatting, so 39.9 becomes "39.9" and 0.0
        // becomes "0.0". The forward and link posts send a literal "0" instead.
        params.addParam("longitude", longitude + "");
        params.addParam("latitude", latitude + "");
        ApiClient.requestPostWithClass(ApiUrls.sendCircle, params, null, callback);
    }

    /**
     * 转发一条动态
     *
     * @param messageId  转发的动态ID
     * @param content    附带的评论
     * @param andComment and_comment 参数
     * @param atUsers    被圈的用户信息
     */
    public static void forwardPost(long messageId, String content, String andComment, String[] atUsers, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("message_id", messageId);
        params.addParam("content", content);
        // and_comment is passed through as given, and is sent whether or not atUsers are present.
        params.addParam("and_comment", andComment);
        if (atUsers != null && atUsers.length > 0) {
            params.addParam("at", atUsers);
        }
        // Forwards carry no location; both coordinates are fixed at the string "0".
        params.addParam("longitude", "0");
        params.addParam("latitude", "0");
        ApiClient.requestPostWithClass(ApiUrls.forwardCircle, params, null, callback);
    }

    /**
     * 分享链接
     *
     * @param content  内容
     * @param linkType 链接类型
     * @param linkId   链接ID
     * @param linkName 链接名称
     * @param linkDesc 链接描述
     * @param linkPic  链接图片
     * @param atUsers  被圈的用户信息
     */
    public static void publishLinkPost(String content, String linkType, long linkId, String linkName,
                                       String linkDesc, String linkPic, String[] atUsers, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("content", content);
        params.addParam("link_type", linkType);
        params.addParam("link_id", linkId);
        params.addParam("link_name", linkName);
        params.addParam("link_desc", linkDesc);
        params.addParam("link_pic", linkPic);
        if (atUsers != null && atUsers.length > 0) {
            params.addParam("at", atUsers);
        }
        // Link posts carry no location either; both coordinates are fixed at "0".
        params.addParam("longitude", "0");
        params.addParam("latitude", "0");
        ApiClient.requestPostWithClass(ApiUrls.circleLink, params, null, callback);
    }

    /**
     * 加载话题信息
     *
     * @param topicId  话题ID
     * @param callback 回调
     */
    public static void loadTopic(long topicId, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("topic_id", topicId);
        ApiClient.requestGetWithClass(ApiUrls.circleTopicDetail, params, TopicBean.class, callback);
    }

    /**
     * 加载话题下的动态
     *
     * @param topicId  话题ID
     * @param page     分页
     * @param seqNum   最后一条的标识
     * @param callback 回调
     */
    public static void loadTopicPosts(long topicId, int page, long seqNum, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("topic_id", topicId);
        params.addParam("page", page);
        params.addParam("size", 20);
        params.addParam("lastSeq", seqNum);
        ApiClient.requestGetWithClass(ApiUrls.circleTopicMessages, params, DynamicListBean.class, callback);
    }

    /**
     * 加载地区话题
     *
     * @param limit      数量
     * @param locationId 地区ID
     * @param callback   回调
     */
    public static void loadLocationPosts(int locationId, int limit, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // Always asks for page 1 with limit as the size, and sends the location as a string. The
        // arguments are (locationId, limit), the reverse of the order documented above.
        params.addParam("page", 1);
        params.addParam("size", limit);
        params.addParam("location", String.valueOf(locationId));
        ApiClient.requestGetWithClass(ApiUrls.circleTopics, params, null, callback);
    }
}
