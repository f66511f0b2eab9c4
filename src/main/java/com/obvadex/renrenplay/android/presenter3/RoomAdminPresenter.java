/*
 * Starts gift and vote contests in a room through RoomNetUtils and returns the outcome text to a
 * RoomNoticeView. Each request reports both paths through one view method, passing either the
 * failure message or the success JSON, so the view has to tell them apart by content. The
 * callbacks call getBaseView without a null check, so the view must still be attached when a
 * response arrives.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.RoomNoticeView;
import com.obvadex.renrenplay.android.util.ApiClient;

public class RoomAdminPresenter extends BasePresenter<RoomNoticeView> {

    public RoomAdminPresenter(@NonNull Context context, RoomNoticeView roomNotice, String tag) {
        super(context, roomNotice, tag);
    }

    /**
     * userIds is forwarded as a single string and time unchanged, with no checks here.
     */
    public void startGiftPk(long roomId, String userIds, int time) {
        // Sends the request through startGiftPk. The failure message and the success JSON both go to
        // onGiftPkRequestDone.
        RoomNetUtils.startGiftPk(roomId, userIds, time, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {
                getBaseView().onGiftPkRequestDone(msg);
            }

            @Override
            public void onSuccess(Object data, String json) {
                getBaseView().onGiftPkRequestDone(json);
            }
        });
    }
    public void startVotePk(long roomId, String userIds, int time) {
        // Passes 3 as the fourth argument. The failure message and the success JSON both go to
        // onVotePkRequestDone.
        RoomNetUtils.startVote(roomId, userIds, time, 3, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {
                getBaseView().onVotePkRequestDone(msg);
            }

            @Override
            public void onSuccess(Object data, String json) {
                getBaseView().onVotePkRequestDone(json);
            }
        });
    }
}
