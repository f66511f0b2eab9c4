/*
 * Publishes several kinds of post (text or images, link shares, forwards and voice) through
 * PostApi and reports results to a MessageView. Image posts with two or more links are uploaded
 * one at a time by a recursive chain, which replaces each local path with its returned URL before
 * the final publishContent call. Voice posts upload the file first and then publish the parsed
 * voice data. Every publish callback shows the empty view and a toast, and on success logs the new
 * post id. startVoice toggles playback of a clip through the shared AudioPlayer.
 */
package com.obvadex.renrenplay.android.find.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.find.beans.SendTopicBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.find.view.MessageView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishPresenter extends BasePresenter<MessageView> {
    /**
     * Holds the last path passed to startVoice, which is also returned to the caller.
     */
    String filePath;

    public PublishPresenter(@NonNull Context context, MessageView baseView, String tag) {
        super(context, baseView, tag);
    }

    /**
     * 发布文字或图片动态，有多张图片时先上传图片
     */
    public void publishText(String type, String content, String[] atUsers, List<String> links, TopicBean topic, double latitude, double longitude) {
        // Zero or one link skips uploading and passes the links on as given. Two or more links
        // start the upload chain at index 0, which always publishes as type "2" whatever the type
        // argument is.
        if (ListUtils.isEmpty(links) || links.size() == 1) {
            publishContent(type, content, links, atUsers, null, topic, latitude, longitude);
        } else {
            uploadImagesAndPublish(content, links, atUsers, 0, topic, latitude, longitude);
        }
    }

    /**
     * 发布分享链接
     *
     * @param content  热词内容
     * @param linkType 链接类型
     * @param atUsers  艾特的用户
     * @param linkId   分享的链接id
     * @param linkName 链接名称
     * @param linkDesc 链接描述
     * @param linkPic  链接封面
     */
    public void publishLink(String content, String linkType, long linkId, String linkName, String linkDesc, String linkPic, String[] atUsers) {
        PostApi.publishLinkPost(content, linkType, linkId, linkName, linkDesc, linkPic, atUsers, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String oriData) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyView();
                }
                ToastUtils.showShortToast("提交成功，审核后会自动发布");
                try {
                    JSONObject jsonObject = new JSONObject(oriData);
                    // The new post id is read from data.id only for logging. A malformed response
                    // skips the log, and the success toast has already been shown.
                    Logger.log("pub_ugc", "shequ", String.valueOf(jsonObject.optJSONObject("data").optLong("id")), 5);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(int errCode, String msg, String oriData) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyView();
                }
                // The server message is shown when present; otherwise a generic failure text is
                // shown.
                ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "发布失败" : msg);
            }
        });
    }

    /**
     * 发布转发内容
     *
     * @param postId     转发的内容id
     * @param content    动态内容
     * @param andComment 是否同时评论，"1" 或 "0"
     * @param atUsers    选中的艾特的用户
     */
    public void publishForward(long postId, String content, String andComment, String[] atUsers) {
        PostApi.forwardPost(postId, content, andComment, atUsers, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String oriData) {
                ToastUtils.showShortToast("提交成功，审核后会自动发布");
                if (getBaseView() != null) {
                    getBaseView().showEmptyView();
                }
                try {
                    JSONObject jsonObject = new JSONObject(oriData);
                    Logger.log("pub_ugc", "shequ", String.valueOf(jsonObject.optJSONObject("data").optLong("id")), 4);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(int errCode, String msg, String oriData) {
                ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "发布失败" : msg);
                if (getBaseView() != null) {
                    getBaseView().showEmptyView();
                }
            }
        });
    }

    /**
     * 递归上传图片并发布动态
     */
    private void uploadImagesAndPublish(final String content, final List<String> links, final String[] atUsers, final int index, final TopicBean topic, final double latitude, final double longitude) {
        if (links.get(index).contains("android.resource://")) {
            publishContent("2", content, links, atUsers, null, topic, latitude, longitude);
            return;
        }
        UserApi.uploadAvatar(links.get(index), new StringActionListener() {
            @Override
            public void onFail(String message) {
                ToastUtils.showShortToast("上传图片失败，请重试");
                if (getBaseView() != null) {
                    getBaseView().onRefreshed();
                }
            }

            @Override
            public void onSuccess(String imageUrl) {
                // The caller's list is changed in place, so each index holds a remote URL once its
                // upload succeeds.
                links.set(index, imageUrl);
                // Index 8 is the ninth entry, so the chain publishes after at most nine uploads.
                if (index == 8) {
                    publishContent("2", content, links, atUsers, null, topic, latitude, longitude);
                } else {
                    uploadImagesAndPublish(content, links, atUsers, index + 1, topic, latitude, longitude);
                }
            }
        });
    }

    public String startVoice(String path) {
        // 正在播放则停止，否则开始播放
        try {
            filePath = path;
            // A clip that is already playing is stopped instead of starting the new path, so a
            // second call acts as a toggle. The path is stored and returned even if playback
            // throws.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stop(true);
            } else {
                AudioPlayer.getInstance().play(path, 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 调用接口发布动态
     */
    private void publishContent(String type, String content, List<String> links, String[] atUsers, DynamicVoiceBean voiceBean,
                                TopicBean topic, double latitude, double longitude) {
        // Links are filtered only for type "2". Any other type sends an empty list, which is why
        // publishVoice can pass null links.
        List<String> finalLinks = new ArrayList<>();//有语音和图片的需要删除空节点
        if (TextUtils.equals("2", type)) {
            for (int i = 0; i < links.size(); i++) {
                String link = links.get(i);
                if (!TextUtils.isEmpty(link) && !TextUtils.equals("[]", link)) {//该处为删除空节点算法
                    if (!(i == (links.size() - 1) && link.contains("android.resource://"))) {
                        finalLinks.add(link);
                    }
                }
            }
        }
        List<SendTopicBean> topics = new ArrayList<>();
        // At most one topic is attached, copied as its id and name.
        if (topic != null) {
            topics.add(new SendTopicBean(topic.id, topic.name));
        }
        PostApi.publishPost(type, content, finalLinks, atUsers, voiceBean, topics, latitude, longitude, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String oriData) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyView();
                }
                ToastUtils.showShortToast("提交成功，审核后会自动发布");
                try {
                    JSONObject jsonObject = new JSONObject(oriData);
                    // Unlike the link and forward paths, the post type string itself is passed as
                    // the last log argument.
                    Logger.log("pub_ugc", "shequ", String.valueOf(jsonObject.optJSONObject("data").optLong("id")), type);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(int errCode, String msg, String oriData) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyView();
                }
                ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "发布失败" : msg);
            }
        });
    }

    /**
     * 发布语音
     */
    public void publishVoice(final String content, final String[] atUsers, final String path, TopicBean topic, double latitude, double longitude) {
        // An empty path returns silently, with no toast or view callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        PostApi.uploadHeadImage(path, new StringActionListener() {
            @Override
            public void onFail(String message) {
                ToastUtils.showShortToast(StringUtils.instance().formartEmptyString(message));
                if (getBaseView() != null) {
                    getBaseView().onRefreshed();
                }
            }

            @Override
            public void onSuccess(String voiceJson) {
                // The local file is deleted before the response is parsed, so a parse failure
                // leaves no file to retry with.
                FileUtils.instance().deleteFile(path);
                try {
                    DynamicVoiceBean voiceBean = new Gson().fromJson(voiceJson, DynamicVoiceBean.class);
                    // The post is published as type "3" with null links and the parsed voice bean.
                    publishContent("3", content, null, atUsers, voiceBean, topic, latitude, longitude);
                } catch (Exception e) {
                    ToastUtils.showShortToast("上传语音失败");
                    if (getBaseView() != null) {
                        getBaseView().onRefreshed();
                    }
                }
            }
        });
    }
}
