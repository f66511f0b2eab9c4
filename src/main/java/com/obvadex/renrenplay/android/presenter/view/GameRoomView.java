/*
 * Callbacks through which a presenter drives a game-room screen. They cover loading state, game
 * and live-room lists, user data, room creation and entry results, top users, task points and the
 * room's players. Each method receives plain data, and the interface fixes no order of calls.
 */
package com.obvadex.renrenplay.android.presenter.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.desktop.bean.LiveInTheRoomBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GamePlayUserBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.alnedex.android.api.bean.usercenter.PiaXiUserTopListBean;

import java.util.List;
import java.util.Map;

/**
 * 游戏房间
 */
public interface GameRoomView extends IBaseView {
    void dismissLoading();

    void continueRoomSwitch(int gameType, String lid);

    void showGameList(List<GameBean> gameList, boolean isMore, String lastRequestTime, Map<Integer, String> gameName);

    void showLiveRooms(List<LiveInTheRoomBean> liveInTheRoomList);

    void showUserProfile(UserBean user);

    void showActivity(ActivitiesBean data);

    /**
     * Room creation and entry pass their connection data as separate arguments: token, user id,
     * chat room id, play URL and video type. The user id is a long here and in
     * enterGameRoomSuccess but a String in onCreateRoomResult.
     */
    void onRoomCreated(String token, long userId, long chatRoomId, String roomName, String mPlayUrl, int videoType);

    void onCreateRoomResult(CreateGameRoomBean data, String token, String userId, String role, int timer);

    void enterGameRoomSuccess(long chatRoomId, String roomName, long userId, String token, String playUrl, int videoType);

    void showCreatedRoom(CreateGameRoomBean data);

    void showTopUsers(List<PiaXiUserTopListBean> dataList);

    void showTaskPoints(int taskPoints);

    /**
     * 当前没有房间
     */
    void showEmptyState();

    /**
     * 更新用户信息
     *
     * @param userBean
     */
    void setUserInfo(UserBean userBean);

    /**
     * 更新房间中的人员信息
     *
     * @param list
     * @param isMore
     */
    void showPlayers(List<GamePlayUserBean> list, boolean isMore);

    void refreshGameList();
}
