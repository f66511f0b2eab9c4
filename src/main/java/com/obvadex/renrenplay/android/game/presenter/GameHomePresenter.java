/*
 * Drives a game home screen for one game type. initWithArguments reads the type, marks the root
 * layout as loading, sends the home request and, in the same call, asks the view for an empty
 * state for any type other than 3. The response is kept in gameHome, which later calls read and
 * change: loadMoreRooms and loadMoreUsers overwrite its recommendation lists one page at a time
 * and re-render, and enterFirstGame starts its first game. Every callback returns early once
 * getBaseView() is null, and the room and user page counters advance independently.
 */
package com.obvadex.renrenplay.android.game.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.net.api.HttpResultCallback;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.game.view.GameHomeView;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeRecommend;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.room.views.SearchVoiceRoomDialog;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.tencentsdk.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * 游戏首页Presenter，处理游戏首页相关的业务逻辑，并与View层交互
 */
public class GameHomePresenter extends BasePresenter<GameHomeView> {
    /**
     * Last page fetched for recommended users. loadMoreUsers increments it before each request, so
     * the first extra request asks for page 2, and it falls back to 1 when a short page arrives.
     */
    private int userPage = 1;
    private int roomPage = 1;
    /**
     * Set only in initWithArguments and sent with every request; showGameTips and showGameIntro
     * compare it with 3.
     */
    private long gameType;
    /**
     * Null until the first successful home response. The load-more callbacks change its lists in
     * place, so the view is re-rendered from this same object.
     */
    private GameHomeBean gameHome;

    public GameHomePresenter(@NonNull Context context, GameHomeView homeView, String tag) {
        super(context, homeView, tag);
    }

    /**
     * 展示推荐房间
     */
    private void showRecommendRooms() {
        getBaseView().showGameHome(gameHome);
    }

    /**
     * 展示推荐用户数据
     */
    private void showRecommendUsers() {
        getBaseView().showGameHomeRecommend(gameHome);
    }

    /**
     * 加载游戏首页相关数据
     */
    private void loadGameHome() {
        RoomApi.getHomeBanners(gameType, new HttpResultCallback<GameHomeBean>() {
            @Override
            public void onResult(String message, HttpResult<GameHomeBean> result) {
                // The view can detach while the request is in flight, so nothing is touched after
                // that.
                if (getBaseView() == null) {
                    return;
                }
                if (result.data != null) {
                    gameHome = result.data;
                    // 1 is passed when data arrived and -1 when it is null; initWithArguments
                    // passes 0 before the request is sent.
                    showRootLayoutStatus(1);
                    // The detail needs both a first game and a non-empty group list on it. A first
                    // game with an empty group list skips showGameDetail, but the record, users
                    // and rooms are still shown.
                    if (!ListUtils.isEmpty(result.data.getGame()) && !ListUtils.isEmpty(result.data.getGame().get(0).group)) {
                        getBaseView().showGameDetail(result.data.getGame().get(0));
                    }
                    getBaseView().showRecord(result.data.getRecord());
                    showRecommendUsers();
                    showRecommendRooms();
                } else {
                    showRootLayoutStatus(-1);
                }
            }
        });
    }

    /**
     * 游戏类型不为3时展示空状态
     */
    private void showGameTips() {
        if (gameType != 3L && getBaseView() != null) {
            getBaseView().showHomeEmpty();
        }
    }

    /**
     * 快速进入第一个推荐游戏
     *
     * @param activity {@link Activity}
     */
    public void enterFirstGame(final Activity activity) {
        // Does nothing before the home data has arrived or when its game list is empty.
        if (gameHome != null && !ListUtils.isEmpty(gameHome.getGame())) {
            GameBean recommended = gameHome.getGame().get(0);

            recommended.eventGame(activity);
        }
    }

