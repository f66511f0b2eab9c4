/*
 * Loads user profiles from the Tencent IM SDK for audience, owner, seat and followed lists and
 * hands them to a UserSearchView. loadAudience splits ids into batches of pageSize, and
 * fetchUserInfoBatch requests them one at a time, each callback starting the next. The page
 * fields, userIdBatches and audienceList are therefore state shared across that chain. Profiles
 * become SearchUserInfoBean by serialising the SDK objects to JSON with Gson and parsing that JSON
 * back. loadGroupMembers chains into fetchGroupMembers to report member ids without the followed
 * users and the caller.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.bean.SearchUserInfoBean;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.UserSearchView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class AudienceListPresenter extends BasePresenter<UserSearchView> {

    public AudienceListPresenter(@NonNull Context context, UserSearchView userSearch, String tag) {
        super(context, userSearch, tag);
    }

    /**
     * Batch size for IM profile requests; the comments in loadAudience assume 50, so they and this
     * value change together.
     */
    private int pageSize = 50;
    /**
     * Number of batches in the current load, recomputed by loadAudience; the fetch callbacks stop
     * once pageIndex reaches it.
     */
    private int pageCount;
    /**
     * Batch currently being fetched; reset to 0 before each chain and advanced in both the success
     * and error callbacks.
     */
    private int pageIndex = 0;
    private List<List<String>> userIdBatches;
    /**
     * Collects beans from every batch; the view receives this list object itself, and the next
     * loadAudience clears it in place.
     */
    private List<SearchUserInfoBean> audienceList;
    /**
     * Example: 120 ids give pageCount 2 with remainder 20, so pageCount becomes 3 and the batches
     * cover indices 0–49, 50–99 and 100–119. When ListUtils.isEmpty reports the list empty, an
     * empty result is shown at once and the shared state is left untouched.
     */
    public void loadAudience(List<String> audienceIds) {
        if (ListUtils.isEmpty(audienceIds)) {
            if (null != getBaseView()) {
                // 列表为空时，直接显示空数组
                getBaseView().showSearchUsers(new ArrayList<SearchUserInfoBean>());
            }
            return;
        }
        if (userIdBatches == null) {
            userIdBatches = new ArrayList<>();
        } else {
            userIdBatches.clear();
        }
        if (audienceList == null) {
            audienceList = new ArrayList<>();
        } else {
            audienceList.clear();
        }

        // 按每批pageSize个计算需要请求多少次才能获取到全部
        pageCount = audienceIds.size() / pageSize;
        // 有可能有余数
        int available = audienceIds.size() % pageSize;
        if (available > 0) {
            pageCount++;
        }
        // 按照每批50个重新一个单元，存入一个集合，为每次IM请求服务
        for (int i = 0; i < pageCount; i++) {
            ArrayList<String> userIdBatch = new ArrayList<>();
            if (i == (pageCount - 1) && available > 0) {
                // 最后一页的情况，余数大于零的情况下，取不满50
                userIdBatch = new ArrayList<>(audienceIds.subList(pageSize * i, (pageSize * i) + available));
            } else {
                // Full batch: for i = 1 this copies indices 50 to 99 into a new ArrayList, so the
                // batch does not depend on later changes to audienceIds.
                userIdBatch = new ArrayList<>(audienceIds.subList(pageSize * i, pageSize * (i + 1)));
            }
            userIdBatches.add(userIdBatch);
        }
        // 开始执行查询操作
        pageIndex = 0;
        fetchUserInfoBatch();
    }

    /**
     * Requests profiles for the batch at pageIndex. If there are no batches or pageIndex is
     * already past the end, it does nothing and the view is not called.
     */
    private void fetchUserInfoBatch() {
        if (!ListUtils.isEmpty(userIdBatches) && pageIndex < userIdBatches.size()) {
            L.e("getUserInfoFromIm :" + userIdBatches.get(pageIndex).toString());
            V2TIMManager.getInstance().getUsersInfo(userIdBatches.get(pageIndex), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {

                    // 解析转换，加入集合
                    String jsonStr = new Gson().toJson(v2TIMUserFullInfos);
                    L.e("jsonStr=" + jsonStr);
                    // Gson fills only the bean fields whose names match the serialised
                    // V2TIMUserFullInfo fields.
                    List<SearchUserInfoBean> beans = new Gson().fromJson(jsonStr, new TypeToken<List<SearchUserInfoBean>>() {
                    }.getType());
                    audienceList.addAll(beans);
                    // 数组指针的变化
                    pageIndex++;
                    // 如果数组指针在pageCount的范围内，将继续发送IM的getUserInfo请求
                    if (pageIndex < pageCount) {
                        fetchUserInfoBatch();
                    } else {
                        // 数组指针超出上限，不再修改，发布结果回调
                        if (getBaseView() != null) {
                            L.e("getAudienceList:" + audienceList.size() + ",index=" + pageIndex + ",pageSize=" + pageCount);
                            getBaseView().showSearchUsers(audienceList);
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // A failed batch adds nothing, so the result can be shorter than the ids
                    // passed in. With three batches and the second failing, the view gets only the
                    // profiles from batches one and three.
                    L.e("getAudienceList onError: i=" + i + " s=" + s);
                    // 获取失败不要中断，而是继续获取下一页
                    pageIndex++;
                    if (pageIndex < pageCount) {
                        fetchUserInfoBatch();
                    } else {
                        // 数组指针超出上限，不再修改，发布结果回调
                        if (getBaseView() != null) {
                            getBaseView().showSearchUsers(audienceList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the single profile for selfId and passes the parsed list to showOwnerUsers, or null
     * on error, so the view must handle null.
     */
    public void loadUserInfo(String selfId) {
        List<String> ids = new ArrayList<>();
        ids.add(selfId);

        V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                String jsonStr = new Gson().toJson(v2TIMUserFullInfos);
                List<SearchUserInfoBean> beans = new Gson().fromJson(jsonStr, new TypeToken<List<SearchUserInfoBean>>() {
                }.getType());
                if (null != getBaseView()) {
                    getBaseView().showOwnerUsers(beans);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != getBaseView()) {
                    getBaseView().showOwnerUsers(null);
                }
            }
        });
    }

    /**
     * 批量获取用户信息
     *
     * @param users 用户数组
     */
    public void loadUsersInfo(List<String> users) {
        // Same conversion as loadUserInfo for any id list, reporting through showSeatUsers with
        // null on error.
        V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                String jsonStr = new Gson().toJson(v2TIMUserFullInfos);
                List<SearchUserInfoBean> beans = new Gson().fromJson(jsonStr, new TypeToken<List<SearchUserInfoBean>>() {
                }.getType());
                if (getBaseView() != null) {
                    getBaseView().showSeatUsers(beans);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != getBaseView()) {
                    getBaseView().showSeatUsers(null);
                }
            }
        });
    }


    public void loadGroupMembers(long roomId, List<String> followed, String selfId) {
        // The group id is the room id as a decimal string, and 4 and 0 are passed as given. A
        // failure is ignored, so the view then receives no ids.
        V2TIMManager.getGroupManager().getGroupMemberList(String.valueOf(roomId), 4, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<String> users = new ArrayList<>();
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    String userId = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID();
                    // 去除followed列表里面的和自己的id
                    if (!ListUtils.isEmpty(followed)) {
                        if (followed.contains(userId)) {
                            continue;
                        }
                    }
                    if (TextUtils.equals(userId, selfId)) {
                        continue;
                    }
                    users.add(userId);
                }
                L.e(users.toString());
                fetchGroupMembers(roomId, users);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    // 查询群成员信息，回调其用户id
    private void fetchGroupMembers(long roomId, List<String> users) {
        // Reports ids in the order the SDK returns them; on error the view gets null instead of a
        // list.
        V2TIMManager.getGroupManager().getGroupMembersInfo(String.valueOf(roomId), users, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                List<String> userIds = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo item : v2TIMGroupMemberFullInfos) {
                    userIds.add(item.getUserID());
                }
                if (getBaseView() != null) {
                    getBaseView().showUserIds(userIds);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getBaseView() != null) {
                    getBaseView().showUserIds(null);
                }
            }
        });
    }

    // 邀请成员
    public void inviteMember(long seatNo, long userId, int seatIndex) {
        // Shows the server message on failure and a fixed toast on success; the view is not told
        // either way.
        RoomNetUtils.assignSeat(seatNo, userId, seatIndex, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onSuccess(Object data, String json) {
                ToastUtils.showShortToast("邀请成功");
            }
        });
    }


    /**
     * Matching is a case-sensitive substring test on each nickname, so an empty nickName keeps
     * every entry. A null or empty followedList returns without calling the view.
     */
    public void filterByNickName(String nickName, List<SearchUserInfoBean> followedList) {
        if (null == followedList || ListUtils.isEmpty(followedList)) {
            return;
        }
        List<SearchUserInfoBean> searchUserList = new ArrayList<>();
        for (SearchUserInfoBean item : followedList) {
            if (item.getTimUserProfile().getNickName().contains(nickName)) {
                searchUserList.add(item);
            }
        }
        if (null != getBaseView()) {
            getBaseView().showFollowUsers(searchUserList);
        }
    }
}
