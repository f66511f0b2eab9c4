/*
 * Handles the friend request screen through FriendRequestApi: handleApply accepts or rejects one
 * request, and loadApplies fetches a page of requests. Results go to the attached FriendApplyView.
 * Every failure path of loadApplies ends in showApplyEmpty, while a failed handleApply notifies
 * nobody.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.bean.FriendApplyBean;
import com.obvadex.renrenplay.android.friend.data.FriendRequestApi;
import com.obvadex.renrenplay.android.message.contract.FriendApplyView;
import com.obvadex.renrenplay.android.util.ApiClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendApplyPresenter extends BasePresenter<FriendApplyView> {

    public FriendApplyPresenter(@NonNull Context context, FriendApplyView view, String tag) {
        super(context, view, tag);
    }

    /**
     * 处理加友申请
     *
     * @param recordId 申请记录id
     * @param accept   是否接受
     * @param position 位置
     */
    public void handleApply(long recordId, boolean accept, int position) {
        // The row position is never sent to the server. It is carried through the callback so the
        // view can update the same row that was acted on.
        FriendRequestApi.handleFriendRequest(recordId, accept, new ApiClient.ResultCallback() {
            // A failed accept or reject is ignored: no view callback fires, so the row stays as it
            // was.
            @Override
            public void onFail(int i, String s, String s1) {

            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                // The accept flag captured from the call decides which callback runs, so one
                // response leads to exactly one of accepted or rejected.
                if (accept) {
                    if (getBaseView() != null) {
                        getBaseView().onApplyAccepted(position);
                    }
                } else {
                    if (getBaseView() != null) {
                        getBaseView().onApplyRejected(position);
                    }
                }

            }
        });
    }

    /**
     * 加载申请列表
     *
     * @param nextPlace 下标
     */
    public void loadApplies(int nextPlace) {
        // nextPlace is passed unchanged to the API as the paging index.
        FriendRequestApi.getRequestPage(nextPlace, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String errorResult) {
                if (getBaseView() != null) {
                    getBaseView().showApplyEmpty();
                }
            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                // The list is read from the top-level "data" array and mapped with Gson. A missing
                // array, a null or empty list, or a JSON parse error each lead to showApplyEmpty,
                // so an attached view gets one callback per response.
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data != null) {
                        List<FriendApplyBean> applyList = new com.google.gson.Gson().fromJson(data.toString(), new com.google.gson.reflect.TypeToken<List<FriendApplyBean>>() {
                        }.getType());
                        if (!ListUtils.isEmpty(applyList)) {
                            if (getBaseView() != null) {
                                getBaseView().showApplies(applyList);
                            }
                        } else if (getBaseView() != null) {
                            getBaseView().showApplyEmpty();
                        }
                    } else if (getBaseView() != null) {
                        getBaseView().showApplyEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().showApplyEmpty();
                    }
                }
            }
        });
    }

}
