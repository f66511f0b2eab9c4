/*
 * Presenter for a list of feed posts. It loads pages of posts, deletes posts, and sends a user
 * action through UserApi.setBlockUser, passing the list position through so DynamicListView can
 * update the matching row. It also builds a display line of "@nickname(id) " plus the post text
 * with a marker for the post type, used when opening the photo viewer or the report screen. The
 * mini profile dialog is built in showMiniProfile and kept in profileDialog. showProfile only
 * shows a dialog after that call and does nothing before it.
 */
package com.obvadex.renrenplay.android.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.network.api.DynamicApi;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.report.views.DynamicListView;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import java.util.ArrayList;

/**
 * 动态表示层
 */
public class DynamicPresenter extends BasePresenter<DynamicListView> {

    /**
     * Holds the dialog from the most recent showMiniProfile call. Each call replaces it, and
     * showProfile reads it.
     */
    private MiniProfileDialog profileDialog;

    public DynamicPresenter(@NonNull Context context, DynamicListView baseView, String tag) {
        super(context, baseView, tag);
    }

    /**
     * 关注用户
     */
    public void attentUser(int position, long userId, int type) {
        // type is converted to a string and false is passed as the third argument. On success only
        // the row at position is refreshed through showTotalCount, and on failure the server
        // message is toasted.
        UserApi.setBlockUser(userId, String.valueOf(type), false, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() == null) return;
                getBaseView().showTotalCount(position);
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                ToastUtils.showShortToast(errMsg);
                if (getBaseView() == null) return;
            }
        });
    }


    public void deleteDynamic(int position, long id) {
        // Uses the DynamicApi from the api package, a different class from the imported
        // network.api DynamicApi used for loading. A failure shows a fixed "delete failed, please
        // retry later" message instead of the server's text.
        com.obvadex.renrenplay.android.api.DynamicApi.deleteDynamic(id, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().onDynamicDeleted(position);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                ToastUtils.showShortToast("删除失败，请稍后重试");
            }
        });
    }

    /**
     * 加载动态列表
     */
    public void loadDynamicList(long userId, int type, long pageNo) {
        DynamicApi.getDynamicList(userId, type, pageNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // The callback's data must already be parsed into a DynamicListBean. A null or
                // differently typed object is reported through getDynamicListFail, the same as
                // onFail.
                if (data != null && data instanceof DynamicListBean) {
                    if (getBaseView() != null) {
                        getBaseView().getDynamicListSuccess((DynamicListBean) data);
                    }
                } else {
                    if (getBaseView() != null) {
                        getBaseView().getDynamicListFail();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().getDynamicListFail();
                }
            }
        });
    }

    /**
     * 打开图片预览页面
     */
    public void openPhotoPreview(Activity activity, DynamicBean bean, ImageView view, int position, int from) {

        if (bean != null) {
            // Builds a label such as "@Tom(42) " from the creator's nickname and id, with a
            // trailing space before the content. bean.create_user is dereferenced directly, so it
            // must be non-null here.
            String createrName = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") ";
            String content = bean.content;

            // The type code picks the suffix: 2 appends [图片] (picture), 3 appends [语音] (voice),
            // and 5 appends [链接] (link). For 4 (repost), empty content is replaced with 转发了动态, and
            // other types keep the content as is. Example: type 2 with content "hi" gives
            // "hi[图片]".
            if (bean.type == 2) {
                content += "[图片]";
            } else if (bean.type == 3) {
                content += "[语音]";
            } else if (bean.type == 4) {
                if (TextUtils.isEmpty(content)) {
                    content = "转发了动态";
                }
            } else if (bean.type == 5) {
                content += "[链接]";
            }

            // Passes the post's picture list, the tapped index and the tapped ImageView together
            // with the label and summary text, so the viewer can show who posted what.
            CommonPhotoActivity.startPhotoActivity(activity, (ArrayList) bean.pictures,
                    position, bean.id, bean.create_user_id, from, view, createrName, content);
        }
    }

    /**
     * Applies the same label and type-suffix rules as openPhotoPreview, then opens the report
     * screen with the post id and creator id. A null bean does nothing.
     */
    public void reportDynamic(Activity context, DynamicBean bean) {
        if (bean != null) {
            String createrName = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") ";
            String content = bean.content;

            if (bean.type == 2) {
                content += "[图片]";
            } else if (bean.type == 3) {
                content += "[语音]";
            } else if (bean.type == 4) {
                if (TextUtils.isEmpty(content)) {
                    content = "转发了动态";
                }
            } else if (bean.type == 5) {
                content += "[链接]";
            }

            ReportActivity.startForDynamic(context, bean.id,
                    bean.create_user_id, createrName, content);

        }
    }


    /**
     * Only creates the dialog with the inherited context and attaches the listener. It stays
     * hidden until showProfile is called.
     */
    public void showMiniProfile(ProfileBean bean, MiniProfileDialog.FriendActionListener listener) {
        profileDialog = new MiniProfileDialog(context, bean);
        profileDialog.setListener(listener);
    }

    /**
     * Does nothing until showMiniProfile has built a dialog.
     */
    public void showProfile() {
        if (profileDialog != null) {
            profileDialog.show();
        }
    }
}
