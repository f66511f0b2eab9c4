/*
 * Sends friend removal and blocking requests through FriendApi and reports each outcome. Failures
 * become a long toast, and successes are forwarded to the attached FriendActionView. Neither
 * method returns anything, so the callback is the only route for the result.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.friend.data.FriendApi;
import com.obvadex.renrenplay.android.message.contract.FriendActionView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

public class FriendActionPresenter extends BasePresenter<FriendActionView> {

    public FriendActionPresenter(@NonNull Context context, FriendActionView view, String tag) {
        super(context, view, tag);
    }

    /**
     * 删除好友
     *
     * @param userId 用户id
     */
    public void deleteFriend(long userId) {
        FriendApi.deleteFriend(userId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int i, String s, String s1) {
                // The toast shows the code above the message. For example, code 500 with message
                // "busy" reads "500", then "busy" on the next line. The third string is not shown.
                ToastUtils.showLongToast(i + "\n" + s);
            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                // Success reaches the view only while getBaseView() returns one; otherwise it is
                // dropped.
                if (getBaseView() != null) {
                    getBaseView().onFriendRemoved();
                }
            }
        });
    }

    /**
     * 拉黑好友
     *
     * @param userId 用户id
     */
    public void blockFriend(long userId) {
        FriendApi.blockUser(userId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int i, String s, String s1) {
                ToastUtils.showLongToast(i + "\n" + s);
            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                if (getBaseView() != null) {
                    getBaseView().onFriendBlocked();
                }
            }
        });
    }

}
