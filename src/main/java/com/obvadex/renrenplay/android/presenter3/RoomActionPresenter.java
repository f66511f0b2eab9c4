/*
 * Sends two room requests through RoomNetUtils and handles their answers on ApiClient callbacks.
 * Either request shows the server message as a short toast when it fails. On success, closeRoom
 * does nothing, while startVote tells the view through onActionSuccess.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.RoomActionView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

/**
 * 房间操作
 */
public class RoomActionPresenter extends BasePresenter<RoomActionView> {

    public RoomActionPresenter(@NonNull Context context, RoomActionView baseView, String tag) {
        super(context, baseView, tag);
    }

    //快关房间
    public void closeRoom(long roomId) {
        // Only a failure shows anything here; a successful closeVote leaves the view untouched, so
        // the caller gets no completion signal.
        RoomNetUtils.closeVote(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String exception) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object result, String msg) {

            }
        });
    }

    //开始投票
    public void startVote(long roomId, String content, int time, int type) {
        // Only a successful start reaches the view; a failure just toasts the server message.
        RoomNetUtils.startVote(roomId, content, time, type, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String exception) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object result, String msg) {
                // Checked first so that no view method is called while no view is set.
                if (getBaseView() != null) {
                    getBaseView().onActionSuccess();
                }
            }
        });
    }

}