    /**
     * 接收跳转过来的参数
     *
     * @param arguments {@link Bundle}
     */
    public void initWithArguments(Bundle arguments) {
        // Bundle.getLong gives 0 when the key is absent. The arguments must not be null.
        gameType = arguments.getLong("game_type");
        showRootLayoutStatus(0);
        loadGameHome();
        // This runs as soon as the request is sent, not after its response, so the empty state can
        // be shown before loadGameHome's callback sets the layout status.
        showGameTips();
    }

    /**
     * 加载更多房间
     */
    public void loadMoreRooms() {
        // Incremented before the request. Starting from 1, the first call asks for page 2 with a
        // page size of 3.
        roomPage++;
        RoomApi.getRecommendGames(gameType, roomPage, 3, new HttpResultCallback<List<GameHomeRecommend>>() {
            @Override
            public void onResult(String message, HttpResult<List<GameHomeRecommend>> result) {
                if (getBaseView() == null) {
                    return;
                }
                if (!ListUtils.isEmpty(result.data)) {
                    // A non-empty page replaces the room list instead of appending to it, so the
                    // view shows only the latest page.
                    gameHome.getRecommendRoom().clear();
                    gameHome.getRecommendRoom().addAll(result.data);
                }
                // A short page, such as 2 rooms out of 3, is still shown, but the toast appears
                // and the counter goes back to 1, so the next call asks for page 2 again.
                if (ListUtils.isEmpty(result.data) || result.data.size() < 3) {
                    ToastUtil.toastShortMessage("没有更多了");
                    roomPage = 1;
                }
                showRecommendRooms();
            }
        });
    }

    /**
     * 加载更多用户
     */
    public void loadMoreUsers() {
        // Paging works as for rooms, with 10 per request: the counter resets when fewer than 10
        // results come back.
        userPage++;
        RoomApi.getRecommendGamesPage(gameType, userPage, 10, new HttpResultCallback<List<GameHomeRecommend>>() {
            @Override
            public void onResult(String message, HttpResult<List<GameHomeRecommend>> result) {
                if (getBaseView() == null) {
                    return;
                }
                if (!ListUtils.isEmpty(result.data)) {
                    // As with rooms, a non-empty page replaces the user list rather than extending
                    // it.
                    gameHome.getRecommendUser().clear();
                    gameHome.getRecommendUser().addAll(result.data);
                }
                if (ListUtils.isEmpty(result.data) || result.data.size() < 10) {
                    ToastUtil.toastShortMessage("没有更多了");
                    userPage = 1;
                }
                showRecommendUsers();
            }
        });
    }


    /**
     * 展示搜索对话框
     *
     * @param activity {@link Activity}
     */
    public void showSearchDialog(final Activity activity) {
        SearchVoiceRoomDialog roomDialog = new SearchVoiceRoomDialog(activity, 2);
        roomDialog.setOnSearchListener(new SearchVoiceRoomDialog.VoiceRoomSearchListener() {
            @Override
            public void onSearch(String content) {
                // The typed text goes straight to checkPermissionAndJoin. String.valueOf turns a
                // null content into the text "null".
                UrlJumpManager.getInstance().checkPermissionAndJoin(activity, String.valueOf(content));
            }
        });
        roomDialog.show();
    }

    /**
     * 跳转到游戏介绍内嵌页，仅类型3有介绍页
     *
     * @param activity {@link Activity}
     */
    public void showGameIntro(Activity activity) {
        // Returns for every type other than 3, so no intro page opens for them.
        if (gameType != 3L) {
            return;
        }
        // The page URL is the web host plus "appages/" plus a rule page name. With the guard
        // above, type 3 gives "appages/werewolfRule".
        String url = ApiUrls.getWebHost() + "appages/";
        PublicWebActivity.startWebActivity(activity,
                url + (gameType == 3L ? "werewolfRule" : gameType == 4L ? "drawnguessRule" : gameType == 5L ? "undercoverRule" : ""),
                "游戏介绍");
    }
}
