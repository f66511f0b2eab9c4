/*
 * Manages one user's block settings and friend removal. loadUserStatus reads four block flags from
 * the server and pushes them to the view together. setBlockUser changes one flag per request and
 * reports the result back with the same type and flag. Friend deletion can only be reached through
 * the confirmation dialog built by showDeleteFriendDialog, whose submit button calls the private
 * deleteFriend. That dialog is kept in a field so dismissTipsDialog can cancel it later.
 */
package com.obvadex.renrenplay.android.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.friend.data.FriendApi;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.report.views.ItemStateView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态设置Presenter
 */
public class BlockSettingsPresenter extends BasePresenter<ItemStateView> {
    /**
     * Holds the most recent delete-confirmation dialog. showDeleteFriendDialog replaces it on each
     * call, and dismissTipsDialog sets it back to null.
     */
    private CustomTipsDialog tipsDialog;

    public BlockSettingsPresenter(@NonNull Context context, ItemStateView mView, String tag) {
        super(context, mView, tag);
    }

    /**
     * 删除好友
     */
    private void deleteFriend(long uid) {
        // On success the view switches to its empty state, since the friend is gone. On failure
        // only the server message is toasted.
        FriendApi.deleteFriend(uid, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyState();
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {
                ToastUtils.showShortToast(s);
            }
        });
    }

    /**
     * 设置拉黑状态
     */
    public void setBlockUser(long uid, final int type, final boolean isFlag) {
        // The type goes to the server as a string, for example 2 becomes "2". On success the same
        // type and flag are echoed to setFollowState.
        UserApi.setBlockUser(uid, String.valueOf(type), isFlag, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                if (getBaseView() != null) {
                    getBaseView().setFollowState(type, isFlag);
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {
                ToastUtils.showShortToast(s);
                if (getBaseView() != null) {
                    // Failure reports through setBlockState with the same requested type and flag,
                    // after toasting the message; the flag is the inverse of the switch's new
                    // position, so the switch goes back.
                    getBaseView().setBlockState(type,isFlag);
                }
            }
        });
    }

    public void dismissTipsDialog() {
        // The null check makes repeated calls harmless. Clearing the field afterwards keeps a
        // later call from cancelling the same dialog twice.
        if (tipsDialog != null) {
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    /**
     * 加载状态
     */
    public void loadUserStatus(long uid) {
        UserApi.getBlockInfo(uid, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                try {
                    // The raw response string s is parsed, not the object o. A missing "data"
                    // object leaves the view untouched.
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject item = jsonObject.optJSONObject("data");
                    if (item != null) {
                        // optInt returns 0 for an absent key, so a flag the server omits is
                        // reported as 0.
                        int blockCoterie = item.optInt("block_friendcircle");
                        int blockFriend = item.optInt("block_blacklist");
                        int blockInvite = item.optInt("block_gameinvite");
                        int blockVisit = item.optInt("block_visit");
                        if (getBaseView() != null) {
                            getBaseView().showStats(blockCoterie, blockFriend, blockInvite, blockVisit);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the view gets no stats.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int i, String s, String s1) {

            }
        });
    }

    /**
     * 显示删除弹窗
     */
    public void showDeleteFriendDialog(Context context, final long uid, String name) {
        // Each call builds a new dialog and replaces the reference held in tipsDialog.
        tipsDialog = new CustomTipsDialog(context);
        // The message puts the friend's name on its own line after the confirmation prompt.
        tipsDialog.showTips("", "确定删除\n" + name + "吗？", true, "删除");
        tipsDialog.show();
        tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
            @Override
            public void onSubmitClick() {
                // The uid captured from this call is deleted only when the user presses the submit
                // button.
                deleteFriend(uid);
            }
        });
    }

}
