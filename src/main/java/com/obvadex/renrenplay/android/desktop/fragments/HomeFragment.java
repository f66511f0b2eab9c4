/*
 * Drives the app's home tab: a header bar with the signed-in user's avatar, name, gold, diamonds
 * and level, above a draggable panel that holds a pull-to-refresh list whose header view shows
 * banners, games, live rooms, top users and players. HomePresenter fetches the data and calls back
 * through the GameRoomView methods, which pass each result to the header view or the top bar.
 * Dragging the panel changes the top bar's colours and alpha and turns pull-to-refresh on or off.
 * The page and loading fields are shared by the players refresh button, the first-page reload and
 * the presenter callbacks, which clear loading when a request ends. Room entry goes from the
 * presenter through a permission check to PublicWebActivity, and an app-wide Unity view is moved
 * into this layout.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.fragments.BaseFragment;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.AddFriendActivity;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.bean.LiveInTheRoomBean;
import com.obvadex.renrenplay.android.home.activitys.GameHomeActivity;
import com.obvadex.renrenplay.android.home.adapters.PlayMateAdapter;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GamePlayUserBean;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;
import com.obvadex.renrenplay.android.home.views.HomeHeadView;
import com.obvadex.renrenplay.android.home.views.VerticalDragFrameLayout;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.main.presenter.HomePresenter;
import com.obvadex.renrenplay.android.presenter.view.GameRoomView;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.mine.activitys.RoleUnityActivity;
import com.obvadex.renrenplay.android.room.views.SearchVoiceRoomDialog;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.alnedex.android.api.bean.usercenter.PiaXiUserTopListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the click listener for the list header view; each
 * room-related callback ends by opening PublicWebActivity with a URL that has the room id appended
 * as the room_id query parameter.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements GameRoomView, View.OnClickListener {

    @BindView(R.id.civ_home_list_user_head)
    CircleImageView civ_home_list_user_head;
    @BindView(R.id.tv_home_list_user_name)
    TextView tv_home_list_user_name;
    @BindView(R.id.tv_home_ranking)
    TextView tv_home_ranking;
    @BindView(R.id.tv_home_task)
    TextView tv_home_task;
    @BindView(R.id.tv_home_user_gold)
    TextView tv_home_user_gold;
    @BindView(R.id.tv_home_user_diamond)
    TextView tv_home_user_diamond;
    @BindView(R.id.rl_home_head)
    RelativeLayout rl_home_head;
    @BindView(R.id.tv_top_menu)
    TextView tv_top_menu;
    @BindView(R.id.tv_home_level)
    TextView tv_home_level;
    @BindView(R.id.drag_layout)
    VerticalDragFrameLayout drag_layout;
    @BindView(R.id.rv_home)
    CommonRecycleView rv_home;
    @BindView(R.id.rl_home_unitycontainer)
    RelativeLayout rl_home_unitycontainer;

    /**
     * Created in initHeadView; every data callback checks it for null, because the presenter may
     * answer before initViews has run.
     */
    private HomeHeadView headView;

    @BindView(R.id.tv_home_ranking_count)
    TextView tv_home_ranking_count;
    @BindView(R.id.tv_home_task_count)
    TextView tv_home_task_count;

    /**
     * Built on the first reqCode 1 room switch and then reused, so its search listener is set only
     * once.
     */
    private SearchVoiceRoomDialog searchVoiceRoomDialog;

    /**
     * Holds this fragment's own copy of the last game list, so clearing it does not affect the
     * list that was posted on the event bus.
     */
    private List<GameBean> games = new ArrayList<>();
    /**
     * Maps a player's type to a game name; showPlayers reads it to fill in game_name, and
     * showGameList replaces it with whatever map the presenter supplies.
     */
    private Map<Integer, String> gameNames= new HashMap<>();
    /**
     * Page of the playing-users list; reloadFirstPage sets it to 1 and each refresh-button tap
     * adds one, so page == 1 tells the header view to replace its list rather than extend it.
     */
    private int page = 1;
    /**
     * Set while a request is running, so a second refresh tap cannot start another; the players,
     * empty, dismiss and end-of-list callbacks set it back to false.
     */
    private boolean loading = false;

    @Override
    protected HomePresenter createPresenter() {
        // The presenter holds the activity, this fragment as its view, and the tag from initTag.
        return new HomePresenter(getActivity(), this, initTag());
    }

    /**
     * Passes an empty Bundle; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        // The avatar's top margin is the status bar height plus 15dp, so the header clears the
        // status bar; for example a 72px status bar and 45px for 15dp give a 117px top margin.
        int top = ScreenUtils.getStatusBarHeight();
        int dp15 = DimensionUtils.instance().dip2px(getContext(), 15);
        RelativeLayout.LayoutParams headLayParam = (RelativeLayout.LayoutParams) civ_home_list_user_head.getLayoutParams();
        headLayParam.setMargins(dp15, top + dp15, 0, dp15);
        // Paints the header from the cached session values straight away, before any server
        // response arrives.
        refreshUserInfo(null);
        updateRankingBadge();
        initHeadView();
        ArrayList<PlayMateBean> playMates = new ArrayList<>();
        PlayMateAdapter adapter = new PlayMateAdapter(false, playMates);
        rv_home.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rv_home.setLayoutManager(llm);
        // Only pull-to-refresh is used; further pages come from the header's refresh button
        // through onClick.
        rv_home.setLoadingMoreEnabled(false);
        rv_home.setPullRefreshEnabled(true);
        rv_home.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Panel limits: the minimum leaves room for the 350dp top area and the 65dp head; the
        // maximum also removes the status bar and the 84dp bottom area. With a 2000px screen,
        // 195px, 1050px and 252px for those dp values and a 72px status bar, the minimum is
        // 2000-1050-195 = 755px and the maximum is 2000-195-72-252 = 1481px.
        int headHeight = DimensionUtils.instance().dip2px(getContext(), 65);
        int topHeight = DimensionUtils.instance().dip2px(getContext(), 350);
        int bottomHeight = DimensionUtils.instance().dip2px(getContext(), 84);
        int fHeight = ScreenUtils.getScreenHeight(getContext());
        int minDragHeight = fHeight - topHeight - headHeight;
        int maxDragHeight = fHeight - headHeight - top - bottomHeight;
        drag_layout.setMiniHeight(minDragHeight);
        drag_layout.setMaxHeight(maxDragHeight);
        drag_layout.setOnFoldListener(new VerticalDragFrameLayout.FoldListener() {
            @Override
            public void onFold(float fraction) {
                // Pull-to-refresh works only while the fold fraction is not zero, so a pull at
                // fraction 0 is not taken as a refresh.
                boolean canRefresh = fraction != (float) 0;
                rv_home.setPullRefreshEnabled(canRefresh);
                // The two alphas move in opposite directions; at fraction 0.25 aLight is 191, and
                // at fraction 0.8 aDark is 204.
                int aLight = (int) (255 * (1f - fraction));
                int aDark = (int) (255 * fraction);
                // A fraction of 0.5 or less, and also NaN, takes the dark header with the light
                // alpha; any fraction above 0.5 takes the light header.
                if (fraction <= 0.5f || !(fraction >= 0.5f)) {
                    setDarkHeader(aLight);
                } else {
                    setLightHeader(aDark);
                }
            }
        });
        rv_home.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips updates when the list is idle and reports only while it is scrolling.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Tells the drag layout whether item 0 is fully visible, so it can decide whether
                // a vertical drag should move the panel.
                boolean isFirstCompletelyVisible = llm.findFirstCompletelyVisibleItemPosition() == 0;
                drag_layout.setFirstVisibility(isFirstCompletelyVisible);
            }
        });
        // Folding is posted so that it runs after the layout pass, once the panel has its measured
        // size; the runnable also removes itself from the view's queue.
        drag_layout.post(new Runnable() {
            @Override
            public void run() {
                drag_layout.removeCallbacks(this);
                drag_layout.fold(true);
            }
        });

    }

    /**
     * Dark text colours on the white rectangle drawable; used while the panel is folded at least
     * halfway.
     */
    private void setDarkHeader(int alpha) {
        rl_home_head.getBackground().setAlpha(alpha);
        tv_home_list_user_name.setTextColor(getResources().getColor(R.color.c_232323));
        tv_home_user_gold.setTextColor(getResources().getColor(R.color.c_80889B));
        tv_home_user_diamond.setTextColor(getResources().getColor(R.color.c_80889B));
        tv_top_menu.setTextColor(getResources().getColor(R.color.c_202020));
        tv_home_task.setTextColor(getResources().getColor(R.color.c_202020));
        tv_home_ranking.setTextColor(getResources().getColor(R.color.c_202020));
        rl_home_head.setBackgroundResource(R.drawable.shape_0_ffffff);
    }

    /**
     * White text on the home_head_bg drawable; used once the fold fraction passes 0.5.
     */
    private void setLightHeader(int alpha) {
        rl_home_head.getBackground().setAlpha(alpha);
        tv_home_list_user_name.setTextColor(getResources().getColor(R.color.white));
        tv_home_user_gold.setTextColor(getResources().getColor(R.color.white));
        tv_home_user_diamond.setTextColor(getResources().getColor(R.color.white));
        tv_top_menu.setTextColor(getResources().getColor(R.color.white));
        tv_home_task.setTextColor(getResources().getColor(R.color.white));
        tv_home_ranking.setTextColor(getResources().getColor(R.color.white));
        rl_home_head.setBackgroundResource(R.drawable.home_head_bg);

    }

    /**
     * Saves today's date under a key that includes the user id, so each account on the device
     * tracks its own viewing, and hides the badge at once.
     */
    private void markRankingViewed() {
        String todayStr = DateUtils.formatYearMonthDay(System.currentTimeMillis());
        SPUtil.putString("show_home_ranking_time_" + UserSessionManager.getInstance().getUserId(), todayStr);
        if (tv_home_ranking_count != null) {
            tv_home_ranking_count.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the ranking badge unless the stored date equals today's. If the saved date is from an
     * earlier day, or nothing is stored and the empty default is returned, the badge shows. It
     * returns early if the view is not bound.
     */
    private void updateRankingBadge() {
        if (tv_home_ranking_count == null) {
            return;
        }
        boolean isToday = TextUtils.equals(DateUtils.formatYearMonthDay(System.currentTimeMillis()),
                SPUtil.getString("show_home_ranking_time_" + UserSessionManager.getInstance().getUserId(), ""));
        tv_home_ranking_count.setVisibility(isToday ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the task badge only when the count is exactly 0; any other value, negative ones
     * included, shows it.
     */
    private void updateTaskBadge(int count) {
        if (tv_home_task_count != null) {
            tv_home_task_count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The header view is added to the list as its header, its click events are routed back into
     * this fragment, and the Unity view is then attached.
     */
    private void initHeadView() {
        headView = new HomeHeadView(getActivity());
        rv_home.addHeaderView(headView);
        headView.setOnHeadViewClickListener(new HomeHeadView.HeadClickListener() {
            @Override
            public void onUserClick(GamePlayUserBean item) {
                // Switches room with mode 2 and the clicked player's room id; a null player or a
                // missing presenter does nothing.
                if (getPresenter() != null && item != null) {
                    getPresenter().switchRoom(getActivity(), 2, String.valueOf(item.room_id));
                }
            }

            @Override
            public void onLiveRoomClick(LiveInTheRoomBean item) {
                // No null check on item, unlike the other handlers.
                UrlJumpManager.getInstance().joinVoiceRoom(getActivity(), String.valueOf(item.room_id));
            }

            @Override
            public void onViewClick(View v) {
                // Header buttons share onClick with this fragment, so their ids are handled in its
                // switch.
                onClick(v);
            }

            @Override
            public void onGameClick(GameBean item) {
                if (item != null) {
                    // The game with id 26 goes through confirmLeaveRoom, while every other game
                    // opens GameHomeActivity with its id.
                    if (item.id == 26L){
                        UrlJumpManager.getInstance().confirmLeaveRoom(getActivity());
                    }else {
                        GameHomeActivity.show(getContext(), item.id);
                    }

                }
            }
        });
        attachUnityView();
    }

    @Override
    public void showLiveRooms(List<LiveInTheRoomBean> rooms) {
        if (headView != null) {
            headView.setLiveInTheRoom(rooms);
        }
    }

    @Override
    public void showActivity(ActivitiesBean activities) {

        // The banner receives both the total and the data list from the activities response.
        if (activities != null && headView != null) {
            headView.setBanner(activities.total, activities.data);
        }
    }

    @Override
    public void setUserInfo(UserBean userBean) {
        // The host activity gets the user first; the youth-mode dialog is then shown only when
        // pop_youth_mode is 1.
        if (getActivity() instanceof DesktopActivity) {
            ((DesktopActivity) getActivity()).setUserInfo(userBean);
        }
        if (userBean.pop_youth_mode == 1) {
            // 当前ui是显示青少年模式
            if (getPresenter() != null) {
                getPresenter().showYouthModel(getActivity());
            }
        }
    }

    @Override
    public void showTopUsers(List<PiaXiUserTopListBean> topUserBeans) {
        if (headView != null) {
            headView.setTopUsers(topUserBeans);
        }
    }

    @Override
    public void showGameList(List<GameBean> gameList, boolean isFirst, String targetGameName,Map<Integer, String> names) {
        // The list is copied into games and then posted as a sticky EventBus event, so subscribers
        // that register later still receive the most recent game list.
        games.clear();
        games.addAll(gameList);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(gameList);
        if (gameNames == null){
            gameNames = new HashMap<>();
        }
        // The incoming map replaces the field even when it is null, which is why showPlayers
        // checks gameNames for null.
        gameNames = names;
        if (headView != null) {
            headView.setGames(games, isFirst, targetGameName);
        }
    }

    @Override
    public void showPlayers(List<GamePlayUserBean> playUserBeans, boolean hasMore) {
        // Names are filled in only when hasMore is false; null players are skipped, and a player
        // whose type is not in the map keeps its existing game_name.
        loading = false;
        if (!hasMore){
            for (int i = 0; i < playUserBeans.size(); i++) {
                GamePlayUserBean one = playUserBeans.get(i);
                if (one==null){
                    continue;
                }
                if (gameNames!=null&&gameNames.containsKey(one.type)){
                    playUserBeans.get(i).game_name = gameNames.get(one.type);
                }
            }
        }
        if (headView != null) {
            // page == 1 makes the header replace its current players; the false flag means the
            // list has not ended.
            headView.setPlayingUsers(playUserBeans, page == 1, false);
        }
    }

    @Override
    public void showUserProfile(UserBean bean) {
        refreshUserInfo(bean);
    }

    @Override
    public void showTaskPoints(int total) {
        updateTaskBadge(total);
    }

    /**
     * Reads avatar, name, gold, diamonds and level from UserSessionManager and formats the numbers
     * with UserBadgeHelper; the avatar falls back to default_head.
     */
    public void refreshUserInfo(UserBean userBean) {
        String headUrl = UserSessionManager.getInstance().getAvatar();
        String name = UserSessionManager.getInstance().getUserName();
        long gold = UserSessionManager.getInstance().getGoldCoin();
        ImageLoaderUtil.loadImage(civ_home_list_user_head, headUrl, R.drawable.default_head);
        tv_home_list_user_name.setText(name);
        tv_home_user_gold.setText(UserBadgeHelper.getInstance().formatNumber(gold));
        UserBadgeHelper.getInstance().setLevelBadge(tv_home_level, UserSessionManager.getInstance().getExperienceLevel());
        tv_home_user_diamond.setText(UserBadgeHelper.getInstance().formatNumber(UserSessionManager.getInstance().getDiamond()));
    }

    @Override
    public void onRoomCreated(String url, long id, long secret, String fullGameName, String roomName, int type) {
        // A room id of 0 or less is ignored, so no web activity opens.
        if (id > 0) {
            PublicWebActivity.startGameRoom(getActivity(), url + "?room_id=" + id, type, id, secret, fullGameName, roomName);
        }
    }

    @Override
    public void continueRoomSwitch(int reqCode, String msg) {
        // reqCode 1 opens the search dialog, whose search text goes to createGameRoom; reqCode 2
        // creates the room straight away using msg; other codes only repaint the header.
        if (reqCode == 1) {
            if (searchVoiceRoomDialog == null) {
                searchVoiceRoomDialog = new SearchVoiceRoomDialog(getActivity(), 2);
                searchVoiceRoomDialog.setOnSearchListener(new SearchVoiceRoomDialog.VoiceRoomSearchListener() {
                    @Override
                    public void onSearch(String param) {
                        if (getPresenter() != null) {
                            getPresenter().createGameRoom(getActivity(), param);
                        }
                    }

                });
            }
            searchVoiceRoomDialog.show();
        } else if (reqCode == 2) {
            if (getPresenter() != null) {
                getPresenter().createGameRoom(getActivity(), msg);
            }
        }
        // Repaints avatar, name, gold and level from the session; the diamond count is not updated
        // here.
        String headUrl = UserSessionManager.getInstance().getAvatar();
        String name = UserSessionManager.getInstance().getUserName();
        long gold = UserSessionManager.getInstance().getGoldCoin();
        ImageLoaderUtil.loadImage(civ_home_list_user_head, headUrl, R.drawable.default_head);
        tv_home_list_user_name.setText(name);
        tv_home_user_gold.setText(UserBadgeHelper.getInstance().formatNumber(gold));
        UserBadgeHelper.getInstance().setLevelBadge(tv_home_level, UserSessionManager.getInstance().getExperienceLevel());
    }

    @Override
    public void onCreateRoomResult(CreateGameRoomBean roomBean, String url, String descfullGameName, String roomName, int type) {
        // The secret is the group_id of the first group's pivot, or 0 if there are no groups or
        // that pivot is null.
        long secret = 0;
        if (!ListUtils.isEmpty(roomBean.group) && roomBean.group.get(0).pivot != null) {
            secret = roomBean.group.get(0).pivot.group_id;
        }
        PublicWebActivity.startGameRoom(getActivity(), url + "?room_id=" + roomBean.id, type, roomBean.id, secret, descfullGameName, roomName);
    }

    @Override
    public void enterGameRoomSuccess(long id, String url, long secret, String fullGameName, String roomName, int type) {
        PublicWebActivity.startGameRoom(getActivity(), url + "?room_id=" + id, type, id, secret, fullGameName, roomName);
    }

    @Override
    public void refreshGameList() {
        // Reports that no more players were found: the header gets a null list with the end flag
        // set, and a "no more" toast is shown unless this was the first page.
        loading = false;
        if (headView != null) {
            headView.setPlayingUsers(null, page == 1, true);
        }
        if (page > 1) {
            ToastUtils.showShortToast("没有更多了~");
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {
        super.showLayoutStatus(status);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows layout status 1, builds the views and then requests the first page, so the
        // presenter's callbacks find bound views.
        showLayoutStatus(1);
        initViews();
        reloadFirstPage();
    }

    @Override
    public void showEmptyState() {
        // Ends both the refresh and load-more spinners; rv_home is checked in case the views are
        // not bound.
        loading = false;
        if (rv_home != null) {
            rv_home.refreshComplete();
            rv_home.loadMoreComplete();
        }
    }

    @Override
    public void dismissLoading() {
        loading = false;
        // Sends a null list without the end flag, so the header can stop its loading display
        // without showing the end of the list.
        if (headView != null) {
            headView.setPlayingUsers(null, page == 1, false);
        }
    }

    @Override
    public void showCreatedRoom(CreateGameRoomBean roomBean) {
        // The room is entered only after storage and audio permissions are granted and a presenter
        // exists; if permission is refused, nothing happens.
        PermissionUtils.getInstance().checkPermission(getActivity(), new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean grant) {
                if (grant && getPresenter() != null) {
                    int type = roomBean.type;
                    long secondId = 0;
                    // The second id is the first group's pivot group_id, or 0 when the group list
                    // is empty or that pivot is null.
                    if (!ListUtils.isEmpty(roomBean.group) && roomBean.group.get(0).pivot != null) {
                        secondId = roomBean.group.get(0).pivot.group_id;
                    }
                    String gameUrl = "";
                    String desc = "";
                    String roomName = "";
                    // URL priority: label_type.href if it is not empty; otherwise room_type.href,
                    // which is replaced by the first subordinate's href when subordinates exist.
                    // That subordinate also supplies roomName, and room_type.name supplies desc.
                    if (roomBean.label_type != null) {
                        gameUrl = roomBean.label_type.href;
                    }
                    if (TextUtils.isEmpty(gameUrl)) {
                        if (roomBean.room_type != null) {
                            desc = roomBean.room_type.name;
                            gameUrl = roomBean.room_type.href;
                            if (!ListUtils.isEmpty(roomBean.room_type.subordinate)) {
                                roomName = roomBean.room_type.subordinate.get(0).name;
                                gameUrl = roomBean.room_type.subordinate.get(0).href;
                            }
                        }
                    }
                    if (getPresenter() != null) {
                        getPresenter().enterGameRoom(roomBean.id, gameUrl, secondId, desc, roomName, type);
                    }
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

    }

    /**
     * ButterKnife binds these ids from the fragment layout; header view buttons come through
     * onClick instead.
     */
    @OnClick({R.id.tv_top_menu, R.id.tv_home_ranking,
            R.id.civ_home_list_user_head, R.id.tv_home_user_gold, R.id.tv_home_list_user_name,
            R.id.tv_home_user_diamond, R.id.tv_home_task, R.id.iv_home_roleunity
    })
    public void onViewCkicked(View v) {
        switch (v.getId()) {
            case R.id.tv_search_game:
                if (getPresenter() != null) {
                    getPresenter().switchRoom(getActivity(), 1, "");
                }
                break;
            case R.id.tv_top_menu:
                if (getPresenter() != null) {
                    getPresenter().showTopDialog(getActivity());
                }
                break;
            case R.id.tv_home_ranking:
                // Opens the ranking web page and then records today as viewed, which hides the
                // badge until the date changes.
                PublicWebActivity.startWebActivityWithType(getActivity(), ApiUrls.getWebHost() + "appages/ranking", "人气榜", 2);
                markRankingViewed();
                break;
            case R.id.civ_home_list_user_head:
            case R.id.tv_home_list_user_name:
                ProfileActivity.show(getActivity(), UserSessionManager.getInstance().getUserId());
                break;
            case R.id.tv_home_user_diamond:
                // The cast to BaseActivity assumes the host activity extends it.
                RechargeActivity.startRecharge((BaseActivity) getActivity());
                break;
            case R.id.tv_home_user_gold:
                MoreGoodsActivity.openIfAllowed(getActivity());
                break;
            case R.id.tv_home_task:
                PublicWebActivity.startWebActivityWithType(getActivity(), ApiUrls.getWebHost() + "appages/", "", 2);
                break;
            case R.id.iv_home_roleunity:
                // 进入Unity游戏
                RoleUnityActivity.show(getActivity(), 1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_playing_refresh:
                // Each tap asks for the next page of players; the loading flag blocks new requests
                // until a callback clears it.
                if (getPresenter() != null && !loading) {
                    loading = true;
                    page += 1;
                    getPresenter().loadGameUsers(page);
                }
                break;
            case R.id.tv_more_live_in_the_room:
                // Moves the host activity to its voice-room tab; nothing happens under any other
                // host.
                if (getActivity() instanceof DesktopActivity) {
                    ((DesktopActivity) getActivity()).setVoiceRoomTab();
                }
                break;
            case R.id.tv_more_recommend_friend:
                AddFriendActivity.launchFrom(getActivity());
                break;
            case R.id.rl_home_shengsheng:
                UrlJumpManager.getInstance().confirmLeaveRoom(getActivity());
                break;
            case R.id.tv_search_game:
                if (getPresenter() != null) {
                    getPresenter().switchRoom(getActivity(), 1, "");
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs the show_home event whenever the fragment becomes visible again; onResume logs it
        // as well, so it is recorded both on tab switches and on returning to the activity.
        if (!isHidden()) {
            Logger.log("show_home");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("show_home");
    }

    /**
     * Resets paging to page 1 and marks a load in progress before asking for all home data; this
     * is used by pull-to-refresh and by initData.
     */
    public void reloadFirstPage() {
        if (getPresenter() != null) {
            page = 1;
            loading = true;
            getPresenter().loadHomeData();
        }
    }

    /**
     * Fetches only the task points, whose result arrives in showTaskPoints and updates the task
     * badge.
     */
    public void refreshData() {
        if (getPresenter() != null) {
            getPresenter().loadTaskPoint();
        }
    }

    /**
     * Removes the application's shared Unity view from whatever parent holds it, so another screen
     * can take it.
     */
    public void detachUnityView() {
        if (PlayApplication.getInstance().getUnityView(getActivity()) != null) {
            ViewGroup parent = (ViewGroup) PlayApplication.getInstance().getUnityView(getActivity()).getParent();
            if (parent != null) {
                parent.removeView(PlayApplication.getInstance().getUnityView(getActivity()));
            }
        }
    }

    /**
     * An Android view can have only one parent, so the Unity view is removed from its current
     * parent before it is added to the home container; adding it while it still has a parent would
     * throw.
     */
    public void attachUnityView() {
        if (PlayApplication.getInstance().getUnityView(getActivity()) != null) {
            ViewGroup parent = (ViewGroup) PlayApplication.getInstance().getUnityView(getActivity()).getParent();
            if (parent != null) {
                parent.removeView(PlayApplication.getInstance().getUnityView(getActivity()));
            }
            if (rl_home_unitycontainer != null) {
                rl_home_unitycontainer.setVisibility(View.VISIBLE);
                rl_home_unitycontainer.addView(PlayApplication.getInstance().getUnityView(getActivity()));
            }
        }
    }
}
