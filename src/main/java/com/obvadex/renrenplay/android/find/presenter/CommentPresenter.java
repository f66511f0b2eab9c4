/*
 * Drives the dynamic detail screen's network actions and passes their results to a CommentView:
 * loading the detail and its comments, liking, deleting the dynamic or a comment, posting a
 * comment and blocking a user. Each request goes through DynamicApi or UserApi with an anonymous
 * ResultCallback. Every callback that calls a view method first checks getBaseView() for null, so
 * a result that arrives while no view is attached is dropped. Besides the view, the presenter
 * keeps two pieces of state: the URL of the last voice given to playVoice, and a mini profile
 * dialog that showMiniProfile builds and showProfileDialog later shows. Photo preview and report
 * screens are opened directly, with a name and summary text built from the detail bean.
 */
package com.obvadex.renrenplay.android.find.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.api.DynamicApi;
import com.obvadex.renrenplay.android.find.beans.CommentBean;
import com.obvadex.renrenplay.android.find.beans.DynamicDetailBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.find.view.CommentView;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.util.ApiClient.ResultCallback;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * Stays null until showMiniProfile runs, and each call replaces the previous dialog;
     * showProfileDialog shows whichever one is current.
     */
    private MiniProfileDialog profileDialog;

    public CommentPresenter(@NonNull Context context, CommentView view, String TAG) {
        super(context, view, TAG);
    }

    /**
     * Requests one page of comments for the dynamic. Only a CommentBean result reaches
     * showComment. Any other result type on success, and every failure, ends in showCommentError,
     * so an attached view always gets exactly one of the two calls.
     */
    public void loadComment(long dynamicId, int page) {
        DynamicApi.loadCommentList(dynamicId, page, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    if (obj instanceof CommentBean) {
                        CommentBean commentDetailBean = (CommentBean) obj;
                        getBaseView().showComment(commentDetailBean);
                    } else {
                        getBaseView().showCommentError();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                if (getBaseView() != null) {
                    getBaseView().showCommentError();
                }
            }
        });
    }

    /**
     * On success the view gets back the same like flag that was sent. Failures are ignored.
     */
    public void likeDynamic(long dynamicId, long userId, String likeFlag) {
        DynamicApi.likeDynamic(dynamicId, userId, likeFlag, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    getBaseView().onLikeChanged(likeFlag);
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {

            }
        });
    }

    /**
     * Success tells the view the dynamic was deleted. A failure only toasts the server message.
     */
    public void deleteDynamic(long dynamicId) {
        DynamicApi.deleteDynamic(dynamicId, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    getBaseView().onDynamicDeleted();
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * The view receives the position argument as given. Failures are ignored.
     */
    public void deleteComment(long commentId, int position) {
        DynamicApi.deleteComment(commentId, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    getBaseView().onCommentDeleted(position);
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {

            }
        });
    }


    /**
     * URL of the voice most recently passed to playVoice; it is set even when that call stops
     * playback instead of starting it.
     */
    String voiceUrl;

    // 正在播放则停止，否则播放该语音
    public String playVoice(DynamicVoiceBean dynamic, int position) {
        // The playing check asks the shared AudioPlayer, not this dynamic, so a call for a second
        // voice while another plays only stops the first. The return value is voiceUrl after the
        // attempt: if dynamic is null, the exception is thrown before the assignment and caught
        // below, and the URL from the previous call is returned.
        try {
            voiceUrl = dynamic.url;
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stop(true);
            } else {
                AudioPlayer.getInstance().play(voiceUrl, dynamic.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return voiceUrl;
    }

    /**
     * Loads the full dynamic. A non-null success result is cast straight to DynamicDetailBean,
     * without a type check.
     */
    public void loadDynamicDetail(long id) {
        DynamicApi.loadDynamicDetail(id, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (obj != null && getBaseView() != null) {
                    DynamicDetailBean dynamicDetailBean = (DynamicDetailBean) obj;
                    if (getBaseView() != null) {
                        getBaseView().showDynamicDetail(dynamicDetailBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                // A failure with code 511 goes to showDeleted; every other failure only toasts the
                // server message and leaves the view untouched.
                if (code == 511) {
                    if (getBaseView() != null) {
                        getBaseView().showDeleted();
                    }
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    // 点击图片，开始预览
    public void openPhotoPreview(Activity activity, DynamicDetailBean current, ImageView imageView, int position, int type) {
        // Nothing happens for a null bean; otherwise create_user must be non-null, because its
        // nick_name is read first. Nick "abc" and id 42 give the name "@abc(42) ". Type 2 with
        // content "hi" gives "hi[图片]", and types 3 and 5 append their own markers. Type 4 keeps
        // its text, or uses "转发了动态" when the text is empty, and other types pass through
        // unchanged.
        if (current != null) {
            String name = "@" + current.create_user.nick_name + "(" + current.create_user_id + ") ";

            String content = current.content;
            if (current.type == 2) {//图片
                content = content + "[图片]";
            } else if (current.type == 3) {//语音
                content = content + "[语音]";
            } else if (current.type == 4) {//转发
                if (TextUtils.isEmpty(content)) {
                    content = "转发了动态";
                }
            } else if (current.type == 5) {//链接
                content = content + "[链接]";
            }

            CommonPhotoActivity.startPhotoActivity(activity, current.pictures, position, current.id, current.create_user_id, type, imageView, name, content);
        }
    }

    // 举报动态
    public void openReport(Activity activity, DynamicDetailBean current) {
        // Builds the same name and content text as openPhotoPreview, so the two labelings must be
        // changed together; the report screen receives them along with the dynamic and creator
        // ids.
        if (current != null) {
            String name = "@" + current.create_user.nick_name + "(" + current.create_user_id + ") ";

            String content = current.content;
            if (current.type == 2) {//图片
                content = content + "[图片]";
            } else if (current.type == 3) {//语音
                content = content + "[语音]";
            } else if (current.type == 4) {//转发
                if (TextUtils.isEmpty(content)) {
                    content = "转发了动态";
                }
            } else if (current.type == 5) {//链接
                content = content + "[链接]";
            }

            ReportActivity.startForDynamic(activity, current.id, current.create_user_id, name, content);
        }
    }


    /**
     * creatorUserId is used only for the log. On failure the server message is toasted and the
     * view is told.
     */
    public void submitComment(long parentDynamicId, String content, long replyToUserId, String[] atUserIds, long creatorUserId) {
        DynamicApi.replyComment(parentDynamicId, content, replyToUserId, atUserIds, new ResultCallback() {
            @Override
            public void onFail(int code, String msg, String response) {
                ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
                if (getBaseView() != null) {
                    getBaseView().showSubmitFailed();
                }
            }

            @Override
            public void onSuccess(Object obj, String response) {
                // The success callback alone does not show the comment: the raw response is parsed
                // again, and only a code equal to HttpResult.RESULT_OK continues. Its "data"
                // object is then mapped with Gson onto CommentBean.DataBean and handed to
                // showNewComment, after which the toast and log follow. Any other code, or a
                // JSONException, leaves the view without a call.
                if (getBaseView() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        if (code == HttpResult.RESULT_OK) {
                            Gson gson = new Gson();
                            CommentBean.DataBean dataBean = gson.fromJson(new JSONObject(response).optString("data"), CommentBean.DataBean.class);
                            getBaseView().showNewComment(dataBean);
                            ToastUtils.showToast("评论成功", Toast.LENGTH_SHORT);
                            Logger.log("ugc_comment","shequ", String.valueOf(parentDynamicId),String.valueOf(creatorUserId));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Only builds the dialog with the presenter's context and attaches the listener; nothing
     * appears until showProfileDialog is called.
     */
    public void showMiniProfile(ProfileBean infoBean, MiniProfileDialog.FriendActionListener friendActionListener) {
        profileDialog = new MiniProfileDialog(context, infoBean);
        profileDialog.setListener(friendActionListener);
    }

    public void showProfileDialog() {
        if (profileDialog != null) {
            profileDialog.show();
        }
    }


    /**
     * type is sent as its decimal string, so 3 becomes "3". On success the block is logged with
     * the dynamic and user ids before the view is told; on failure only the server message is
     * toasted.
     */
    public void shieldUser(long parentDynamicId, long userId, int type) {
        UserApi.setBlockUser(userId, String.valueOf(type), false, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                Logger.log("ugc_shield","shequ", String.valueOf(parentDynamicId),String.valueOf(userId));
                if (getBaseView() != null) {
                    getBaseView().onUserShielded();
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                ToastUtils.showShortToast(msg);
                getBaseView();
            }
        });
    }
}
