/*
 * Shows a paged list of play mates with an online count: it asks PlayMatePresenter for pages and
 * gets the results back through the PlayMateView callbacks. initData sets up the list and the
 * title bar, then requests page 1. Pull-to-refresh, load-more and the title bar's save action each
 * change pageIndex and request again. showPlayMates replaces the adapter data when pageIndex is 1
 * and appends otherwise, so pageIndex must still hold the requested page when the result arrives.
 * The loadingMore flag is raised before each list-triggered request and cleared by each of the
 * three result callbacks, and while it is set the title bar's refresh is ignored.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.game.presenter.PlayMatePresenter;
import com.obvadex.renrenplay.android.game.view.PlayMateView;
import com.obvadex.renrenplay.android.home.adapters.PlayMateAdapter;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线好友列表界面
 */
public class OnlineFriendListActivity extends BaseActivity<PlayMatePresenter> implements PlayMateView {

    @BindView(R.id.rv_onlinefriendlist)
    CommonRecycleView rv_onlinefriendlist;

    @BindView(R.id.tv_onlinefriendlist_count)
    TextView tv_onlinefriendlist_count;

    @BindView(R.id.tv_onlinefriendlist_friend)
    TextView tv_onlinefriendlist_friend;

    /**
     * Page most recently requested: starts at 1, is reset to 1 on refresh and goes up by one on
     * load-more; showPlayMates reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;

    /**
     * True while a request started from the list is outstanding; set by both list listeners and
     * cleared by showPlayMates, hidePlayMates and showEmptyPlayMates.
     */
    private boolean loadingMore = false;

