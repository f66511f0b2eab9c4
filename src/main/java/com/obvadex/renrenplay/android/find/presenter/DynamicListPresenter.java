/*
 * Loads feeds of dynamics, topics and activities for a DynamicListView, and opens photo previews
 * and a mini profile dialog. loadDynamicList, loadTopicDynamics and loadDynamicPage call different
 * DynamicListApi methods but share one rule. A DynamicListBean with a non-empty data list goes to
 * showDynamics together with its lastSeq, while an empty list, another result type or a failure
 * all go to showEmptyDynamics. loadMoreDynamics has the same shape but reports through
 * showMoreDynamics and showDynamicError. Results are delivered only while getBaseView() is
 * non-null.
 */
package com.obvadex.renrenplay.android.find.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.api.DynamicListApi;
import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.find.view.DynamicListView;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.util.ApiClient.ResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicListPresenter extends BasePresenter<DynamicListView> {

    private String pageKey;

    public DynamicListPresenter(@NonNull Context context, DynamicListView view, String TAG) {
        super(context, view, TAG);
    }

    /**
     * Passes a numeric lastSeq to DynamicListApi.loadDynamicList. A bean with three items calls
     * showDynamics(bean.lastSeq, items) once. A bean whose data ListUtils.isEmpty reports as empty
     * calls showEmptyDynamics instead.
     */
    public void loadDynamicList(int page, long lastSeq) {
        DynamicListApi.loadDynamicList(page, lastSeq, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    if (obj != null && obj instanceof DynamicListBean) {
                        DynamicListBean dynamicListBean = (DynamicListBean) obj;
                        if (!ListUtils.isEmpty(dynamicListBean.data)) {
                            if (getBaseView() != null) {
                                getBaseView().showDynamics(dynamicListBean.lastSeq, dynamicListBean.data);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().showEmptyDynamics();
                            }
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().showEmptyDynamics();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyDynamics();
                }
            }
        });
    }

    /**
     * Same handling as loadDynamicList, except that the cursor sent is a String and goes through
     * loadDynamicListByStringSeq; the lastSeq handed to the view still comes from the bean.
     */
    public void loadTopicDynamics(int page, String lastSeq) {
        DynamicListApi.loadDynamicListByStringSeq(page, lastSeq, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    if (obj != null && obj instanceof DynamicListBean) {
                        DynamicListBean dynamicListBean = (DynamicListBean) obj;
                        if (!ListUtils.isEmpty(dynamicListBean.data)) {
                            if (getBaseView() != null) {
                                getBaseView().showDynamics(dynamicListBean.lastSeq, dynamicListBean.data);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().showEmptyDynamics();
                            }
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().showEmptyDynamics();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyDynamics();
                }
            }
        });
    }

    /**
     * Same handling again, but the request goes through DynamicListApi.loadFriendDynamics.
     */
    public void loadDynamicPage(int page, long lastSeq) {
        DynamicListApi.loadFriendDynamics(page, lastSeq, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    if (obj != null && obj instanceof DynamicListBean) {
                        DynamicListBean dynamicListBean = (DynamicListBean) obj;
                        if (!ListUtils.isEmpty(dynamicListBean.data)) {
                            if (getBaseView() != null) {
                                getBaseView().showDynamics(dynamicListBean.lastSeq, dynamicListBean.data);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().showEmptyDynamics();
                            }
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().showEmptyDynamics();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyDynamics();
                }
            }
        });
    }

    /**
     * Ignores the parsed obj and rebuilds the result from the raw response. The code field must
     * equal HttpResult.RESULT_OK, and then the whole response, not only its data, is mapped onto
     * TopicListBean. The request always asks PostApi.loadLocationPosts for (1, 20). A non-OK code,
     * a JSONException or a failure leaves the view without a call.
     */
    public void loadTopics(int page) {
        PostApi.loadLocationPosts(1, 20, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == HttpResult.RESULT_OK) {
                        Gson gson = new Gson();
                        TopicListBean topicListBean = gson.fromJson(response, TopicListBean.class);
                        if (getBaseView() != null) {
                            getBaseView().showTopics(topicListBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {

            }
        });
    }


    /**
     * Goes through loadNearbyDynamics. Unlike the loaders above, an empty list, a wrong result
     * type or a failure is reported as showDynamicError rather than showEmptyDynamics; items go to
     * showMoreDynamics.
     */
    public void loadMoreDynamics(int page, long lastSeq) {
        DynamicListApi.loadNearbyDynamics(page, lastSeq, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (getBaseView() != null) {
                    if (obj != null && obj instanceof DynamicListBean) {
                        DynamicListBean dynamicListBean = (DynamicListBean) obj;
                        if (!ListUtils.isEmpty(dynamicListBean.data)) {
                            if (getBaseView() != null) {
                                getBaseView().showMoreDynamics(dynamicListBean.lastSeq, dynamicListBean.data);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().showDynamicError();
                            }
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().showDynamicError();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
                if (getBaseView() != null) {
                    getBaseView().showDynamicError();
                }
            }
        });
    }
    // 点击图片，开始预览
    public static void previewPhotos(Activity activity, DynamicBean current, ImageView imageView, int position, int type) {
        // Static, so it needs no presenter instance and uses none of its state. It builds the same
        // "@nick(id) " name and type-marked content as CommentPresenter.openPhotoPreview; for
        // example, type 3 with content "hey" gives "hey[语音]". current.pictures is cast to a raw
        // ArrayList, so it must be one at runtime or the cast throws ClassCastException.
        if (current != null) {
            String name = "@" + current.create_user.nick_name + "(" + current.create_user_id +") ";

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

            CommonPhotoActivity.startPhotoActivity(activity, (ArrayList) current.pictures, position, current.id, current.create_user_id, type, imageView, name, content);
        }
    }

    /**
     * Holds the dialog from the latest showMiniProfile call; showProfileDialog does nothing while
     * it is null.
     */
    private MiniProfileDialog profileDialog;

    /**
     * Builds a new dialog on every call, replacing any earlier one, but does not show it.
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
     * Requests activities with the argument 2 and forwards an ActivitiesBean result; other result
     * types and failures are dropped without notice.
     */
    public void loadActivities() {
        RoomApi.getActivities(2, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                if (obj != null && obj instanceof ActivitiesBean) {
                    ActivitiesBean activitiesBean = (ActivitiesBean) obj;
                    if (getBaseView() != null) {
                        getBaseView().showActivities(activitiesBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {

            }
        });
    }
}
