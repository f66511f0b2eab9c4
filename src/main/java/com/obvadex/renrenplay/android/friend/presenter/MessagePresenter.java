/*
 * Loads the counters and newest entry for a messages screen, and opens PiaXiSdk's message page.
 * Three loaders each fetch one value (the unread total, the newest message and the pending friend
 * request count) and pass it to the attached MessageView. Their failures are ignored or only
 * logged. leaveSoundRoom asks for confirmation first when the user is in a voice room.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.friend.data.FriendApi;
import com.obvadex.renrenplay.android.friend.data.FriendRequestApi;
import com.obvadex.renrenplay.android.message.contract.MessageView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.alnedex.android.api.bean.message.NewMessageBean;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.callback.MessageCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(@NonNull Context context, MessageView view, String tag) {
        super(context, view, tag);
    }

    public void loadSoundUnread() {
        FriendApi.getUnreadTotal(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String errorResult) {

            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                // Reads data.total. optInt yields 0 when the key is missing, so the view then
                // shows zero. If the data object itself is absent, no update is sent.
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        int total = data.optInt("total");
                        if (getBaseView() != null) {
                            getBaseView().showSoundCount(total);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void loadNewMessage() {
        // Only the first message of the returned list reaches the view. An empty list sends
        // nothing, and a failure is only logged.
        PiaXiSdk.requestNewMessage(1, new MessageCallback() {

            @Override
            public void onMessagesLoaded(int i, @org.jetbrains.annotations.NotNull String s, boolean b, @org.jetbrains.annotations.NotNull List<NewMessageBean> list) {
                // The SDK declares list as NotNull, so its size is logged before the emptiness
                // check.
                L.e("i=" + i + ",s=" + s + ",list.size=" + list.size());
                if (!ListUtils.isEmpty(list)) {
                    if (getBaseView() != null) {
                        getBaseView().onNewMessage(list.get(0));
                    }
                }
            }

            @Override
            public void onFail(int i, @org.jetbrains.annotations.NotNull String s) {
                L.e("i=" + i + ",s=" + s);
            }
        });

    }

    public void loadApplyCount() {
        FriendRequestApi.getRequests(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String errorResult) {

            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                // Works like loadSoundUnread, but reads data.count. A failed request or a missing
                // data object leaves the view unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        int total = data.optInt("count");
                        if (getBaseView() != null) {
                            getBaseView().showApplyCount(total);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Both branches finish the same way: lastId is stored under "sound_read_lastid", the recent
     * view is hidden, and PiaXiSdk opens its message page. In a voice room these steps wait for
     * the dialog's confirmation. Otherwise they run at once, after the station float is closed if
     * it is showing.
     */
    public void leaveSoundRoom(Activity activity, int lastId, TextView moduleRecentView) {
        if (PlayApplication.getInVoiceRoom()) {//退出语音房
            CustomTipsDialog tipsDialog = new CustomTipsDialog(activity);
            String tips;
            // A room host is warned that the live broadcast will end; everyone else is only asked
            // to confirm leaving.
            if (PlayApplication.isRoomHost()) {
                tips = "本次直播将结束，确定退出房间吗？";
            } else {
                tips = "确定退出当前房间，进入声声入戏吗？";
            }
            tipsDialog.showTips("", tips, true, "确定");
            tipsDialog.show();
            tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    // Every step, dismissal included, runs only when FloatViewManager holds a
                    // float view. closeType is set before close() is called.
                    if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().closeType = 1;
                        FloatViewManager.getInstance().getFloatView().close();
                        SPUtil.putInt("sound_read_lastid", lastId);
                        moduleRecentView.setVisibility(View.GONE);
                        PiaXiSdk.openMessages(activity);
                        tipsDialog.dismiss();
                    }
                }
            });
        } else {
            if (PlayApplication.isStationFloatShowing()) {
                FloatViewManager.getInstance().closeScrollDragView();
            }
            SPUtil.putInt("sound_read_lastid", lastId);
            moduleRecentView.setVisibility(View.GONE);
            PiaXiSdk.openMessages(activity);
        }
    }

    /**
     * Marks the one-to-one conversation with uid as read through the IM SDK. Both success and
     * error are ignored.
     */
    private void markC2CRead(String uid) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(uid, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

    }
}
