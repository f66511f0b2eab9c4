/*
 * Lets the user invite friends to a game room, with online and offline friends shown in two
 * separate lists. initData applies the saved options, builds both lists and asks the presenter for
 * friends. showFriendLists then fills the adapters, and onInvitesSent shows a toast and closes the
 * screen. In multiple-choice mode, ticking friends updates two counters that label the invite
 * button, and pressing invite gathers every ticked id from both adapters into one presenter call.
 * Otherwise a tick invites that single friend at once.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.adapter2.FriendListAdapter;
import com.obvadex.renrenplay.android.find.presenter.GameInvitePresenter;
import com.obvadex.renrenplay.android.find.view.FriendListView;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendActivity extends BaseActivity<GameInvitePresenter> implements FriendListView {

    @BindView(R.id.rl_online_layout)
    RelativeLayout rlOnlineLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_online_number)
    TextView tvOnlineNumber;
    @BindView(R.id.rcv_invite_online_friend_list)
    CommonRecycleView rcvInviteOnlineFriendList;
    @BindView(R.id.tv_offline_number)
    TextView tvOfflineNumber;
    @BindView(R.id.rcv_invite_offline_friend_list)
    CommonRecycleView rcvInviteOfflineFriendList;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    private FriendListAdapter onlineAdapter;
    private FriendListAdapter offlineAdapter;

    /**
     * Chooses between collecting ticks for one batch invite and inviting on each tick; it also
     * shows or hides the select-all and invite controls.
     */
    private boolean isMultipleChoice;

    private long groupId;
    private long roomId;

    private String gameHref;
    private String gameName;
    private String gameFullName;

    /**
     * The game counts are only passed through, unchanged, to every invite request.
     */
    private int gameOnlineCount;
    private int gameTotalCount;
    /**
     * Running counts of ticked friends in each list, moved by one per check event and reset by
     * select-all; their sum labels the invite button.
     */
    private int selectedOnlineCount;
    private int selectedOfflineCount;
    private int gameType;
    /**
     * @param context           当前activity
     * @param roomId            房间id
     * @param groupId           群id
     * @param gameHref          路由地址
     * @param gameName          游戏名
     * @param gameFullName      游戏全名
     * @param gameOnlineCount   游戏在线人数
     * @param gameTotalCount    游戏总人数
     */
    public static void start(Activity context, long roomId, long groupId, String gameHref, String
            gameName, String gameFullName, int gameOnlineCount, int gameTotalCount, int gameType) {
        // isMultipleChoice is always put as true here, so a screen opened through start() lets the
        // user tick several friends.
        Intent intent = new Intent(context, InviteFriendActivity.class);
        intent.putExtra("isMultipleChoice", true);
        intent.putExtra("room_id", roomId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("game_href", gameHref);
        intent.putExtra("game_name", gameName);
        intent.putExtra("game_fullname", gameFullName);
        intent.putExtra("game_online_count", gameOnlineCount);
        intent.putExtra("game_total_count", gameTotalCount);
        intent.putExtra("gameType", gameType);
        context.startActivity(intent);
    }

    @Override
    protected GameInvitePresenter createPresenter() {
        return new GameInvitePresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Missing keys fall back to false, 0 or null; with no "isMultipleChoice" key, for
            // example, the screen opens in single-invite mode.
            isMultipleChoice = savedInstanceState.getBoolean("isMultipleChoice", false);
            groupId = savedInstanceState.getLong("group_id");
            roomId = savedInstanceState.getLong("room_id");
            gameHref = savedInstanceState.getString("game_href");
            gameName = savedInstanceState.getString("game_name");
            gameFullName = savedInstanceState.getString("game_fullname");
            gameOnlineCount = savedInstanceState.getInt("game_online_count");
            gameTotalCount = savedInstanceState.getInt("game_total_count");
            gameType = savedInstanceState.getInt("gameType");
        }
        tvSelectAll.setVisibility(isMultipleChoice ? View.VISIBLE : View.GONE);
        tvInvite.setVisibility(isMultipleChoice ? View.VISIBLE : View.GONE);
        // Both adapters and their check listeners must exist before loadFriends, because
        // showFriendLists writes into both adapters.
        setupLists();
        getPresenter().loadFriends();
    }

    private void setupLists() {
        //在线好友列表
        rcvInviteOnlineFriendList.setLayoutManager(new LinearLayoutManager(this));
        onlineAdapter = new FriendListAdapter(true);
        onlineAdapter.setEditMode(isMultipleChoice);
        rcvInviteOnlineFriendList.setAdapter(onlineAdapter);
        rcvInviteOnlineFriendList.setPullRefreshEnabled(false);
        // The count moves by one in the direction of friendBean.isCheck: true adds one, false
        // takes one away.
        onlineAdapter.setCheckListener(new FriendListAdapter.FriendCheckListener() {
            @Override
            public void onCheck(FriendListBean friendBean) {
                if (isMultipleChoice) {
                    if (friendBean.isCheck) {
                        selectedOnlineCount++;
                    } else {
                        selectedOnlineCount--;
                    }
                    updateInviteButton();
                    //判断全选文字要改变的颜色
                    if (selectedOnlineCount == onlineAdapter.getData().size()) {
                        tvSelectAll.setTextColor(getResources().getColor(R.color.c_9E5D00));
                    } else {
                        tvSelectAll.setTextColor(getResources().getColor(R.color.c_333333));
                    }
                } else {
                    // In single-choice mode the tapped friend is invited at once, as a one-element
                    // online list with null for the offline list.
                    List<Long> onlineIds = new ArrayList<>();
                    onlineIds.add(friendBean.id);
                    getPresenter().invite(onlineIds, null, roomId, groupId, gameHref, gameName, gameFullName
                            , gameOnlineCount, gameTotalCount, gameType);
                }
            }
        });

        rcvInviteOfflineFriendList.setLayoutManager(new LinearLayoutManager(this));
        offlineAdapter = new FriendListAdapter(false);
        offlineAdapter.setEditMode(isMultipleChoice);
        rcvInviteOfflineFriendList.setAdapter(offlineAdapter);
        rcvInviteOfflineFriendList.setPullRefreshEnabled(false);
        offlineAdapter.setCheckListener(new FriendListAdapter.FriendCheckListener() {
            @Override
            public void onCheck(FriendListBean friendBean) {
                if (isMultipleChoice) {
                    if (friendBean.isCheck) {
                        selectedOfflineCount++;
                    } else {
                        selectedOfflineCount--;
                    }
                    updateInviteButton();
                } else {
                    // Same as the online case, except the id goes in the offline list and the
                    // online list is null.
                    List<Long> offLineIds = new ArrayList<>();
                    offLineIds.add(friendBean.id);
                    getPresenter().invite(null, offLineIds, roomId, groupId, gameHref, gameName
                            , gameFullName, gameOnlineCount, gameTotalCount, gameType);
                }
            }
        });
    }

    /**
     * Acts only on the online list. If every online friend is ticked, it unticks them all and sets
     * the count to 0; otherwise it ticks them all and sets the count to the list size, so 2 of 5
     * ticked becomes 5 of 5. Offline ticks are left as they are.
     */
    private void toggleSelectAll() {
        if (selectedOnlineCount == onlineAdapter.getData().size()) {
            //已全选，取消全选
            selectedOnlineCount = 0;
            for (int i = 0; i < onlineAdapter.getData().size(); i++) {
                onlineAdapter.getData().get(i).isCheck = false;
            }
            tvSelectAll.setTextColor(getResources().getColor(R.color.c_333333));
        } else {
            selectedOnlineCount = onlineAdapter.getData().size();
            for (int i = 0; i < onlineAdapter.getData().size(); i++) {
                onlineAdapter.getData().get(i).isCheck = true;
            }
            tvSelectAll.setTextColor(getResources().getColor(R.color.c_9E5D00));
        }
        updateInviteButton();
        // The ticks are changed directly on the data items, so the adapter has to be told to
        // redraw.
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the id lists from the items' isCheck flags rather than from the counters, so the
     * request holds exactly the friends that are ticked.
     */
    private void sendInvites() {
        if (onlineAdapter == null) return;
        List<Long> onlineIds = new ArrayList<>();
        List<Long> offLineIds = new ArrayList<>();
        for (int i = 0; i < onlineAdapter.getData().size(); i++) {
            if (onlineAdapter.getData().get(i).isCheck) {
                onlineIds.add(onlineAdapter.getData().get(i).id);
            }
        }

        for (int i = 0; i < offlineAdapter.getData().size(); i++) {
            if (offlineAdapter.getData().get(i).isCheck) {
                offLineIds.add(offlineAdapter.getData().get(i).id);
            }
        }
        // Stops with a "please select friends" toast when neither list has a ticked friend.
        if (ListUtils.isEmpty(onlineIds) && ListUtils.isEmpty(offLineIds)) {
            ToastUtils.showToast("请选择好友", Toast.LENGTH_LONG);
            return;
        }

        getPresenter().invite(onlineIds, offLineIds, roomId, groupId, gameHref, gameName, gameFullName, gameOnlineCount, gameTotalCount, gameType);
    }

    private void updateInviteButton() {
        // For example, 2 online and 1 offline friends ticked gives "邀请(3)"; with none ticked the
        // label has no count.
        int total = selectedOnlineCount + selectedOfflineCount;
        if (total > 0) {
            tvInvite.setText("邀请(" + total + ")");
        } else {
            tvInvite.setText("邀请");
        }
    }

    @Override
    public void showRootLayoutStatus(int LayoutStatus) {

    }

    @Override
    public void showFriendLists(List<FriendListBean> onLineList, List<FriendListBean> offlineList) {
        // When ListUtils reports the online list empty, the whole online section is hidden and the
        // adapter keeps whatever data it held before. Otherwise the header shows the count, e.g.
        // "在线好友(4)".
        if (!ListUtils.isEmpty(onLineList)) {
            rlOnlineLayout.setVisibility(View.VISIBLE);
            tvOnlineNumber.setText("在线好友(" + onLineList.size() + ")");
            onlineAdapter.setNewInstance(onLineList);
        } else {
            rlOnlineLayout.setVisibility(View.GONE);
        }

        // For the offline list only the label's visibility is changed; its text is not set here.
        if (!ListUtils.isEmpty(offlineList)) {
            tvOfflineNumber.setVisibility(View.VISIBLE);
            offlineAdapter.setNewInstance(offlineList);
        } else {
            tvOfflineNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInvitesSent() {
        ToastUtils.showToast("邀请成功", Toast.LENGTH_LONG);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_invite})
    public void onViewClicked(View view) {
        // One handler serves three views, which it tells apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_select_all:
                toggleSelectAll();
                break;
            case R.id.tv_invite:
                sendInvites();
                break;
        }
    }
}