    private PlayMateAdapter playMateAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.act_online_friend_list;
    }

    @Override
    public void initData(Bundle bundle) {
        initRecyclerView();

        initTitleBar();

        // If getPresenter returns null no first page is requested and the list stays empty.
        if (getPresenter() != null) {
            //加载玩伴
            getPresenter().loadPlayMates(pageIndex);
        }
    }

    @Override
    protected PlayMatePresenter createPresenter() {
        return new PlayMatePresenter(this, this, initTag());
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_onlinefriendlist.setLayoutManager(manager);
        rv_onlinefriendlist.setPullRefreshEnabled(true);
        rv_onlinefriendlist.setLoadingMoreEnabled(true);
        // The adapter starts with an empty list; rows arrive only through showPlayMates.
        playMateAdapter = new PlayMateAdapter(true, new ArrayList<>());
        rv_onlinefriendlist.setAdapter(playMateAdapter);
        rv_onlinefriendlist.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {
                // Example: after the first page, a load-more moves pageIndex from 1 to 2, so the
                // next showPlayMates appends its rows.
                loadingMore = true;
                pageIndex++;
                loadOnlineFriends();
            }

            @Override
            public void onRefresh() {
                // Refresh also raises loadingMore and goes back to page 1, so the next result
                // replaces the whole adapter list.
                loadingMore = true;
                pageIndex = 1;
                loadOnlineFriends();
            }
        });

        //条目点击
        playMateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (playMateAdapter != null && !ListUtils.isEmpty(playMateAdapter.getData())) {
                    // 列表前有两个头部
                    int clickPosition = position - 2;
                    // Positions 0 and 1 give a negative index and are ignored; for example
                    // position 5 opens the profile of data item 3.
                    if (clickPosition >= 0 && playMateAdapter.getData().size() > clickPosition) {
                        ProfileActivity.show(OnlineFriendListActivity.this,playMateAdapter.getData().get(clickPosition).id);
                    }
                }
            }
        });

        //邀请点击
        playMateAdapter.setListener(new PlayMateAdapter.PlayMateClickListener() {
            @Override
            public void onPlayMateClick(PlayMateBean playMateBean) {
                if (getPresenter() != null) {
                    // Invite taps hand the tapped bean to the presenter together with this
                    // activity.
                    getPresenter().joinPlayMate(OnlineFriendListActivity.this, playMateBean);
                }
            }
        });
    }

    private void initTitleBar() {
        TitleLayout titleLayout = findViewById(R.id.title_onlinefriendlist);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {

            @Override
            public void onSave() {
                // While a list-triggered request is outstanding the save action does nothing, so a
                // second page-1 request is not stacked on top of it.
                if (loadingMore) {
                    return;
                }
                // pageIndex is reset before refresh() so that the result which follows replaces
                // the list rather than appending to it.
                pageIndex = 1;
                if (rv_onlinefriendlist != null) {
                    rv_onlinefriendlist.refresh();
                }
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        tv_onlinefriendlist_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full friend list; this link is made visible by hidePlayMates and
                // showEmptyPlayMates.
                MyFriendActivity.show(OnlineFriendListActivity.this, MyFriendActivity.OPEN_TYPE_MY_FREND);
            }
        });
    }

    /**
     * 加载在线好友
     */
    private void loadOnlineFriends() {
        // Requests whatever page pageIndex holds right now, so callers set pageIndex first.
        if (getPresenter() != null) {
            getPresenter().loadPlayMates(pageIndex);
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    public static void launch(BaseActivity activity) {
        // Starts this screen from any BaseActivity without extras.
        activity.intent2Activity(
                OnlineFriendListActivity.class
        );
    }

    /**
     * 在线好友展示
     *
     * @param count 在线好友数
     * @param friends 好友列表
     */

    @Override
    public void showPlayMates(int count, List<PlayMateBean> friends) {

        // All work is posted to the UI thread because it changes views and adapter data;
        // hidePlayMates and showEmptyPlayMates do not post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_onlinefriendlist_count != null) {
                    tv_onlinefriendlist_count.setVisibility(View.VISIBLE);
                    // Example: a count of 3 shows "3位好友在线".
                    tv_onlinefriendlist_count.setText(count + "位好友在线");
                }
                loadingMore = false;
                if (rv_onlinefriendlist != null) {
                    // Both completion calls run so the list leaves whichever loading state it was
                    // in, refresh or load-more.
                    rv_onlinefriendlist.loadMoreComplete();
                    rv_onlinefriendlist.refreshComplete();
                }

                // Page 1 replaces the adapter data; any later page is appended after the existing
                // rows.
                if (pageIndex == 1) {
                    if (playMateAdapter != null) {
                        playMateAdapter.setNewInstance(friends);
                    }
                } else {
                    if (playMateAdapter != null) {
                        playMateAdapter.addData(friends);
                    }
                }
            }
        });
    }

    @Override
    public void hidePlayMates() {
        // Ends the loading state, keeps the current rows and reveals the friend-list link.
        loadingMore = false;
        if (rv_onlinefriendlist != null) {
            rv_onlinefriendlist.loadMoreComplete();
            rv_onlinefriendlist.refreshComplete();
        }
        if (tv_onlinefriendlist_friend != null) {
            tv_onlinefriendlist_friend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyPlayMates() {
        // Same steps as hidePlayMates; the rows already shown are left in place.
        loadingMore = false;
        if (rv_onlinefriendlist != null) {
            rv_onlinefriendlist.loadMoreComplete();
            rv_onlinefriendlist.refreshComplete();
        }
        if (tv_onlinefriendlist_friend != null) {
            tv_onlinefriendlist_friend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进房成功
     *
     * @param roomId 房间 id
     * @param url 房间地址
     * @param groupId 群组 id
     * @param chatRoomName 聊天室名称
     * @param chatRoomImage 聊天室图片
     * @param roomType 房间类型
     */
    @Override
    public void enterGameRoomSuccess(long roomId, String url, long groupId, String chatRoomName, String chatRoomImage, int roomType) {
        // The room id is appended as a query parameter; for example url "a/b" with roomId 42 gives
        // "a/b?room_id=42".
        PublicWebActivity.startGameRoom(this, url + "?room_id=" + roomId, roomType, roomId, groupId, chatRoomName, chatRoomImage);
    }
}
