/*
 * Loads the friend list, splits it into online and offline groups for a FriendListView, and sends
 * game room invites to the selected friends. Loading reads FriendCache first and fetches only when
 * the cache is empty, then clears every item's check flag and asks OnlineFriendApi which ids are
 * online. Inviting fans out: invite fills friendIds, checkInviteBlocked queries each friend's
 * status and drops those who refuse game invites, and the last reply to arrive calls
 * sendGameInvites. friendIds, completedCount and expectedCount hold the state of one round, and
 * each invite call resets them.
 */
package com.obvadex.renrenplay.android.find.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageGameRoomBean;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.api.OnlineFriendApi;
import com.obvadex.renrenplay.android.find.beans.OnlineFriendBean;
import com.obvadex.renrenplay.android.find.view.FriendListCallback;
import com.obvadex.renrenplay.android.find.view.FriendListView;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GameInvitePresenter extends BasePresenter<FriendListView> {


    /**
     * Ids to invite in the current round. The list starts as the online plus offline selections
     * and shrinks as blocked friends are removed.
     */
    private List<Long> friendIds = new ArrayList<>();
    private int completedCount;//过滤屏蔽游戏邀请请求完成数
    /**
     * Set to the number of ids when a round starts; the round finishes when completedCount first
     * equals it.
     */
    private int expectedCount = 0;//需要请求的数量

    public GameInvitePresenter(@NonNull Context context, FriendListView baseView, String tag) {
        super(context, baseView, tag);
    }

    /**
     * 按在线状态把好友列表拆分为在线和离线两组
     */
    private void splitOnlineFriends(final List<FriendListBean> tempFriends) {
        OnlineFriendApi.loadOnlineFriends(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String response) {
                try {
                    // The raw response is parsed again with Gson instead of using the data object.
                    // A parse error or any other exception falls back to treating every friend as
                    // offline.
                    OnlineFriendBean bean = new Gson().fromJson(response, OnlineFriendBean.class);
                    if (!ListUtils.isEmpty(bean.data)) {
                        List<FriendListBean> onlineFriends = new ArrayList<>();
                        List<FriendListBean> offlineFriends = new ArrayList<>();
                        // A friend is online if its id matches any id in the returned data. For
                        // example, friends 1, 2 and 3 with online ids [2] give online [2] and
                        // offline [1, 3], and each group keeps the input order.
                        for (int i = 0; i < tempFriends.size(); i++) {
                            boolean isOnline = false;
                            for (int j = 0; j < bean.data.size(); j++) {
                                if (bean.data.get(j) == tempFriends.get(i).id) {
                                    isOnline = true;
                                }
                            }
                            if (isOnline) {
                                onlineFriends.add(tempFriends.get(i));
                            } else {
                                offlineFriends.add(tempFriends.get(i));
                            }
                        }
                        getBaseView().showFriendLists(onlineFriends, offlineFriends);
                    } else {
                        // When the online id list is empty, the online group is passed as null and
                        // the whole list as offline; the failure paths below do the same.
                        getBaseView().showFriendLists(null, tempFriends);
                    }
                } catch (Exception e) {
                    getBaseView().showFriendLists(null, tempFriends);
                }
            }

            @Override
            public void onFail(int errCode, String msg, String response) {
                if (getBaseView() != null) {
                    getBaseView().showFriendLists(null, tempFriends);
                }
            }
        });
    }

    /**
     * 加载好友列表
     */
    public void loadFriends() {
        List<FriendListBean> tempFriends = FriendCache.getInstance().loadFriends();
        // Only an empty or null cache triggers a network fetch. Both paths then go through
        // resetCheckedAndSplit.
        if (ListUtils.isEmpty(tempFriends)) {
            FriendCache.getInstance().fetchFriendList(new FriendListCallback() {
                @Override
                public void showFriendList(List<FriendListBean> friends) {
                    resetCheckedAndSplit(friends);
                }
            }, null);
        } else {
            resetCheckedAndSplit(tempFriends);
        }
    }

    /**
     * 非空判断后重置所有item的选中状态，再按在线状态拆分
     */
    private void resetCheckedAndSplit(List<FriendListBean> list){
        // Nothing happens when the view is gone or the list is empty, so no online request is
        // made. The flags are reset on the list objects themselves, which may be the cached ones.
        if (getBaseView() != null && !ListUtils.isEmpty(list)) {
            for (int index = 0; index < list.size(); index++) {
                list.get(index).isCheck = false;
            }
            splitOnlineFriends(list);
        }
    }

    /**
     * 发送邀请
     */
    public void invite(List<Long> onlineIds, List<Long> offlineIds,
                       long gameroom_gameId,
                       long groupId,
                       String gameroom_href,
                       String gameroom_full_name,
                       String gameroom_desc,
                       int gameroom_online_number,
                       int gameroom_max_player,
                       int gameType) {
        // A muted user only sees a toast with the mute text, and no status checks are made.
        if (UserSessionManager.getInstance().isImProhibit()) {//被关小黑屋禁言了
            ToastUtils.showLongToast(UserSessionManager.getInstance().getImProhibitContent());
            return;
        }
        // Online ids come first, then offline ones. An id that appears in both lists is added
        // twice and checked twice.
        friendIds.clear();
        if (!ListUtils.isEmpty(onlineIds)) {
            friendIds.addAll(onlineIds);
        }
        if (!ListUtils.isEmpty(offlineIds)) {
            friendIds.addAll(offlineIds);
        }
        // With no ids, expectedCount stays 0 and no request or toast follows. completedCount is
        // reset only on the non-empty path, before any request goes out.
        expectedCount = friendIds.size();
        if (!ListUtils.isEmpty(friendIds)) {
            completedCount = 0;
            for (final Long friendId : friendIds) {
                checkInviteBlocked(friendId, gameroom_gameId, groupId, gameroom_href, gameroom_full_name, gameroom_desc, gameroom_online_number, gameroom_max_player, gameType);
            }
        }
    }

    /**
     * 过滤被设置了拒绝游戏邀请的用户
     */
    private void checkInviteBlocked(final long friendId,
                                    final long gameroom_gameId,
                                    final long groupId,
                                    final String gameroom_href,
                                    final String gameroom_full_name,
                                    final String gameroom_desc,
                                    final int gameroom_online_number,
                                    final int gameroom_max_player,
                                    final int gameType) {
        OnlineFriendApi.loadFriendStatus(friendId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject jsonData = json.optJSONObject("data");
                    // If data is missing, optJSONObject returns null and the resulting exception
                    // is swallowed, so that friend stays in the list. remove with a Long drops one
                    // matching element, not an index.
                    if (jsonData.optInt("block_gameinvite") == 1) {//拒绝游戏邀请
                        friendIds.remove(Long.valueOf(friendId));
                    }
                } catch (Exception e) {
                }
                // Successes and failures both count, so the send runs when the last reply arrives,
                // whatever the order. For example, with three ids where one is blocked, one fails
                // and one is clear, the third reply makes completedCount 3 and the two unblocked
                // ids are invited.
                completedCount++;
                if (completedCount == expectedCount) {
                    sendGameInvites(gameroom_gameId, groupId, gameroom_href, gameroom_full_name, gameroom_desc, gameroom_online_number, gameroom_max_player, gameType);
                }
            }

            @Override
            public void onFail(int errCode, String msg, String response) {
                // A failed status request keeps the friend in the list, so that friend is still
                // invited.
                completedCount++;
                if (completedCount == expectedCount) {
                    sendGameInvites(gameroom_gameId, groupId, gameroom_href, gameroom_full_name, gameroom_desc, gameroom_online_number, gameroom_max_player, gameType);
                }
            }
        });
    }

    /**
     * 发送邀请
     */
    private void sendGameInvites(long gameroom_gameId,
                                 long groupId,
                                 String gameroom_href,
                                 String gameroom_full_name,
                                 String gameroom_desc,
                                 int gameroom_online_number,
                                 int gameroom_max_player,
                                 int gameType) {
        // An empty list here means every selected friend refused invites, so a toast is shown
        // instead of sending messages.
        if (!ListUtils.isEmpty(friendIds)) {
            for (int i = 0; i < friendIds.size(); i++) {
                // One message object is built per friend, typed 51, with an empty icon and the
                // room fields copied from the arguments, then serialized by Gson.
                CustomMessageGameRoomBean customMessageBean = new CustomMessageGameRoomBean();
                customMessageBean.setCustomMessageType(51);
                customMessageBean.setGameroom_full_name(gameroom_full_name);
                customMessageBean.setGameroom_desc(gameroom_desc);
                customMessageBean.setGameroom_gameId(gameroom_gameId);
                customMessageBean.setGroupid(groupId);
                customMessageBean.setGameroom_href(gameroom_href);
                customMessageBean.setGameroom_icon("");
                customMessageBean.setGameroom_max_player(gameroom_max_player);
                customMessageBean.setGameroom_online_number(gameroom_online_number);
                customMessageBean.setGameroom_gameType(gameType);

                String json = new Gson().toJson(customMessageBean);
                // The friend id is converted to a string for the recipient argument. The view is
                // notified once after the loop, not once per message.
                PlayApplication.getTxManager().sendOnlineMessageToUser(2, json, friendIds.get(i) + "");
            }
            if (getBaseView() != null) {
                getBaseView().onInvitesSent();
            }
        } else {
            ToastUtils.showShortToast("TA屏蔽了游戏邀请");
        }
    }
}
